package model

/**
 * rrweb sources of an incremental snapshot, written as their number.
 */
enum class IncrementalSource(val value: Int) {
    /**
     * Write value, not the ordinal: TouchMove's ordinal is 2 but its value 6.
     */
    Mutation(0),
    MouseInteraction(2),
    TouchMove(6),
}
