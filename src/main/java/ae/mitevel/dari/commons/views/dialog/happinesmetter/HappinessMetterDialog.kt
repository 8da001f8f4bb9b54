/*
 * Shows a happiness meter dialog on one of three screens: a service rating screen, a face emoji
 * screen, or a success message. Its arguments decide which screen comes first. The fragment draws
 * the view model's state flow, reacts to one-off view model events, and writes what the user
 * enters (rating, chosen face, comment text) back into view model fields. On confirm it builds a
 * HappinessMeterReviewData from those fields and passes it to onConfirm; dismissing runs
 * onDismiss. Callers create it through the companion functions, which set the arguments and
 * callbacks before showing it.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter

import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.showSafely
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.HappinessMetterBinding
import ae.mitevel.dari.commons.views.dialog.happinesmetter.di.DaggerHappinessMeterDialogComponent
import ae.mitevel.dari.commons.views.dialog.happinesmetter.di.HappinessMeterDialogModule
import ae.mitevel.dari.core.remote.request.HappinessMeterReviewData
import ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.flow.update

class HappinessMetterDialog :
    BaseDialog<HappinessMetterBinding, HappinessMetterDialogViewModel>(R.layout.happiness_metter) {

    override fun onInitDataBinding() {
        viewBinding.apply {
            setViewModel(this@HappinessMetterDialog.viewModel)
        }
    }

    /**
     * Fills this dialog's injected members through a component whose module is given this
     * instance.
     */
    override fun onInitDependencyInjection() {
        DaggerHappinessMeterDialogComponent.builder().happinessMeterDialogModule(
            HappinessMeterDialogModule(this)
        ).build().inject(this)
    }

    /**
     * Both callbacks default to no-ops and are not stored in the arguments bundle, so a dialog
     * that the framework recreates starts with the empty defaults.
     */
    var onDismiss: () -> Unit = {}
    var onConfirm: (HappinessMeterReviewData) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event) {
            when (it) {
                // The caller's callback runs before the dialog closes.
                HappinessMetterDialogEvent.Dismiss -> {
                    onDismiss.invoke()
                    dismiss()
                }
                HappinessMetterDialogEvent.Confirm -> {
                    // onConfirm runs only when a face is selected; with none selected the dialog
                    // just closes. The rate is sent as text, so a rate of 4 becomes "4".
                    viewModel.selectedStatus?.let { data ->
                        onConfirm.invoke(
                            HappinessMeterReviewData(
                                data,
                                viewModel.emojeFeedbackComment,
                                viewModel.selectedRate.toString(),
                                viewModel.rateFeedbackComment
                            )
                        )
                    }
                    dismiss()
                }
                is HappinessMetterDialogEvent.ClickStatus -> {
                    // Each face icon's tag holds the status it stands for, and the clicked status
                    // is matched against these tags.
                    val items = arrayOf(viewBinding.icHappy, viewBinding.icSad, viewBinding.icNetural)
                    // This is only the starting value; when a face matches, the loop below
                    // overrides it.
                    viewBinding.btnSubmit.isEnabled = it.happinessMeterStatus != null
                    it.happinessMeterStatus?.let { status ->
                        items.forEach { item ->
                            if (item.tag == status) {
                                // Clicking the face that is already selected deselects it. For
                                // example, with happy selected, a second click on happy clears
                                // selectedStatus and disables submit.
                                item.isSelected = !item.isSelected
                                viewBinding.btnSubmit.isEnabled = item.isSelected
                                viewModel.selectedStatus =
                                    if (item.isSelected) status else null
                            } else {
                                // Every non-matching face is cleared, so at most one face stays
                                // selected.
                                item.isSelected = false
                            }
                        }
                    } ?: items.forEach { item ->
                        item.isSelected = false
                    }

                    // The prompt text follows the chosen face: SAD and NEUTRAL have their own
                    // strings, and any other status gets the loved-service string. Each falls back
                    // to an empty string. With no face chosen, showComment(null) hides the comment
                    // group (see the state rendering below).
                    viewModel.selectedStatus?.let { selectedStatus ->
                        val comment = when (selectedStatus) {
                            HappinessMeterStatus.SAD -> viewModel.rl.getStringOrDefault(R.string.i_am_not_happy_about_the_service, "")
                            HappinessMeterStatus.NEUTRAL -> viewModel.rl.getStringOrDefault(R.string.i_think_we_can_work_in_some_hings, "")
                            else -> viewModel.rl.getStringOrDefault(R.string.i_loved_the_service, "")
                        }

                        viewModel.showComment(comment)

                    } ?: run {
                        viewModel.showComment(null)
                    }
                }
            }


        }

        // If the arguments or the flag are missing, this reads false and the dialog opens on the
        // success screen.
        val isFeedback = arguments?.getBoolean(IS_FEEDBACK) == true

        // This runs on every onViewCreated, so a recreated view starts again from the initial
        // screen.
        viewModel._state.update { it.copy(screenState = if (isFeedback) ScreenState.FIRST_FEEDBACK else ScreenState.SUCCESS_SCREEN) }

        collectLatestWhenStarted(viewModel.state) {
            viewBinding.apply {
                when (it.screenState) {
                    ScreenState.FIRST_FEEDBACK -> {
                        successFeedbackView.setVisible(false)
                        feedbackViews.setVisible(true)
                        faceEmojiGroup.setVisible(false)
                        rateServiceRG.setVisible(true)
                        btnCancel.text = (getString(R.string.skip))
                        btnSubmit.text = getString(R.string.submit)
                        btnSubmit.isEnabled = false
                        // The shared text box gets back the rating comment. The face selection is
                        // cleared so an earlier emoji choice does not carry over.
                        editTextFeedback.setText(this.viewModel?.rateFeedbackComment.orEmpty())
                        this.viewModel?.selectedStatus = null
                        dialogSubTitle.text = getString(R.string.please_take_your_time_to_rate_our_service)
                    }
                    ScreenState.SECOND_FEEDBACK -> {
                        successFeedbackView.setVisible(false)
                        feedbackViews.setVisible(true)
                        faceEmojiGroup.setVisible(true)
                        rateServiceRG.setVisible(false)
                        feedbackGroup.setVisible(false)
                        btnCancel.text = (getString(R.string.cancel))
                        btnSubmit.text = (getString(R.string.confirm))
                        btnSubmit.isEnabled = false
                        // The application type name fills the subtitle's placeholder. It becomes
                        // empty when absent, because showSuccessFeedbackDialog never sets it.
                        dialogSubTitle.text = String.format(getString(R.string.help_us_by_leaving_us_a_feedback_about_document_apply_name), getArguments()?.getString(PARAM_APPLICATION_TYPE_NAME).orEmpty())
                        editTextFeedback.setText(this.viewModel?.emojeFeedbackComment.orEmpty())
                    }
                    ScreenState.SUCCESS_SCREEN -> {
                        feedbackViews.setVisible(false)
                        faceEmojiGroup.setVisible(false)
                        successFeedbackView.setVisible(true)
                    }
                    // A null screen state leaves the views as they are.
                    null -> {}
                }

                // The comment group's visibility depends only on showComment. A non-null message
                // also enables submit, which overrides the disabled state set by the screen
                // branches above.
                feedbackGroup.setVisible(it.showComment != null)
                it.showComment?.let { message ->
                    btnSubmit.isEnabled = true
                    viewBinding.tvFeedbackTitle.text = message
                }
            }
        }
        viewBinding.apply {
            dialogTitle.text = getString(R.string.happiness_meter)

            // Each rating change goes to the view model through updateMyRate.
            rateServiceRG.onValueChanged = {
                this@HappinessMetterDialog.viewModel.updateMyRate(it)
            }
            editTextFeedback.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // setText calls made while rendering the screens also pass through this
                    // watcher.
                    val comment = s.toString()
                    // The same text box serves both feedback screens, so each keeps its own comment
                    if(this@HappinessMetterDialog.viewModel._state.value.screenState == ScreenState.FIRST_FEEDBACK) {
                        this@HappinessMetterDialog.viewModel.rateFeedbackComment = comment
                    } else {
                        this@HappinessMetterDialog.viewModel.emojeFeedbackComment = comment
                    }
                }

                // The TextWatcher interface requires these two callbacks; only afterTextChanged is
                // used.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
    }

    companion object {
        /**
         * These are the argument keys read in onViewCreated.
         */
        private const val PARAM_APPLICATION_TYPE_NAME  = "PARAM_APPLICATION_TYPE_NAME"
        private const val IS_FEEDBACK  = "is_feedback"

        /**
         * Opens on the rating screen with both callbacks set. A null fragmentManager returns
         * before anything is shown.
         */
        fun showFeedbackDialog(
            fragmentManager: FragmentManager?,
            applicationTypeName: String?,
            onDismiss: () -> Unit = {},
            onConfirm: (HappinessMeterReviewData) -> Unit = {},
        ) {
            HappinessMetterDialog().also {
                it.arguments = bundleOf(
                    PARAM_APPLICATION_TYPE_NAME to applicationTypeName,
                    IS_FEEDBACK to true
                )
                it.onDismiss = onDismiss
                it.onConfirm = onConfirm
            }.showSafely(fragmentManager ?: return)
        }
        /**
         * Opens straight on the success screen. onConfirm keeps its no-op default here.
         */
        fun showSuccessFeedbackDialog(
            fragmentManager: FragmentManager?,
            onDismiss: () -> Unit = {},
        ) {
            HappinessMetterDialog().also {
                it.arguments = bundleOf(
                    IS_FEEDBACK to false
                )
                it.onDismiss = onDismiss
            }.showSafely(fragmentManager ?: return)
        }
    }
}
