/*
 * Shows a form for adding a representative to a dispute: the user types an EID, picks a
 * representative type, fetches details and confirms. Input goes one way, into the view model as
 * AddLawFirmAction values through processAction. Output comes back two ways: a state flow that
 * drives button flags, errors and prefilled fields, and an effect flow whose Dismiss closes the
 * screen. Representative type options arrive on a separate flow and fill the dropdown.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.mask
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.drc.RepresentativeType
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddRepresentativeBinding
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.di.AddRepresentativeModule
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog.di.DaggerAddRepresentativeFragmentComponent

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.lifecycleScope

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.flow.collectLatest

class AddRepresentativeFragment : BaseFragment<FragmentAddRepresentativeBinding, AddRepresentativeViewModel>(R.layout.fragment_add_representative) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the Dagger component from a module that holds this fragment plus the app core
        // component, then injects into this fragment.
        DaggerAddRepresentativeFragmentComponent.builder()
            .addRepresentativeModule(AddRepresentativeModule(this))
            .coreComponent(getCoreComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collectLatest drops unfinished handling of an effect when a newer one arrives; only
        // Dismiss acts, by popping the back stack, and any other effect is ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.effect.collectLatest {
                when (it) {
                    AddLawFirmEffect.Dismiss -> popBackStack()
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The whole form is redrawn from every emitted state, so button flags always follow
            // the latest state.
            viewModel.state.collectLatest {
                with(viewBinding) {
                    // Prefill the EID only while the field is still empty
                    EIDInput.text.let {
                        if (it.isNullOrBlank()) EIDInput
                        else null
                    }?.setTextDonNotNotify(it.lawFirmDetails.lawyerEID.unMask("###-####-#######-#").mask())

                    confirmBtn.isEnabled = it.isDataValid
                    confirmBtn.isLoading = it.isSubmitting
                    fetchButton.isEnabled = it.canFetch
                    fetchButton.isLoading = it.isFetchingData
                    // The error is shown each time an emitted state carries one, not only when it
                    // first appears.
                    it.error?.let {
                        showError(it)
                    }
                    // Fetched data overwrites the name, nationality, date, phone and email fields,
                    // and sets the dropdown through RepresentativeType.getType.
                    it.fetchedLawFirmData?.let { fetchedData ->
                        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        val isAr = requireContext().isAr()
                        val details = fetchedData.representativeDetails
                        nameEnglishInput.setTextDonNotNotify(details?.nameEn)
                        nameArabicInput.setTextDonNotNotify(details?.nameAr)
                        // isAr picks between the Arabic and English nationality text.
                        nationalityInput.setTextDonNotNotify(details?.nationalityAr.ifArabic(isAr) then details?.nationalityEn)
                        eIDIssueDateInput.setTextDonNotNotify(details?.passportIssueDate?.let { date -> sdf.format(date) })
                        eIDExpiryDateInput.setTextDonNotNotify(details?.passportExpiryDate?.let { date -> sdf.format(date) })
                        phoneNumberInput.setTextDonNotNotify(details?.phoneNumber)
                        emailInput.setTextDonNotNotify(details?.email)
                        dropdownRepresentativeType.setSelectedOptionId(RepresentativeType.getType(fetchedData.representativeType))
                    }
                }
            }
        }

        // Each emission replaces the dropdown's whole option list.
        collectWhenStarted(viewModel.representativeTypes){
            viewBinding.dropdownRepresentativeType.options = it

        }

        with(viewBinding) {
            EIDInput.run {
                setInputType(InputFieldWithStates.InputType.Number)
                setMandatory(true)
                mask = "###-####-#######-#"
                // The limit equals the mask length: 3+4+7+1 digits plus 3 dashes gives 18
                // characters.
                setMaxCharLength(mask?.length)
                // Each text change is sent to the view model as UpdateLawyerEID.
                onTextChange = {
                    this@AddRepresentativeFragment.viewModel.processAction(AddLawFirmAction.UpdateLawyerEID(it))
                }
                setImeAction(EditorInfo.IME_ACTION_NEXT)
            }
            dropdownRepresentativeType.run {
                setShowOptionsAsBottomSheet(false)
                setMandatory(true)
                // The selected option's id is cast to RepresentativeType, so every option id must
                // be one, or the cast throws ClassCastException.
                onItemSelectedListener = {
                    this@AddRepresentativeFragment.viewModel.processAction(AddLawFirmAction.UpdateRepresentativeType(it.id as RepresentativeType))
                }
            }
            fetchButton.setBackgroundRes(R.drawable.secondary_button_large_bg)
        }
    }
}
