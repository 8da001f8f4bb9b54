/*
 * The conflated buffer lets a slow collector skip to the newest count instead of queueing ticks.
 */
package ae.mitevel.dari.features.home.extensions

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

// Emits 5 down to 0, one value per second.
fun countDownSeconds(): Flow<Int> {
	return (5 downTo 0)
		.asFlow()
		.onEach {
			// The delay runs before each value, so 5 arrives after one second and 0 after six.
			delay(1000)
		}
		.buffer(Channel.CONFLATED)
		.transform {
			emit(it)
		}
}
