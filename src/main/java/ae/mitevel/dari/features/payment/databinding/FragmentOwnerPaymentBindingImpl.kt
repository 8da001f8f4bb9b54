/*
 * Binds the owner payment screen to a PaymentSummaryViewModel. It shows the application number,
 * lets the user copy it, and turns toolbar, back, copy and checkout taps into PaymentSummaryEvent
 * values posted on the view model's _event. Changes are tracked as bits in mDirtyFlags: 0x1 when
 * the observed applicationNumber LiveData changes, 0x2 when a new view model is set, and 0x4 on
 * full invalidation. Each setter or field change ORs in its bit and asks for a rebind, and
 * executeBindings later reads and clears the bits to decide which views to refresh. Click
 * listeners hand a numeric source id back into this class, which picks the action.
 */
package ae.mitevel.dari.features.payment.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.copyText
import ae.mitevel.dari.commons.views.bindings.onClick
import ae.mitevel.dari.commons.views.bindings.setOnAction1ClickListener
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.core.remote.request.PaymentServiceRequest
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.payment.enums.PaymentMethod
import ae.mitevel.dari.core.repos.payment.enums.getPaymentTypeForService
import ae.mitevel.dari.features.payment.BR
import ae.mitevel.dari.features.payment.generated.callback.ButtonWithLoadingAnimationClickListener
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryEvent
import ae.mitevel.dari.features.payment.paymentsummary.PaymentSummaryViewModel

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The views found in the layout arrive as the os array, and each named view is passed to the base
 * class by slot index, so these indices must match the slots filled through mapBindings and
 * sViewsWithIds.
 */
open class FragmentOwnerPaymentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentOwnerPaymentBinding(
    os[5] as ButtonWithLoadingAnimation,
    os[11] as LoadingFullScreenView,
    os[1] as Toolbar,
    view,
    os[2] as View,
    os[9] as View,
    os[8] as LinearLayout,
    os[3] as TextView,
    os[4] as Group,
    component
), ButtonWithLoadingAnimationClickListener.Listener, OnClickListener.Listener {

    /**
     * Starts with every bit set and is then reset to 4 by invalidateAll in init, so the first
     * executeBindings does a full bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Each callback carries the source id it reports on click: 1 for the toolbar action, 2 for the
     * back button, 3 for copy and 4 for checkout. They are attached to views in executeBindings.
     */
    @JvmField
    val mCallback14: ButtonWithLoadingAnimationClickListener
    @JvmField
    val mCallback12: OnClickListener
    @JvmField
    val mCallback13: OnClickListener
    @JvmField
    val mCallback11: OnClickListener

    /**
     * Locates the layout's 12 views, by tag or by the ids in sViewsWithIds, and passes them on as
     * os.
     */
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds))

    /**
     * Clears the tags used to find bound views and marks the root as owned by this binding. The
     * callbacks are created before invalidateAll so that any bind that follows can attach them.
     */
    init {
        applicationIdBG.setTag(null)
        applicationIdGroup.setTag(null)
        applicationNumberTV.setTag(null)
        btnCheckout.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        toolbar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback14 = ButtonWithLoadingAnimationClickListener(this, 4)
        mCallback12 = OnClickListener(this, 2)
        mCallback13 = OnClickListener(this, 3)
        mCallback11 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * True while any dirty bit is set, meaning a recorded change has not yet been applied by
     * executeBindings.
     */
    final override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (mDirtyFlags != 0L)
            return true
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because a full rebind refreshes everything and the
            // other bits would add nothing.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as PaymentSummaryViewModel?)
            return true
        }
        return false
    }

    public final override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local field 0 is the applicationNumber LiveData registered in executeBindings; any other
        // field reports no change.
        when (localFieldId) {
            0 -> {
                // the view model's application number changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles the plain click callbacks: 1 asks the view model to show the cancel-application
     * dialog, 2 dismisses, and 3 copies the number shown in applicationNumberTV. Nothing is posted
     * when no view model is set.
     */
    final override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.value = PaymentSummaryEvent.ShowCancelApplication
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.value = PaymentSummaryEvent.Dismiss
                }
            }
            3 -> applicationNumberTV.copyText()
        }
    }

    /**
     * Runs for the checkout button, and does nothing unless both a view model and a selected
     * payment option exist.
     */
    final override fun _internalCallbackOnClick1(sourceId: Int) {
        // localize variables for thread safety
        val viewModel = mViewModel
        if (viewModel != null && viewModel.selectedPaymentOption != null) {
            val applicationID = viewModel.applicationID
            val applicationType = viewModel.applicationType
            val paymentMethod = PaymentMethod.getPaymentMethod(viewModel.selectedPaymentOption.selectedId)
            // Derived from the application type's remote key together with currentApplicationStep.
            val paymentTypeForService = viewModel.applicationType.getRemoteKey()
                .getPaymentTypeForService(viewModel.currentApplicationStep)
            val request = PaymentServiceRequest(applicationID, applicationType, paymentMethod, paymentTypeForService)
            // initPayment is logged for every checkout, before the card-or-wallet choice is made.
            viewModel.paymentAnalytics.initPayment(
                viewModel.applicationType, viewModel.totalAmount,
                viewModel.propertyId, request
            )
            // Card payments also log openAdPayScreen and emit CheckoutWithCard; any other payment
            // method emits CheckoutWithWallet.
            val event = if (PaymentMethod.getPaymentMethod(viewModel.selectedPaymentOption.selectedId) == PaymentMethod.CARD) {
                viewModel.paymentAnalytics.openAdPayScreen(
                    viewModel.applicationType, viewModel.totalAmount,
                    viewModel.propertyId, request
                )
                PaymentSummaryEvent.CheckoutWithCard(request)
            } else {
                PaymentSummaryEvent.CheckoutWithWallet(request)
            }
            viewModel._event.value = event
        }
    }

    public final override fun executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this bind
        // sets fresh bits and triggers another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var viewModelApplicationNumber: String? = null
        var hasApplicationNumber = false
        // Any of the three bits re-reads the number. For example, flags 0x2 after setViewModel
        // move the LiveData registration to the new model's applicationNumber.
        if (dirtyFlags and 0x7L != 0L) {
            val applicationNumberLiveData = viewModel?.applicationNumber
            // Slot 0 here is the localFieldId that onFieldChange later receives; passing null when
            // there is no view model drops the previous observation.
            updateLiveDataRegistration(0, applicationNumberLiveData)
            if (applicationNumberLiveData != null) {
                viewModelApplicationNumber = applicationNumberLiveData.value
            }
            // Only a null number hides the application id group.
            if (viewModelApplicationNumber != null) {
                hasApplicationNumber = true
            }
        }
        // listeners are only set on a full rebind
        if (dirtyFlags and 0x4L != 0L) {
            this.applicationIdBG.setOnClickListener(mCallback13)
            this.btnCheckout.onClick(mCallback14)
            this.toolbar.setOnAction1ClickListener(mCallback11)
            this.toolbar.setOnBackBtnClickListener(mCallback12)
        }
        if (dirtyFlags and 0x7L != 0L) {
            this.applicationIdGroup.setVisible(hasApplicationNumber)
            TextViewBindingAdapter.setText(this.applicationNumberTV, viewModelApplicationNumber)
        }
    }

    /**
     * Stores the model, marks bit 0x2 and requests a rebind; the views are not updated until
     * executeBindings runs.
     */
    final override fun setViewModel(viewModel: PaymentSummaryViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Maps the ids of layout views that have no binding expression to their slots in os. For
         * example, fieldsLL goes to slot 8 and touchInterceptorView to slot 9, which the
         * constructor casts to LinearLayout and View.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362488, 6)
            sViewsWithIds.put(2131362490, 7)
            sViewsWithIds.put(2131362549, 10)
            sViewsWithIds.put(R.id.fieldsLL, 8)
            sViewsWithIds.put(2131363471, 11)
            sViewsWithIds.put(R.id.touchInterceptorView, 9)
        }
    }
}
