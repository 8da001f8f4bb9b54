/*
 * Binds one profile option row, pushing an item's title, icon and tag count into the row's views.
 * Setting the item or invalidating sets dirty bits under a lock and requests a rebind.
 * executeBindings later takes those bits and applies the item. Bit 0x1 marks a new item and 0x2 a
 * full invalidation, and either one triggers the same update of every view.
 */
package ae.mitevel.dari.features.myprofile.databinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.features.myprofile.MyProfileItem
import ae.mitevel.dari.features.myprofile.R

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

public open class RowProfileItemBindingImpl : RowProfileItemBinding {
    /**
     * Starts at -1 so every bit is set until the first bind runs.
     */
    private var mDirtyFlags: Long = -1

    public constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds)
    )

    private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>,
    ) : super(
        component,
        view,
        bindings[0] as ConstraintLayout?,
        bindings[3] as TextView?,
        bindings[1] as ImageView?,
        bindings[5] as AppCompatImageView?,
        bindings[4] as AppCompatImageView?,
        bindings[2] as AppCompatTextView?,
    ) {
        this.container.tag = null
        this.countTV.tag = null
        this.iconImg.tag = null
        this.titleTV.tag = null
        // Tags the root view with this binding, then schedules a first full bind.
        setRootTag(view)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 23 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (23 == variableId) {
            setItem(variable as MyProfileItem.OptionItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setItem(item: MyProfileItem.OptionItem?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setItem arriving during the
            // bind sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        var countVisible = false
        val title: Int
        val icon: Int
        val countStringValue: String?
        if ((dirtyFlags and 0x3L) != 0L) {
            val tagCount: Int
            if (item != null) {
                title = item.title
                tagCount = item.tagCount
                icon = item.icon
            } else {
                title = 0
                tagCount = 0
                icon = 0
            }
            // The count badge is shown only when there is something to count
            if (tagCount > 0) {
                countVisible = true
            }
            // For example a tagCount of 3 shows the badge with text 3, while 0 hides it but still
            // sets text 0.
            countStringValue = tagCount.toString()
        } else {
            countStringValue = null
            title = 0
            icon = 0
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            countTV.setVisible(countVisible)
            TextViewBindingAdapter.setText(countTV, countStringValue)
            iconImg.setImageResource(icon)
            titleTV.setText(title)
        }
    }

    public companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These ids map to slots 4 and 5, which the constructor casts to image views.
            sViewsWithIds.put(R.id.nextImg, 4)
            sViewsWithIds.put(R.id.arrowImg, 5)
        }
    }
}
