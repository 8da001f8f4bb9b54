/*
 * Binds the OTP screen to an OTPViewModel and keeps two texts current. BtnResendOTP shows a
 * countdown or a resend label taken from the resendOTPTimerSeconds LiveData. TVMobileNum shows the
 * phone number or, when that is empty, the email. executeBindings reads the dirty bits and
 * registers each LiveData it reads, so later changes come back through onFieldChange and set a
 * bit; it then updates only the views whose bits are set. Clicks on the resend, help and verify
 * buttons go to the two _internalCallbackOnClick methods, which check mViewModel and the entered
 * PIN before pushing an event or a state.
 */
package ae.mitevel.dari.features.login.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.bindings.enabled
import ae.mitevel.dari.commons.views.bindings.onClick
import ae.mitevel.dari.commons.views.bindings.setText
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.commons.views.inputfield.SquarePinField
import ae.mitevel.dari.features.login.generated.callback.ButtonWithLoadingAnimationClickListener
import ae.mitevel.dari.features.login.generated.callback.OnClickListener
import ae.mitevel.dari.features.login.otp.OTPEvent
import ae.mitevel.dari.features.login.otp.OTPViewModel
import ae.mitevel.dari.features.login.otp.OTPViewState

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewbinding.ViewBindings

/**
 * Slot 6 passes through bindOtpInfo, which throws if the included layout lacks a required child.
 */
class FragmentOtpBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    FragmentOtpBinding(component, view, os[5] as TextView ,
        os[3] as AppCompatButton ,
        os[4] as ButtonWithLoadingAnimation ,
        os[10] as AppCompatTextView ,
        os[2] as AppCompatTextView ,
        bindOtpInfo(os[6] ) ,
        os[1] as ConstraintLayout ,
        os[11] as SquarePinField ,
        os[13] as View ),
    OnClickListener.Listener, ButtonWithLoadingAnimationClickListener.Listener {
    /**
     * Source id 1, attached to BtnResendOTP.
     */
    @JvmField
    val mCallback8: OnClickListener
    /**
     * Source id 3, attached to BtnNeedHelp.
     */
    @JvmField
    val mCallback10: OnClickListener
    /**
     * Source id 2, attached to BtnVerify; its clicks arrive in _internalCallbackOnClick1.
     */
    @JvmField
    val mCallback9: ButtonWithLoadingAnimationClickListener
    /**
     * Bits 0x1, 0x2 and 0x4 mark the timer, phone and email LiveData as changed. Bit 0x8 marks a
     * new view model and 0x10 a full rebind. Bits 0x20 to 0x100 are set only inside
     * executeBindings, to record which branch was chosen.
     */
    @JvmField
    var mDirtyFlags: Long

    constructor(component: DataBindingComponent?, view: View):this(component, view,
        ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds) as Array<Any?>) {
    }
    init {
        // All bits are set until invalidateAll below replaces them with 0x10.
        mDirtyFlags = -1L
        BtnNeedHelp.setTag(null)
        BtnResendOTP.setTag(null)
        BtnVerify.setTag(null)
        TVMobileNum.setTag(null)
        actionContainer.setTag(null)
        (os[0]as ConstraintLayout?)!!.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // listeners
        mCallback8 = OnClickListener(this, 1)
        mCallback10 = OnClickListener(this, 3)
        mCallback9 = ButtonWithLoadingAnimationClickListener(this, 2)
        // Runs after the callbacks are created, because the 0x10 pass attaches them.
        invalidateAll()
    }
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so bits set by LiveData changes
            // during this pass are handled by the next one.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // viewModel.phoneNumber value
        var viewModelPhone: String? = null
        // whether viewModelPhone is empty
        var androidTextTextUtilsIsEmptyViewModel = false
        // viewModel.email value, only read while the phone number is empty
        var viewModelEmail: String? = null
        val viewModel = mViewModel
        // viewModel.resendOTPTimerSeconds value
        var viewModelViewModelResendOTPTimerValue: Int? = null
        // viewModelViewModelResendOTPTimerValue == 0
        var viewModelViewModelResendOTPTimerValueEquals0 = false
        // text of BtnResendOTP
        var viewModelEmailAndroidTextTextUtilsIsEmptyViewModelViewModelPhone: String? = null
        // text of TVMobileNum
        var androidTextTextUtilsIsEmptyViewModelEmailViewModelEmailViewModelPhone: String? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x19 covers the timer, a new view model and a full rebind, which are the only causes
            // that can change the resend text.
            val viewModelResendOTPTimerValueEquals0 = dirtyFlags and 0x19L
            if (viewModelResendOTPTimerValueEquals0 != 0L) {
                val resendOTPTimerSeconds = viewModel?.resendOTPTimerSeconds
                // Registering at local id 0 makes later timer changes call onChangeOTPTIMER.
                updateLiveDataRegistration(0, resendOTPTimerSeconds)
                viewModelViewModelResendOTPTimerValue = resendOTPTimerSeconds?.value
                // safeUnbox turns a null value into 0, so a missing timer counts as finished. For
                // example, 30 sets bit 128 and later gives the "resend code in" text with 30,
                // while 0 sets bit 256 and gives the plain resend text.
                viewModelViewModelResendOTPTimerValueEquals0 = ViewDataBinding.safeUnbox(viewModelViewModelResendOTPTimerValue) == 0
                if (viewModelViewModelResendOTPTimerValueEquals0) {
                    dirtyFlags = dirtyFlags or 256L
                }
                else {
                    dirtyFlags = dirtyFlags or 128L
                }
            }
            // The email bit 0x4 is included, so an email change re-reads the phone and, when the
            // phone is empty, the email too.
            if ((dirtyFlags and 0x1eL) != 0L) {
                val livedata = viewModel?.phoneNumber
                updateLiveDataRegistration(1, livedata)
                viewModelPhone = livedata?.value
                // A null phone counts as empty. In that case TVMobileNum shows the email.
                androidTextTextUtilsIsEmptyViewModel = viewModelPhone?.isEmpty() ?: true
                if (androidTextTextUtilsIsEmptyViewModel) {
                    // Bit 0x40 is the only path that reads and registers the email LiveData, so
                    // the email is observed only once the phone is found empty.
                    dirtyFlags = dirtyFlags or 64L
                }
                else {
                    dirtyFlags = dirtyFlags or 32L
                }
            }
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            viewModelEmailAndroidTextTextUtilsIsEmptyViewModelViewModelPhone =
                BtnResendOTP.resources.getString(R.string.otp_resend_code_in, viewModelViewModelResendOTPTimerValue)
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            val livedata2 = viewModel?.email
            updateLiveDataRegistration(2, livedata2)
            viewModelEmail = livedata2?.value
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            if (androidTextTextUtilsIsEmptyViewModel) {
                androidTextTextUtilsIsEmptyViewModelEmailViewModelEmailViewModelPhone = viewModelEmail
            }
            else {
                androidTextTextUtilsIsEmptyViewModelEmailViewModelEmailViewModelPhone = viewModelPhone
            }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // A non-zero timer was already formatted under bit 0x80 above, so only the zero case
            // is filled here.
            if (viewModelViewModelResendOTPTimerValueEquals0) {
                viewModelEmailAndroidTextTextUtilsIsEmptyViewModelViewModelPhone = BtnResendOTP.resources.getString(R.string.otp_resend_code)
            }
        }
        else {
            viewModelEmailAndroidTextTextUtilsIsEmptyViewModelViewModelPhone = null
        }
        // Runs only on a full rebind: it attaches the listeners, passes BtnVerify enabled(false)
        // and sets its label.
        if ((dirtyFlags and 0x10L) != 0L) {
            BtnNeedHelp.setOnClickListener(mCallback10)
            BtnResendOTP.setOnClickListener(mCallback8)
            BtnVerify.enabled(false)
            BtnVerify.onClick(mCallback9)
            BtnVerify.setText(BtnVerify.resources.getString(R.string.otp_verify))
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(BtnResendOTP, viewModelEmailAndroidTextTextUtilsIsEmptyViewModelViewModelPhone)
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            TextViewBindingAdapter.setText(TVMobileNum, androidTextTextUtilsIsEmptyViewModelEmailViewModelEmailViewModelPhone)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x10 lies inside each of the 0x1f,
            // 0x19 and 0x1e masks, so executeBindings redoes everything.
            mDirtyFlags = 16L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * 45 is the only accepted variable id; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            45 -> {
                setViewModel(variable as OTPViewModel?)
                return true
            }
            else ->{
                return false
            }
        }
    }
    override fun setViewModel(ViewModel: OTPViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1e, so a new view model re-reads every LiveData and
            // re-registers it.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // The local ids match the updateLiveDataRegistration calls: 0 is the timer, 1 the phone
        // and 2 the email. The return value says whether a bit was set.
        when (localFieldId) {
            0 -> return onChangeOTPTIMER(`object`, fieldId)
            1 -> return onChangePhone(`object`, fieldId)
            2 -> return onChangeEmail(`object`, fieldId)
        }
        return false
    }
    private fun onChangeOTPTIMER(Object: Any?, fieldId: Int): Boolean {
        // Only field id 0 marks the timer dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangePhone(Object: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeEmail(Object: Any?, fieldId: Int): Boolean {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        return false
    }
    override fun _internalCallbackOnClick(sourceId: Int){
        when(sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // A resend goes ahead only once the countdown reaches 0; any other value,
                    // including null, ignores the click.
                    val value = viewModel._resendOTPTimerSeconds.value
                    if(value == 0){
                        val email = viewModel.email.value
                        // A non-empty email sends ResendOtp with an empty pin id. Otherwise a
                        // non-blank pinId is resent, and without one a new OTP is requested.
                        if(!email.isNullOrEmpty())
                            viewModel._event.value = OTPEvent.ResendOtp("")
                        else{
                            if(!viewModel.pinId.isNullOrBlank())
                                viewModel._event.value = OTPEvent.ResendOtp(viewModel.pinId ?:"")
                            else
                                viewModel._event.value = OTPEvent.GenerateOTP
                        }
                    }
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // postValue hands the event to the main thread instead of setting it
                    // immediately.
                    viewModel._event.postValue(OTPEvent.OpenContactUsScreen)
                }
            }
        }
    }
    /**
     * sourceId is not checked, because BtnVerify is the only view using this callback type.
     */
    override fun _internalCallbackOnClick1(sourceId: Int){
        val viewModel = mViewModel
        // viewModel != null
        if (viewModel != null) {
            val squareField = squareField
            // SquareField != null
            if (squareField != null) {
                val squareFieldEdittext = squareField.text
                if (squareFieldEdittext != null) {
                    val otpText = squareFieldEdittext.toString()
                    val state = viewModel._state
                    // a PIN must have exactly 4 characters
                    if (otpText.length != 4) {
                        state.value = OTPViewState.PINNotValid
                    } else {
                        val pinId = viewModel.pinId
                        if (pinId == null) {
                            state.value = OTPViewState.ResendingOTPError()
                        } else {
                            viewModel._event.postValue(OTPEvent.VerifyOTP(otpText, pinId))
                        }
                    }
                }
            }
        }
    }

    companion object {
        // Binds the included info layout, failing when one of its required child views is missing
        private fun bindOtpInfo(viewRoot: Any?): WidgetOtpInfoBinding?{
            if (viewRoot == null) {
                return null
            }
            val rootView = viewRoot as View
            // missingId always holds the child being checked, so the exception names the first
            // missing one of the three.
            var missingId = R.id.ImageIconAlert
            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.ImageIconAlert) != null) {
                missingId = R.id.TVMsg
                val firstText = ViewBindings.findChildViewById<TextView>(rootView, R.id.TVMsg)
                if (firstText != null) {
                    missingId = R.id.TVTitle
                    val secondText = ViewBindings.findChildViewById<TextView>(rootView, R.id.TVTitle)
                    if (secondText != null) {
                        return WidgetOtpInfoBinding(rootView as ConstraintLayout, firstText, secondText)
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // Maps view ids to slots 6 to 13; slot 11 is squareField and slot 13 is
            // touchInterceptorView, and both are passed to the base class.
            var sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.ViewInfo, 6)
            sViewsWithIds!!.put(2131362520, 7)
            sViewsWithIds!!.put(2131363737, 8)
            sViewsWithIds!!.put(2131362790, 9)
            sViewsWithIds!!.put(R.id.TVDesc, 10)
            sViewsWithIds!!.put(R.id.squareField, 11)
            sViewsWithIds!!.put(2131362069, 12)
            sViewsWithIds!!.put(R.id.touchInterceptorView, 13)
            this.sViewsWithIds = sViewsWithIds
        }
    }
}
