package ae.mitevel.dari.features.login.extenstions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

/**
 * Counts 40 down to 0. That is 41 values, the first after one second and the last after about 41
 * seconds.
 */
fun countDownSeconds(): Flow<Int> = (40 downTo 0)
    .asFlow()                         // stream of Ints
    .onEach { delay(1_000) }          // wait 1s between emissions
    .buffer(Channel.CONFLATED)        // keep only the latest value
    .transform { emit(it) }
