/*
 * Binds SelectPrimaryContactViewModel to the contact selection screen. It observes three LiveData:
 * the same-as-primary-lessor flag, whether that flag is enabled, and the selected count. From them
 * it drives the checkbox and the select button's enabled state. Three click callbacks, with ids 1,
 * 2 and 3 for toolbar back, select and discard, turn taps into SelectContactEvent values. Changes
 * set bits in mDirtyFlags under a lock, and executeBindings consumes them, recomputing only the
 * views those bits affect.
 */
package ae.mitevel.dari.commons.views.databinding

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener
import ae.mitevel.dari.commons.views.selectprimarycontact.SelectContactEvent
import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactViewModel
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * bindings holds the 23 mapped views by slot; the base class receives the buttons, list, root
 * container, group, checkbox, toolbar and text views from fixed slots.
 */
class FragmentSelectContactBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : FragmentSelectContactBinding(
    bindingComponent, root, bindings[3] as AppCompatButton, bindings[18] as AppCompatTextView,
    bindings[21] as RecyclerView, bindings[0] as ConstraintLayout, bindings[19] as Group,
    bindings[4] as AppCompatButton, bindings[11] as TextView, bindings[2] as MaterialCheckBox,
    bindings[1] as Toolbar, bindings[15] as AppCompatTextView
), OnClickListener.Listener {

    /**
     * Slots 0–4 are the views with binding expressions; slots 5–22 come from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 23, null, sViewsWithIds
        )
    )

    // Dirty flag bits: 0x1 isSameAsPrimaryLessorValueIsEnabled, 0x2 isSameAsPrimaryLessorValue,
    // 0x4 selectedCount, 0x8 viewModel, 0x10 initial binding, 0x20/0x40 selectedCount > 0 is false/true
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Select button listener, source id 2.
     */
    @JvmField
    val mCallback19: OnClickListener

    /**
     * Discard button listener, source id 3.
     */
    @JvmField
    val mCallback20: OnClickListener

    /**
     * Toolbar back listener, source id 1.
     */
    @JvmField
    val mCallback18: OnClickListener

    /**
     * Clears the bound views' tags, registers this binding on the root, creates the three
     * listeners and replaces the initial -1 flags with a first full bind.
     */
    init {
        this.BtnSelect.tag = null
        this.container.tag = null
        this.discardBtn.tag = null
        this.primaryLessorCheck.tag = null
        this.toolbar.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback19 = OnClickListener(this, 2)
        mCallback20 = OnClickListener(this, 3)
        mCallback18 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Sources 1 and 3 both send Dismiss; nothing is sent while no view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                mViewModel?.let {
                    it._event.value = SelectContactEvent.Dismiss
                }
            }

            2 -> {
                mViewModel?.let {
                    // The flag is read with !!, so it must hold a value. When it is false, the
                    // first selected contact is looked up in contacts by id and submitted. If
                    // nothing is selected or no id matches, no event is sent.
                    if (!it._isSameAsPrimaryLessorValue.value!!) {
                        it.selectedContacts.firstOrNull()?.let { c ->
                            it.contacts.find { contact -> contact.id == c.id }?.let { contact ->
                                it._event.value = SelectContactEvent.Submit(contact)
                            }
                        }
                        return
                    }
                    // With the flag true, the submit carries null instead of a contact.
                    it._event.value = SelectContactEvent.Submit(null)
                }
            }

            3 -> {
                mViewModel?.let {
                    it._event.value = SelectContactEvent.Dismiss
                }
            }
        }
    }

    /**
     * Only bit 0x10 stays set, and it lies in every mask of executeBindings (0x19, 0x1a, 0x1e), so
     * the first pass reads all three LiveData and attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 45 is accepted and forwarded to setViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            45 -> {
                setViewModel(variable as SelectPrimaryContactViewModel?)
                return true
            }

        }
        return false
    }

    /**
     * Bit 0x8 is in all three masks, so a new view model re-registers and re-reads every LiveData.
     */
    override fun setViewModel(viewModel: SelectPrimaryContactViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    /**
     * Slots match updateLiveDataRegistration: 0 the enabled flag, 1 the checkbox flag, 2 the
     * selected count.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsSameAsPrimaryLessorValueIsEnabled(
                    `object` as LiveData<Boolean>, fieldId
                )
            }

            1 -> {
                return onChangeViewModelIsSameAsPrimaryLessorValue(
                    `object` as LiveData<Boolean>, fieldId
                )
            }

            2 -> {
                return onChangeViewModelSelectedCount(
                    `object` as LiveData<Int>, fieldId
                )
            }

            else -> return false
        }
    }

    /**
     * Bit 0x1 matches only mask 0x19, so only the checkbox's enabled state is refreshed.
     */
    private fun onChangeViewModelIsSameAsPrimaryLessorValueIsEnabled(
        viewModelIsSameAsPrimaryLessorValueIsEnabled: LiveData<Boolean>, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1.toLong()
                }
                return true
            }

        }
        return false
    }

    /**
     * Bit 0x2 matches masks 0x1a and 0x1e, refreshing both the checkbox and the select button.
     */
    private fun onChangeViewModelIsSameAsPrimaryLessorValue(
        viewModelIsSameAsPrimaryLessorValue: LiveData<Boolean>, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2.toLong()
                }
                return true
            }

        }
        return false
    }

    /**
     * Bit 0x4 matches only mask 0x1e, which recomputes the select button.
     */
    private fun onChangeViewModelSelectedCount(
        viewModelSelectedCount: LiveData<Int>, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4.toLong()
                }
                return true
            }

        }
        return false
    }


    /**
     * Mask 0x19 covers the enabled flag, 0x1a the checkbox flag, and 0x1e the selected count plus
     * the checkbox flag, since the button depends on both. Each mask also includes the viewModel
     * and initial bits. Bits 0x20 and 0x40 are added during the pass and fall outside these masks.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelSelectedCountValueInt0 = false
        var viewModelIsSameAsPrimaryLessorValueValue = false
        var btnSelectEnabled = false
        var valueBoolean: Boolean? = null
        var viewModelIsSameAsPrimaryLessorValueIsEnabledValue = false
        var liveDataViewModelIsSameAsPrimaryLessorValue: LiveData<Boolean>? = null
        val viewModel = mViewModel
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val liveDataViewModelIsSameAsPrimaryLessorValueIsEnabled =
                    viewModel?.isSameAsPrimaryLessorValueIsEnabled
                updateLiveDataRegistration(
                    0, liveDataViewModelIsSameAsPrimaryLessorValueIsEnabled
                )
                viewModelIsSameAsPrimaryLessorValueIsEnabledValue =
                    ViewDataBinding.safeUnbox(liveDataViewModelIsSameAsPrimaryLessorValueIsEnabled?.value)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                liveDataViewModelIsSameAsPrimaryLessorValue = viewModel?.isSameAsPrimaryLessorValue
                updateLiveDataRegistration(
                    1, liveDataViewModelIsSameAsPrimaryLessorValue
                )
                valueBoolean = liveDataViewModelIsSameAsPrimaryLessorValue?.value
                viewModelIsSameAsPrimaryLessorValueValue = ViewDataBinding.safeUnbox(valueBoolean)
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                val liveDataViewModelSelectedCount = viewModel?.selectedCount
                updateLiveDataRegistration(
                    2, liveDataViewModelSelectedCount
                )
                // safeUnbox turns a null count into 0, so a missing value counts as nothing
                // selected. The outcome adds branch bit 0x40 when the count is above 0, or 0x20
                // when it is 0.
                viewModelSelectedCountValueInt0 =
                    ViewDataBinding.safeUnbox(liveDataViewModelSelectedCount?.value) > 0
                dirtyFlags = if (viewModelSelectedCountValueInt0) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
        }
        // The checkbox flag matters to the button only when nothing is selected, so it is read
        // here even if mask 0x1a skipped it. For example, a count change alone gives flags 0x4.
        // 0x4 and 0x1a is 0, so the flag was not read above. With count 0, 0x20 is set and the
        // flag is fetched here. With no view model, valueBoolean (null) is unboxed to false.
        if ((dirtyFlags and 0x20L) != 0L) {
            if (viewModel != null) {
                liveDataViewModelIsSameAsPrimaryLessorValue = viewModel.isSameAsPrimaryLessorValue
            }
            updateLiveDataRegistration(
                1, liveDataViewModelIsSameAsPrimaryLessorValue
            )
            viewModelIsSameAsPrimaryLessorValueValue = ViewDataBinding.safeUnbox(
                if (liveDataViewModelIsSameAsPrimaryLessorValue != null) {
                    liveDataViewModelIsSameAsPrimaryLessorValue.value
                } else {
                    valueBoolean
                }
            )
        }
        // A count above 0 enables the button whatever the flag is; otherwise the button follows
        // the flag.
        if ((dirtyFlags and 0x1eL) != 0L) {
            btnSelectEnabled =
                viewModelSelectedCountValueInt0 || viewModelIsSameAsPrimaryLessorValueValue
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            this.BtnSelect.isEnabled = btnSelectEnabled
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            this.BtnSelect.setOnClickListener(mCallback19)
            this.discardBtn.setOnClickListener(mCallback20)
            this.toolbar.setOnBackBtnClickListener(mCallback18)
        }
        // A count change alone (0x4) leaves the checkbox untouched, even when the flag was re-read
        // for the button.
        if ((dirtyFlags and 0x1aL) != 0L) {
            if (this.primaryLessorCheck.isChecked != viewModelIsSameAsPrimaryLessorValueValue) {
                this.primaryLessorCheck.isChecked = viewModelIsSameAsPrimaryLessorValueValue
            }
        }
        // A null view model or value unboxes to false, leaving the checkbox disabled.
        if ((dirtyFlags and 0x19L) != 0L) {
            this.primaryLessorCheck.isEnabled = viewModelIsSameAsPrimaryLessorValueIsEnabledValue
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps layout ids without binding expressions to slots 5–22 so mapBindings can place them
         * in bindings.
         */
        init {
            sViewsWithIds.put(R.id.checkboxBarrier, 5)
            sViewsWithIds.put(R.id.buttonsBarrier, 6)
            sViewsWithIds.put(R.id.title, 7)
            sViewsWithIds.put(R.id.checkboxHintImg, 8)
            sViewsWithIds.put(2131362874, 9)
            sViewsWithIds.put(R.id.checkboxMessage, 10)
            sViewsWithIds.put(R.id.nameTV, 11)
            sViewsWithIds.put(R.id.checkboxDescription, 12)
            sViewsWithIds.put(R.id.contactListTitle, 13)
            sViewsWithIds.put(R.id.selectionCount, 14)
            sViewsWithIds.put(R.id.selectionTitle, 15)
            sViewsWithIds.put(R.id.dummyListBackground, 16)
            sViewsWithIds.put(R.id.dummyListTitle, 17)
            sViewsWithIds.put(R.id.dummyListDescription, 18)
            sViewsWithIds.put(R.id.dummyListGroup, 19)
            sViewsWithIds.put(R.id.dummyListImage, 20)
            sViewsWithIds.put(R.id.list, 21)
            sViewsWithIds.put(R.id.listGroup, 22)
        }
    }
}
