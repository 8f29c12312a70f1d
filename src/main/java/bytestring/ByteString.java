package bytestring;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/**
 * Immutable sequence of bytes. Subclasses that keep their bytes elsewhere pass null for data and
 * override every method that reads it.
 */
public class ByteString {
  final byte[] data;
  // Zero means "not computed yet".
  transient int hash;

  ByteString(byte[] data) {
    this.data = data;
  }

  public byte getByte(int pos) {
    return data[pos];
  }

  public int size() {
    return data.length;
  }

  public byte[] toByteArray() {
    return data.clone();
  }

  public ByteString substring(int beginIndex, int endIndex) {
    // copyOfRange rejects the other bad indices but would pad past the end with zeros.
    if (endIndex > data.length) throw new IllegalArgumentException("endIndex > size: " + endIndex);
    return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
  }

  /** Base64 of the bytes. */
  public String base64() {
    return Base64.getEncoder().encodeToString(data);
  }

  /** Lower-case hex of the bytes. */
  public String hex() {
    StringBuilder result = new StringBuilder(data.length * 2);
    for (byte b : data) {
      result.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
    }
    return result.toString();
  }

  /** The bytes decoded as UTF-8. */
  public String utf8() {
    return new String(data, StandardCharsets.UTF_8);
  }

  /** MD5 digest. */
  public ByteString md5() {
    return digest("MD5");
  }

  /** SHA-1 digest. */
  public ByteString sha1() {
    return digest("SHA-1");
  }

  /** SHA-256 digest. */
  public ByteString sha256() {
    return digest("SHA-256");
  }

  /** Copy with 'A' to 'Z' made lower case; every other byte is kept. */
  public ByteString toAsciiLowercase() {
    byte[] result = data.clone();
    for (int i = 0; i < result.length; i++) {
      if (result[i] >= 'A' && result[i] <= 'Z') result[i] += 'a' - 'A';
    }
    return new ByteString(result);
  }

  private ByteString digest(String algorithm) {
    try {
      return new ByteString(MessageDigest.getInstance(algorithm).digest(data));
    } catch (NoSuchAlgorithmException e) {
      throw new AssertionError(e);
    }
  }

  /** Appends one segment to {@code buffer} that shares this byte string's array. */
  void write(Buffer buffer) {
    // An empty segment would break SegmentedByteString, which rejects them.
    if (data.length == 0) return;
    Segment segment = new Segment(data, 0, data.length, true, false);
    if (buffer.head == null) {
      segment.prev = segment.next = segment;
      buffer.head = segment;
    } else {
      buffer.head.prev.push(segment);
    }
    buffer.size += data.length;
  }

  public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    return other.rangeEquals(otherOffset, data, offset, byteCount);
  }

  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    return offset >= 0 && offset <= data.length - byteCount
        && otherOffset >= 0 && otherOffset <= other.length - byteCount
        && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    return o instanceof ByteString
        && ((ByteString) o).size() == data.length
        && ((ByteString) o).rangeEquals(0, data, 0, data.length);
  }

  @Override public int hashCode() {
    int result = hash;
    // Same formula as SegmentedByteString: 1, then 31 * result + each byte.
    return result != 0 ? result : (hash = Arrays.hashCode(data));
  }

  @Override public String toString() {
    return "[hex=" + hex() + "]";
  }
}
