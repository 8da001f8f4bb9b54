/*
 * Turns a map of group keys to fields into a flat list of views with toApplicationFieldsView and
 * checks both the list's shape and its callbacks. A header appears only for a group key that
 * matches a passed ApplicationFieldGroup, then one input view per field, and a Space ends the
 * list. The second test types into the single produced input and records what both named callbacks
 * receive.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.EditTextField

import android.app.Application
import android.widget.EditText
import android.widget.Space

import androidx.appcompat.view.ContextThemeWrapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * How a screen's fields become views: a header per known group, then one view per field, and the
 * callback a screen names (under any of its names) hears what the user types.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationFieldsViewTest {

    /**
     * One Material Components themed context, shared by both tests for building the views.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    /**
     * Every field is an empty EditTextField whose title repeats its key; only the key and the
     * group vary.
     */
    private fun input(key: String, group: String) =
        EditTextField(key = key, title = key, groupKey = group, value = "")

    @Test
    fun eachGroupGetsItsHeaderFollowedByOneViewPerField() {
        // Map keys are nullable strings to match the receiver type that toApplicationFieldsView is
        // called on.
        val fields = mapOf<String?, List<ApplicationField>>(
            "party" to listOf(input("nameEn", "party"), input("email", "party")),
            "extra" to listOf(input("note", "extra"))
        )

        // Only "party" is described as a group, so "extra" has fields but no group entry.
        val views = fields.toApplicationFieldsView(
            context,
            groups = listOf(ApplicationFieldGroup(key = "party", title = "Party details"))
        )

        // Only "party" has a group, so only it gets a header; a spacer always closes the list.
        assertEquals(5, views.size)
        assertEquals("Party details", (views[0] as ApplicationGroupHeader).title)
        // Fields follow map order, then list order: nameEn and email from party, then note from
        // extra, at indices 1 to 3 after the header.
        assertEquals(
            listOf("nameEn", "email", "note"),
            views.subList(1, 4).map { (it as InputFieldWithStates).editTextField?.key }
        )
        assertTrue(views.last() is Space)
    }

    @Test
    fun typedTextReachesEveryNameTheScreenGaveTheCallback() {
        val heard = mutableListOf<String>()
        // No groups are passed, so no header is produced and views[0] is the input itself.
        val views = mapOf<String?, List<ApplicationField>>("party" to listOf(input("nameEn", "party")))
            .toApplicationFieldsView(
                context,
                onTextInputValueChanged = { field, text -> heard += "${field.key}=$text" },
                onEditTextChanged = { field, text -> heard += "edited ${field.key}=$text" }
            )

        (views[0] as InputFieldWithStates).findViewById<EditText>(R.id.edit)!!.setText("Sara")

        // Comparing as a set ignores which callback fires first; the size check then rules out
        // either callback firing twice for a single setText.
        assertEquals(setOf("nameEn=Sara", "edited nameEn=Sara"), heard.toSet())
        assertEquals(2, heard.size)
    }
}
