package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Calls the network and maps its data; an error or loading result passes through unchanged.
 */
suspend fun <A, T> networkOnlySuspend(
    fetchRemote: suspend () -> Result<A>,
    fetchLocal: suspend (A) -> T
): Result<T> = when (val result = fetchRemote()) {
    is Result.Success -> Result.success(fetchLocal(result.data))
    is Result.Error -> result
    Result.Loading -> Result.Loading
}

/**
 * Emits Loading, then the mapped network result.
 */
fun <A, T> networkOnlyLiveData(
    networkCall: suspend () -> Result<A>,
    mapper: suspend (A) -> T
): LiveData<Result<T>> = liveData {
    emit(Result.Loading)
    emit(networkOnlySuspend(networkCall, mapper))
}

/**
 * Emits Loading, then the mapped network result.
 */
fun <A, T> networkOnlyFlow(
    networkCall: suspend () -> Result<A>,
    dataMap: suspend (A) -> T
): Flow<Result<T>> = flow {
    emit(Result.Loading)
    emit(networkOnlySuspend(networkCall, dataMap))
}

/**
 * Emits Loading, then the local data as successes. The network result is saved locally, which
 * the local query then emits; a network error is emitted and the local data follows it. Null
 * local values are skipped.
 */
fun <T : Any, A> resultLiveData(
    databaseQuery: () -> LiveData<out T?>,
    networkCall: suspend () -> Result<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Result<T>> = liveData {
    emit(Result.Loading)
    val source = databaseQuery().filterNotNull().map<T, Result<T>> { Result.success(it) }
    emitSource(source)
    when (val response = networkCall()) {
        is Result.Success -> saveCallResult(response.data)
        is Result.Error -> {
            emit(response)
            emitSource(source)
        }
        Result.Loading -> Unit
    }
}

/**
 * The same flow as resultLiveData, used where the caller builds a mediator over the login token.
 */
fun <T : Any, A> mediatorLivedata(
    databaseQuery: () -> LiveData<out T?>,
    networkCall: suspend () -> Result<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Result<T>> = resultLiveData(databaseQuery, networkCall, saveCallResult)

/**
 * Emits Loading, runs the network call and saves its data, then emits the local data as
 * successes. A network error is emitted before the local data.
 */
fun <T : Any, A> resultFlow(
    localQuery: () -> Flow<T?>,
    networkCall: suspend () -> Result<A>,
    saveCallResult: suspend (A) -> Unit
): Flow<Result<T>> = resultFlow(localQuery, networkCall, saveCallResult) { it }

/**
 * As above, with each local value mapped by dataMap; values mapped to null are skipped.
 */
fun <L, T : Any, A> resultFlow(
    localQuery: () -> Flow<L>,
    networkCall: suspend () -> Result<A>,
    saveCallResult: suspend (A) -> Unit,
    dataMap: (L) -> T?
): Flow<Result<T>> = flow {
    emit(Result.Loading)
    when (val response = networkCall()) {
        is Result.Success -> saveCallResult(response.data)
        is Result.Error -> emit(response)
        Result.Loading -> Unit
    }
    emitAll(localQuery().mapNotNull { dataMap(it) }.map { Result.success(it) })
}

fun <T, R> LiveData<Result<T>>.switchMapOnSuccess(
    block: (T) -> LiveData<Result<R>>
): LiveData<Result<R>> = switchMap {
    when (it) {
        is Result.Success -> block(it.data)
        is Result.Error -> MutableLiveData(it)
        Result.Loading -> MutableLiveData(Result.Loading)
    }
}

fun <T, R> LiveData<Result<T>>.mapOnSuccess(block: (T) -> R): LiveData<Result<R>> = map {
    when (it) {
        is Result.Success -> Result.success(block(it.data))
        is Result.Error -> it
        Result.Loading -> Result.Loading
    }
}

fun <T> LiveData<Result<T>>.doOnSuccess(block: (T) -> Unit): LiveData<Result<T>> = map {
    if (it is Result.Success) block(it.data)
    it
}

fun <T> LiveData<Result<T>>.doOnError(block: (Result.Error) -> Unit): LiveData<Result<T>> = map {
    if (it is Result.Error) block(it)
    it
}

/**
 * An error becomes a success carrying Unit, so a combined result is not failed by this source.
 */
fun <T : Any> LiveData<Result<T>>.ignoreError(): LiveData<Result<Any>> = map {
    if (it is Result.Error) Result.success(Unit) else it
}

/**
 * The data of each success; errors and loading are dropped.
 */
fun <T> LiveData<Result<T>>.data(): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@data) { if (it is Result.Success) value = it.data }
}

/**
 * Emits the combiner's result each time either source emits, once both have a value.
 */
fun <A, B, R> LiveData<A>.join(other: LiveData<B>, combiner: (A, B) -> R): LiveData<R> =
    combineLatest(this, other, combiner)

fun <A, B, R> LiveData<A>.zip(other: LiveData<B>, combiner: (A, B) -> R): LiveData<R> =
    combineLatest(this, other, combiner)

@JvmName("zipOf")
fun <A, B, R> zip(first: LiveData<A>, second: LiveData<B>, combiner: (A, B) -> R): LiveData<R> =
    combineLatest(first, second, combiner)

private fun <A, B, R> combineLatest(
    first: LiveData<A>,
    second: LiveData<B>,
    combiner: (A, B) -> R
): LiveData<R> = MediatorLiveData<R>().apply {
    var firstSet = false
    var secondSet = false
    var firstValue: A? = null
    var secondValue: B? = null
    fun update() {
        @Suppress("UNCHECKED_CAST")
        if (firstSet && secondSet) value = combiner(firstValue as A, secondValue as B)
    }
    addSource(first) {
        firstValue = it
        firstSet = true
        update()
    }
    addSource(second) {
        secondValue = it
        secondSet = true
        update()
    }
}

/**
 * Passes on the first value only.
 */
fun <T> LiveData<T>.once(): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@once) {
        removeSource(this@once)
        value = it
    }
}

fun <T> LiveData<T>.first(): LiveData<T> = once()

fun <T> LiveData<T>.unique(): LiveData<T> = distinctUntilChanged()

fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@filter) { if (predicate(it)) value = it }
}

fun <T : Any> LiveData<out T?>.filterNotNull(): LiveData<T> = MediatorLiveData<T>().apply {
    addSource(this@filterNotNull) { if (it != null) value = it }
}

/**
 * A MutableLiveData that keeps the values set while nobody observes it and hands them on in order
 * once an observer is active (an event a view model sets in init and one its fragment sets before
 * it starts both arrive). Values set while observed go out at once.
 */
fun <T> cached(): MutableLiveData<T> = object : MutableLiveData<T>() {
    private val pending = ArrayDeque<T>()

    override fun setValue(value: T) {
        if (hasActiveObservers()) super.setValue(value) else pending.addLast(value)
    }

    override fun onActive() {
        while (pending.isNotEmpty()) super.setValue(pending.removeFirst())
    }
}
