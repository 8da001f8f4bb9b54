/*
 * Tests the `BaseFragment` contract with a minimal subclass over the `property_details_item`
 * layout. The injection hook records `inject` and assigns the view model; the binding hook records
 * `bind` and writes the view model's title into the binding. After a synchronous add to a plain
 * FragmentActivity, the test checks the hook order, that the binding root is the fragment's view,
 * that the binding uses the view lifecycle, and the shown title. It runs under a plain
 * Application.
 */
package ae.mitevel.dari.commons.ui.base

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.databinding.PropertyDetailsItemBinding

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseFragmentTest {

    class DetailsViewModel : ViewModel() {
        val title = "Plot area"
    }

    class DetailsFragment :
        BaseFragment<PropertyDetailsItemBinding, DetailsViewModel>(R.layout.property_details_item) {
        val calls = mutableListOf<String>()

        override fun onInitDependencyInjection() {
            calls += "inject"
            // `onInitDataBinding` reads `viewModel`, so it must be set here; the calls list proves
            // this hook ran first.
            viewModel = DetailsViewModel()
        }

        override fun onInitDataBinding() {
            calls += "bind"
            viewBinding.tvTitle.text = viewModel.title
        }
    }

    @Test
    fun opensWithItsDataBoundLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DetailsFragment()

        // `commitNow` runs the transaction at once, so the fragment has its view before the
        // assertions run.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commitNow()

        // Injection runs on attach, before the layout; binding setup runs once the view exists.
        assertEquals(listOf("inject", "bind"), fragment.calls)
        assertSame(fragment.requireView(), fragment.viewBinding.root)
        // The binding is tied to the view's lifecycle, not the fragment's own, so observers stop
        // when the view is destroyed.
        assertSame(fragment.viewLifecycleOwner, fragment.viewBinding.lifecycleOwner)
        assertEquals("Plot area", fragment.viewBinding.tvTitle.text.toString())
    }
}
