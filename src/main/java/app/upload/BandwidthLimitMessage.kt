/*
 * Builds the limit warning only when it is invoked, reading the tracker's limit and today's byte
 * count at that moment.
 */
package app.upload

internal class BandwidthLimitMessage(private val tracker: BandwidthTracker) : () -> String {
    override fun invoke() = "Bandwidth limit of " + tracker.limitBytes + " bytes reached, already sent " + tracker.bytesSentToday + " today"
}
