/*
 * Runs the multi-step application screen by turning the view model's event, state and step streams
 * into step-bar updates, toolbar changes, dialogs and navigation. handleSteps builds the bar once
 * from the step list and the current index. After that, GoToNextStep and GoToPrevStep change the
 * progress of the bar's existing step objects in place and then tell its adapter. Several dialog
 * callbacks do not call the view model to act; they write a follow-up event into viewModel._event.
 * handleState only swaps the toolbar's close icon and sets whether its first action is visible.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.openWebBrowser
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.AddPartyFlowDirections
import ae.mitevel.dari.commons.views.EditPartyFlowDirections
import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.steps.StepData
import ae.mitevel.dari.commons.views.steps.StepProgress
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.once
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.features.application.base.databinding.FragmentCreateApplicationBinding
import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog
import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialog
import ae.mitevel.dari.features.payment.PaymentSummaryFlowDirections

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

/**
 * Abstract base bound to the fragment_create_application layout, and subclasses may override
 * handleEvent and handleState.
 */
abstract class CreateApplicationFragment :
    BaseFragment<FragmentCreateApplicationBinding, CreateApplicationViewModel>(R.layout.fragment_create_application) {

    /**
     * Events with no branch here reach the empty else branch and are ignored, so an override can
     * handle extra event types and pass the rest to this method.
     */
    open fun handleEvent(event: CreateApplicationEvent) {
        when (event) {
            CreateApplicationEvent.GoToNextStep -> {
                viewBinding.apply {
                    stepProgress.apply {
                        // Example with four steps where index 1 is IN_PROGRESS: nextIndex is 2.
                        // With no IN_PROGRESS step, indexOfLast gives -1 and nextIndex 0. With the
                        // last step (index 3) in progress, nextIndex is 4, which equals
                        // steps.size, so nothing changes.
                        val nextIndex = steps.indexOfLast { it.progress == StepProgress.IN_PROGRESS } + 1
                        // Only advance when a step is in progress and it is not the last one
                        if (nextIndex > 0 && nextIndex < steps.size) {
                            // The step objects are changed in place and the list is not replaced,
                            // so the bar only redraws through the adapter notification below.
                            steps[nextIndex - 1].progress = StepProgress.COMPLETED
                            steps[nextIndex].progress = StepProgress.IN_PROGRESS
                            currentStepIndex = nextIndex

                            // The range starts at the step just completed and covers three
                            // positions: the completed step, the new current step and the one
                            // after. For nextIndex 2 these are positions 1 to 3.
                            adapter?.notifyItemRangeChanged(nextIndex - 1, 3, Unit)
                            if (isScrollable) {
                                scrollToPosition(nextIndex)
                            }
                        }
                    }

                    // This reads the binding's view model variable, so the title is left alone
                    // while that variable is unset. It reads currentStepIndex after the update
                    // above, so it shows the new step's title, or the unchanged one if nothing
                    // advanced.
                    val viewModel = viewBinding.mViewModel
                    if (viewModel?.applicationController?.shouldOverrideScreenTitle == true) {
                        toolbar.title = stepProgress.steps[stepProgress.currentStepIndex].title
                    }
                }
            }

            CreateApplicationEvent.GoToPrevStep -> {
                viewBinding.apply {
                    stepProgress.apply {
                        // Example: with step 2 in progress, prevIndex is 1. With step 0 in
                        // progress it is -1, and with none in progress it is -2. Both of those
                        // skip the block, so the first step never moves back.
                        val prevIndex = steps.indexOfLast { it.progress == StepProgress.IN_PROGRESS } - 1
                        if (prevIndex >= 0) {
                            // The step being left goes back to NOT_STARTED, not COMPLETED, which
                            // matches handleSteps, where every index after the current one is
                            // NOT_STARTED.
                            steps[prevIndex + 1].progress = StepProgress.NOT_STARTED
                            steps[prevIndex].progress = StepProgress.IN_PROGRESS
                            currentStepIndex = prevIndex

                            // This covers the new current step, the step just reset and the one
                            // after. For prevIndex 1 these are positions 1 to 3.
                            adapter?.notifyItemRangeChanged(prevIndex, 3, Unit)
                            if (isScrollable) {
                                scrollToPosition(prevIndex)
                            }
                        }
                    }

                    val viewModel = viewBinding.mViewModel
                    if (viewModel?.applicationController?.shouldOverrideScreenTitle == true) {
                        toolbar.title = stepProgress.steps[stepProgress.currentStepIndex].title
                    }
                }
            }

            is CreateApplicationEvent.OpenAddAppendix -> {
                // The appendix screens are reached through DeepLinks destinations that carry the
                // event's index and content.
                navigate(
                    DeepLinks.Destination.AddAppendix(
                        appendixIndex = event.appendixIndex,
                        appendixData = event.content
                    ),
                    false
                )
            }

            is CreateApplicationEvent.ShowAppendix -> {
                navigate(
                    DeepLinks.Destination.ShowAppendix(
                        appendixData = event.content,
                        index = event.index
                    ),
                    false
                )
            }

            is CreateApplicationEvent.OpenPDF -> openDocViewer(event.file.path)

            CreateApplicationEvent.Dismiss -> {
                // Leaves the screen without a dialog, unlike the cancel events below.
                popBackStack()
            }

            is CreateApplicationEvent.ShowCancelOrDraftDialog -> {
                // Drafts get a two-way choice. Saving the draft only leaves the screen, while
                // cancelling emits CancelApplication with the repository's current status.
                if (event.applicationStatus == ApplicationProgressStatus.DRAFT) {
                    // Both dialogs are shown in childFragmentManager, so they belong to this
                    // fragment. The cancel callback reads applicationRepo.applicationStatus when
                    // the button is tapped, not the status the event carried when the dialog
                    // opened.
                    CancelOrDraftDialog.show(
                        childFragmentManager,
                        onSaveDraft = {
                            popBackStack()
                        },
                        onCancelApplication = {
                            viewModel._event.value = CreateApplicationEvent.CancelApplication(
                                viewModel.applicationRepo.applicationStatus
                            )
                        }
                    )
                } else {
                    val title = resources.getString(R.string.lbl_cancel_application_q)
                    val message = resources.getString(R.string.msg_are_you_sure_you_want_to_cancel_this_application)
                    val confirm = resources.getString(R.string.lbl_cancel_app)
                    val cancel = resources.getString(R.string.lbl_go_back)
                    // Confirming only pops the screen; the go-back button just closes the dialog.
                    ConfirmDialog.show(
                        fragmentManager = childFragmentManager,
                        title = title,
                        message = message,
                        positiveButtonTitle = confirm,
                        negativeButtonTitle = cancel,
                        callback = {
                            popBackStack()
                        }
                    )
                }
            }

            is CreateApplicationEvent.OpenAddBuyer -> {
                // The step key, application id, buyer data and owner id are passed by position, so
                // their order has to match the arguments of the generated openAddBuyer direction.
                navigate(
                    AddBuyerFlowDirections.openAddBuyer(
                        event.stepKey,
                        event.applicationId,
                        event.buyerData,
                        event.ownerId
                    )
                )
            }

            is CreateApplicationEvent.OpenAddParty -> {
                navigate(
                    AddPartyFlowDirections.openAddParty(
                        event.title,
                        event.cta
                    )
                )
            }

            is CreateApplicationEvent.OpenEditParty -> {
                navigate(
                    EditPartyFlowDirections.openEditParty(event.party)
                )
            }

            is CreateApplicationEvent.GoToPayment -> {
                // This screen is popped before payment opens, so going back from the payment
                // summary does not return to the finished form. The workflow type sent to payment
                // is the application type's remote key.
                findNavController().popBackStack()
                navigate(
                    PaymentSummaryFlowDirections.toPaymentSummary(
                        applicationWorkFlowType = event.applicationType.getRemoteKey(),
                        applicationID = event.applicationId
                    )
                )
            }

            is CreateApplicationEvent.ShowCancelApplicationOrDiscard -> {
                // The dialog's title and message come from the event. Its callback emits
                // CancelApplication with the status the repository holds when the callback fires.
                ConfirmDialog.show(
                    fragmentManager = childFragmentManager,
                    negativeButtonTitle = resources.getString(R.string.lbl_discard),
                    positiveButtonTitle = resources.getString(R.string.lbl_ok),
                    title = event.title,
                    message = event.message,
                    callback = {
                        viewModel._event.value = CreateApplicationEvent.CancelApplication(
                            viewModel.applicationRepo.applicationStatus
                        )
                    }
                )
            }

            is CreateApplicationEvent.ShowSubmitStepConfirmationDialog -> {
                // The view model builds the submit request itself, and the fragment only places
                // that result into _event once the dialog's callback runs.
                ConfirmDialog.show(
                    fragmentManager = childFragmentManager,
                    negativeButtonTitle = resources.getString(R.string.lbl_discard),
                    positiveButtonTitle = resources.getString(R.string.lbl_ok),
                    title = event.title,
                    message = event.message,
                    callback = {
                        viewModel._event.value = viewModel.getSubmitStepDataRequest()
                    }
                )
            }

            is CreateApplicationEvent.ShowRemoveConfirmation -> {
                // The field and data are captured from the event when the dialog opens and sent
                // back unchanged in RemoveFieldByData.
                RemoveDataConfirmationDialog.show(
                    manager = childFragmentManager,
                    title = event.title,
                    msg = event.message,
                    onRemoveClicked = {
                        viewModel._event.value = CreateApplicationEvent.RemoveFieldByData(
                            field = event.field,
                            data = event.data
                        )
                    },
                )
            }

            is CreateApplicationEvent.ShowDeleteLocalDataConfirmation -> {
                // The OK action calls the view model's removal directly with the captured field
                // and index, with showConfirmation set to false.
                InfoDialog.show(
                    manager = childFragmentManager,
                    title = event.title,
                    desc = event.message,
                    cta = getString(R.string.lbl_ok),
                    onCTAClicked = {
                        viewModel.onRemoveFromInputField(
                            field = event.field,
                            index = event.index,
                            showConfirmation = false
                        )
                    }
                )
            }

            is CreateApplicationEvent.OpenWebLink -> openWebBrowser(event.url)

            else -> {}
        }

    }

    /**
     * Only CanGoBack and CanDismiss change the toolbar, and any other state leaves it as it was.
     * Both set the first action's visibility from isShowDeleteApplicationButton. They differ only
     * in the icon: a back arrow or a bold close icon.
     */
    open fun handleState(state: CreateApplicationViewState) {
        viewBinding.toolbar.binding.apply {
            if (state is CreateApplicationViewState.CanGoBack) {
                closeImg.setImageResource(R.drawable.ic_back)
                viewBinding.toolbar.setAction1Visible(state.isShowDeleteApplicationButton)
            } else if (state is CreateApplicationViewState.CanDismiss) {
                closeImg.setImageResource(R.drawable.ic_close_bold)
                viewBinding.toolbar.setAction1Visible(state.isShowDeleteApplicationButton)
            }
        }
    }

    /**
     * Maps each step from its position relative to the current index. For four steps with current
     * index 1 the result is COMPLETED, IN_PROGRESS, NOT_STARTED, NOT_STARTED. If the index is
     * outside the list, no step is IN_PROGRESS, so the next and previous handlers find nothing to
     * move and the title lookup gives null.
     */
    private fun handleSteps(pair: Pair<List<ApplicationStep>, Int>) {
        val steps = pair.first
        val currentStep = pair.second
        val mappedSteps = steps.mapIndexed { index, step ->
            val progress =
                when {
                    index == currentStep -> StepProgress.IN_PROGRESS
                    index < currentStep -> StepProgress.COMPLETED
                    else -> StepProgress.NOT_STARTED
                }
            // Each step keeps its key and name, and its position in the list becomes its index in
            // StepData.
            StepData(step.key, index, step.name, progress)
        }

        viewBinding.apply {
            stepProgress.apply {
                // Assigning a new list replaces the objects that GoToNextStep and GoToPrevStep
                // change in place.
                this.steps = mappedSteps
            }

            val viewModel = viewBinding.mViewModel
            if (viewModel?.applicationController?.shouldOverrideScreenTitle == true) {
                // Unlike the event handlers, which read the title from the bar's StepData, this
                // reads the name from the ApplicationStep list. getOrNull lets an index outside
                // the list set a null title instead of throwing.
                toolbar.title = steps.getOrNull(currentStep)?.name
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events and states go to the open handlers, so an override in a subclass receives every
        // emission.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        // The steps and the current index reach handleSteps as one pair, so the progress mapping
        // and the title use the same list. The index is taken once: GoToNextStep and GoToPrevStep
        // move the bar after that.
        observe(
            viewModel.steps.zip(viewModel.currentStep.once()) { steps, currentStep ->
                steps to currentStep
            },
            ::handleSteps
        )
    }

}
