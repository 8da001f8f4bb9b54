/*
 * Runs the EID entry screen: Dagger injects the view model, the layout binding receives it, and
 * the fragment observes its event and state streams. The EID field is masked to digits, and each
 * text change clears feedback and enables Next only for a complete EID. Events toggle the hint
 * group, open contact us, or navigate to the OTP screen with the EID as the login method. States
 * show a format error on the field or reveal the verify view.
 */
package ae.mitevel.dari.features.login.eid

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.visible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.databinding.FragmentEidBinding
import ae.mitevel.dari.features.login.eid.di.DaggerEIDComponent
import ae.mitevel.dari.features.login.eid.di.EIDModule

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

class FragmentEID : BaseFragment<FragmentEidBinding, EIDViewModel>(R.layout.fragment_eid) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerEIDComponent.builder().eIDModule(EIDModule(this)).coreComponent(coreComponent)
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.event, ::handleEvent)

        observe(viewModel.state, ::handleState)

        viewBinding.ETEID.apply {
            setInputType(InputFieldWithStates.TYPE_NUMBER)
            // The mask has 15 digit places and 3 dashes, so setMaxCharLength receives 18.
            mask = "###-####-#######-#"
            setMaxCharLength(mask?.length)
            setImeAction(EditorInfo.IME_ACTION_DONE)
            // Every edit clears stale feedback, so an error or verify view shown by handleState
            // stays visible only until the user types again.
            onTextChange = {
                setError(null)
                // 18 is the length of a complete masked EID
                viewBinding.BtnNext.isEnabled = it.length == 18
                viewBinding.ViewEIDVerify.root.visible = false
            }
        }
    }

    /**
     * The window is resized rather than covered when the soft keyboard opens.
     */
    override fun setWindowSoftInputMode() {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    private fun handleEvent(event: EIDEvent) {
        when (event) {
            is EIDEvent.OpenPhoneScreen -> {
                // The phone number is left empty at this step; the EID travels inside
                // LoginMethod.EID.
                navigate(
                    FragmentEIDDirections.actionFromEidToOtp(
                        phoneNumber = "",
                        loginMethod = LoginMethod.EID(event.eid)
                    )
                )
            }
            is EIDEvent.ShowHideEIDHint -> {
                // Each ShowHideEIDHint flips the hint group, so two events in a row restore the
                // original visibility.
                viewBinding.hintGroup.visible = !viewBinding.hintGroup.visible
            }
            is EIDEvent.OpenContactUsScreen -> {
                openContactUsView()
            }
        }
    }

    private fun handleState(state: EIDViewState) {
        when (state) {
            EIDViewState.EIDFormatError -> viewBinding.ETEID.setError(
                getString(R.string.eid_format_error)
            )
            EIDViewState.EIDNotValid -> viewBinding.ViewEIDVerify.root.visible = true
        }
    }
}
