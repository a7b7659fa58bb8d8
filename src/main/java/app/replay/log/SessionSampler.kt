/*
 * Decides once per session id whether to record it, and caches each decision so later calls agree.
 */
package app.replay.log

class SessionSampler(
    sampleRate: Number
) {
    private val sampleRate: Double = sampleRate.toDouble()
    private val decisions: MutableMap<Long, Boolean> = mutableMapOf()

    fun shouldSample(sessionId: Long): Boolean {
        decisions[sessionId]?.let { return it }

        val hash = sessionId.toString().fold(0L) { acc, c -> (acc shl 5) - acc + c.code }
        // Id 12 hashes to 1569, and 1569*31 mod 100 is 39, so it is sampled only when sampleRate
        // exceeds 0.39.
        val decision = Math.floorMod(Math.abs(hash) * 31, 100L) / 100.0 < sampleRate
        decisions[sessionId] = decision
        return decision
    }
}
