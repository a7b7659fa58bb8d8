package model

/**
 * rrweb event types, written as their number.
 */
enum class EventType(val value: Int) {
    /**
     * value, not the ordinal, is what gets written: FullSnapshot's ordinal is 0, its value 2.
     */
    FullSnapshot(2),
    IncrementalSnapshot(3),
    Meta(4),
    ;

    /**
     * Parses by constant name, not number: "Meta" parses but "4" throws.
     */
    companion object {
        /**
         * By constant name; an unknown name throws IllegalArgumentException.
         */
        fun parse(name: String): EventType = valueOf(name)
    }
}
