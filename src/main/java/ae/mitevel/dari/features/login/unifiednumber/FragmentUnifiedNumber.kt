/*
 * Drives the unified-number login screen. Dagger sets viewModel, data binding hands it to the
 * layout, and the fragment reacts to the view model's event and state streams. Events either
 * navigate to the OTP screen, flip the hint group's visibility or open the contact-us view. The
 * single state shows a format error on the input field. The field clears any error on each edit
 * and enables Next once the text reaches five characters.
 */
package ae.mitevel.dari.features.login.unifiednumber

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.getVisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentUnifiedNumberBinding
import ae.mitevel.dari.features.login.unifiednumber.di.DaggerUnifiedComponent
import ae.mitevel.dari.features.login.unifiednumber.di.UnifiedModule

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

class FragmentUnifiedNumber :
    BaseFragment<FragmentUnifiedNumberBinding, UnifiedNumberViewModel>(R.layout.fragment_unified_number) {

    /**
     * The component is built with this fragment's module and the shared CoreComponent. viewModel
     * is read in onInitDataBinding and onViewCreated, so injection has to have run first.
     */
    override fun onInitDependencyInjection() {
        DaggerUnifiedComponent.builder()
            .unifiedModule(UnifiedModule(this))
            .coreComponent(this.getCoreComponent())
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
                is UnifiedNumberEvent.OpenPhoneScreen -> {
                    // phoneNumber is sent empty, because the typed unified number travels inside
                    // LoginMethod.UnifiedNumber instead.
                    navigate(
                        FragmentUnifiedNumberDirections.actionFromUnifiedNumberToOtp(
                            loginMethod = LoginMethod.UnifiedNumber(it.unifiedNumber),
                            phoneNumber = "",
                        )
                    )
                }

                is UnifiedNumberEvent.ShowHideUNHint ->
                    viewBinding.hintGroup.setVisible(!viewBinding.hintGroup.getVisible())

                UnifiedNumberEvent.OpenContactUsScreen -> openContactUsView()
            }
        }

        observe(viewModel.state) {
            when (it) {
                // Shows the format error text on the input. It stays until the next text change
                // clears it.
                UnifiedNumberViewState.UnifiedNumberFormatError -> viewBinding.ETUNifiedNumber.apply {
                    setError(getString(R.string.unified_number_format_error))
                }
            }
        }

        viewBinding.ETUNifiedNumber.apply {
            setInputType(InputFieldWithStates.TYPE_NUMBER)
            setImeAction(EditorInfo.IME_ACTION_DONE)
            // With no length cap, the range 5..Integer.MAX_VALUE below means any length of at
            // least five. For example, 4 characters disables Next and 5 enables it.
            setMaxCharLength(Integer.MAX_VALUE)
            onTextChange = {
                setError(null)
                viewBinding.BtnNext.isEnabled = it.length in 5..Integer.MAX_VALUE
            }
        }
    }

    /**
     * ADJUST_RESIZE shrinks the activity window when the soft keyboard opens, rather than panning
     * the content.
     */
    override fun setWindowSoftInputMode() {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }
}
