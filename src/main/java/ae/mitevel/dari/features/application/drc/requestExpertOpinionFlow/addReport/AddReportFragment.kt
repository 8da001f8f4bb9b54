/*
 * Shows one multi-line text field and a submit button for writing or editing a report, wired to
 * AddReportViewModel through data binding and Dagger. Typing writes the text into the view model
 * and updates its state directly. Three collected flows drive the UI: state sets the button's
 * enabled and loading flags and shows errors, effect pops the back stack on Dismiss, and
 * editReportStateFlow switches to edit mode by prefilling the text and relabeling the button. The
 * activity's soft-input mode is changed on create and reset on destroy.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddReportBinding
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.di.AddReportModule
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.di.DaggerAddReportComponent

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import kotlinx.coroutines.flow.update

class AddReportFragment :
    BaseFragment<FragmentAddReportBinding, AddReportViewModel>(R.layout.fragment_add_report) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE makes the activity window shrink when the keyboard opens, so the layout is
        // resized rather than covered.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }

    override fun onDestroy() {
        super.onDestroy()
        // The window belongs to the activity, so resetting it keeps later screens from inheriting
        // the resize mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerAddReportComponent.builder()
            .addReportModule(AddReportModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.inputReport.apply {
            setImeAction(EditorInfo.IME_ACTION_DONE)
            setInputType(InputFieldWithStates.InputType.Text)
            setMandatory(false)
            onTextChange = {
                viewModel.reportText = it
                viewModel._state.update { state -> state.copy(enableSubmit = it.isNotEmpty(), error = null) }
            }
            setLines(10)
            isEnabled = true
        }
        viewBinding.viewGroup.apply {
            setDesc(null)
            isMandatory = true
            title = getString(R.string.re_request_experts_opinion_report)
        }
        // This is the add-mode label. The edit collector below replaces it with update_report once
        // an existing report arrives.
        viewBinding.btnSubmit.text = getString(R.string.re_request_experts_opinion_report)
        collectWhenStarted(viewModel.effect) { effect ->
            when (effect) {
                AddReportEffect.Dismiss -> popBackStack()
            }
        }
        collectWhenStarted(viewModel.state) {
            viewBinding.btnSubmit.isEnabled = it.enableSubmit
            viewBinding.btnSubmit.isLoading = it.isSubmitting
            // Runs on every state emission whose error is non-null, so an error stays in state
            // until the next keystroke clears it.
            it.error?.let { error -> showError(error) }
        }
        // A null value leaves the field empty and keeps the add-mode button label.
        collectWhenStarted(viewModel.editReportStateFlow) { state ->
            state?.let {
                viewBinding.btnSubmit.text = getString(R.string.update_report)
                viewBinding.inputReport.text = it.text
            }
        }

    }

}
