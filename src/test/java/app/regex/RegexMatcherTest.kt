/*
 * Pins RegexMatcher's walk through the ranges between matches: empty ranges and a final tail, a
 * positive limit folding the rest into the last range, an empty match advancing one character, and
 * an out-of-range startIndex being clamped.
 */
package app.regex

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class RegexMatcherTest {
    /**
     * limit 0 leaves the count uncapped; each range is turned back into its substring.
     */
    private fun split(input: String, regex: String, start: Int = 0, limit: Int = 0) =
        RegexMatcher(input, start, limit, Regex(regex)).map { input.substring(it) }.toList()

    @Test fun rangesBetweenMatchesThenTail() {
        // Ranges may be empty; the tail is empty when the input ends with a match.
        assertEquals(listOf("", "a", "b", ""), split(",a--b,", ",|-+"))
        assertEquals(listOf("abc"), split("abc", ","))
        val it = RegexMatcher("a", 0, 0, Regex(",")).iterator()
        it.next()
        assertFalse(it.hasNext())
        assertThrows(NoSuchElementException::class.java) { it.next() }
    }

    @Test fun positiveLimitEndsWalkEarly() {
        assertEquals(listOf("a", "b,c"), split("a,b,c", ",", limit = 2))
        assertEquals(listOf("a,b,c"), split("a,b,c", ",", limit = 1))
    }

    @Test fun emptyMatchMovesOnByOne() {
        assertEquals(listOf("", "a", "b", ""), split("ab", ""))
    }

    @Test fun startIndexIsClampedIntoInput() {
        // Start 2 skips "a,"; -3 acts as 0; 9 acts as the input's end and leaves one empty range.
        assertEquals(listOf("b"), split("a,b", ",", start = 2))
        assertEquals(listOf("a", "b"), split("a,b", ",", start = -3))
        assertEquals(listOf(""), split("a,b", ",", start = 9))
    }
}
