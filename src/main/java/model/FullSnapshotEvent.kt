/*
 * A FullSnapshot event that wraps the given node in a DocumentNode with a fresh IdGenerator id,
 * plus a zero left/top initialOffset.
 */
package model

class FullSnapshotEvent(
    node: EventRecord,
    timestamp: Long,
    seqId: Long
) : TrackEvent(
    EventType.FullSnapshot.value, timestamp, mapOf(
        "node" to DocumentNode(IdGenerator.next(), listOf(node)),
        "initialOffset" to mapOf(
            "left" to 0, "top" to 0
        )
    ), seqId
)
