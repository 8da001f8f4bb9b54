package ae.mitevel.dari.features.myprofile.primarycontact

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.addprimarycontact.AddPrimaryContactFragment
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.features.login.LoginScreens
import ae.mitevel.dari.features.myprofile.ProfileScreens
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import java.util.Date
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Primary contacts from the profile menu: one is added through the add screen (fetched from the
 * stand-in by unified number and birth date, e-mail typed), listed, and removed again through its
 * row's remove button and the confirm dialog.
 */
@RunWith(RobolectricTestRunner::class)
class PrimaryContactsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppHarness.startServer()
    }

    private fun screen(activity: MainActivity) = ProfileScreens.shown(activity) as ProfilePrimaryContactFragment

    private fun names(activity: MainActivity) =
        screen(activity).viewModel.primaryContactListLiveData.value.orEmpty().map { it.nameEn }

    /** The row of the list item at this position, once laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        AppHarness.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun dateView(view: View): SelectDateView? = when (view) {
        is SelectDateView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dateView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aContactIsAddedFromTheAddScreenAndRemovedFromTheList() {
        val activity = ProfileScreens.signInAndOpenMenu()
        ProfileScreens.tapOption(activity, R.string.primary_contact)
        LoginScreens.waitFor(activity, R.id.profilePrimaryContactFragment)
        val list = screen(activity).viewBinding.primaryContactsRV
        // The list's last row adds a contact; with no contacts yet, the empty view's link does.
        AppHarness.waitUntil { screen(activity).viewModel.primaryContactListLiveData.value != null && (list.adapter?.itemCount ?: 0) > 0 }
        if (list.visibility == View.VISIBLE) AppHarness.touch(ProfileScreens.textView(row(list, list.adapter!!.itemCount - 1), activity.getString(R.string.add_primary_contact))!!)
        else screen(activity).viewBinding.addTv2.performClick()

        LoginScreens.waitFor(activity, R.id.addPrimaryContactFragment)
        val add = ProfileScreens.shown(activity) as AddPrimaryContactFragment
        LoginScreens.type(activity, R.id.eid, "300400")
        dateView(add.viewBinding.eid)!!.selectedDate = Date(0)
        add.viewBinding.eid.findViewById<View>(R.id.fetchButton)!!.findViewById<View>(R.id.btn)!!.performClick()
        // The stand-in knows Sara Khalid by her unified number: name and phone are filled in.
        AppHarness.waitUntil { add.viewModel.fetchedContactLiveData.value?.nameEn == "Sara Khalid" }
        LoginScreens.type(activity, R.id.email, "sara@contact.example")
        AppHarness.assertReadable(activity)
        LoginScreens.tap(activity, R.id.BtnSubmit)

        LoginScreens.waitFor(activity, R.id.profilePrimaryContactFragment)
        AppHarness.waitUntil { "Sara Khalid" in names(activity) }

        val added = screen(activity).viewModel.primaryContactListLiveData.value!!.first { it.nameEn == "Sara Khalid" }
        // The screen's view was made anew on the way back.
        val shownList = screen(activity).viewBinding.primaryContactsRV
        val adapter = shownList.adapter as PrimaryContactListAdapter
        AppHarness.waitUntil { adapter.currentList.any { it is ContactItem && it.id == added.id } }
        val position = adapter.currentList.indexOfFirst { it is ContactItem && it.id == added.id }
        row(shownList, position).findViewById<View>(R.id.removeBtn)!!.performClick()
        AppHarness.waitUntil { screen(activity).childFragmentManager.fragments.any { it is DialogFragment } }
        val dialog = screen(activity).childFragmentManager.fragments.first { it is DialogFragment }
        val confirm = dialog.requireView().findViewById<TextView>(R.id.confirmBtn)!!
        assertEquals(activity.getString(R.string.remove_contact), confirm.text.toString())
        AppHarness.assertReadable(activity)
        confirm.performClick()
        // The stand-in removes her; the list follows, and the "removed" message pops up.
        AppHarness.waitUntil { "Sara Khalid" !in names(activity) }
        // The screen's toolbar names it and leads back to the profile menu.
        ProfileScreens.textView(screen(activity).viewBinding.toolbar, activity.getString(R.string.primary_contact))!!
        AppHarness.touch(ProfileScreens.imageView(screen(activity).viewBinding.toolbar, R.drawable.ic_arrow_back)!!)
        LoginScreens.waitFor(activity, R.id.myProfileFragment)
    }
}
