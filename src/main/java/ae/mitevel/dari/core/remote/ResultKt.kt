/*
 * Adds helpers that read a Result's data and combine two Results into one over a pair.
 */
@file:JvmName("ResultKt")

package ae.mitevel.dari.core.remote

/** The data of a success; null while loading or after an error. */
val <T> Result<T>.data: T? get() = (this as? Result.Success)?.data

/**
 * Loading wins over Error, so Loading and Error gives Loading, and two Errors give the left one.
 */
infix fun <T, R> Result<T>.and(other: Result<R>): Result<Pair<T, R>>  = if (this is Result.Loading || other is Result.Loading) {
    Result.Loading
} else if (this is Result.Error || other is Result.Error) {
    this as? Result.Error ?: other as? Result.Error ?: Result.error()
} else {
    this as Result.Success
    other as Result.Success
    Result.success(data = this.data to other.data)
}

/**
 * Only the left side must succeed: Success(1) leftAnd Error gives Success(1 to Error), keeping the
 * right Result unwrapped.
 */
infix fun <T : Any, R: Any> Result<T>.leftAnd(other: Result<R>): Result<Pair<T, Result<R>>> = when (this) {
    is Result.Error -> this
    is Result.Loading -> Result.Loading
    is Result.Success -> if (other is Result.Loading) {
        Result.Loading
    } else Result.success(data = this.data to other)
}
