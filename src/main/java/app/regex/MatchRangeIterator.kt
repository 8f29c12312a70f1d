/*
 * Yields the index ranges of the input that lie between the matches a RegexMatcher finds, like the
 * pieces of a split. Each computeNext call searches once from searchIndex and caches one range.
 * hasNext and next share the state flag, so each element is searched for only once. With a
 * positive limit, at most limit ranges come out, and the last one holds the rest of the input.
 */
package app.regex

class MatchRangeIterator internal constructor(private val source: RegexMatcher): Iterator<IntRange> {
    /**
     * -1 means nothing is computed yet, 1 means currentRange is ready, and 0 means the iterator is
     * exhausted.
     */
    private var state = -1

    private var matchCount = 0
    private var nextStart = source.startIndex.coerceIn(0, source.input.length)
    private var searchIndex = nextStart
    private var currentRange: IntRange? = null

    private fun computeNext() {
        if (searchIndex < 0) {
            state = 0
            currentRange = null
        } else {
            var done = false
            // With limit 2 and a finder that matches commas in "a,b,c", the first call yields 0
            // until 1. The second call reaches the limit and yields 2..4.
            if (source.limit > 0) {
                matchCount++
                if (matchCount >= source.limit) done = true
            }
            if (!done) {
                if (searchIndex <= source.input.length) {
                    val match = source.finder.find(source.input, searchIndex)
                    if (match != null) {
                        val (index, length) = match
                        currentRange = (nextStart until index)
                        state = 1
                        nextStart = index + length
                        // Next search start is after match (or after match + 1 to avoid empty loop).
                        searchIndex = nextStart + if (length == 0) 1 else 0
                        return
                    }
                }
            }
            // Found last or no matches
            state = 1
            // With no further match, the tail from nextStart to the end is returned once. Empty
            // input gives 0..-1.
            currentRange = (nextStart .. source.input.lastIndex)
            searchIndex = -1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) computeNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) computeNext()
        if (state == 0) throw NoSuchElementException()
        val result = currentRange!!
        currentRange = null
        state = -1
        return result
    }
}
