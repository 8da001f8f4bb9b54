/*
 * Shows a property's application fields for review and rebuilds them as views in a container
 * whenever the view model emits groups and fields. After injection, the fragment observes three
 * view model streams: a load state that toggles the full-screen loader or shows an error, the
 * grouped fields, and one-off events. Field callbacks push events back into the view model, and
 * the fragment answers events by showing a dialog, opening a PDF or leaving the screen.
 */
package ae.mitevel.dari.features.properties.review

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.commons.views.dialog.InfoDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openDocViewer
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.SalePaymentMethod
import ae.mitevel.dari.features.properties.R
import ae.mitevel.dari.features.properties.databinding.FragmentReviewPropertyBinding
import ae.mitevel.dari.features.properties.review.di.DaggerPropertyDetailsReviewComponent
import ae.mitevel.dari.features.properties.review.di.PropertyDetailsReviewModule

import android.os.Bundle
import android.view.View

import androidx.core.view.children

class FragmentPropertyDetailsReview :
    BaseFragment<FragmentReviewPropertyBinding, PropertyReviewDetailsViewModel>(R.layout.fragment_review_property) {
    /**
     * Gives the layout's data binding expressions direct access to the view model.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the component from a module created with this fragment plus the shared core
     * component, then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerPropertyDetailsReviewComponent.builder()
            .propertyDetailsReviewModule(PropertyDetailsReviewModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler below runs for every value its stream emits.
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.groupsAndFields, ::handleFields)
        observe(viewModel.event, ::handleEvent)
    }


    private fun handleViewState(viewState: PropertyDetailsReviewViewState) {
        when (viewState) {
            // Loaded and Loading only toggle the overlay, and the Error branch hides it too so the
            // error does not appear behind a spinner.
            PropertyDetailsReviewViewState.Loaded -> viewBinding.fullScreenLoadingView.setVisible(false)
            PropertyDetailsReviewViewState.Loading -> viewBinding.fullScreenLoadingView.setVisible(true)
            is PropertyDetailsReviewViewState.Error -> {
                viewBinding.fullScreenLoadingView.setVisible(false)
                showError(viewState.error)
            }
        }
    }

    /**
     * The pair holds an untyped list of groups and a map from group key to its fields. The map and
     * list casts throw if the shapes differ, while filterIsInstance drops any element that is not
     * a field or a group.
     */
    private fun handleFields(groupAndFields: Pair<*, *>) {
        // Each emission appends a fresh set of views, so the old ones are cleared first; without
        // this every update would duplicate the whole form.
        viewBinding.fieldsLL.removeAllViews()
        (groupAndFields.second as Map<*, *>).entries.associate { (key, fields) ->
            key as String? to (fields as List<*>).filterIsInstance<ApplicationField>()
        }.toApplicationFieldsView(
            requireContext(),
            true,
            (groupAndFields.first as List<*>).filterIsInstance<ApplicationFieldGroup>(),
            onFieldShown = { _, _ -> true },
            onSelectableSelected = { selectableField, selectable ->
                // Only cash payment is accepted; any other choice is reset to cash and reported as unavailable
                if (selectableField.key == "Payment_method") {
                    if (selectable.selectedId == SalePaymentMethod.CASH.toString())
                        (selectableField as? RadioGroupField)?.value = selectable.selectedId
                    else {
                        (selectableField as? RadioGroupField)?.value = SalePaymentMethod.CASH.toString()
                        // The event carries this field's key so that, when the dialog's callback
                        // runs in handleEvent, only this field's view is rebound to show the value
                        // that was reset.
                        viewModel._event.value = PropertyDetailsReviewEvent.ShowServiceNotAvailable(listOf(selectableField.key))
                    }
                }
            },
            onDownloadDocument = { document, index ->
                viewModel._event.value = PropertyDetailsReviewEvent.DownloadDocument(document.applicationId, requireContext().cacheDir.path, document.docNames[index])
            }
        ).forEach(viewBinding.fieldsLL::addView)
    }

    private fun handleEvent(event: PropertyDetailsReviewEvent) {
        when (event) {
            is PropertyDetailsReviewEvent.ShowServiceNotAvailable -> InfoDialog.show(
                manager = childFragmentManager,
                title = getString(R.string.error),
                desc = getString(R.string.this_service_is_not_available_please_contact_the_administration_for_further_information),
            ) {
                // This runs as the dialog's callback, for example redrawing Payment_method after
                // it was forced back to cash.
                val keys = event.fieldKeys
                val views = viewBinding.fieldsLL
                // With no keys nothing is rebound, and children that are not ReBindableView are
                // never touched.
                if (keys.isNotEmpty())
                    views.children.filterIsInstance<ReBindableView>()
                        .forEach {
                            if (keys.contains(it.key))
                                it.rebind()
                        }
            }

            is PropertyDetailsReviewEvent.OpenPDF -> openDocViewer(event.file.path)
            // Dismiss leaves the screen, while DownloadDocument and any other event fall to the
            // empty branch and cause no UI action here.
            PropertyDetailsReviewEvent.Dismiss -> popBackStack()
            else -> {}
        }
    }
}
