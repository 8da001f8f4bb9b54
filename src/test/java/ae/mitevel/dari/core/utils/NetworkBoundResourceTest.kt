/*
 * Checks the Result helpers in core.utils on plain LiveData, flows and suspend calls, with no
 * network or database. values() observes a LiveData, idles the main looper once, and returns
 * everything seen so far. Values set on the same source afterwards keep landing in that list. The
 * first test covers the network-only builders, the second the cache-backed resultLiveData and
 * resultFlow, and the third the operators on LiveData of Result and on plain LiveData.
 */
package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.remote.Result
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkBoundResourceTest {

    /**
     * One shared error value that the assertions compare by equality.
     */
    private val failure = Result.Error(errorCode = 500, errorMessage = "down")

    /**
     * The returned list stays live because the observer is never removed, so values set after the
     * call are appended once the looper is idled again.
     */
    private fun <T> LiveData<T>.values(): List<T> {
        val values = mutableListOf<T>()
        observeForever { values += it }
        shadowOf(Looper.getMainLooper()).idle()
        return values
    }

    @Test
    fun networkOnlyEmitsLoadingThenTheMappedSuccessOrTheError() {
        assertEquals(
            listOf(Result.Loading, Result.success(4)),
            networkOnlyLiveData({ Result.success("four") }, { it.length }).values()
        )
        assertEquals(
            listOf(Result.Loading, failure),
            networkOnlyLiveData<String, Int>({ failure }, { it.length }).values()
        )
        runBlocking {
            // The suspend variant returns the error itself, and the mapper does not run on it.
            assertEquals(failure, networkOnlySuspend<String, Int>({ failure }) { it.length })
            assertEquals(
                listOf(Result.Loading, Result.success("ok!")),
                networkOnlyFlow({ Result.success("ok") }, { "$it!" }).toList()
            )
        }
    }

    @Test
    fun resultLiveDataServesLocalDataSavesTheNetworkDataAndReportsAnError() {
        val local = MutableLiveData<String?>(null)
        // The local source starts as null and the save lambda writes the fetched value into it.
        // Only Loading then "fresh" are expected, so the null local value must not be emitted.
        val saved = resultLiveData({ local }, { Result.success("fresh") }, { local.value = it }).values()
        assertEquals(listOf(Result.Loading, Result.success("fresh")), saved)

        val cached = MutableLiveData<String?>("cached")
        // The save lambda would write "never", and none of the assertions below accept that value.
        val failed = resultLiveData({ cached }, { failure }, { cached.value = "never" }).values()
        assertEquals(Result.Loading, failed.first())
        // lastIndexOf gives -1 if the error is missing, and indexing with -1 throws. This line
        // therefore checks only that the error appears somewhere.
        assertEquals(failure, failed[failed.lastIndexOf(failure)])
        // After the error, the cached value must be the final emission.
        assertEquals(Result.success("cached"), failed.last())

        runBlocking {
            val table = MutableStateFlow<String?>(null)
            // take(2) ends the collection after Loading and the saved row, because a StateFlow
            // never completes by itself.
            val flowed = resultFlow({ table }, { Result.success("row") }, { table.value = it }).take(2).toList()
            assertEquals(listOf(Result.Loading, Result.success("row")), flowed)
        }
    }

    @Test
    fun operatorsActOnSuccessAndPassErrorsAndLoadingThrough() {
        val source = MutableLiveData<Result<Int>>(Result.Loading)
        val seen = mutableListOf<Int>()
        val chained = source
            .doOnSuccess { seen += it }
            .switchMapOnSuccess { MutableLiveData(Result.success("#$it")) }
        val values = chained.values()
        // Only this Success reaches doOnSuccess and the switch map, which turns 7 into "#7".
        source.value = Result.success(7)
        source.value = failure
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Result.Loading, Result.success("#7"), failure), values)
        // Loading and the error pass through without calling doOnSuccess, so only 7 is recorded.
        assertEquals(listOf(7), seen)

        // join combines the two current values, so 1 and "a" give "a1" in a single emission.
        val joined = MutableLiveData(1).join(MutableLiveData("a")) { n, s -> "$s$n" }
        assertEquals(listOf("a1"), joined.values())
        assertEquals(listOf(3), MutableLiveData<Result<Int>>(Result.success(3)).data().values())
        val changing = MutableLiveData(1)
        // once() passes on only the first value, so the later 2 must not appear.
        val firstOnly = changing.once().values()
        changing.value = 2
        assertEquals(listOf(1), firstOnly)
    }
}
