/*
 * Shows the user a radio-button list of profession types and turns the view model's one-off
 * effects into navigation. After injection puts the view model in place, the binding receives it
 * and two streams are collected while the view is started. The effect stream pops the back stack
 * or opens one of several flows or validation screens using the data each effect carries. The
 * state stream rebuilds the list, the loader, the next button and any error from each emission.
 * Tapping an option sends its id back to the view model, and the next state redraws the list with
 * that option checked.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.PropertiesValidationDirections
import ae.mitevel.dari.commons.views.filter.SingleSelectionFilterAdapter
import ae.mitevel.dari.commons.views.filter.SingleSelectionFilterOptionType
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.features.application.addpma.AddPmaFlowDirections
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import ae.mitevel.dari.features.application.professional.BrokerRegistrationFlowDirections
import ae.mitevel.dari.features.application.professional.R
import ae.mitevel.dari.features.application.professional.databinding.FragmentSelectProfessionalBinding
import ae.mitevel.dari.features.application.professional.registerProfessionalFlow.ProfessionalFragmentDirections
import ae.mitevel.dari.features.application.professional.selectProfessional.di.DaggerSelectProfessionalComponent
import ae.mitevel.dari.features.application.professional.selectProfessional.di.SelectProfessionalModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout id goes to BaseFragment, and viewBinding and viewModel are used here without being
 * declared in this class.
 */
class FragmentSelectProfessional :
    BaseFragment<FragmentSelectProfessionalBinding, SelectProfessionalViewModel>(R.layout.fragment_select_professional) {
    override fun onInitDataBinding() {
        // The layout's binding expressions can reach the view model only after this assignment.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module is given this fragment, and the core and analytic components come from the
        // host; inject then fills this fragment's dependencies.
        DaggerSelectProfessionalComponent.builder()
            .selectProfessionalModule(SelectProfessionalModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set once here, before any state emission assigns an adapter below.
        viewBinding.typesRV.layoutManager = LinearLayoutManager(requireContext())
        val headerTitle = getString(R.string.select_professional)
        viewBinding.headerView.apply {
            title = headerTitle
            // The header has no description and is marked as mandatory.
            setDesc(null)
            isMandatory = true
        }

        collectWhenStarted(viewModel.effect) {
            // Dismiss pops the back stack, and every other effect type navigates to exactly one
            // destination built from that effect's fields.
            when (val effect = it) {
                SelectProfessionalEffect.Dismiss -> popBackStack()
                is SelectProfessionalEffect.StartProfessionalFlow -> {
                    // Passes the chosen profession, ProfessionalRegistration and -1 as the three
                    // arguments.
                    navigate(
                        ProfessionalFragmentDirections.startProfessionalFlow(
                            effect.profession,
                            ProfessionalRegistration,
                            -1
                        )
                    )
                }

                is SelectProfessionalEffect.OpenBrokerRegistration -> {
                    // The application type is passed as its remote key, and a null documentsErrors
                    // stays null because ?. skips toTypedArray.
                    navigate(
                        BrokerRegistrationFlowDirections.startBrokerFlow(
                            effect.applicationType.getRemoteKey(),
                            effect.documentsErrors?.toTypedArray()
                        )
                    )
                }

                is SelectProfessionalEffect.OpenValidationErrorScreen -> {
                    // The error response and the type, property and contract IDs are forwarded
                    // unchanged.
                    navigate(
                        ServicePrevalidationDirections.toServiceValidation(
                            effect.errorValidationResponse,
                            effect.applicationType,
                            effect.propertyID,
                            effect.contractID
                        )
                    )
                }

                is SelectProfessionalEffect.ShowPropertiesValidationScreen -> {
                    navigate(PropertiesValidationDirections.showPropertiesValidation(effect.validations))
                }

                is SelectProfessionalEffect.ShowSubPMAsValidationScreen -> {
                    // The list of validations is converted to an array for the navigation
                    // argument.
                    navigate(AddPmaFlowDirections.showSubPmaValidation(effect.validations.toTypedArray()))
                }
            }
        }

        collectLatestWhenStarted(viewModel.state) { state ->
            val isAr = requireContext().isAr
            val professionals = state.professionalsLookUp
            val selectedProfessional = state.selectedType
            // With a null or empty lookup list the current adapter is kept, but the loader, button
            // and error below are still updated.
            if (!professionals.isNullOrEmpty()) {
                // An option is checked only when its id equals the selected id, and that same id,
                // or null, becomes the filter's own selection.
                val filter = SingleSelectionFilterItem(
                    Any(),
                    "",
                    professionals.map { professionType ->
                        FilterOptionItem(
                            professionType.id,
                            professionType.nameAr.ifArabic(isAr)
                                .then(professionType.nameEn),
                            selectedProfessional?.id == professionType.id
                        )
                    },
                    selectedProfessional?.id
                )
                // Each emission with a non-empty list replaces the adapter. For example, tapping
                // id 3 sends SelectProfessional(3); once selectedType has id 3, the new adapter
                // checks only that option.
                viewBinding.typesRV.adapter = SingleSelectionFilterAdapter(SingleSelectionFilterOptionType.RADIO_BUTTON)
                    .apply {
                        item = filter
                        // Option ids come from professionType.id above, and the cast reads each
                        // one back as the Long the action needs.
                        onOptionSelectedListener = { _, selectedOption ->
                            viewModel.processAction(
                                SelectProfessionalAction.SelectProfessional(selectedOption.id as Long)
                            )
                        }
                    }
            }
            viewBinding.fullScreenLoader.setVisible(state.isFetchingLookUps)
            // Both flags follow the selection, so the next button ignores taps until a profession
            // is chosen.
            viewBinding.BtnNext.apply {
                isEnabled = selectedProfessional != null
                isClickable = selectedProfessional != null
            }
            // The error is shown for every emitted state whose error is not null.
            state.error?.let { showError(it) }
        }
    }
}
