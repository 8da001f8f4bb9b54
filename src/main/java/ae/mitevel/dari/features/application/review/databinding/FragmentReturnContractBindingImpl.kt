/*
 * Binds the return-or-reject contract form to a ReturnRejectContractViewModel. It fills the texts
 * and visibility from the view model, sets the submit button's enabled state from whether the
 * reason text is empty, and turns button and toolbar taps into events posted to the view model.
 * Each change sets a bit in mDirtyFlags; executeBindings then takes and clears the flags and
 * updates only the views tied to the bits that were set. The constructor maps the layout views
 * once, creates the two click callbacks and marks everything for a first pass.
 */
package ae.mitevel.dari.features.application.review.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.enabled
import ae.mitevel.dari.commons.views.bindings.setOnAction1ClickListener
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.features.application.approval.reject.ReturnContractEvent
import ae.mitevel.dari.features.application.approval.reject.ReturnRejectContractViewModel
import ae.mitevel.dari.features.application.review.generated.callback.Function0
import ae.mitevel.dari.features.application.review.generated.callback.OnClickListener

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Views are taken from the mapped bindings array by slot, with slot 0 being the root
 * ConstraintLayout; the two listener interfaces bring taps back into this class.
 */
open class FragmentReturnContractBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentReturnContractBinding(bindingComponent, root,
    bindings[2] as AppCompatEditText, bindings[5] as AppCompatTextView, bindings[4] as ButtonWithLoadingAnimation, bindings[6] as AppCompatTextView, bindings[3] as AppCompatTextView, bindings[1] as Toolbar),
OnClickListener.Listener, Function0.Listener{

    // Marks the text of ETReason as changed so that the bindings depending on it are re-evaluated
    val ETReasonandroidTextAttrChanged = object : InverseBindingListener {
        // Runs on each edit of the reason field. Only the text bit is set, so the next pass
        // recomputes the button's enabled state without rebuilding the texts.
        override fun onChange() {
            synchronized(this@FragmentReturnContractBindingImpl) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            requestRebind()
        }
    }

    // 0x1: viewModel, 0x2: ETReason text, 0x4: initial binding
    private var mDirtyFlags = -1L

    private val mCallback19: Function0
    private val mCallback18: OnClickListener

    init {
        ETReason.setTag(null)
        btnTerminate.setTag(null)
        maxChar.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        toolbar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback19 = Function0(this, 2)
        mCallback18 = OnClickListener(this, 1)
        // Schedules the first pass with the initial-binding bit, which installs the listeners and
        // computes every value.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 passes every check in
                // executeBindings: the 0x6, 0x5 and 0x4 masks all contain it.
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false so the caller knows
     * it was not handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (ae.mitevel.dari.features.application.review.BR.viewModel == variableId) {
            setViewModel(variable as ReturnRejectContractViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x1, so the next pass recomputes the texts and visibility; the reason-based button
     * state is redone only if another bit is also set.
     */
    override fun setViewModel(ViewModel: ReturnRejectContractViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, object_: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false
    }

    override fun executeBindings() {
        // Flags are copied and reset under the lock, so changes made during this pass set fresh
        // bits for the next one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // viewModel.approvalStatus == ApplicationApproveStatus.RETURN
        var viewModelApprovalStatusIsReturn = true
        // viewModel.showBody
        var viewModelShowBody = false
        // viewModel.approvalStatus
        var viewModelApprovalStatus : ApplicationApproveStatus? = null
        var ETReasonHint : String? = null
        var btnTerminateText : String? = null
        var toolbarTitle : String? = null
        // !ETReason.text.toString().isEmpty()
        val ETReasontextToStringIsEmptyInverse : Boolean

        // 0x6 means an edited reason or the first pass; for example, the text "abc" gives true,
        // and empty text gives false.
        if ((dirtyFlags and 0x6L) != 0L) {
            val ETReasontext = ETReason.getText()
            val ETReasontextToString = if (ETReasontext != null) ETReasontext.toString() else null
            ETReasontextToStringIsEmptyInverse = !(if (ETReasontextToString != null) ETReasontextToString.isEmpty() else false)
        } else {
            ETReasontextToStringIsEmptyInverse = false
        }
        // 0x5 means a new view model or the first pass; with no view model, the status stays null
        // and the non-return strings are chosen.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (viewModel != null) {
                viewModelShowBody = viewModel.showBody
                viewModelApprovalStatus = viewModel.approvalStatus
            }
            if (viewModelApprovalStatus !== ApplicationApproveStatus.RETURN) {
                viewModelApprovalStatusIsReturn = false
            }
            dirtyFlags = dirtyFlags or (if (viewModelApprovalStatusIsReturn) 0x150L else 0xA8L)

            // All three texts choose between the return string and the action string by the same
            // flag.
            btnTerminateText = btnTerminate.getResources().getString(if (viewModelApprovalStatusIsReturn) R.string.pins_contract_return_button else R.string.pins_contract_action_button)
            toolbarTitle = toolbar.getResources().getString(if (viewModelApprovalStatusIsReturn) R.string.pins_contract_return_title else R.string.pins_contract_action_title)
            ETReasonHint = ETReason.getResources().getString(if (viewModelApprovalStatusIsReturn) R.string.pins_contract_return_reason_hint else R.string.pins_contract_action_reason_hint)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            ETReason.setHint(ETReasonHint)
            btnTerminate.text = btnTerminateText
            this.maxChar.setVisible(viewModelShowBody)
            toolbar.title = toolbarTitle
        }
        // Listeners are installed only when 0x4 is set, which happens through invalidateAll.
        if ((dirtyFlags and 0x4L) != 0L) {
            // The watcher only forwards changes to ETReasonandroidTextAttrChanged, which sets bit
            // 0x2.
            TextViewBindingAdapter.setTextWatcher(this.ETReason, null, null, null, ETReasonandroidTextAttrChanged)
            // The button uses mCallback19 and the toolbar action uses mCallback18; their taps
            // arrive in the two _internalCallback methods below.
            this.btnTerminate.onClickListener = mCallback19
            this.toolbar.setOnAction1ClickListener(mCallback18)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            this.btnTerminate.enabled(ETReasontextToStringIsEmptyInverse)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            // Every toolbar action tap posts Dismiss, whatever its source id; with no view model,
            // the tap does nothing.
            viewModel._event.postValue(ReturnContractEvent.Dismiss)
        }
    }

    override fun _internalCallbackInvoke() {
        val viewModel = mViewModel
        if (viewModel != null) {
            if (ETReason != null) {
                val ETReasontext = ETReason.getText()
                if (ETReasontext != null) {
                    // The reason is sent as entered, without trimming; only REJECT posts
                    // RejectContract, and every other status, null included, posts ReturnContract.
                    val ETReasontextToString = ETReason.getText().toString()
                    // rejects or returns the contract with the entered reason
                    if (viewModel.approvalStatus == ApplicationApproveStatus.REJECT) {
                        viewModel._event.postValue(ReturnContractEvent.RejectContract(ETReasontextToString))
                    } else {
                        viewModel._event.postValue(ReturnContractEvent.ReturnContract(ETReasontextToString))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These entries make mapBindings place the three views in slots 5, 6 and 7 of the array;
         * slots 5 and 6 are then passed to the base class.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.TVFeedBackTitle, 5)
            sViewsWithIds.put(R.id.charCount, 6)
            sViewsWithIds.put(2131362549, 7)
        }
    }

    /**
     * Public entry point: mapBindings fills 8 slots from the root using sViewsWithIds, and the
     * private constructor casts them to their view types.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))
}
