/*
 * Binds the EID login layout to an EIDViewModel. The private constructor receives the views that
 * mapBindings collected into a 14-slot array and passes them to FragmentEidBinding. The init block
 * then creates three click callbacks and requests a first bind. executeBindings sets the listeners
 * and the field texts when the 0x2 dirty bit is set. Each click lands in _internalCallbackOnClick,
 * which reads mViewModel at click time and pushes an event or a state into it. The dirty flags are
 * the shared state and are read or written only under the instance lock.
 */
package ae.mitevel.dari.features.login.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.features.login.eid.EIDEvent
import ae.mitevel.dari.features.login.eid.EIDViewModel
import ae.mitevel.dari.features.login.eid.EIDViewState
import ae.mitevel.dari.features.login.generated.callback.OnClickListener

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBindings

/**
 * Slot 6 goes through bindEidLoginError, and the !! makes a missing included layout fail during
 * construction.
 */
class FragmentEidBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    FragmentEidBinding(component, view, os[5] as TextView ,os[4] as AppCompatButton ,os[3] as InputFieldWithStates ,
        bindEidLoginError(os[6])!! , os[2] as AppCompatImageView ,
        os[13] as Group ), OnClickListener.Listener {
    @JvmField
    val mCallback3: OnClickListener
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full rebind.
     */
    @JvmField
    var mDirtyFlags: Long

    @JvmField
    val mCallback4: OnClickListener
    @JvmField
    val mCallback2: OnClickListener
    /**
     * mapBindings walks the view tree and fills 14 slots, using sViewsWithIds for the views it
     * finds by id.
     */
    constructor(component: DataBindingComponent?, view: View):this(component, view,
        ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds) as Array<Any?>) {
    }
    init {
        // Every bit starts set, and invalidateAll below narrows the flags to 0x2.
        mDirtyFlags = -1L
        BtnNeedHelp.setTag(null)
        BtnNext.setTag(null)
        ETEID.setTag(null)
        eidHintBtn.setTag(null)
        (os[0] as ConstraintLayout?)!!.setTag(null)
        (os[1] as ConstraintLayout?)!!.setTag(null)
        // Lets the binding be looked up again from its root view.
        view.setTag(R.id.dataBinding, this)
        // listeners
        mCallback3 = OnClickListener(this, 2)
        mCallback4 = OnClickListener(this, 3)
        mCallback2 = OnClickListener(this, 1)
        // Must run after the callbacks exist, because the first executeBindings attaches them to
        // the views.
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x2 is the only bit that
            // executeBindings checks.
            mDirtyFlags = 2L
        }
    requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Variable id 45 is the only one accepted; any other id returns false to show it was not
     * consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            45 -> {
                setViewModel(variable as EIDViewModel?)
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun setViewModel(ViewModel: EIDViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            // No binding depends on bit 0x1, so a new view model changes no view; clicks simply
            // see it through mViewModel.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(45)
        super.requestRebind()
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copies and resets the flags under the lock, so a change flagged while views update
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (dirtyFlags and 0x2L != 0L) {
            this.BtnNeedHelp.setOnClickListener(mCallback4)
            this.BtnNext.setOnClickListener(mCallback3)
            this.ETEID.setHint(this.ETEID.resources.getString(R.string.login_eid_hint))
            this.ETEID.setTitle(this.ETEID.resources.getString(R.string.login_eid_title))
            this.eidHintBtn.setOnClickListener(mCallback2)
        }
    }
    override fun _internalCallbackOnClick(sourceId: Int){
        when(sourceId) {
            2 -> {
                val viewModel = mViewModel
                // viewModel != null
                if (viewModel != null) {


                    val ETEID = ETEID
                    if (ETEID != null){
                        ETEID.text
                        val text = ETEID.text
                        // The mask "###-####-#######-#" has 15 digits and 3 dashes, so only an
                        // 18-character entry goes on; a null text or, say, 17 characters sets
                        // EIDFormatError instead.
                        if (text != null && text.length == 18) {
                            val maskedText = text.unMask("###-####-#######-#")
                            viewModel._event.value = EIDEvent.OpenPhoneScreen(maskedText)
                        } else {
                            viewModel._state.value = EIDViewState.EIDFormatError
                        }
                    }
                }
            }
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.value = EIDEvent.ShowHideEIDHint
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.value = EIDEvent.OpenContactUsScreen
                }
            }
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        // Binds the included error layout, failing when one of its required child views is missing
        private fun bindEidLoginError(viewRoot: Any?): WidgetEidLoginErrorBinding?{
            if (viewRoot == null) {
                return null
                }
            val rootView = viewRoot as View
            // missingId tracks the child currently being checked, so the exception names the first
            // missing view.
            var missingId = R.id.ImageIconAlert
            if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.ImageIconAlert) != null) {
                missingId = R.id.TVMsg
                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.TVMsg) != null) {
                    return WidgetEidLoginErrorBinding(rootView as ConstraintLayout)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        init {
            // Maps view ids to slots 6 to 13 of the array passed to the private constructor.
            var sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.ViewEIDVerify, 6)
            sViewsWithIds!!.put(2131362520, 7)
            sViewsWithIds!!.put(2131363737, 8)
            sViewsWithIds!!.put(2131364345, 9)
            sViewsWithIds!!.put(2131361904, 10)
            sViewsWithIds!!.put(2131363044, 11)
            sViewsWithIds!!.put(2131363043, 12)
            sViewsWithIds!!.put(R.id.hintGroup, 13)
            this.sViewsWithIds = sViewsWithIds
        }
    }
}
