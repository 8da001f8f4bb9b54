/*
 * Binds an ElmsProject to a selectable card row. The row shows the project name in Arabic or the
 * default name according to the context locale, a labelled project number, status, category and
 * property-type labels with their visibility, a mortgaged marker, and an image loaded from the
 * main image URL with a placeholder based on the property type. setItem and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a
 * lock on this, derives every display value from the item, and writes to the views only when bit 1
 * or bit 2 was pending. Higher bits exist only inside a single pass and record which branch each
 * value took.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypePlaceholderImgRes
import ae.mitevel.dari.commons.ui.extensions.getProjectPropertyTypeStringRes
import ae.mitevel.dari.commons.ui.extensions.getProjectStatusStringRes
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.core.local.entity.elmsproject.ElmsProject
import ae.mitevel.dari.core.local.entity.project.ProjectCategory
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.card.MaterialCardView

/**
 * Each slot is cast to the view class expected at that index, so the layout and these indexes must
 * agree or construction fails with a cast error.
 */
class AdapterProjectSelectionItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AdapterProjectSelectionItemBinding(
    bindingComponent,
    root,
    bindings[12] as AppCompatTextView,
    bindings[7] as AppCompatTextView,
    bindings[6] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[3] as AppCompatTextView,
    bindings[16] as AppCompatTextView,
    bindings[0] as MaterialCardView,
    bindings[4] as AppCompatTextView,
    bindings[1] as AppCompatImageView,
    bindings[14] as AppCompatTextView,
    bindings[8] as AppCompatRadioButton,
    bindings[5] as AppCompatTextView
) {
    /**
     * Starts with every bit set; the init block then replaces it with 2 through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings walks root into a 17-slot array and uses sViewsWithIds to place the views it
     * finds by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds)
    )

    /**
     * Clears the tags on the eight bound views and stores this binding on the root under
     * R.id.dataBinding, then schedules a first full bind.
     */
    init {
        TVMortgaged.setTag(null)
        TVStatus.setTag(null)
        TvProjectName.setTag(null)
        TvProjectNumber.setTag(null)
        card.setTag(null)
        categoryTV.setTag(null)
        projectImage.setTag(null)
        typeTV.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing the bits happen in one locked step, so a setItem that arrives
        // during a pass sets bit 1 again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Bit 1 means a new item and bit 2 means everything was invalidated. Values below are
        // derived only when either bit is set, and bits from 4 upward are added during this pass.
        val item = mItem
        val propertyType: ProjectPropertyType?
        val projectNumber: String?
        val mainImage: String?
        val elmsStatus: ProjectStatus?
        val category: ProjectCategory?
        val hasPropertyType: Boolean
        val hasProjectNumber: Boolean
        val hasStatus: Boolean
        val hasCategory: Boolean
        val isMortgaged: Boolean
        val typeText: String?
        val placeholder: Drawable?
        val statusText: String?
        val categoryText: String?
        if ((dirtyFlags and 3L) != 0L) {
            // Bit 8 selects the Arabic name, bit 4 the default name
            dirtyFlags = if (root.context.isAr()) dirtyFlags or 8L else dirtyFlags or 4L
            // With a null item every field is null. Labels then end up hidden or null, and
            // numberText becomes an empty string.
            val isMortgage: Boolean?
            if (item != null) {
                propertyType = item.propertyType
                projectNumber = item.projectNumber
                mainImage = item.mainImage
                elmsStatus = item.elmsStatus
                category = item.category
                isMortgage = item.isMortgage
            } else {
                propertyType = null
                projectNumber = null
                mainImage = null
                elmsStatus = null
                category = null
                isMortgage = null
            }
            val project = item
            val propertyTypeStringRes = project?.propertyType?.getProjectPropertyTypeStringRes()
            val placeholderRes = project?.propertyType?.getProjectPropertyTypePlaceholderImgRes()
            val statusStringRes = project?.elmsStatus?.getProjectStatusStringRes()
            // A null category gives no label, SECONDARY gives the secondary string, and every
            // other category gives the off-plan string.
            val categoryStringRes: Int? = when (project?.category) {
                null -> null
                ProjectCategory.SECONDARY -> R.string.property_secondary
                else -> R.string.property_string_off_plan
            }
            hasPropertyType = propertyType != null
            hasProjectNumber = projectNumber != null
            hasStatus = elmsStatus != null
            hasCategory = category != null
            // A null isMortgage unboxes to false, which hides the mortgaged label.
            isMortgaged = ViewDataBinding.safeUnbox(isMortgage)
            typeText = propertyTypeStringRes?.let { root.context.getString(it) }
            placeholder = placeholderRes?.let { root.context.getDrawable(it) }
            statusText = statusStringRes?.let { root.context.getString(it) }
            // safeUnbox turns a null resource into 0, but that 0 is never looked up, because
            // categoryText checks categoryStringRes for null first.
            val categoryRes = ViewDataBinding.safeUnbox(categoryStringRes)
            // Records the branch for each optional field: 0x200 or 0x100 for property type present
            // or absent, 0x800 or 0x400 for the project number, 0x20 or 0x10 for status, and 0x80
            // or 0x40 for category.
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (hasPropertyType) dirtyFlags or 0x200L else dirtyFlags or 0x100L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (hasProjectNumber) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (hasStatus) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (hasCategory) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            categoryText = if (categoryStringRes != null) root.context.getString(categoryRes) else null
        } else {
            statusText = null
            placeholder = null
            categoryText = null
            propertyType = null
            projectNumber = null
            typeText = null
            mainImage = null
            elmsStatus = null
            category = null
            hasPropertyType = false
            isMortgaged = false
            hasProjectNumber = false
            hasStatus = false
            hasCategory = false
        }
        // For project number 12 this yields the localized label followed by ": 12". It is computed
        // only when the number was present.
        val projectNumberText = if ((dirtyFlags and 0x800L) != 0L) {
            TvProjectNumber.resources.getString(R.string.property_project_number) + ": " + projectNumber
        } else {
            null
        }
        // Visible unless the status key is an empty string. Key "" gives !true = false, which
        // hides the label, while a null key gives !false = true, which shows it.
        var statusVisible = if ((dirtyFlags and 0x20L) != 0L) {
            val key = elmsStatus?.key
            !(key?.isEmpty() ?: false)
        } else {
            false
        }
        // Only the name that matches the locale branch chosen above is read; the other name stays
        // null.
        val nameAr = if ((dirtyFlags and 8L) != 0L) item?.nameAr else null
        val typeKeyVisible = if ((dirtyFlags and 0x200L) != 0L) {
            val key = propertyType?.key
            !(key?.isEmpty() ?: false)
        } else {
            false
        }
        val name = if ((dirtyFlags and 4L) != 0L) item?.name else null
        // Same rule as status: an empty category key hides the label, while a null key leaves it
        // visible.
        var categoryVisible = if ((dirtyFlags and 0x80L) != 0L) {
            val key = category?.key
            !(key?.isEmpty() ?: false)
        } else {
            false
        }
        val projectName: String?
        val numberText: String?
        val typeVisible: Boolean
        // A missing status, category or property type always hides its label. A missing project
        // number shows an empty string rather than the label.
        if ((dirtyFlags and 3L) != 0L) {
            projectName = if (root.context.isAr()) nameAr else name
            if (!hasStatus) {
                statusVisible = false
            }
            if (!hasCategory) {
                categoryVisible = false
            }
            numberText = if (hasProjectNumber) projectNumberText else ""
            typeVisible = if (hasPropertyType) typeKeyVisible else false
        } else {
            projectName = null
            numberText = null
            statusVisible = false
            typeVisible = false
            categoryVisible = false
        }
        // Views are written only when bit 1 or bit 2 was pending, so a pass with nothing pending
        // leaves them untouched.
        if ((dirtyFlags and 3L) != 0L) {
            TVMortgaged.setVisible(isMortgaged)
            TVStatus.setVisible(statusVisible)
            TextViewBindingAdapter.setText(TVStatus, statusText)
            TextViewBindingAdapter.setText(TvProjectName, projectName)
            TextViewBindingAdapter.setText(TvProjectNumber, numberText)
            categoryTV.setVisible(categoryVisible)
            TextViewBindingAdapter.setText(categoryTV, categoryText)
            // Loads mainImage with the placeholder drawable from the property type, or with a null
            // placeholder when the item has no property type.
            projectImage.imageUrl(mainImage, placeholder)
            typeTV.setVisible(typeVisible)
            TextViewBindingAdapter.setText(typeTV, typeText)
        }
    }

    /**
     * Accepts only the item variable; any other id returns false and changes nothing. A value that
     * is not an ElmsProject throws on the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (ae.mitevel.dari.BR.item == variableId) {
            setItem(variable as ElmsProject?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Reports pending work while any dirty bit remains set, for example after setItem and before
     * executeBindings runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replacing the bits with 2 forces every value to be recomputed and every view to be rewritten
     * on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Returns false for every field change, so new values show only after setItem or
     * invalidateAll.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The item is stored before bit 1 is marked, so the pass that reads mItem sees the new value.
     */
    override fun setItem(value: ElmsProject?) {
        mItem = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Links view ids to their slots in the bindings array. Of these, slots 8, 12, 14 and 16
         * are the ones the constructor casts and passes on.
         */
        init {
            sViewsWithIds.put(R.id.radio, 8)
            sViewsWithIds.put(2131364442, 9)
            sViewsWithIds.put(2131363690, 10)
            sViewsWithIds.put(2131363732, 11)
            sViewsWithIds.put(R.id.TVLocation, 12)
            sViewsWithIds.put(2131363556, 13)
            sViewsWithIds.put(R.id.projectProgressTV, 14)
            sViewsWithIds.put(2131363555, 15)
            sViewsWithIds.put(R.id.TvUsageType, 16)
        }
    }
}
