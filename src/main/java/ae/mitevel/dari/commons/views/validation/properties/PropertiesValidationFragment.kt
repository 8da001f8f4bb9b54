/*
 * Shows the result of validating a set of properties: cross-property errors as a bulleted list,
 * per-property errors in a RecyclerView, and a disclaimer line. The view model is injected through
 * a Dagger component built from a module that holds this fragment. The fragment then observes two
 * streams. One-shot events pop the back stack on Dismiss, and the validations LiveData redraws
 * every part of the screen on each emission. The next button either only dismisses, or first
 * writes a Continue action with the valid property ids into prevSavedStateHandle under "action"
 * and then dismisses.
 */
package ae.mitevel.dari.commons.views.validation.properties

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getValidationErrorContent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.spannable.SpannableBuilder
import ae.mitevel.dari.commons.ui.spannable.TextSpanOption
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.FragmentPropertyValidationErrorsBinding
import ae.mitevel.dari.commons.views.validation.properties.di.DaggerPropertiesValidationComponent
import ae.mitevel.dari.commons.views.validation.properties.di.PropertiesValidationModule
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class PropertiesValidationFragment :
    BaseFragment<FragmentPropertyValidationErrorsBinding, PropertiesValidationViewModel>(R.layout.fragment_property_validation_errors) {

    override fun onInitDependencyInjection() {
        DaggerPropertiesValidationComponent.builder().propertiesValidationModule(
            PropertiesValidationModule(
                this
            )
        )
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event) {
            when (it) {
                PropertiesValidationEvent.Dismiss -> popBackStack()
            }
        }
        observe(viewModel.validationsLiveData) { validations ->
            val validationIssuesCount = validations.crossErrors.size
            // Only a pre-validation with cross errors or with no valid properties counts as
            // complete. For example, isPreValidation true with 0 cross errors and 3 valid ids
            // gives false, so the button reads ok_proceed and hands the ids back.
            val isComplete =
                validations.isPreValidation && (validationIssuesCount > 0 || validations.validPropertiesIds.isEmpty())
            viewBinding.setCtaText(
                getString(
                    if (isComplete) R.string.got_it else R.string.ok_proceed
                )
            )
            // The listener is replaced on every emission, so it always uses the isComplete
            // computed for the latest validations.
            viewBinding.BtnNext.setOnClickListener {
                if (isComplete) {
                    viewModel._event.value = PropertiesValidationEvent.Dismiss
                } else {
                    // This passes the ids from the view model's constructor value, not the emitted
                    // one. When prevSavedStateHandle is null, nothing is written, but the screen
                    // still dismisses.
                    viewModel.prevSavedStateHandle?.set("action", PropertiesValidationAction.Continue(viewModel.validations.validPropertiesIds))
                    viewModel._event.value = PropertiesValidationEvent.Dismiss
                }
            }
            viewBinding.crossValidationView.setVisible(validationIssuesCount > 0)
            val spannableBuilder = SpannableBuilder(requireContext())
            val charStyle = { it: TextSpanOption ->
                it.semiBold()
                it.textSize(R.dimen.text_size_m)
                it.textColor(R.color.gray200)
            }
            // Prefers the localized text for each error code and falls back to the server message.
            // Null or blank results are dropped, which is what makes the non-null assertion below
            // hold.
            val shownErrors = validations.crossErrors
                .map {
                    requireContext().getValidationErrorContent(it.errorCode)
                        ?: it.errorMessage
                }
                .filter { !it.isNullOrBlank() }
            shownErrors.forEachIndexed { i, s ->
                    spannableBuilder.appendText("•", charStyle)
                    spannableBuilder.space()
                    spannableBuilder.appendText(s!!, charStyle)
                    // A blank line separates entries but does not follow the last one: two errors
                    // become "• a", a blank line, then "• b".
                    if (i < shownErrors.size - 1) {
                        spannableBuilder.appendText("\n", null)
                        spannableBuilder.appendText("\n", null)
                    }
                }
            // If no error text was appended, a no-issues message is shown instead.
            viewBinding.crossValidationTV.text = spannableBuilder.builder.run {
                if (isBlank()) getString(R.string.no_validation_issues) else this
            }
            val isArabic = requireContext().isAr()
            // The cast assumes the PropertyValidationAdapter attached below is already in place
            // when this callback runs.
            val adapter = (viewBinding.propertiesValidations.adapter as PropertyValidationAdapter)
            adapter.submitList(validations.propertiesErrors.map {
                // Each item pairs the property's UI model with its own list of errors.
                it.property.toUIModel(
                    !isArabic,
                    false
                ) to it.errors
            })
            // The disclaimer is hidden when cross errors exist. Otherwise it shows the count of
            // properties with errors, or, if there are none, the count of valid properties.
            viewBinding.disclaimer = if (validationIssuesCount > 0) null
            else if (validations.propertiesErrors.isNotEmpty()) {
                getString(R.string.attention_property_counts, "${validations.propertiesErrors.size}")
            } else {
                getString(R.string.properties_count_content_validation, "${validations.validPropertiesIds.size}")
            }
        }
        val adapter = PropertyValidationAdapter()
        viewBinding.propertiesValidations.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(requireContext())
            this.setHasFixedSize(true)
            this.setItemDecorationSpacing(
                resources.getDimensionPixelSize(R.dimen.dp_4),
                resources.getDimensionPixelSize(R.dimen.dp_16)
            )
        }
    }
}
