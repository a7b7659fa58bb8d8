/*
 * A Meta event whose data map carries href, width and height.
 */
package model

class MetaEvent(
    width: Int, height: Int, timestamp: Long, href: String, seqId: Long
) : TrackEvent(
    EventType.Meta.value, timestamp, mapOf(
        "href" to href, "width" to width, "height" to height
    ), seqId
)
