package ae.mitevel.dari.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Each call cancels the pending one; destinationFunction runs only after waitMs without a new call.
fun <T> CoroutineScope.debounce(
    waitMs: Long,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    // Shared by every call of the returned lambda, so each call sees and cancels the previous job.
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = launch {
            // A cancel during this delay ends the job here, so a superseded param is never
            // delivered.
            delay(waitMs)
            destinationFunction(param)
        }
    }
}
