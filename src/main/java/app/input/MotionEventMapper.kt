package app.input

import android.view.MotionEvent
import model.ElementNode
import model.IncrementalSource
import model.PointerInteractionData
import model.PointerInteractionEvent

/**
 * Turns touch events into replay positions and interactions, in screen coordinates.
 */
internal object MotionEventMapper {
    // rrweb's mouse interaction types for touches
    private const val TOUCH_START = 7
    private const val TOUCH_END = 9
    private const val TOUCH_CANCEL = 10

    /**
     * Raw coordinates are relative to the screen, not the view, so positions from different
     * windows share one origin.
     */
    fun getX(motionEvent: MotionEvent): Float = motionEvent.rawX

    fun getY(motionEvent: MotionEvent): Float = motionEvent.rawY

    /**
     * Down, up and cancel become a touch start, end and cancel; any other action gives null.
     */
    fun toPointerInteraction(
        motionEvent: MotionEvent,
        timestamp: Long,
        seqId: Long,
    ): PointerInteractionEvent? {
        val type =
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> TOUCH_START
                MotionEvent.ACTION_UP -> TOUCH_END
                MotionEvent.ACTION_CANCEL -> TOUCH_CANCEL
                else -> return null
            }
        val data =
            PointerInteractionData(
                source = IncrementalSource.MouseInteraction.value,
                type = type,
                id = ElementNode.counter2,
                x = getX(motionEvent).toInt(),
                y = getY(motionEvent).toInt(),
            )
        return PointerInteractionEvent(data, timestamp, seqId)
    }
}
