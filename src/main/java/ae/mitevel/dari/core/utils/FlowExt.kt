/*
 * Helpers for coroutine flows of Result and paging data: building shared flows, one-shot
 * loading-then-result flows, side effects on success, dropping Loading, and conversion to
 * StateFlow or LiveData. CustomMutableSharedFlow pairs the raw flow that values are emitted into
 * with a derived flow that observers collect.
 */
package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

fun <T> CustomMutableSharedFlow(
    replay: Int = 1,
    debounceTimeout: Long? = null,
    dropOldest: Boolean = false,
    initialValue: (() -> T)? = null
): SharedFlowAsMutable<T> {
    // With dropOldest, one extra buffer slot and DROP_OLDEST mean emit never suspends and a slow
    // collector loses older values; otherwise emitters may suspend.
    val mutableFlow =
        if (dropOldest) MutableSharedFlow<T>(
            replay = replay,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        else MutableSharedFlow(replay = replay)
    // The exposed flow is debounced first, then prefixed with the initial value if one is given
    val debouncedFlow = debounceTimeout?.let { mutableFlow.debounce(it) } ?: mutableFlow
    // onStart runs per collector after the debounce, so every new collector first gets a fresh
    // initialValue() without delay.
    val outPutFlow = initialValue?.let { debouncedFlow.onStart { emit(it()) } } ?: debouncedFlow

    return SharedFlowAsMutable(mutableFlow,outPutFlow)
}

/**
 * Cold flow: each collection emits Loading, then runs suspendFun again.
 */
fun <T : Any> flowOF(suspendFun: suspend () -> Result<T>): Flow<Result<T>> = flow {
    emit(Result.Loading)
    emit(suspendFun.invoke())
}

/**
 * Runs the side effect before re-emitting; every item still passes through.
 */
fun <T> Flow<Result<T>>.onSuccess(function: suspend (T) -> Unit): Flow<Result<T>> = transform {
    if (it is Result.Success) function(it.data)
    emit(it)
}

/**
 * Upstream stops once the last subscriber leaves; it starts from empty paging data.
 */
fun <T : Any> Flow<PagingDataWithSource<T>>.statInWithIntValueAndTimeOut(
    scope: CoroutineScope
): StateFlow<PagingDataWithSource<T>> =
    stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        PagingDataWithSource(PagingData.empty<T>(), "")
    )

fun <T> Flow<T>.toLiveData(): LiveData<T> = asLiveData()

/**
 * Every other Result passes through unchanged.
 */
fun Flow<Result<Any?>>.ignoreLoading(): Flow<Result<Any?>> {
    return filter {
        it !is Result.Loading
    }
}
