/*
 * Binds the unified-number login layout to a UnifiedNumberViewModel and turns its three button
 * clicks into view-model events or states. Construction maps the layout's views into a twelve-slot
 * array, passes five of them to the base binding, creates one click callback per button and marks
 * everything dirty. executeBindings later attaches the callbacks and sets the field's hint and
 * title. Each click then returns through _internalCallbackOnClick with its callback number, which
 * reads the current view model at click time and posts to its _event or _state.
 */
package ae.mitevel.dari.features.login.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.features.login.generated.callback.OnClickListener
import ae.mitevel.dari.features.login.unifiednumber.UnifiedNumberEvent
import ae.mitevel.dari.features.login.unifiednumber.UnifiedNumberViewModel
import ae.mitevel.dari.features.login.unifiednumber.UnifiedNumberViewState

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class FragmentUnifiedNumberBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentUnifiedNumberBinding(
    component,
    view,
    bindings[4] as TextView,
    bindings[3] as AppCompatButton,
    bindings[2] as InputFieldWithStates,
    bindings[1] as AppCompatImageView,
    bindings[11] as Group
), OnClickListener.Listener {

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind; every read and write of these
     * flags in this class is synchronized on the binding.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Each callback carries the number that _internalCallbackOnClick switches on: 1 for
     * eidHintBtn, 2 for BtnNext, 3 for BtnNeedHelp.
     */
    val mCallback29: OnClickListener

    val mCallback30: OnClickListener

    val mCallback31: OnClickListener

    /**
     * mapBindings fills 12 slots: slots 0 to 4 hold the views passed to the superclass and the
     * root, and sViewsWithIds places the other views at 5 to 11.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds)
    )

    /**
     * The callbacks must exist before invalidateAll, because the rebind it schedules attaches them
     * as click listeners.
     */
    init {
        BtnNeedHelp.setTag(null)
        BtnNext.setTag(null)
        ETUNifiedNumber.setTag(null)
        eidHintBtn.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback29 = OnClickListener(this, 1)
        mCallback30 = OnClickListener(this, 2)
        mCallback31 = OnClickListener(this, 3)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            variableSet = true
            setViewModel(variable as UnifiedNumberViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only bit 0x1 is set, which executeBindings does not act on; the click handlers still see the
     * new model because they read mViewModel when a click happens.
     */
    override fun setViewModel(Variable: UnifiedNumberViewModel?) {
        mViewModel = Variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock, so a change during binding sets fresh bits
     * for the next pass. For example, flags of 0x2 or 0x3 apply the listeners, hint and title,
     * while 0x1 alone does nothing.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (dirtyFlagsLocal and 0x2L != 0L) {
            BtnNeedHelp.setOnClickListener(mCallback31)
            BtnNext.setOnClickListener(mCallback30)
            ETUNifiedNumber.setHint(ETUNifiedNumber.resources.getString(R.string.login_unified_number_hint))
            ETUNifiedNumber.setTitle(ETUNifiedNumber.resources.getString(R.string.login_unified_number_title))
            eidHintBtn.setOnClickListener(mCallback29)
        }
    }

    /**
     * With no view model set, every click is ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.postValue(UnifiedNumberEvent.ShowHideUNHint)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val states = ETUNifiedNumber
                    if (states != null) {
                        // For example, the text 1234 posts UnifiedNumberFormatError to _state,
                        // while 12345 posts OpenPhoneScreen carrying 12345 to _event.
                        val text = states.text
                        // A unified number needs at least five characters
                        if (text != null && text.length >= 5) {
                            viewModel._event.postValue(UnifiedNumberEvent.OpenPhoneScreen(text))
                        } else {
                            viewModel._state.postValue(UnifiedNumberViewState.UnifiedNumberFormatError)
                        }
                    }
                }
            }
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel._event.postValue(UnifiedNumberEvent.OpenContactUsScreen)
                }
            }
        }
    }

    /**
     * Maps layout view ids to binding slots 5 to 11 for mapBindings; in this class only slot 11,
     * hintGroup, is read back, as the Group handed to the superclass.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(2131362520, 5)
            sViewsWithIds.put(2131363737, 6)
            sViewsWithIds.put(2131364345, 7)
            sViewsWithIds.put(2131361934, 8)
            sViewsWithIds.put(2131364676, 9)
            sViewsWithIds.put(2131364675, 10)
            sViewsWithIds.put(R.id.hintGroup, 11)
        }
    }
}
