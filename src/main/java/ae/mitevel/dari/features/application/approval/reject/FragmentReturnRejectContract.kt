/*
 * Screen where the user types a reason to return or reject a contract. Dagger injection wires the
 * view model, and onViewCreated then subscribes to two streams: events drive navigation, while
 * view states toggle the submit button's loading flag and show errors. Two text watchers on the
 * reason field keep the button enabled only for non-blank text and keep a counter out of 500 and
 * the field's border colour current. The hint and title depend on whether approvalStatus equals
 * RETURN.
 */
package ae.mitevel.dari.features.application.approval.reject

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.commons.ui.textwatcher.SimpleTextWatcher
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.approval.reject.di.DaggerReturnContractComponent
import ae.mitevel.dari.features.application.approval.reject.di.ReturnContractModule
import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.features.application.review.databinding.FragmentReturnContractBinding
import ae.mitevel.dari.features.payment.SuccessApproveFlowDirections

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

class FragmentReturnRejectContract :
  BaseFragment<FragmentReturnContractBinding, ReturnRejectContractViewModel>(R.layout.fragment_return_contract) {

  override fun onInitDataBinding() {
    viewBinding.viewModel = viewModel
  }

  /**
   * Builds the component from a ReturnContractModule holding this fragment plus the shared core
   * and analytic components, then injects this fragment's fields.
   */
  override fun onInitDependencyInjection() {
    DaggerReturnContractComponent.builder()
      .returnContractModule(
        ReturnContractModule(this)
      ).coreComponent(coreComponent)
      .analyticComponent(analyticComponent)
      .build()
      .inject(this)
  }

  override
  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observe(viewModel.event) {
      when (it) {
        is ReturnContractEvent.OpenRejectContractScreen -> {
          // Pops this screen first so the approve-application destination replaces it instead of
          // stacking above it. The fourth argument is always false, and a null applicationNumber
          // falls back to the ID as text, so 42 becomes "42".
          findNavController().popBackStack()
          navigate(
            SuccessApproveFlowDirections.toApproveApplication(
              it.applicationID,
              it.applicationType,
              it.applicationStep,
              false,
              it.approveStatus,
              it.applicationNumber ?: it.applicationID.toString()
            )
          )
        }
        ReturnContractEvent.Dismiss -> {
          findNavController().popBackStack()
        }
        // The submit requests; the view model handles them itself.
        is ReturnContractEvent.ReturnContract, is ReturnContractEvent.RejectContract -> Unit
      }
    }
    observe(viewModel.state) {
      when (it) {
        is ReturnContractViewState.Failure -> {
          viewBinding.btnTerminate.isLoading = false
          showError(it.errorMessage)
        }
        ReturnContractViewState.Loading -> viewBinding.btnTerminate.isLoading = true
        ReturnContractViewState.Success -> viewBinding.btnTerminate.isLoading = false
      }
    }

    viewBinding.ETReason.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

      override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text such as "   " counts as blank and keeps the submit button disabled.
        viewBinding.btnTerminate.isEnabled = !s.isNullOrBlank()
      }

    })

    // Any status other than RETURN, not only a reject, gets the reject title.
    val hintText = if (viewModel.approvalStatus == ApplicationApproveStatus.RETURN) {
      getString(R.string.return_title)
    } else {
      getString(R.string.reject_title)
    }
    viewBinding.ETReason.hint = hintText
    // The required-field marker is drawn in its own colour after the title
    val mandatoryStyle: TextSpanOption.() -> Unit = {
      textColor(R.color.dari_red)
    }
    // The title reads as the hint text, a space and then a red asterisk, for example "<title> *".
    val spannableBuilder = SpannableBuilder(requireContext())
    spannableBuilder.appendText(hintText, null)
    spannableBuilder.space()
    spannableBuilder.appendText("*", mandatoryStyle)
    viewBinding.TVFeedBackTitle.text = spannableBuilder.builder

    // Set up front because the counter watcher only updates after a change.
    viewBinding.charCount.text = "0/500"
    viewBinding.ETReason.addTextChangedListener(object : SimpleTextWatcher() {
      override fun onTextChange(start: Int, before: Int, count: Int, text: CharSequence) {
        // Reads the field's current length instead of the callback's text, and null text counts as
        // 0.
        val length = viewBinding.ETReason.text?.length ?: 0
        (viewBinding.ETReason.background as GradientDrawable).setStroke(
          this@FragmentReturnRejectContract.resources.getDimensionPixelSize(R.dimen._1),
          ContextCompat.getColor(
            this@FragmentReturnRejectContract.requireContext(),
            when {
              // Under 500 characters the border is ocean blue, and at 500 or more it turns error
              // red. The cast above requires the field's background to be a GradientDrawable.
              length < 500 -> R.color.ocean_blue
              else -> R.color.error_red
            }
          )
        )
        // After typing 12 characters, for example, this shows "12/500".
        viewBinding.charCount.text = "$length/500"
      }
    })
  }
}
