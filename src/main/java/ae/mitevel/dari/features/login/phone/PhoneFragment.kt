/*
 * Collects a phone number and passes it on according to the action in the navigation arguments.
 * onCreateView inflates the data-bound layout into binding, and onViewCreated then sets up the
 * input, the next button and the toolbar. On next, AUTHENTICATION goes to the OTP screen with the
 * number, while ADD_PHONE hands an updated login method back to the previous screen and returns.
 */
package ae.mitevel.dari.features.login.phone

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentPhoneBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

class PhoneFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentPhoneBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val phoneMask = "############"
        with(binding.phoneInput) {
            setInputType(InputFieldWithStates.TYPE_NUMBER)
            setImeAction(EditorInfo.IME_ACTION_DONE)
            mask = phoneMask
            setMaxCharLength(12)
            // The next button is only enabled once the full number has been typed
            onTextChange = { text ->
                this@PhoneFragment.binding.BtnNext.isEnabled = text.length == phoneMask.length
            }
        }

        binding.BtnNext.setOnClickListener {
            // A null field text is sent on as an empty string.
            val phone = binding.phoneInput.text ?: ""
            val args by navArgs<PhoneFragmentArgs>()

            when(args.action){
                AUTHENTICATION -> navigate(
                    PhoneFragmentDirections.actionFromPhoneNumberToOtp(
                        phone,args.loginMethod
                    )
                )
                // Requires loginMethod to be a LoginMethod.UAEPass, or the cast throws
                // ClassCastException. The other three fields are copied, only the phone is
                // replaced, and the result is stored under "phone" for the previous destination.
                // With no previous saved state handle, nothing is stored, but the screen still
                // pops.
                ADD_PHONE -> {
                    previousSavedStateHandle()?.apply {
                        val uaePass = args.loginMethod as LoginMethod.UAEPass
                        val method = LoginMethod.UAEPass(uaePass.authToken,uaePass.pinId,uaePass.unifiedNumber,phone)
                        set(
                            "phone",
                            method
                        )
                    }
                    popBackStack()
                }
                else -> {}
            }
        }

        binding.toolbar.onBackBtnClick = View.OnClickListener {
            popBackStack()
        }
    }

    companion object{
        /**
         * Compared against PhoneFragmentArgs.action, whose default of 1 equals AUTHENTICATION.
         */
        const val AUTHENTICATION = 1
        const val ADD_PHONE = 2

    }
}
