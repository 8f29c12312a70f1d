package bytestring;

/** Bytes data[pos] up to data[limit] of a buffer, linked in a circular list. */
final class Segment {
  final byte[] data;
  int pos;
  int limit;
  // True when another segment or byte string reads the same array.
  boolean shared;
  Segment next;
  Segment prev;

  /** {@code owner} is part of the callers' signature; nothing here writes into the array. */
  Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = shared;
  }

  /** Links {@code segment} in right after this one and returns it. */
  Segment push(Segment segment) {
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
    return segment;
  }
}
