/*
 * Builds the screen for adding a plaintiff or respondent to a dispute, with the navigation
 * argument choosing the titles. The fragment injects its ViewModel, sets up the input fields and
 * dropdowns, and sends user actions to the ViewModel as AddPartyIntent values, while typed text is
 * written straight into ViewModel properties. It then collects ViewModel flows while the view is
 * started. UI state drives the loading, enabled and error display, a Dismiss effect closes the
 * screen, and two option flows fill the dropdowns.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.makeDial
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.hideKeyboard
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddDrcPartyBinding
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.di.AddDRCPartyModule
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addDRCParty.di.DaggerAddDRCPartyComponent

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs

class AddDRCPartyFragment : BaseFragment<FragmentAddDrcPartyBinding, AddDRCPartyViewModel>(R.layout.fragment_add_drc_party) {

    /**
     * Holds the navigation arguments. Only addDrcPartyMode is read here, and it picks the toolbar
     * title and the party-group title.
     */
    private val args by navArgs<AddDRCPartyFragmentArgs>()

    override fun onInitDependencyInjection() {
        // The module receives this fragment. The Dagger component combines it with the core and
        // analytic components to inject the ViewModel that BaseFragment exposes.
        DaggerAddDRCPartyComponent.builder()
            .addDRCPartyModule(AddDRCPartyModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build()
            .inject(this)
    }

    /**
     * Does nothing, because the binding variables are assigned in onViewCreated instead.
     */
    override fun onInitDataBinding() = Unit

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // Setting the lifecycle owner to the view lifecycle lets binding expressions on
            // LiveData in the layout stop updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AddDRCPartyFragment.viewModel

            // Only ADD_PLAINTIFF gets the plaintiff title. Every other mode falls through to the
            // respondent title.
            val pageTitle =
                if (args.addDrcPartyMode == AddDRCPartyMode.ADD_PLAINTIFF) getString(R.string.titleAddplaintiff)
                else getString(R.string.titleAddrespondant)
            toolbar.apply {
                title = pageTitle
            }
            val submitBtnText = getString(R.string.btn_add)
            btnSubmit.text = submitBtnText
            val fetchBtnText = getString(R.string.btnFetch)
            btnFetch.apply {
                text = fetchBtnText
                setBackgroundRes(R.drawable.selector_btn_green)
            }

            hintView.apply {
                // The trailing space keeps this run apart from the contact run that follows it in
                // the same hint.
                val deactivateEidMessage = getString(R.string.hintOtpAuth) + " "
                // The hint has an empty title and group key and two styled runs: gray regular
                // text, then the contact text in the pressed primary color.
                hintField = (
                    HintField(
                        title = "",
                        groupKey = "",
                        texts = listOf(
                            StyledTextField(
                                text = deactivateEidMessage,
                                color = ae.mitevel.dari.commons.R.color.gray_dark,
                                textSize = ae.mitevel.dari.commons.R.dimen.size_text_default,
                                textStyle = TextStyle.REGULAR
                            ),
                            StyledTextField(
                                text = getString(R.string.hint_contact_drcc),
                                color = ae.mitevel.dari.commons.R.color.primary_pressed,
                                textSize = ae.mitevel.dari.commons.R.dimen.size_text_default,
                                textStyle = TextStyle.REGULAR
                            ),
                        )
                    )
                )
                // A tap anywhere on the hint view opens the dialer with the number string from the
                // commons resources.
                setOnClickListener {
                    makeDial(getString(ae.mitevel.dari.commons.R.string.call_drcc_num))
                }
            }

            viewGroup.apply {
                title = (
                    if (args.addDrcPartyMode == AddDRCPartyMode.ADD_PLAINTIFF) getString(R.string.titlePlaintifftypeofParty)
                    else getString(R.string.titleRespondanttypeofParty)
                )
                setDesc(null)
                isMandatory = false
            }
            inputEid.apply {
                setInputType(InputFieldWithStates.InputType.Number)
                setMandatory(true)
                setLines(1)
                setImeAction(EditorInfo.IME_ACTION_DONE)
                // This listener only clears the field error. The assignment further down sets
                // onTextChange on this same field again.
                onTextChange = {
                    setError(null)
                }
            }

            inputNonUAEIdNumber.apply {
                setInputType(InputFieldWithStates.InputType.Text)
                setMandatory(true)
                setLines(1)
                setImeAction(EditorInfo.IME_ACTION_DONE)
            }

            inputLicenceNumber.apply {
                setInputType(InputFieldWithStates.InputType.Text)
                setMandatory(true)
                setLines(1)
                setImeAction(EditorInfo.IME_ACTION_DONE)
            }

            // A selected option is sent as UpdatePartyType, and the options come from the
            // partyTypes collector below.
            dropDownPartyType.apply {
                setShowOptionsAsBottomSheet(false)
                setMandatory(true)
                onItemSelectedListener = { option ->
                    this@AddDRCPartyFragment.viewModel.performAction(AddPartyIntent.UpdatePartyType(option))
                }
            }

            // A selected sub-type is sent as UpdatePartySubType, and the options come from the
            // individualPartySubTypes collector.
            dropDownPartySubType.apply {
                setShowOptionsAsBottomSheet(false)
                setMandatory(true)
                onItemSelectedListener = { option ->
                    this@AddDRCPartyFragment.viewModel.performAction(AddPartyIntent.UpdatePartySubType(option))
                }
            }

            // The toolbar back button and the system back button both send DoBack. The screen
            // closes only when the ViewModel answers with the Dismiss effect.
            toolbar.onBackBtnClick = View.OnClickListener {
                this@AddDRCPartyFragment.viewModel.performAction(AddPartyIntent.DoBack)
            }
            // Because this callback is tied to viewLifecycleOwner, it is removed when the view is
            // destroyed. While it is active, system back does not pop the screen by itself.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                this@AddDRCPartyFragment.viewModel.performAction(AddPartyIntent.DoBack)
            }
            btnSubmit.onClickListener = {
                this@AddDRCPartyFragment.viewModel.performAction(AddPartyIntent.Submit)
            }
            btnFetch.onClickListener = {
                this@AddDRCPartyFragment.viewModel.performAction(AddPartyIntent.FetchPartyInfo)
            }
            // Typing clears any shown error and stores the text in the ViewModel's eID. The submit
            // and fetch intents then work from these stored values.
            inputEid.onTextChange = {
                inputEid.setError(null)
                this@AddDRCPartyFragment.viewModel.eID = it
            }
            inputLicenceNumber.onTextChange = { this@AddDRCPartyFragment.viewModel.licenseNumber = it }
            inputNonUAEIdNumber.onTextChange = { this@AddDRCPartyFragment.viewModel.nonUAEIdNumber = it }
        }

        // Each new state sets the loading flags of both buttons and the enabled flag of submit. It
        // shows the error whenever it is non-null and hides the keyboard on every emission.
        collectLatestWhenStarted(viewModel.uiState) { uiState ->
            viewBinding.apply {
                btnFetch.isLoading = uiState.fetching
                btnSubmit.isLoading = uiState.submitting
                btnSubmit.isEnabled = uiState.enableSubmit
                uiState.error?.let { showError(it) }
                this@AddDRCPartyFragment.view?.hideKeyboard()
            }
        }

        // Only Dismiss is handled, and any other effect is ignored.
        collectWhenStarted(viewModel.effectFlow) { effect ->
            if (effect == AddPartyEffect.Dismiss) {
                // Closing goes through popBackStack, so the previous screen comes back into view.
                popBackStack()
            }
        }

        // Each emission replaces the whole option list of the party-type dropdown.
        collectWhenStarted(viewModel.partyTypes) { partyTypes ->
            viewBinding.dropDownPartyType.options = partyTypes
        }

        // Each emission replaces the sub-type dropdown's options with the list from
        // individualPartySubTypes.
        collectWhenStarted(viewModel.individualPartySubTypes) { subTypes ->
            viewBinding.dropDownPartySubType.options = subTypes
        }
    }
}
