/*
 * An IncrementalSnapshot event whose data is a PointerInteractionData payload.
 */
package model

class PointerInteractionEvent(
    mouseInteractionData: PointerInteractionData,
    timestamp: Long,
    seqId: Long
) : TrackEvent(
    EventType.IncrementalSnapshot.value,
    timestamp,
    mouseInteractionData,
    seqId
)
