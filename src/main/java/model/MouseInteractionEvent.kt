/*
 * An IncrementalSnapshot event whose data is a MousePositions record.
 */
package model

class MouseInteractionEvent(
    mouseInteractionData: MousePositions,
    timestamp: Long,
    seqId: Long
) : TrackEvent(
    EventType.IncrementalSnapshot.value, timestamp, mouseInteractionData, seqId
)
