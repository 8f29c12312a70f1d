/*
 * Presents the readable bytes at the front of a Buffer as an immutable byte string without copying
 * them. The constructor records each segment's data array plus a directory of where each segment's
 * bytes end in the string and where they start in its array. Random access, equality and hashing
 * walk the segments through that directory, with segmentIndex mapping a string position to its
 * segment by binary search. Text, hex and digest methods first flatten everything into one array
 * and delegate to a plain ByteString, while write hands the same arrays to another buffer as new
 * segments.
 */
package bytestring;

import java.util.Arrays;

final class SegmentedByteString extends ByteString {
  /**
   * Holds the source segments' arrays themselves, not copies; a segment's readable bytes may start
   * after index 0 and end before the array's end.
   */
  final transient byte[][] segments;
  // First half: cumulative end offset of each segment; second half: start position in each segment's data.
  final transient int[] directory;

  SegmentedByteString(Buffer buffer, int byteCount) {
    super(null);
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    // First pass only counts segments so the arrays can be sized; it stops at the segment that
    // reaches byteCount even if that segment holds more. Example: two 4-byte segments and
    // byteCount 6 give segmentCount 2.
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += s.limit - s.pos;
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    segments = new byte[segmentCount][];
    directory = new int[segmentCount * 2];
    offset = 0;
    int s = 0;
    for (Segment segment = buffer.head; offset < byteCount; segment = segment.next) {
      segments[s] = segment.data;
      offset += segment.limit - segment.pos;
      // Clamps the last segment's end so bytes past byteCount are left out; in the example above
      // the directory's first half becomes [4, 6].
      if (offset > byteCount) {
        offset = byteCount;
      }
      directory[s] = offset;
      // The second half stores each segment's pos, the array index of its first readable byte.
      directory[segments.length + s] = segment.pos;
      // Flags the source segment as shared, since its array is now referenced by this string too.
      segment.shared = true;
      s++;
    }
  }

  /**
   * Searches the cumulative ends for pos + 1: ends are exclusive, so an exact hit is the segment
   * holding pos, and a miss yields the insertion point. With ends [3, 7, 10], pos 2 finds 3 at
   * index 0, and pos 3 searches 4, misses, and ~i gives 1.
   */
  private int segmentIndex(int pos) {
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  /**
   * Copies every byte into one flat array, so each method delegating through it pays a full copy
   * per call.
   */
  private ByteString asByteString() {
    return new ByteString(toByteArray());
  }

  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    // Converts pos to an array index: subtract the segment's start in the string, then add its
    // pos. With ends [3, 7, 10], pos 5 lands in segment 1 at 5 - 3 + its pos.
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int[] directory = this.directory;
    byte[][] segments = this.segments;
    return segments[segment][pos - segmentOffset + directory[segments.length + segment]];
  }

  @Override public int size() {
    // The last cumulative end is the total length.
    return directory[segments.length - 1];
  }

  @Override public String base64() {
    return asByteString().base64();
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return asByteString().substring(beginIndex, endIndex);
  }

  @Override public String hex() {
    return asByteString().hex();
  }

  @Override public String utf8() {
    return asByteString().utf8();
  }

  @Override public ByteString md5() {
    return asByteString().md5();
  }

  @Override public ByteString sha1() {
    return asByteString().sha1();
  }

  @Override public ByteString sha256() {
    return asByteString().sha256();
  }

  @Override public ByteString toAsciiLowercase() {
    return asByteString().toAsciiLowercase();
  }

  @Override public byte[] toByteArray() {
    int[] directory = this.directory;
    byte[][] segments = this.segments;
    byte[] result = new byte[directory[segments.length - 1]];
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      System.arraycopy(segments[s], segmentPos, result, segmentOffset,
          nextSegmentOffset - segmentOffset);
      segmentOffset = nextSegmentOffset;
    }
    return result;
  }

  /** Appends this byte string's segments to {@code buffer}, sharing their data. */
  @Override void write(Buffer buffer) {
    int segmentOffset = 0;
    int s = 0;
    for (int segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];

      // The new Segment wraps the same array over the same byte range, so no bytes are copied.
      Segment segment = new Segment(segments[s], segmentPos,
          segmentPos + (nextSegmentOffset - segmentOffset), true, false);
      // Buffer segments form a circular list: an empty buffer gets a segment linked to itself,
      // otherwise the new one is pushed after the current tail, head.prev.
      if (buffer.head == null) {
        segment.prev = segment.next = segment;
        buffer.head = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      segmentOffset = nextSegmentOffset;
    }
    buffer.size += segmentOffset;
  }

  @Override public boolean rangeEquals(
      int offset, ByteString other, int otherOffset, int byteCount) {
    // Rejects ranges that start before 0 or run past this string's end; bounds on the other string
    // are left to its own rangeEquals.
    if (offset < 0 || offset > size() - byteCount) return false;

    int s = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = (s == 0) ? 0 : directory[s - 1];
      int segmentSize = directory[s] - segmentOffset;

      // Compares no more than what remains in the current segment, then moves on with offset at
      // the next segment's start. Example: ends [3, 7], offset 2 and byteCount 4 compare 1 byte in
      // segment 0, then 3 in segment 1.
      int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
      int[] directory = this.directory;
      byte[][] segments = this.segments;
      int segmentPos = offset - segmentOffset + directory[segments.length + s];
      if (!other.rangeEquals(otherOffset, segments[s], segmentPos, stepSize)) {
        return false;
      }

      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
      s++;
    }
    return true;
  }

  @Override public boolean rangeEquals(
      int offset, byte[] other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    int s = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = (s == 0) ? 0 : directory[s - 1];
      int segmentSize = directory[s] - segmentOffset;

      int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
      int[] directory = this.directory;
      byte[][] segments = this.segments;
      int segmentPos = offset - segmentOffset + directory[segments.length + s];
      if (!Util.arrayRangeEquals(segments[s], segmentPos, other, otherOffset, stepSize)) {
        return false;
      }

      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
      s++;
    }
    return true;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ByteString) {
      ByteString other = (ByteString) o;
      // Sizes are compared first, so the full rangeEquals runs only for equal lengths.
      if (other.size() == size() && rangeEquals(0, other, 0, size())) {
        return true;
      }
    }
    return false;
  }

  @Override public int hashCode() {
    // Zero means not yet computed; content whose hash really is 0 is recomputed on each call.
    int result = hash;
    if (result != 0) return result;

    result = 1;
    int byteCount = 0;
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      // byteCount here is the array index just past this segment's last readable byte, not a
      // count.
      byteCount = directory[s] - segmentOffset + segmentPos;
      for (int i = segmentPos; i < byteCount; i++) {
        // The same formula as Arrays.hashCode over the bytes in order, starting from 1.
        result = 31 * result + segment[i];
      }
      segmentOffset = directory[s];
    }
    hash = result;
    return result;
  }

  @Override public String toString() {
    return asByteString().toString();
  }
}
