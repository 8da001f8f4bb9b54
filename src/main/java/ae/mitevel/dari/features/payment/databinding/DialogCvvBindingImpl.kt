/*
 * Binds the CVV dialog layout to CVVDialogViewModel. The constructor maps the inflated views into
 * slots and creates two click callbacks, and the first executeBindings pass attaches them to the
 * pay and close buttons. The pay button posts CVVDialogEvent.Pay with the CVV field's text, and
 * the close button posts Dismiss, both through the view model's _event. A dirty-flag word guarded
 * by the binding's lock records what must be rebound, and clicks do nothing while no view model is
 * set.
 */
package ae.mitevel.dari.features.payment.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.payment.PaymentCardView
import ae.mitevel.dari.features.payment.BR
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogEvent
import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialogViewModel
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Each cast reads a fixed slot of the array built by mapBindings, so the layout must place these
 * view types at slots 2, 10, 1 and 7.
 */
open class DialogCvvBindingImpl private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) : DialogCvvBinding(
    component, root, os[2] as AppCompatButton , os[10] as AppCompatEditText, os[1] as View, os[7] as PaymentCardView ) , OnClickListener.Listener{
    /**
     * It starts at -1 (all bits set), so the first pass rebinds everything. Bit 1 marks a new view
     * model and bit 2 marks a full invalidation.
     */
    private var mDirtyFlags: Long = -1

    private val mCallback23: OnClickListener
    private val mCallback22: OnClickListener
    /**
     * The view model is only stored and flagged. Click handlers read mViewModel when a click
     * arrives, so swapping it takes effect on the next click without re-attaching listeners.
     */
    override fun setViewModel(viewModel: CVVDialogViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This sets bit 2, the only bit executeBindings tests, so listeners are attached again on the
     * next pass.
     */
    public override fun invalidateAll(){

        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as CVVDialogViewModel?)
            return true
        }
        return false
    }


    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * sourceId is the id each OnClickListener got in init: 2 for pay and 1 for close.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int
    ) {
        when(sourceId){
            2 -> {
                // viewModel
                val viewModel = mViewModel
                val cvvField = ETCVV
                if (viewModel!=null){
                    if (cvvField!=null){
                        cvvField.text
                        if (cvvField.text!=null){
                            viewModel._event.postValue(CVVDialogEvent.Pay(cvvField.text.toString()))
                        }
                    }
                }
            }
            1 -> {
                // viewModel
                val viewModel = mViewModel
                if (viewModel!=null){
                    viewModel._event.postValue(CVVDialogEvent.Dismiss)
                }
            }
        }
    }

    /**
     * The flags are copied and cleared under the lock, so changes made during this pass are seen
     * by the next one.
     */
    override fun executeBindings(){
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Bit 1 from setViewModel alone attaches nothing, because handlers look up the view model
        // at click time.
        if ((dirtyFlags and 0x2L) != 0L) {
            BtnPay.setOnClickListener(mCallback23)
            closeBtn.setOnClickListener(mCallback22)
        }
    }
    companion object{
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // These entries map view ids to slot indices in the array handed to the private
            // constructor. Slot 7 becomes the card view and slot 10 the CVV field.
            sViewsWithIds.put(2131363506, 3);
            sViewsWithIds.put(2131362726, 4);
            sViewsWithIds.put(R.id.TVTitle, 5);
            sViewsWithIds.put(2131362984, 6);
            sViewsWithIds.put(2131364291, 7);
            sViewsWithIds.put(2131362980, 8);
            sViewsWithIds.put(2131362028, 9);
            sViewsWithIds.put(2131361861, 10);
            sViewsWithIds.put(2131362029, 11);
        }
    }

    /**
     * This is the public entry point. It allocates 12 slots, with the root layout at slot 0.
     */
    constructor(component: DataBindingComponent?, root: View) : this (component,root, ViewDataBinding.mapBindings(component,root, 12, null, sViewsWithIds));

    init{
        BtnPay.setTag(null)
        closeBtn.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        // Storing this binding on the root view under the dataBinding tag lets the data binding
        // library find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback23 = OnClickListener(this, 2)
        mCallback22 = OnClickListener(this, 1)
        // This flags everything dirty and schedules the first executeBindings pass, which attaches
        // the listeners.
        invalidateAll()
    }
}
