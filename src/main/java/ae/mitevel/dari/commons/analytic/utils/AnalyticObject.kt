/*
 * Helpers that write a call's outcome, or optional values, into an analytics event map.
 */
package ae.mitevel.dari.commons.analytic.utils

import ae.mitevel.dari.core.remote.Result

fun MutableMap<String, in Any>.fillFromResult(result: Result<*>) {
    this["isSuccess"] = result.let {
        it is Result.Success
    }
    // For a Result.Error, errorCode is always written and errorMessage only when it is non-null;
    // other results add just isSuccess.
    result.let {
        it as? Result.Error
    }.also {
        it?.let { error ->
            this["errorCode"] = error.errorCode
            error.errorMessage?.let { message -> this["errorMessage"] = message }
        }
    }
}

fun MutableMap<String, in Any>.putIfNotNull(key: String, value: Any?) {
    value?.let {
        put(key, it)
    }
}
