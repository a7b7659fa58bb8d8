package com.cyvazo

/**
 * Where a continued session goes on: its id and the index of its next record.
 */
internal class SessionPosition(
    val sessionId: String,
    val recordIndex: Int,
)
