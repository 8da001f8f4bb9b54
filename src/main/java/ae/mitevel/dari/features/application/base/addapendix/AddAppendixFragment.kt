/*
 * Shows a form for entering one appendix in Arabic and English, with a submit button that is
 * enabled only while both text fields are non-blank. Two text watchers compute that rule and write
 * it straight into the view model's _state, and an observer on state then turns the button on or
 * off. A second observer pops the back stack when the view model emits Dismiss, and a third
 * rebuilds both numbered labels whenever appendixNumber changes. The toolbar title and button text
 * come from the view model's isEdit flag.
 */
package ae.mitevel.dari.features.application.base.addapendix

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.commons.ui.textwatcher.SimpleTextWatcher
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.addapendix.di.AddAppendixModule
import ae.mitevel.dari.features.application.base.addapendix.di.DaggerAddAppendixComponent
import ae.mitevel.dari.features.application.base.databinding.FragmentAddAppendixBinding

import android.os.Bundle
import android.view.View

class AddAppendixFragment :
    BaseFragment<FragmentAddAppendixBinding, AddAppendixViewModel>(R.layout.fragment_add_appendix) {

    /**
     * Hands the view model to the layout's binding so that layout expressions can reach its fields
     * and events.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * The module is built with this fragment instance, and injection fills the fragment's
     * dependencies from the resulting component.
     */
    override fun onInitDependencyInjection() {
        DaggerAddAppendixComponent.builder()
            .addAppendixModule(AddAppendixModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only Dismiss is acted on here; any other event that reaches the fragment is ignored.
        observe(viewModel.event) { event ->
            when (event) {
                AddAppendixEvent.Dismiss -> {
                    popBackStack()
                }
                else -> Unit
            }
        }
        // Nothing in the view model sets this state itself; the values come from the text watchers
        // below.
        observe(viewModel.state) { state ->
            val btnSubmit = viewBinding.BtnSubmit
            btnSubmit.apply {
                when (state) {
                    AddAppendixViewState.CanSubmit -> this.isEnabled = true
                    AddAppendixViewState.CanNotSubmit -> this.isEnabled = false
                }
            }
        }
        // The number is one-based, so appendixIndex 0 arrives as 1. Each change rebuilds both the
        // English and the Arabic labels.
        observe(viewModel.appendixNumber){number->
            // Marks the appendix label as mandatory with a red asterisk
            val mandatoryStyle: TextSpanOption.() -> Unit = {
                textColor(R.color.red)
            }
            // The number text is appended with no style option, followed by a space and then the
            // red asterisk.
            viewBinding.appendixNumberEn.text = SpannableBuilder(requireContext()).apply {
                appendText(getString(R.string.app_serial_number, number.toString()), null)
                space()
                appendText("*", mandatoryStyle)
            }.builder
            viewBinding.appendixNumberAr.text = SpannableBuilder(requireContext()).apply {
                appendText(getString(R.string.app_serial_number_ar, number.toString()), null)
                space()
                appendText("*", mandatoryStyle)
            }.builder
        }

        // Each watcher checks its own new text together with the other field's current text.
        // Because of this, an edit to either field gives the same result. For example, Arabic "a"
        // with an empty English field yields CanNotSubmit.
        viewBinding.ETAppendixAr.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChange(start: Int, before: Int, count: Int, s: CharSequence) {
                viewModel._state.value =
                    if (s.toString().isNullOrBlank() || viewBinding.ETAppendixEn.text.toString()
                            .isNullOrBlank()
                    ) {
                        AddAppendixViewState.CanNotSubmit
                    } else {
                        AddAppendixViewState.CanSubmit
                    }
            }
        })

        // This mirrors the Arabic watcher, with the two operands swapped.
        viewBinding.ETAppendixEn.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChange(start: Int, before: Int, count: Int, s: CharSequence) {
                viewModel._state.value =
                    if (viewBinding.ETAppendixAr.text.toString()
                            .isNullOrBlank() || s.toString().isNullOrBlank()
                    ) {
                        AddAppendixViewState.CanNotSubmit
                    } else {
                        AddAppendixViewState.CanSubmit
                    }
            }
        })
        // isEdit is true when either of the prefilled contents is non-blank.
        with(viewModel) {
            with(viewBinding) {
                if (isEdit){
                    toolbar.title = getString(R.string.edit_appendix)
                    BtnSubmit.text = getString(R.string.save)
                } else{
                    toolbar.title = getString(R.string.add_an_appendix)
                    BtnSubmit.text = getString(R.string.submit_appendix)
                }
            }
        }
    }
}
