package bytestring;

/** Bytes held in a circular list of segments; head.prev is the last segment. */
final class Buffer {
  Segment head;
  long size;
}
