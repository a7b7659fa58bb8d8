/*
 * Turns touch input into replay events. While recording, move events are buffered on the calling
 * thread as pointer positions in the replay state. A down, up or cancel swaps that buffer out and
 * hands it, with a copy of the event, to the background processor. There processTouchEvents emits
 * one batched touch-move event and one pointer interaction, each with its own sequence id, and
 * stores them for the session.
 */
package app.replay.log

import android.os.SystemClock
import android.view.MotionEvent
import app.input.MotionEventMapper
import com.amplitude.android.sessionreplay.NorlaVo
import curtains.OnTouchEventListener
import model.ElementNode
import model.IncrementalSource
import model.MouseInteractionEvent
import model.MousePositions
import model.PointerPosition
import model.TrackEvent

/**
 * Listen to touch events from curtains library.
 */
internal class TouchEventListener(private val replay: NorlaVo) : OnTouchEventListener {

    override fun onTouchEvent(motionEvent: MotionEvent) {
        // When not recording, moves are neither buffered nor flushed.
        if (!replay.shouldRecord()) return
        // add coordinates to existing event
        val toStore: PointerPosition? = when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // first, get any pending touch move events.
                val timestamp = replay.getTime() + (SystemClock.uptimeMillis() - motionEvent.eventTime)

                val views = replay.replayState.pendingTouchMoves
                val lastTimestamp = replay.replayState.lastTimestamp

                // The fresh list and cleared timestamp are set before submitting, so moves of the
                // next gesture never join the batch being processed.
                replay.replayState.pendingTouchMoves = arrayListOf()
                replay.replayState.lastTimestamp = null

                // The copy outlives this callback and is recycled once background processing ends.
                val eventCopy = MotionEvent.obtain(motionEvent)
                replay.backgroundProcessor.submit {
                    processTouchEvents(
                        views,
                        lastTimestamp,
                        replay,
                        eventCopy,
                        timestamp
                    )
                    eventCopy.recycle()
                }
                // Returning here skips the buffering step at the end.
                return
            }

            MotionEvent.ACTION_MOVE -> {
                // The first move of a batch sets the batch time from the gesture's down time.
                if (replay.replayState.lastTimestamp == null) {
                    val ts = SystemClock.uptimeMillis() - motionEvent.downTime
                    replay.replayState.lastTimestamp = replay.getTime() + ts
                }

                // timeOffset is relative to the down: a down at 1000 ms and a move at 1250 ms give
                // 250.
                if (motionEvent.pointerCount < 1) null else
                    PointerPosition(
                        x = MotionEventMapper.getX(motionEvent).toInt(),
                        y = MotionEventMapper.getY(motionEvent).toInt(),
                        id = ElementNode.counter2,
                        timeOffset = motionEvent.eventTime - motionEvent.downTime,
                    )
            }

            else -> null
        }

        toStore?.also { replay.replayState.pendingTouchMoves.add(it) }
    }

    companion object {
        @Suppress("LongParameterList")
        fun processTouchEvents(
            touchMoves: ArrayList<PointerPosition>,
            timestamp: Long?,
            replay: NorlaVo,
            motionEvent: MotionEvent,
            eventTime: Long
        ) {
            val events = mutableListOf<TrackEvent>()

            // The batch is emitted only when it has both positions and a start time; its sequence
            // id is taken before the pointer event's.
            if (touchMoves.isNotEmpty() && timestamp != null) {
                events.add(
                    MouseInteractionEvent(
                        mouseInteractionData = MousePositions(
                            source = IncrementalSource.TouchMove.value,
                            positions = touchMoves,
                        ),
                        timestamp = timestamp,
                        seqId = replay.snapshotSequence.incrementAndGet(),
                    ),
                )
            }

            val pointerEvent = MotionEventMapper.toPointerInteraction(
                motionEvent,
                eventTime,
                replay.snapshotSequence.incrementAndGet(),
            )
            // A null mapping leaves only the move batch, if there is one.
            pointerEvent?.also { events.add(it) }

            // Events are stored under the session id read at processing time.
            if (events.isNotEmpty()) {
                replay.storeEventsForSession(events, replay.getSessionId())
            }
        }
    }
}
