/*
 * Checks SegmentedByteString against plain ByteString: reads across segment borders, byteCount
 * truncation, equality and hashing both ways, range comparison, segment sharing on write, and the
 * inherited encoders, digests and substring. Every segment starts one byte into its array, which
 * catches any read that ignores pos.
 */
package bytestring

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SegmentedByteStringTest {
    private fun bytes(s: String) = ByteString(s.toByteArray())

    /** One segment a part, each starting one byte into its array. */
    private fun segmented(vararg parts: String, byteCount: Int = parts.joinToString("").toByteArray().size) =
        SegmentedByteString(Buffer().also { buffer ->
            for (part in parts) {
                // Writes "#" plus the part as one segment, then skips the "#" by moving pos and
                // taking its byte off the buffer size; an empty part thus leaves an empty segment.
                bytes("#$part").write(buffer)
                buffer.head.prev.pos = 1
                buffer.size--
            }
        }, byteCount)

    @Test fun readsBytesInEverySegment() {
        val s = segmented("abc", "defg", "hij")
        for (i in 0 until 10) assertEquals("abcdefghij"[i].code.toByte(), s.getByte(i))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { s.getByte(10) }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { s.getByte(-1) }
    }

    @Test fun copiesOnlyByteCountBytes() {
        assertEquals("abcdefg", String(segmented("abc", "defg").toByteArray()))
        // byteCount 5 stops two bytes into the second segment, so only "abcde" is copied.
        val s = segmented("abc", "defg", byteCount = 5)
        assertEquals(5, s.size())
        assertEquals("abcde", String(s.toByteArray()))
        // Asking for more bytes than the buffer holds throws; an empty segment trips an assertion
        // instead.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { segmented("abc", byteCount = 4) }
        assertThrows(AssertionError::class.java) { segmented("", "abc") }
    }

    @Test fun equalsAndHashMatchPlainByteString() {
        val s = segmented("ab", "cde")
        val plain = bytes("abcde")
        assertEquals(plain, s)
        assertEquals(s, plain)
        assertEquals(plain.hashCode(), s.hashCode())
        assertEquals("abcde".toByteArray().contentHashCode(), s.hashCode())
        assertNotEquals(s, bytes("abcdx"))
        // Sizes are compared first, so a prefix or a longer string never matches.
        assertNotEquals(bytes("abcd"), s)
        assertNotEquals(s, bytes("abcdef"))
    }

    @Test fun rangeEqualsAcrossSegmentBorders() {
        val s = segmented("abc", "defg", "hij")
        // Bytes 2 to 7 span all three segments; the other side is read from offset 1.
        assertTrue(s.rangeEquals(2, "xcdefghx".toByteArray(), 1, 6))
        assertTrue(s.rangeEquals(2, bytes("xcdefgh"), 1, 6))
        assertFalse(s.rangeEquals(2, "cdefgX".toByteArray(), 0, 6))
        assertFalse(s.rangeEquals(2, bytes("cdefgX"), 0, 6))
        assertTrue(bytes("xcdefgh").rangeEquals(1, s, 2, 6))
        assertFalse(bytes("xcdefgX").rangeEquals(1, s, 2, 6))
        // Ranges that run past either end or start below zero give false instead of throwing.
        assertFalse(s.rangeEquals(5, bytes("fghijk"), 0, 6))
        assertFalse(s.rangeEquals(-1, bytes("abc"), 0, 3))
        assertFalse(s.rangeEquals(0, "abc".toByteArray(), 1, 3))
        assertFalse(s.rangeEquals(0, bytes("ab"), 0, 3))
        assertFalse(s.rangeEquals(0, bytes("abc"), -1, 3))
        assertFalse(bytes("abc").rangeEquals(0, "abc".toByteArray(), -1, 3))
        assertFalse(bytes("abc").rangeEquals(0, "ab".toByteArray(), 0, 3))
    }

    @Test fun writeSharesSegmentsInOrder() {
        val s = segmented("abc", "defg")
        val target = Buffer()
        s.write(target)
        // An empty byte string writes no segment, so the size is 7 + 0 + 2 = 9.
        bytes("").write(target)
        bytes("xy").write(target)
        assertEquals(9L, target.size)
        // Same array, not a copy: writing shares the second segment's bytes and marks that segment
        // shared.
        assertSame(s.segments[1], target.head.next.data)
        assertTrue(target.head.next.shared)
        assertSame(target.head, target.head.prev.next)
        // Building a SegmentedByteString over the buffer sets shared back on its segments.
        target.head.prev.shared = false
        assertEquals(bytes("abcdefgxy"), SegmentedByteString(target, 9))
        assertTrue(target.head.prev.shared)
    }

    @Test fun oneLetterMethodsComputeOnTheBytes() {
        // "é" is two UTF-8 bytes, so the input is six bytes; '@' and '[' sit just outside 'A' to
        // 'Z' and stay unchanged.
        val s = segmented("Aé", "Z@[")
        assertEquals("QcOpWkBb", s.base64())
        assertEquals("41c3a95a405b", s.hex())
        assertEquals("AéZ@[", s.utf8())
        assertEquals(bytes("aéz@["), s.toAsciiLowercase())
        // Bytes 1 to 3 are both bytes of "é" and "Z"; an end of 7 is past the six bytes and
        // throws.
        assertEquals(bytes("éZ"), s.substring(1, 4))
        assertThrows(IllegalArgumentException::class.java) { s.substring(2, 7) }
        assertEquals("[hex=41c3a95a405b]", s.toString())
        val abc = segmented("a", "bc")
        assertEquals("900150983cd24fb0d6963f7d28e17f72", abc.md5().hex())
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", abc.sha1().hex())
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", abc.sha256().hex())
    }
}
