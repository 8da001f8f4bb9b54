/*
 * Tests `BaseListAdapter` diffing through its two lambdas: same item when ids match, same contents
 * when rows are equal. `RowAdapter` creates empty views and binds nothing, so only the list and
 * the observer events matter. `submitAndWait` blocks until the submitted list has been committed.
 * The test submits two lists, keeps only the events from the second, and checks the update
 * recorded by the observer.
 */
package ae.mitevel.dari.commons.ui.base

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseListAdapterTest {

    /**
     * Being a data class, `Row` compares by `id` and `title` together, which the content lambda
     * relies on.
     */
    private data class Row(val id: Int, val title: String)

    /**
     * For example, `Row(2, "b")` against `Row(2, "B")` is the same item with new contents, so it
     * becomes a change rather than a remove plus an insert.
     */
    private class RowAdapter : BaseListAdapter<Row>(
        { old, new -> old.id == new.id },
        { old, new -> old == new }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    /**
     * Polls up to 100 rounds. Each round runs pending main-looper tasks, then waits 20 ms for the
     * commit callback, so about 2 s at most before failing.
     */
    private fun RowAdapter.submitAndWait(rows: List<Row>) {
        val done = CountDownLatch(1)
        submitList(rows) { done.countDown() }
        // The diff runs on a background thread and is applied on the main looper.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done.await(20, TimeUnit.MILLISECONDS)) return
        }
        error("list was not applied")
    }

    @Test
    fun diffsByIdentityThenByContent() {
        val adapter = RowAdapter()
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                changes += "insert $positionStart+$itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                changes += "remove $positionStart+$itemCount"
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changes += "change $positionStart+$itemCount"
            }
        })

        adapter.submitAndWait(listOf(Row(1, "a"), Row(2, "b"), Row(3, "c")))
        // Drops the events from filling the empty adapter (an insert of all three rows), so only
        // the second diff is counted.
        changes.clear()
        // Row 2 keeps its id with a new title (a change), row 3 goes, row 4 comes.
        adapter.submitAndWait(listOf(Row(1, "a"), Row(2, "B"), Row(4, "d")))

        assertEquals(3, adapter.itemCount)
        assertEquals(Row(2, "B"), adapter.currentList[1])
        // Only row 2, at index 1, changes; removing row 3 and adding row 4 are counted but not
        // placed, since their positions are not asserted.
        assertEquals(listOf("change 1+1"), changes.filter { it.startsWith("change") })
        assertEquals(1, changes.count { it.startsWith("remove") })
        assertEquals(1, changes.count { it.startsWith("insert") })
    }
}
