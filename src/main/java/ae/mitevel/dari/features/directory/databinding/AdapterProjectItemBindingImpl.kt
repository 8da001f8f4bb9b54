/*
 * Binds one Project to a list row. setItem stores the item, sets dirty bit 1 and requests a
 * rebind. invalidateAll sets bit 2 and does the same. executeBindings takes and clears the flags
 * under a lock, resolves string and drawable resources for status, usage, property type, progress
 * and project number, and writes them into the row's views. The name shown is picked from the
 * context locale on every pass. mDirtyFlags is the only state shared between callers, and every
 * access to it is guarded by synchronized(this).
 */
package ae.mitevel.dari.features.directory.databinding

import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypePlaceholderImgRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyUsageStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectStatusStringRes
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.features.directory.R

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Views are taken from os at the slot index mapBindings gave them. Slot 0 is the root layout, and
 * slot 12 (TVLocation) reaches os only through sViewsWithIds.
 */
class AdapterProjectItemBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : 
    AdapterProjectItemBinding(component, view, os[12] as AppCompatTextView, os[4] as AppCompatTextView, os[2] as AppCompatTextView, os[3] as AppCompatTextView, os[7] as AppCompatTextView, os[1] as AppCompatImageView, os[6] as AppCompatTextView, os[5] as AppCompatTextView) {
    
    /**
     * Starting at -1 leaves every bit set, so nothing counts as clean. The init block then
     * replaces this with 2 through invalidateAll.
     */
    var mDirtyFlags: Long = -1
    
    /**
     * 13 is the number of view slots, indices 0 through 12.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds))
    
    init {
        this.TVStatus.setTag(null)
        this.TvProjectName.setTag(null)
        this.TvProjectNumber.setTag(null)
        this.TvUsageType.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.projectImage.setTag(null)
        this.projectProgressTV.setTag(null)
        this.typeTV.setTag(null)
        // Storing the binding on the root under the dataBinding id lets it be looked up later from
        // the row view.
        view.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this)
        this.invalidateAll()
    }
    
    public override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags in one locked step matters here. A setItem that arrives
        // during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        // Bit 1 comes from setItem and bit 2 from invalidateAll. Either one rebinds the whole row.
        val itemFlags = dirtyFlags and 3
        val usageTypeText: String?
        val propertyTypeText: String?
        val statusText: String?
        val hasProjectNumber: Boolean
        val imageUrl: String?
        val placeholder: Drawable?
        val projectNumber: String?
        val progressText: String?
        // Flag bits: 4/8 select the Latin or Arabic name, 0x10/0x20 whether a project number is present
        if (itemFlags != 0L && item != null) {
            if (itemFlags != 0L) {
                if (root.context.isAr()) {
                    dirtyFlags = dirtyFlags or 8
                } else {
                    dirtyFlags = dirtyFlags or 4
                }
            }
            val usageType: DirectoryProjectUsageType? = item.usageType
            // A null usageType falls back to the EMPTY_STRING resource, so the usage view gets
            // that string rather than null.
            val usageTypeTextId = usageType?.getProjectPropertyUsageStringRes() ?: R.string.EMPTY_STRING
            val propertyTypeTextId = item.propertyType.getProjectPropertyTypeStringRes()
            val placeholderId = item.propertyType.getProjectPropertyTypePlaceholderImgRes()
            val statusTextId = item.status.getProjectStatusStringRes()
            imageUrl = item.projectImage
            projectNumber = item.projectNumber
            val progressPercentage = item.progressPercentage
            usageTypeText = root.context.getString(usageTypeTextId)
            propertyTypeText = root.context.getString(propertyTypeTextId)
            placeholder = root.context.getDrawable(placeholderId)
            statusText = root.context.getString(statusTextId)
            hasProjectNumber = projectNumber != null
            val formattedProgress = progressPercentage.formatFeePercentage()
            if ((dirtyFlags and 3) != 0L) {
                if (hasProjectNumber) {
                    // Bit 32 marks that a project number exists and bit 16 that it does not. Only
                    // bit 32 builds the labelled text further down.
                    dirtyFlags = dirtyFlags or 32
                } else {
                    dirtyFlags = dirtyFlags or 16
                }
            }
            
            // The progress text is the percent_value string filled with the formatted percentage,
            // then a space, then the pins_project_progress_suffix string.
            progressText = StringBuilder()
                            .append(projectProgressTV.getResources().getString(R.string.percent_value, formattedProgress))
                            .append(" ")
                            .append(projectProgressTV.getResources().getString(R.string.pins_project_progress_suffix))
                            .toString()
        } else {
            // This branch is taken when the item is null or no bit 1 or 2 is set. Every text then
            // becomes null and hasProjectNumber becomes false.
            usageTypeText = null
            propertyTypeText = null
            projectNumber = null
            placeholder = null
            statusText = null
            imageUrl = null
            progressText = null
            hasProjectNumber = false
        }
        // Because bit 32 is set only for a non-null number, the label plus ": " plus the number is
        // never built from a null. A number "P-7" gives "<label>: P-7".
        val projectNumberText = if ((dirtyFlags and 32) != 0L) {
            TvProjectNumber.getResources().getString(R.string.property_project_number) + ": " + projectNumber
        } else {
            null
        }
        val nameAr: String?
        if (((dirtyFlags and 8) != 0L) && item != null) {
            nameAr = item.nameAr
        } else {
            nameAr = null
        }
        val name: String?
        if (((dirtyFlags and 4) != 0L) && item != null) {
            name = item.name
        } else {
            name = null
        }
        val nameFlags = dirtyFlags and 3
        var displayName: String? = null
        var numberText: String? = null
        if (nameFlags != 0L) {
            displayName = if (root.context.isAr()) nameAr else name
            // With no project number the view gets "" rather than null, which clears any text left
            // from an earlier item.
            numberText = if (hasProjectNumber) projectNumberText else ""
        }
        if (nameFlags != 0L) {
            TextViewBindingAdapter.setText(TVStatus, statusText)
            TextViewBindingAdapter.setText(TvProjectName, displayName)
            TextViewBindingAdapter.setText(TvProjectNumber, numberText)
            TextViewBindingAdapter.setText(TvUsageType, usageTypeText)
            // The placeholder drawable comes from the property type, so an item without a
            // projectImage still gets a type-specific image.
            this.projectImage.imageUrl(imageUrl, placeholder, null, false)
            TextViewBindingAdapter.setText(projectProgressTV, progressText)
            TextViewBindingAdapter.setText(typeTV, propertyTypeText)
        }
    }
    
    /**
     * Pending means any dirty bit is still set, for example after setItem but before the next
     * executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        var pending: Boolean
        synchronized(this) {
            pending = if (mDirtyFlags != 0L) true else false
        }
        return pending
    }
    
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }
    
    /**
     * No observables are registered. Only setItem and invalidateAll cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only the BR.item variable is accepted. Any other id returns false so the caller knows it
        // was not set.
        if (variableId == ae.mitevel.dari.features.directory.BR.item) {
            setItem(variable as Project?)
            return true
        }
        return false
    }

    override fun setItem(item: Project?) {
        // mItem is assigned before the bit is set, so the pass that bit triggers reads the new
        // item.
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }
    
    companion object {
        /**
         * Maps ids of views that have no bound expressions to slots 8 through 12 of os. Of these,
         * only TVLocation (12) is handed to the parent constructor.
         */
        val sViewsWithIds = SparseIntArray()
        
        init {
            sViewsWithIds.put(R.id.GLEnd, 8)
            sViewsWithIds.put(R.id.btnTracking, 9)
            sViewsWithIds.put(R.id.btnNavigate, 10)
            sViewsWithIds.put(R.id.layoutLeft, 11)
            sViewsWithIds.put(R.id.TVLocation, 12)
        }
    }
}
