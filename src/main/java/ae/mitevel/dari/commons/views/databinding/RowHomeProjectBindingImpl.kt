/*
 * Binds a Project to a home-screen row card. setItem stores the item, marks it dirty and requests
 * a rebind; executeBindings later takes and clears the dirty bits under a lock, builds localized
 * strings, a placeholder drawable and an image URL from the item, and writes them to the row's
 * views. Views are written only when an item change or a full invalidation is pending.
 */
package ae.mitevel.dari.commons.views.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypePlaceholderImgRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyUsageStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectStatusStringRes
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.core.local.entity.project.Project

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.card.MaterialCardView

/**
 * The slot indexes come from mapBindings: slot 0 is the root card, and slot 12 is the view that
 * sViewsWithIds maps from R.id.TVLocation.
 */
class RowHomeProjectBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RowHomeProjectBinding(bindingComponent, root, bindings[12] as AppCompatTextView, bindings[4] as AppCompatTextView, bindings[2] as AppCompatTextView, bindings[3] as AppCompatTextView, bindings[7] as AppCompatTextView, bindings[1] as AppCompatImageView, bindings[6] as AppCompatTextView, bindings[5] as AppCompatTextView) {
    // Bit 1: item changed, bit 2: full rebind, 4/8: English/Arabic name, 16/32: project number absent/present
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)
    )

    init {
        TVStatus.setTag(null)
        TvProjectName.setTag(null)
        TvProjectNumber.setTag(null)
        TvUsageType.setTag(null)
        (bindings[0] as MaterialCardView).setTag(null)
        projectImage.setTag(null)
        projectProgressTV.setTag(null)
        typeTV.setTag(null)
        // Tagging the root with this binding lets the binding be looked up again from the inflated
        // view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 23 is handled, by routing it to setItem; for any other id this returns false to
        // report that nothing was set.
        if (23 == variableId) {
            setItem(variable as Project?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: Project?) {
        this.mItem = item
        // Bit 1 is set under the same lock that executeBindings uses to read and clear the flags,
        // so a change made during a bind pass is kept for the next pass.
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        this.notifyPropertyChanged(23)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlags: Long
        // The flags are copied and cleared in one step, so later setItem calls set fresh bits and
        // schedule another pass.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val item = this.mItem
        var continueBinding = false
        val projectImageUrl: String?
        val projectNumber: String?
        val string: String?
        val typeText: String?
        val placeholder: Drawable?
        val status: String?
        val text: String?
        if (mDirtyFlags and 3L != 0L && item != null) {
            if (mDirtyFlags and 3L != 0L) {
                if (root.context.isAr) {
                    mDirtyFlags = mDirtyFlags or 8L
                } else {
                    mDirtyFlags = mDirtyFlags or 4L
                }
            }
            // The item is non-null inside this block.
            val usageType = item!!.usageType
            // A missing usage type falls back to the EMPTY_STRING resource instead of failing.
            val usageTypeString = if (usageType != null) usageType.getProjectPropertyUsageStringRes() else R.string.EMPTY_STRING
            val propertyTypeString = item.propertyType.getProjectPropertyTypeStringRes()
            val projectTypeImgRes = item.propertyType.getProjectPropertyTypePlaceholderImgRes()
            val statusString = item.status.getProjectStatusStringRes()
            projectImageUrl = item.projectImage
            projectNumber = item.projectNumber
            val percentage2 = item.progressPercentage
            string = root.context.getString(usageTypeString)
            typeText = root.context.getString(propertyTypeString)
            placeholder = root.context.getDrawable(projectTypeImgRes)
            status = root.context.getString(statusString)
            continueBinding = projectNumber != null
            // For example, a progress of 40 is formatted through percentage_placeholder, and then
            // a space and the completion string are appended.
            val percentage = projectProgressTV.resources.getString(R.string.percentage_placeholder, percentage2)
            if (mDirtyFlags and 3L != 0L) {
                mDirtyFlags = mDirtyFlags or (if (continueBinding) 32L else 16L)
            }
            val sb = StringBuilder()
            sb.append(percentage)
            sb.append(" ")
            sb.append(projectProgressTV.resources.getString(R.string.completion))
            text = sb.toString()
        } else {
            projectNumber = null
            placeholder = null
            typeText = null
            status = null
            projectImageUrl = null
            text = null
            string = null
        }
        // Bit 32 is set only when a project number exists; for example, "P7" becomes the
        // project_number label, then ": P7".
        var numberText: String? = if (mDirtyFlags and 32L != 0L) {
            TvProjectNumber.resources.getString(R.string.project_number) + ": " + projectNumber
        } else {
            null
        }
        var name: String? = if (mDirtyFlags and 8L != 0L && item != null) item.nameAr else null
        val englishName: String? = if (mDirtyFlags and 4L != 0L && item != null) item.name else null
        // Outside Arabic, the English name replaces the Arabic one, and a missing number shows an
        // empty string rather than leaving stale text.
        if (mDirtyFlags and 3L != 0L) {
            if (!root.context.isAr) {
                name = englishName
            }
            if (!continueBinding) {
                numberText = ""
            }
        } else {
            numberText = null
            name = null
        }
        // Bits 4 to 32 are only helpers; the views are written only when bit 1 or bit 2 was
        // pending.
        if (mDirtyFlags and 3L != 0L) {
            TextViewBindingAdapter.setText(TVStatus, status)
            TextViewBindingAdapter.setText(TvProjectName, name)
            TextViewBindingAdapter.setText(TvProjectNumber, numberText)
            TextViewBindingAdapter.setText(TvUsageType, string)
            // The image URL goes to projectImage through the imageUrl binding adapter, with the
            // property-type placeholder.
            imageUrl(placeholder, null, this.projectImage, projectImageUrl, false)
            TextViewBindingAdapter.setText(projectProgressTV, text)
            TextViewBindingAdapter.setText(typeTV, typeText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any remaining bit, including the helper bits, counts as a pending binding.
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This sets exactly bit 2 and discards any other pending bits.
            this.mDirtyFlags = 2L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            // These views have no binding expressions; they are only collected into fixed slots,
            // and slot 12 is the one passed to the parent class.
            sparseIntArray.put(R.id.line, 8)
            sparseIntArray.put(R.id.iconChart, 9)
            sparseIntArray.put(R.id.iconBuilding, 10)
            sparseIntArray.put(R.id.locationIcon, 11)
            sparseIntArray.put(R.id.TVLocation, 12)
        }
    }
}
