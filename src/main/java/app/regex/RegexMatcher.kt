package app.regex

/**
 * The ranges of [input] between the matches of a regex, walked lazily from [startIndex]. A
 * positive [limit] caps how many ranges there are; the last one then holds the rest of the input.
 */
class RegexMatcher internal constructor(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    regex: Regex
) : Sequence<IntRange> {

    internal val finder = Finder(regex)

    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)

    internal class Finder(private val regex: Regex) {
        /** Index and length of the next match at or after [from], or null when there is none. */
        fun find(input: CharSequence, from: Int): Pair<Int, Int>? =
            regex.find(input, from)?.let { it.range.first to it.value.length }
    }
}
