/*
 * Lets the user pick a trade license source and enter a license number before adding a company.
 * Each emission of uiStateFlow rebuilds the source and prefix option lists when their sizes
 * change, then resets and reapplies button, field and hint states from the company and user
 * existence flags. User input goes to the view model as CheckTradeLicenseAction values through
 * processAction. One-off CheckTradeLicenseEffect values from effect navigate onward, pop back,
 * hide the keyboard or open the validation error screen.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.hideKeyboard
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.views.dropdown.DropdownView
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithDropdown
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.features.application.addcompany.R
import ae.mitevel.dari.features.application.addcompany.checktradelicense.di.CheckTradeLicenseModule
import ae.mitevel.dari.features.application.addcompany.checktradelicense.di.DaggerCheckTradeLicenseComponent
import ae.mitevel.dari.features.application.addcompany.databinding.FragmentCheckTradeLicenseBinding
import ae.mitevel.dari.features.application.prevalidation.ServicePrevalidationDirections
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

class CheckTradeLicenseFragment : BaseFragment<FragmentCheckTradeLicenseBinding, CheckTradeLicenseViewModel>(R.layout.fragment_check_trade_license) {

    // The last error shown as a popup, so the same error is not shown again on later emissions
    private var shownError: Any? = null

    /**
     * Hands the view model to the layout binding so layout expressions can read it.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the feature's Dagger component from the core component and a module wrapping this
     * fragment, then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerCheckTradeLicenseComponent.builder()
            .coreComponent(getCoreComponent())
            .checkTradeLicenseModule(CheckTradeLicenseModule(this))
            .build()
            .inject(this)
    }

    @Suppress("SENSELESS_COMPARISON")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state emission re-renders the whole screen from the state object rather than
        // applying changes.
        collectWhenStarted(viewModel.uiStateFlow) {
            val isAr = requireContext().isAr()

            // Rebuild the sources only when there are none yet or the lookup size changed (the extra entry is the "-1" option)
            if (viewBinding.dropDownSources.options.isEmpty()
                || it.tradeLicenseSourceLookUp?.let { lookUp -> lookUp.size + 1 != viewBinding.dropDownSources.options.size } == true
            ) {
                val noSourceOption = DropdownView.Option(-1L, getString(R.string.license_source_other), true)
                // A null lookup gives an empty list, so the dropdown then holds only the "other"
                // option. For example, a lookup of 3 sources gives 4 options, and later emissions
                // skip the rebuild while the lookup stays at 3.
                val sourceOptions = it.tradeLicenseSourceLookUp?.map { source ->
                    DropdownView.Option(
                        source.id,
                        source.nameAr.ifArabic(isAr).then(source.nameEn),
                        false
                    )
                } ?: listOf()
                viewBinding.dropDownSources.options = sourceOptions + listOf(noSourceOption)
            }
            // The selection is reapplied on every emission, even when the options were not
            // rebuilt.
            viewBinding.dropDownSources.setSelectedOptionId(it.selectedLicenseSourceId)

            if (viewBinding.inputLicenseNumber.options.isEmpty() ||
                it.licenseNumberPrefix?.let { prefixes -> prefixes.size != viewBinding.inputLicenseNumber.options.size } == true
            ) {
                // Option ids are list indices and null prefixes show as empty text; the list is
                // rebuilt only when the prefix count differs from the option count.
                val numbersOptions = it.licenseNumberPrefix?.mapIndexed { index, number ->
                    InputFieldWithDropdown.Option(
                        index,
                        number.orEmpty()
                    )
                } ?: listOf()
                viewBinding.inputLicenseNumber.options = numbersOptions
            }

            // Defaults are set first so nothing left from an earlier state survives: hint hidden,
            // Next disabled, field in SUGGEST with no error. The branches below then turn on only
            // what the current flags allow.
            viewBinding.hintView.setVisible(false)
            viewBinding.btnValidate.isLoading = it.isGettingCompanyInfo
            viewBinding.btnNext.isLoading = it.isValidating
            viewBinding.btnNext.setEnabled(false)
            viewBinding.btnValidate.setEnabled(it.canValidate)
            viewBinding.inputLicenseNumber.setState(InputFieldWithDropdown.SUGGEST)
            viewBinding.inputLicenseNumber.setError(null)
            // A null flag means no existence result yet, so the defaults above stay as they are.
            when (it.isCompanyExists) {
                true -> {
                    // If both company and user exist, the field shows an error and Next stays off.
                    // If only the company exists, the hint shows and Next is enabled. A null
                    // isUserExists gets neither.
                    if (it.isUserExists == true) {
                        viewBinding.inputLicenseNumber.setState(InputFieldWithDropdown.INVALID)
                        viewBinding.inputLicenseNumber.setError(getString(R.string.error_company_already_exist))
                    }
                    viewBinding.hintView.setVisible(it.isUserExists == false)
                    viewBinding.btnNext.setEnabled(it.isUserExists == false)
                }

                false -> {
                    // Source 1020 additionally requires the company info to be found
                    if (it.selectedLicenseSourceId != 1020L) {
                        // For any source other than 1020, a company that does not exist is enough
                        // to mark the number valid and allow Next.
                        viewBinding.inputLicenseNumber.setState(InputFieldWithDropdown.VALID)
                        viewBinding.inputLicenseNumber.setError(null)
                        viewBinding.btnNext.setEnabled(true)
                    } else {
                        // With no company info, the field shows the required-field error and Next
                        // stays disabled.
                        it.companyInfo.let { companyInfo ->
                            viewBinding.inputLicenseNumber.setState(
                                if (companyInfo == null) InputFieldWithDropdown.INVALID else InputFieldWithDropdown.VALID
                            )
                            viewBinding.inputLicenseNumber.setError(
                                if (companyInfo == null) getString(R.string.error_required_field) else null

                            )
                            viewBinding.btnNext.setEnabled(companyInfo != null)
                        }
                    }
                }

                null -> Unit
            }

            // The check uses identity, so re-emitting the same error object shows nothing, while a
            // new error object is shown even if it equals the previous one.
            if (it.error != null && it.error !== shownError) {
                shownError = it.error
                showError(it.error)
            }
        }

        collectWhenStarted(viewModel.effect) {
            when (it) {
                is CheckTradeLicenseEffect.StartAddCompanyFlow -> {
                    // Passes the AddCompany remote key plus the source id and number carried by
                    // the effect, with -1 as the last argument.
                    navigate(
                        CheckTradeLicenseFragmentDirections.actionStartAddCompanyFlow(
                            AddCompany.getRemoteKey().key,
                            it.licenseSourceId,
                            it.licenseNumber,
                            -1
                        )
                    )
                }

                CheckTradeLicenseEffect.Dismiss -> popBackStack()

                CheckTradeLicenseEffect.HideKeyboard -> {
                    // view is null once the view is destroyed, and then this does nothing.
                    view?.let { view -> view.hideKeyboard() }
                }

                is CheckTradeLicenseEffect.OpenValidationErrorScreen -> {
                    // Opens the shared prevalidation screen with the error response and
                    // AddCompany, with -1 for both remaining arguments.
                    navigate(
                        ServicePrevalidationDirections.toServiceValidation(
                            it.errorValidationResponse,
                            AddCompany,
                            -1,
                            -1
                        )
                    )
                }
            }
        }

        viewBinding.btnValidate.setBackgroundRes(R.drawable.selector_submit_btn_state_list)
        // Options open inline rather than in a bottom sheet.
        viewBinding.dropDownSources.setShowOptionsAsBottomSheet(false)
        viewBinding.dropDownSources.setTitle(getString(R.string.select_source))
        // Choosing the "-1" option hides the number input entirely. The prefix spinner is shown
        // only for source 1020.
        viewBinding.dropDownSources.onItemSelectedListener = {
            val id = it.id as Long
            viewModel.processAction(CheckTradeLicenseAction.SelectLicenseSource(id))
            viewBinding.inputLicenseNumber.setVisible(id != -1L)
            viewBinding.inputLicenseNumber.binding.spinnerGroup.setVisible(id == 1020L)
        }

        // Warning hint with a single styled body text. It stays hidden until a state has
        // isCompanyExists true and isUserExists false.
        viewBinding.hintView.hintField = (
            HintField(
                title = "",
                groupKey = "",
                hintType = HintType.WARNING,
                texts = listOf(
                    StyledTextField(
                        getString(R.string.user_trade_license_already_exist_body).plus(" "),
                        R.color.n_500,
                        R.dimen.font_size_normal,
                        TextStyle.REGULAR
                    )
                ),
            )
        )

        viewBinding.inputLicenseNumber.setInputType(InputFieldWithStates.InputType.Number)
        // No IME action, so the keyboard shows no action key for this field.
        viewBinding.inputLicenseNumber.binding.edit.imeOptions = EditorInfo.IME_ACTION_NONE
        viewBinding.inputLicenseNumber.setLines()
        viewBinding.inputLicenseNumber.setTitle(getString(R.string.trade_licensed_no))
        // Sends the selected prefix joined to the typed digits. For example, prefix "P" and text
        // "123" send "P-123", and clearing the text sends "".
        viewBinding.inputLicenseNumber.onTextChange = {
            val code = if (it.isNotEmpty()) {
                "${viewBinding.inputLicenseNumber.selectedOptionText}-$it"
            } else {
                ""
            }
            viewModel.processAction(CheckTradeLicenseAction.LicenseNumberUpdated(code))
        }
        // Changing the prefix re-sends the code with the new prefix and the current text, or ""
        // when the text is empty, so the view model never keeps a code with a stale prefix.
        viewBinding.inputLicenseNumber.onItemSelectedListener = {
            viewModel.processAction(
                CheckTradeLicenseAction.LicenseNumberUpdated(
                    if (viewBinding.inputLicenseNumber.text.isNullOrEmpty()) "" else "${it.text}-${viewBinding.inputLicenseNumber.text}"
                )
            )
        }
    }
}
