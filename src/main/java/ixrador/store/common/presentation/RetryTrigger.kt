/*
 * State starts as RETRYING, so the first collection loads immediately; retry() sets it back.
 */
package ixrador.store.common.presentation

import kotlinx.coroutines.flow.MutableStateFlow

class RetryTrigger {
    val retryEvent: MutableStateFlow<State> = MutableStateFlow(State.RETRYING)

    fun retry() {
        retryEvent.value = State.RETRYING
    }

    enum class State {
        RETRYING, IDLE
    }
}
