/*
 * Mutable per-key draw-time totals and maximum; count starts at one for the creating sample.
 */
package app.snapshot

internal class DurationStats(
    val key: String,
    var totalMs: Long,
    var maxMs: Long,
) {
    var count: Int = 1
}
