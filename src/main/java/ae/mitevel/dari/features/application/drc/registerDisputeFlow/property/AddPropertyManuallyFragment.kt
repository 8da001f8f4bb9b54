/*
 * Drives a manual property-entry form whose inputs each send a matching action to the view model:
 * the location dropdowns, the address and plot text fields, and the owner EID lookup. Rendering
 * runs in one direction: every emission of `viewModel.state` re-applies dropdown options and
 * selections, the owner card, the loaders, the proceed button and any error to the views. The
 * municipality, district and community dropdowns form a cascade, where each child's options are
 * filtered by the id of the parent currently selected in state. A separate `effect` stream closes
 * the screen when the view model emits `Dismiss`.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddPropertyManualBinding
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.di.AddPropertyManuallyModule
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.di.DaggerAddPropertyManuallyComponent

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

class AddPropertyManuallyFragment :
    BaseFragment<FragmentAddPropertyManualBinding, AddPropertyManuallyViewModel>(R.layout.fragment_add_property_manual) {

    override fun onInitDataBinding() {
        // Exposes the view model to the layout's data-binding expressions, so bound attributes in
        // the layout can read it.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the component from this fragment's module plus the shared core and analytic
        // components, then `inject(this)` fills this fragment's injected members.
        DaggerAddPropertyManuallyComponent
            .builder()
            .addPropertyManuallyModule(AddPropertyManuallyModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Municipality dropdown ──────────────────────────────────────────
        viewBinding.municipalityOption.apply {
            // Marks the field as required and shows options inline rather than in a bottom sheet;
            // the district and community dropdowns are configured the same way.
            setMandatory(true)
            setShowOptionsAsBottomSheet(false)
            setTitle(getString(R.string.municipality))
            // The option id is cast to `Long`, so a non-`Long` id throws here; picking the
            // "Select" placeholder sends `-1L`.
            onItemSelectedListener = { option ->
                viewModel.processAction(
                    AddPropertyManuallyAction.SelectMunicipality(option.id as Long)
                )
            }
        }

        // ── District dropdown ──────────────────────────────────────────────
        viewBinding.districtOption.apply {
            setMandatory(true)
            setShowOptionsAsBottomSheet(false)
            setTitle(getString(R.string.district))
            onItemSelectedListener = { option ->
                viewModel.processAction(
                    AddPropertyManuallyAction.SelectDistrict(option.id as Long)
                )
            }
        }

        // ── Community dropdown ─────────────────────────────────────────────
        viewBinding.communityOption.apply {
            setMandatory(true)
            setShowOptionsAsBottomSheet(false)
            setTitle(getString(R.string.community))
            onItemSelectedListener = { option ->
                viewModel.processAction(
                    AddPropertyManuallyAction.SelectCommunity(option.id as Long)
                )
            }
        }

        // ── Property full address ──────────────────────────────────────────
        viewBinding.propertyFullAddress.apply {
            setTitle(getString(R.string.property_full_address))
            setHint(getString(R.string.enter_property_full_address))
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            setInputType(InputFieldWithStates.InputType.Text)
            setLines(1)
            // Fires on every text change, so the view model receives each intermediate value, not
            // only the final one.
            onTextChange = { text ->
                viewModel.processAction(
                    AddPropertyManuallyAction.PropertyFullAddressUpdated(text)
                )
            }
        }

        // ── Onwani coordinates ─────────────────────────────────────────────
        viewBinding.onwaniCoordinates.apply {
            setMandatory(false)
            setTitle(getString(R.string.onwani_coordinates_optional))
            setHint(getString(R.string.enter_onwani_coordinates))
            setToolTipText(getString(R.string.onwani_coordinates_tooltip))
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            setInputType(InputFieldWithStates.InputType.Text)
            setLines(1)
            onTextChange = { text ->
                viewModel.processAction(
                    AddPropertyManuallyAction.OnwaniCoordinatesUpdated(text)
                )
            }
        }

        // ── Street name ────────────────────────────────────────────────────
        viewBinding.streetName.apply {
            setMandatory(false)
            setTitle(getString(R.string.street_name_optional))
            setHint(getString(R.string.enter_street_name))
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            setInputType(InputFieldWithStates.InputType.Text)
            setLines(1)
            onTextChange = { text ->
                viewModel.processAction(
                    AddPropertyManuallyAction.StreetNameUpdated(text)
                )
            }
        }

        // ── Entrance number ────────────────────────────────────────────────
        viewBinding.entranceNumber.apply {
            setMandatory(false)
            setTitle(getString(R.string.entrance_number))
            setHint(getString(R.string.enter_entrance_number))
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            // The keyboard is numeric, but the value still reaches the view model as text.
            setInputType(InputFieldWithStates.InputType.Number)
            setLines(1)
            onTextChange = { text ->
                viewModel.processAction(
                    AddPropertyManuallyAction.EntranceNumberUpdated(text)
                )
            }
        }

        // ── Plot number ────────────────────────────────────────────────────
        viewBinding.plotNumber.apply {
            // The plot number is the only mandatory free-text field; the other text fields here
            // are either optional or leave `setMandatory` unset.
            setMandatory(true)
            setTitle(getString(R.string.enter_plot_number))
            setHint(getString(R.string.enter_plot_number))
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            setInputType(InputFieldWithStates.InputType.Text)
            setLines(1)
            onTextChange = { text ->
                viewModel.processAction(
                    AddPropertyManuallyAction.PlotNumberUpdated(text)
                )
            }
        }

        // ── Plot address ───────────────────────────────────────────────────
        viewBinding.plotAddress.apply {
            setMandatory(false)
            setTitle(getString(R.string.enter_plot_address))
            setHint(getString(R.string.enter_plot_address))
            setImeAction(EditorInfo.IME_ACTION_NEXT)
            setInputType(InputFieldWithStates.InputType.Text)
            setLines(1)
            onTextChange = { text ->
                viewModel.processAction(
                    AddPropertyManuallyAction.PlotAddressUpdated(text)
                )
            }
        }

        // ── Fetch owner button ─────────────────────────────────────────────
        viewBinding.btnFetchOwnerInfo.apply {
            text = getString(R.string.fetch)
            // Starts disabled and is only re-enabled by the EID field's text listener below.
            isEnabled = false
            setBackgroundRes(R.drawable.background_unselected_tab)
            onClickListener = {
                val eid = viewBinding.ownersEID.text
                if (!eid.isNullOrEmpty()) {
                    viewModel.processAction(
                        AddPropertyManuallyAction.FetchOwnerInfo(eid)
                    )
                }
            }
        }

        // ── Owner EID field ────────────────────────────────────────────────
        viewBinding.ownersEID.apply {
            setTitle(getString(R.string.owners_eid))
            setHint(getString(R.string.enter_owner_eid))
            // The mask is 18 characters including dashes, and the max length is taken from the
            // mask so the dashes count toward the limit.
            mask = "###-####-#######-#"
            setMaxCharLength(mask?.length)
            setInputType(InputFieldWithStates.InputType.Number)
            setImeAction(EditorInfo.IME_ACTION_DONE)
            setLines(1)
            onTextChange = { text ->
                viewBinding.btnFetchOwnerInfo.isEnabled = text.isNotEmpty()
            }
        }

        // ── State observation ──────────────────────────────────────────────
        collectWhenStarted(viewModel.state) { state ->
            viewBinding.apply {
                // Locale is read once per emission and used to pick Arabic or English labels for
                // all three dropdowns.
                val isAr = requireContext().isAr()

                // ── Municipality dropdown sync ─────────────────────────────
                // Options are rebuilt only when empty or when the lookup size (plus placeholder) changed
                val municipalityOptions = if (
                    municipalityOption.options.isEmpty() ||
                    state.municipalitiesLookUp?.let { it.size + 1 != municipalityOption.options.size } == true
                ) {
                    // The placeholder is appended after the lookups, so 5 municipalities give 6
                    // options. On the next emission, 5 + 1 equals 6, so the rebuild is skipped and
                    // the current options stay in place.
                    val default = listOf(
                        DropdownView.Option(-1L, getString(R.string.select), true)
                    )
                    // Each label is chosen between `nameAr` and `nameEn` through `ifArabic`/`then`
                    // using the locale flag; a null lookup yields only the placeholder.
                    val options = state.municipalitiesLookUp?.map {
                        DropdownView.Option(it.id, (it.nameAr.ifArabic(isAr)).then(it.nameEn), false)
                    }.orEmpty() + default
                    options
                } else emptyList()

                // An empty result means "no rebuild needed", so existing options are left
                // untouched instead of being cleared.
                if (municipalityOptions.isNotEmpty()) {
                    municipalityOption.options = municipalityOptions
                }

                // The selection is re-applied on every emission. With no municipality selected
                // this passes `null`, whereas the district and community dropdowns fall back to
                // `-1`.
                municipalityOption.setSelectedOptionId(state.selectedMunicipality?.id)


                // ── District dropdown sync ─────────────────────────────────
                val default = listOf(
                    DropdownView.Option(-1L, getString(R.string.select), true)
                )
                // District options are rebuilt on every emission and filtered to the selected
                // municipality. With no municipality selected, only districts whose
                // `municipalityId` is null pass, so the list is otherwise just the placeholder.
                val options = state.districtLookUp?.filter { it.municipalityId == state.selectedMunicipality?.id }
                    ?.map {
                    DropdownView.Option(it.id, (it.nameAr.ifArabic(isAr)).then(it.nameEn), false)
                }.orEmpty() + default

                districtOption.options = options
                // The `-1` fallback selects the placeholder whenever no district is in state, for
                // example right after the municipality changes.
                districtOption.setSelectedOptionId(state.selectedDistrict?.id ?: -1)

                // ── Community dropdown sync ────────────────────────────────
                val communityDefault = listOf(
                    DropdownView.Option(-1L, getString(R.string.select), true)
                )
                // Communities cascade from the selected district in the same way that districts
                // cascade from the municipality.
                val communityOptions = state.communityLookUp?.filter {
                    it.districtId == state.selectedDistrict?.id
                }?.map {
                    DropdownView.Option(it.id, (it.nameAr.ifArabic(isAr)).then(it.nameEn), false)
                }.orEmpty() + communityDefault

                // Reassigned on every emission, unlike the municipality options, which are only
                // replaced when their size changes.
                communityOption.options = communityOptions
                communityOption.setSelectedOptionId(state.selectedCommunity?.id ?: -1)

                // ── Owner info card ────────────────────────────────────────
                partyInfoCard.root.setVisible(state.ownerInfo != null)
                // Fills the card from the fetched owner, then overrides the party-type label so it
                // reads as the owner.
                state.ownerInfo?.let {
                    partyInfoCard.setPartyInfo(it)
                    partyInfoCard.TVPartyType.setText(getString(R.string.ld_owner))
                }

                // ── Loading ────────────────────────────────────────────────
                btnFetchOwnerInfo.isLoading = state.isFetchingOwnerInfo
                // The full-screen loader covers the form while lookups load, whereas the fetch
                // button shows its own inline loading state.
                fullScreenLoader.setVisible(state.isFetchingLookUps)

                // ── Proceed button ─────────────────────────────────────────
                proceedBtn.apply {
                    // Enablement comes entirely from `canProceed` in state; no validation is done
                    // in this fragment.
                    isEnabled = state.canProceed
                    isLoading = state.isSubmitting
                }

                // ── Error ──────────────────────────────────────────────────
                state.error?.let { showError(it) }
            }
        }

        // ── Effect observation ─────────────────────────────────────────────
        collectWhenStarted(viewModel.effect) { effect ->
            if (effect == AddPropertyManuallyEffect.Dismiss) {
                // Only `Dismiss` is handled; any other effect is ignored by this collector.
                popBackStack()
            }
        }
    }
}
