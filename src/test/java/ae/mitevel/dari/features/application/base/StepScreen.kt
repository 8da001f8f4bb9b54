package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.AppHarness
import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.views.application.AddView
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.date.SelectDateView
import ae.mitevel.dari.commons.views.date.SelectTimeView
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.commons.views.radiogroup.RadioButtonData
import ae.mitevel.dari.commons.views.steps.StepProgress
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.features.application.base.step.CreateApplicationStepFragment
import ae.mitevel.dari.features.login.LoginScreens
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import java.util.Date
import org.junit.Assert.assertEquals

/**
 * A form flow's step screens as a user works them: the fields the current step shows, an option
 * picked in a dropdown, the Next button pressed. Needs robolectric.useRealSpinnerSelection, so a
 * spinner reports a selection at layout as a device does.
 */
class StepScreen(private val activity: MainActivity, destination: Int) {

    companion object {
        /** Once [activity]'s window is laid out, fails naming what a user can't read or use on it (AppHarness.assertReadable). */
        fun readable(activity: MainActivity) {
            AppHarness.waitUntil { !activity.window.decorView.isLayoutRequested }
            AppHarness.assertReadable(activity)
        }
    }

    val flow: CreateApplicationFragment
    private var left: CreateApplicationStepFragment? = null

    init {
        LoginScreens.waitFor(activity, destination)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        lateinit var found: CreateApplicationFragment
        AppHarness.waitUntil {
            (host.childFragmentManager.primaryNavigationFragment as? CreateApplicationFragment)?.takeIf { it.isAdded }?.also { found = it } != null
        }
        flow = found
    }

    private fun step(): CreateApplicationStepFragment? =
        (flow.childFragmentManager.findFragmentById(R.id.nav_directory_inner) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? CreateApplicationStepFragment

    private fun fields(): LinearLayout = step()!!.requireView().findViewById(R.id.fieldsLL)!!

    /** Waits until a new step screen shows the fields of step [key], each one a user can read and use. */
    fun showsStep(key: String) {
        AppHarness.waitUntil {
            val step = step()
            step != null && step !== left && flow.viewModel.currentStepKey == key && step.view != null && fields().childCount > 0
        }
        // The step bar and the header name this step, not the one after it.
        val bar = flow.viewBinding.stepProgress
        bar.steps.takeIf { it.isNotEmpty() }?.let { steps ->
            val current = steps.single { it.progress == StepProgress.IN_PROGRESS }
            assertEquals(key, current.id)
            if (flow.viewModel.applicationController.shouldOverrideScreenTitle) assertEquals(current.title, flow.viewBinding.toolbar.title)
        }
        readable(activity)
    }

    /** Waits until the flow's screen [destination] (its success screen, say) shows, one a user can read and use. */
    fun endsOn(destination: Int) {
        LoginScreens.waitFor(activity, destination)
        readable(activity)
    }

    /** Picks the option [optionKey] in the dropdown of field [fieldKey]. */
    fun pick(fieldKey: String, optionKey: String) {
        // A dropdown that depends on another one shows (and gets its options) once that one is answered.
        // A spinner reports a pick at its next layout: a step redrawn before that shows a new spinner, picked again.
        AppHarness.waitUntil {
            if (flow.viewModel.singleFieldsUserInput[fieldKey] == optionKey) return@waitUntil true
            val dropdown = step()?.view?.findViewById<LinearLayout>(R.id.fieldsLL)?.children
                ?.filterIsInstance<ReBindableView>()?.firstOrNull { it.key == fieldKey } as? DropdownView
            val spinner = dropdown?.findViewById<Spinner>(R.id.spinner) ?: return@waitUntil false
            val position = (0 until spinner.count).firstOrNull { (spinner.getItemAtPosition(it) as DropdownView.Option).id == optionKey } ?: -1
            if (position >= 0 && spinner.selectedItemPosition != position) spinner.setSelection(position)
            false
        }
    }

    /** Types [text] into the input field [fieldKey]. */
    fun type(fieldKey: String, text: String) {
        lateinit var input: EditText
        AppHarness.waitUntil { (field(step()?.view, fieldKey)?.findViewById<EditText>(R.id.edit))?.also { input = it } != null }
        input.setText(text)
    }

    /** Picks [date] in the date field [fieldKey], as its date picker does. */
    fun date(fieldKey: String, date: Date) {
        lateinit var view: SelectDateView
        AppHarness.waitUntil { (field(step()?.view, fieldKey) as? SelectDateView)?.also { view = it } != null }
        view.selectedDate = date
    }

    /** Picks the time [millis] in the time field [fieldKey], as its time picker does. */
    fun time(fieldKey: String, millis: Long) {
        lateinit var view: SelectTimeView
        AppHarness.waitUntil { (field(step()?.view, fieldKey) as? SelectTimeView)?.also { view = it } != null }
        view.selectedTime = millis
    }

    /** Presses the add button of the field [fieldKey] (a document, a buyer ...). */
    fun add(fieldKey: String) {
        lateinit var add: View
        AppHarness.waitUntil { addView(step()?.view, fieldKey)?.also { add = it } != null }
        add.performClick()
    }

    /** Adds the document [name] to the upload field [fieldKey]: its add button, then the device's picker. */
    fun upload(fieldKey: String, name: String = "document.pdf") {
        add(fieldKey)
        DocumentPicker.pick(activity, name)
        // a document is kept under its field's cache key
        val cacheKey = (flow.viewModel.fieldsList.first { it.key == fieldKey } as DocumentUploadField).cacheKey
        AppHarness.waitUntil { !flow.viewModel.multipleFieldsInputMap[cacheKey].isNullOrEmpty() }
    }

    /** Presses the fetch button of the input field [fieldKey] (a person looked up by number, for example). */
    fun fetch(fieldKey: String) {
        lateinit var button: View
        AppHarness.waitUntil { field(step()?.view, fieldKey)?.findViewById<View>(R.id.fetchButton)?.takeIf { it.isEnabled }?.also { button = it } != null }
        button.findViewById<View>(R.id.btn)!!.performClick()
    }

    /** Picks the radio option [optionKey] (each radio row is tagged with its option). */
    fun radio(optionKey: String) {
        lateinit var row: View
        AppHarness.waitUntil { radioRow(step()?.view, optionKey)?.also { row = it } != null }
        row.performClick()
    }

    private fun radioRow(view: View?, optionKey: String): View? = when {
        view != null && view.id == R.id.radioButton && view.isShown && (view.tag as? RadioButtonData)?.id == optionKey -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { radioRow(it, optionKey) }
        else -> null
    }

    /** Ticks the check box of the yes/no field [fieldKey] once it can be ticked. */
    fun check(fieldKey: String) {
        lateinit var box: View
        AppHarness.waitUntil { field(step()?.view, fieldKey)?.findViewById<View>(R.id.checkbox)?.takeIf { it.isEnabled }?.also { box = it } != null }
        box.performClick()
    }

    /** Taps the view [id] in the field [fieldKey] (a row's button drawn behind its label, for example). */
    fun tap(fieldKey: String, id: Int) {
        lateinit var shown: View
        AppHarness.waitUntil { field(step()?.view, fieldKey)?.findViewById<View>(id)?.also { shown = it } != null }
        shown.performClick()
    }

    /** Touches the shown text [text] where it lies, as a finger does (a word lying on its button, say). */
    fun touch(text: String) {
        lateinit var shown: View
        AppHarness.waitUntil { textView(step()?.view, text)?.also { shown = it } != null }
        AppHarness.touch(shown)
    }

    /** Touches the first shown view drawing the image [drawable] (a row's bin or pencil, say). */
    fun tapImage(drawable: Int) {
        val state = ContextCompat.getDrawable(activity, drawable)!!.constantState
        lateinit var shown: View
        AppHarness.waitUntil { image(step()?.view, state)?.also { shown = it } != null }
        AppHarness.touch(shown)
    }

    private fun image(view: View?, state: Drawable.ConstantState?): View? = when {
        view == null || !view.isShown -> null
        view is ImageView -> view.takeIf { it.drawable?.constantState === state }
        view is TextView -> view.takeIf { it.compoundDrawablesRelative.any { d -> d?.constantState === state } }
        view is ViewGroup -> view.children.firstNotNullOfOrNull { image(it, state) }
        else -> null
    }

    private fun addView(view: View?, key: String): AddView? = when {
        view is AddView && view.key == key && view.isShown -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { addView(it, key) }
        else -> null
    }

    /** Taps the view showing exactly [text] (a footer button such as "+ Add party"). */
    fun tap(text: String) {
        lateinit var shown: View
        AppHarness.waitUntil { textView(step()?.view, text)?.also { shown = it } != null }
        generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Presses the button reading [text] on the dialog the flow shows (a removal's confirmation, say). */
    fun confirm(text: String) {
        lateinit var shown: View
        AppHarness.waitUntil { flow.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { textView(it.view, text) }?.also { shown = it } != null }
        AppHarness.touch(shown)
    }

    private fun textView(view: View?, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> view.children.firstNotNullOfOrNull { textView(it, text) }
        else -> null
    }

    /** Waits until the step screen shows a text containing [text]. */
    fun shows(text: String) = AppHarness.waitUntil { texts(step()?.view).any { text in it } }

    private fun field(view: View?, key: String): View? = when {
        view is ReBindableView && view.key == key -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { field(it, key) }
        else -> null
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /** Presses Next, which the step enables only once its mandatory fields are valid. */
    fun next() {
        val button = step()!!.requireView().findViewById<View>(R.id.nextBtn)!!
        AppHarness.waitUntil { button.isEnabled }
        left = step()
        button.findViewById<View>(R.id.btn)!!.performClick()
    }
}
