/*
 * Builds InputFieldWithStates on a Material Components themed context, binds an EditTextField with
 * setEditTextField followed by rebind, and finds the inline message views and the state icon by
 * id. Each test sets the field's error, success or enabled flags and checks what the view shows.
 * Binding a field with cleared flags on a later rebind must remove the earlier message.
 */
package ae.mitevel.dari.commons.views.inputfield

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.EditTextField

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The validation states an application screen drives: it marks its EditTextField as failed or
 * passed, or disables it, and rebinds the view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputFieldWithStatesTest {

    /**
     * Wraps the application context in a Material Components theme before the view is built, then
     * binds in the same order the tests use whenever they swap the field: setEditTextField, then
     * rebind.
     */
    private fun inputFor(field: EditTextField): InputFieldWithStates {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        return InputFieldWithStates(context).apply {
            setEditTextField(field)
            rebind()
        }
    }

    /**
     * Every flag defaults to the plain, enabled, unvalidated state, so field() with no arguments
     * is the cleared field that the tests switch to.
     */
    private fun field(
        isInputError: Boolean = false,
        errorMsg: String? = null,
        isInputSuccess: Boolean = false,
        successMsg: String? = null,
        isEnabled: Boolean = true
    ) = EditTextField(
        key = "eid",
        title = "Emirates ID",
        groupKey = "party",
        value = "784",
        errorMsg = errorMsg,
        isInputError = isInputError,
        isInputSuccess = isInputSuccess,
        successMsg = successMsg,
        isEnabled = isEnabled
    )

    @Test
    fun failedValidationShowsTheMessageAndTheErrorIcon() {
        val input = inputFor(field(isInputError = true, errorMsg = "Invalid Emirates ID"))
        // setState(INPUT_INVALID) is applied on top of the isInputError flag; the text shown comes
        // from errorMsg.
        input.setState(InputFieldWithStates.INPUT_INVALID)

        assertEquals("Invalid Emirates ID", input.findViewById<TextView>(R.id.inlineErrorTV)!!.text.toString())
        assertEquals(View.VISIBLE, input.findViewById<ImageView>(R.id.stateIconIV)!!.visibility)

        // A field that no longer fails drops the message on the next rebind.
        input.setEditTextField(field())
        input.rebind()
        // isNullOrEmpty accepts either null or empty text, so the check holds whichever of the two
        // rebind leaves behind.
        assertTrue(input.findViewById<TextView>(R.id.inlineErrorTV)!!.text.isNullOrEmpty())
    }

    @Test
    fun passedValidationShowsTheSuccessMessageUntilTheFieldIsCleared() {
        // setState is not called here: isInputSuccess and successMsg alone make the message appear
        // on bind.
        val input = inputFor(field(isInputSuccess = true, successMsg = "Verified"))

        assertEquals("Verified", input.findViewById<TextView>(R.id.inlineSuccessTV)!!.text.toString())

        input.setEditTextField(field())
        input.rebind()
        assertTrue(input.findViewById<TextView>(R.id.inlineSuccessTV)!!.text.isNullOrEmpty())
        // Once neither flag is set, the state icon is hidden completely, not just made invisible.
        assertEquals(View.GONE, input.findViewById<ImageView>(R.id.stateIconIV)!!.visibility)
    }

    @Test
    fun disabledFieldCannotBeEditedAndShowsNoStateIcon() {
        val input = inputFor(field(isEnabled = false))

        // isEnabled = false reaches the inner EditText with id edit, and the icon stays hidden
        // just as it does for a field with no state.
        assertFalse(input.findViewById<EditText>(R.id.edit)!!.isEnabled)
        assertEquals(View.GONE, input.findViewById<ImageView>(R.id.stateIconIV)!!.visibility)
    }
}
