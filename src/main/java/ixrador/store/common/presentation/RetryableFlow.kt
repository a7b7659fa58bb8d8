package ixrador.store.common.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

/**
 * Each RETRYING value runs the provider once, and starting the provided flow flips the trigger to IDLE.
 * retry() then cancels the current inner flow and starts a fresh load.
 */
fun <T> retryableFlow(retryTrigger: RetryTrigger, flowProvider: () -> Flow<T>) =
    retryTrigger.retryEvent
        .filter { it == RetryTrigger.State.RETRYING }
        .flatMapLatest {
            flowProvider().onStart { retryTrigger.retryEvent.value = RetryTrigger.State.IDLE }
        }
