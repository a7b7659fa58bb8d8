/*
 * An IncrementalSnapshot event carrying a MutationData payload as its data.
 */
package model

class MutationEvent(
    mutationData: MutationData,
    timestamp: Long,
    seqId: Long
) : TrackEvent(
    EventType.IncrementalSnapshot.value,
    timestamp,
    mutationData,
    seqId
)
