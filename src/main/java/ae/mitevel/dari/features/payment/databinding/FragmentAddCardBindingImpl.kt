/*
 * Binds the add-card screen to AddCardViewModel. Callbacks created in init are attached in
 * executeBindings to the add button and the toolbar's back button, and each click reads the view
 * model current at that moment. The add button posts AddCardEvent.AddCard only when the card
 * number and expiry pass the checks and the CVV length matches the card type held in _cardType.
 * Otherwise the click posts nothing. The back button posts Dismiss.
 */
package ae.mitevel.dari.features.payment.databinding

import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.core.local.entity.CardType
import ae.mitevel.dari.features.payment.BR
import ae.mitevel.dari.features.payment.add.AddCardEvent
import ae.mitevel.dari.features.payment.add.AddCardViewModel
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Each cast reads a fixed slot of the array built by mapBindings: slot 2 is the add button, slots
 * 6, 8 and 7 are the input fields, and slot 1 is the toolbar.
 */
open class FragmentAddCardBindingImpl private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentAddCardBinding(
    component, root, os[2] as AppCompatButton , os[6] as InputFieldWithStates, os[8] as InputFieldWithStates, os[7] as InputFieldWithStates, os[1] as Toolbar ) , OnClickListener.Listener{
    /**
     * The flag layout is the same as in the CVV binding: -1 forces a full first pass, bit 1 marks
     * a new view model and bit 2 marks invalidation.
     */
    private var mDirtyFlags: Long = -1

    private val mCallback16: OnClickListener
    private val mCallback17: OnClickListener
    override fun setViewModel(viewModel: AddCardViewModel?) {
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

    public override fun invalidateAll(){

        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            setViewModel(variable as AddCardViewModel?)
            return true
        }
        return false
    }


    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * Id 2 comes from mCallback17 on the add button, and id 1 from mCallback16 on the toolbar's
     * back button.
     */
    override fun _internalCallbackOnClick(
        sourceId: Int
    ) {
        when(sourceId){
            2 -> {
                // viewModel
                val viewModel = mViewModel
                val cardNumber = cardNumberField
                val expiryField = expiryField
                val cvvField = cvvField
                if (viewModel!=null){
                    if (cardNumber!=null){
                        cardNumber.text
                        if (expiryField!=null){
                            expiryField.text
                            if (cvvField!=null){
                                cvvField.text
                                val cardNumberText = cardNumber.text
                                val expiryText = expiryField.text
                                val cvvText = cvvField.text
                                // Any failed check ends the click silently. For example, a card
                                // type with cvvLength 3 and a typed CVV of "12" posts nothing, and
                                // a null _cardType value also posts nothing.
                                if (viewModel.isCardNumberValid(cardNumberText) && AddCardViewModel.isExpiryDateValid(expiryText)) {
                                    val cardType: CardType? = viewModel._cardType.value
                                    if (cardType != null && cvvText != null && cvvText.length == cardType.cvvLength) {
                                        // expiry is "month/year"
                                        val expiryParts = expiryText!!.split("/")
                                        // Dashes are stripped from the card number before sending,
                                        // so "1234-5678" goes out as "12345678". The expiry parts
                                        // go out separately, first part then second.
                                        viewModel._event.postValue(AddCardEvent.AddCard(cardNumberText!!.replace("-", ""), expiryParts[0], expiryParts[1], cvvText))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // viewModel
                val viewModel = mViewModel
                if (viewModel!=null){
                    viewModel._event.postValue(AddCardEvent.Dismiss)
                }
            }
        }
    }

    /**
     * The flags are copied and cleared under the lock, so a rebind requested during this pass is
     * not lost.
     */
    override fun executeBindings(){
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only bit 2 attaches listeners. A new view model needs no re-attachment because handlers
        // read mViewModel at click time.
        if ((dirtyFlags and 0x2L) != 0L) {
            BtnAddCard.setOnClickListener(mCallback17)
            toolbar.setOnBackBtnClickListener(mCallback16)
        }
    }
    companion object{
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // These entries map view ids to slot indices for mapBindings. Slots 6, 7 and 8 become
            // the three input fields.
            sViewsWithIds.put(2131361943, 3);
            sViewsWithIds.put(2131362183, 4);
            sViewsWithIds.put(2131362960, 5);
            sViewsWithIds.put(2131362671, 6);
            sViewsWithIds.put(2131363097, 7);
            sViewsWithIds.put(2131362882, 8);
            sViewsWithIds.put(2131362029, 9);
            sViewsWithIds.put(2131362696, 10);
            sViewsWithIds.put(2131362695, 11);
            sViewsWithIds.put(2131363610, 12);
            sViewsWithIds.put(2131362863, 13);
        }
    }

    /**
     * This is the public entry point. It allocates 14 slots, with the root layout at slot 0.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, sViewsWithIds));

    init{
        BtnAddCard.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        toolbar.setTag(null)
        // Storing this binding on the root view under the dataBinding tag lets the library find it
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback16 = OnClickListener(this, 1)
        mCallback17 = OnClickListener(this, 2)
        // This flags everything dirty and schedules the first pass that attaches both listeners.
        invalidateAll()
    }
}
