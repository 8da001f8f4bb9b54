/*
 * Feeds PagingData into a BasePagedListAdapter on a permanently resumed lifecycle and watches the
 * PagingLoadingState that listenToLoadingSate reports. Both submissions carry the same load
 * states, with every part not loading; the first has no rows and the second has two. So the
 * reported emptiness must change because of the rows alone. waitFor polls the main looper until
 * the expected state shows up.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.ui.base.BasePagedListAdapter

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The list screens show their list by listenToLoadingSate's state: a list whose rows arrive with the
 * load states it already had (the mediator's refresh ended before Room's new generation brought the
 * stored rows) is no longer empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagingExtTest {

    /**
     * Minimal adapter: both diff callbacks compare by equality, and each row binds to a blank View
     * because only the item count and the reported state are checked.
     */
    private class RowAdapter : BasePagedListAdapter<String>({ old, new -> old == new }, { old, new -> old == new }) {
        override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    /**
     * A lifecycle owner fixed in RESUMED, so coroutines launched in its lifecycleScope are neither
     * held back nor cancelled by the lifecycle during the test.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Polls up to 100 times, idling the main looper and then sleeping 20 ms, which is about 2
     * seconds at most; on timeout it returns silently and the assertions that follow fail instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun rowsThatComeWithTheSameLoadStatesAreShown() {
        val adapter = RowAdapter()
        var shown: PagingLoadingState? = null
        adapter.listenToLoadingSate(owner.lifecycleScope) { shown = it }
        // Everything loaded, by the Room source and the mediator alike.
        val loaded = LoadStates(
            LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(true)
        )
        // LoadStates takes refresh, prepend and append: refresh is not loading and both ends are
        // reached. The same object is passed as the source and the mediator states.
        owner.lifecycleScope.launch { adapter.submitData(PagingData.from(emptyList(), loaded, loaded)) }
        waitFor { shown != null }
        // An empty list that has finished loading is reported as both successful and empty.
        assertEquals(true to true, shown!!.isSuccess to shown!!.isEmpty)

        owner.lifecycleScope.launch {
            adapter.submitData(PagingData.from(listOf("LC-2026-0001", "LC-2024-0417"), loaded, loaded))
        }
        // Waits for isEmpty to become false rather than for any emission, because the load states
        // do not change between the two submissions.
        waitFor { shown?.isEmpty == false }
        assertEquals(2, adapter.itemCount)
        assertEquals(true to false, shown!!.isSuccess to shown!!.isEmpty)
    }
}
