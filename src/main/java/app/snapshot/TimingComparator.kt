package app.snapshot

/**
 * Orders view classes slowest first, by their total walk time.
 */
internal class TimingComparator : Comparator<DurationStats> {
    /**
     * Comparing b to a gives descending order; equal totals return 0.
     */
    override fun compare(
        a: DurationStats,
        b: DurationStats,
    ): Int = b.totalMs.compareTo(a.totalMs)
}
