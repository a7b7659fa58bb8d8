package monitor

/**
 * The device's memory state; UNKNOWN when it can't be read.
 */
enum class MemoryLevel {
    LOW,
    OK,
    /**
     * UNKNOWN implies neither LOW nor OK, so a caller must handle it on its own.
     */
    UNKNOWN,
}
