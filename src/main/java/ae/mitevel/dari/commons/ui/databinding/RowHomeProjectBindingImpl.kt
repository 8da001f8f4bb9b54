/*
 * Binds one Project to a home-screen project row: status, name, number, usage type, property type,
 * progress text and image. setItem or invalidateAll sets bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock, derives every display value from
 * the item and the context's language, and writes them to the views. Helper bits added during that
 * pass pick which name field is read and whether a number label is built.
 */
package ae.mitevel.dari.commons.ui.databinding

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.bindings.imageUrl
import ae.mitevel.dari.commons.ui.extensions.formatFeePercentage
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Views are taken from the bindings array by slot: 0 is the root ConstraintLayout, 1 to 7 are the
 * other views passed up, and 12 is TVStatus, which is found through sViewsWithIds.
 */
class RowHomeProjectBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : RowHomeProjectBinding(component, root, bindings[12] as AppCompatTextView, bindings[4] as AppCompatTextView, bindings[2] as AppCompatTextView, bindings[3] as AppCompatTextView, bindings[7] as AppCompatTextView, bindings[1] as AppCompatImageView, bindings[6] as AppCompatTextView, bindings[5] as AppCompatTextView) {
  
  constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds))
  
  companion object {
    private val sViewsWithIds = SparseIntArray()
    
    init {
      sViewsWithIds.put(R.id.topConstraint, 8)
      sViewsWithIds.put(R.id.progress_info_barrier, 9)
      sViewsWithIds.put(R.id.tvProjectNumber_Guideline, 10)
      sViewsWithIds.put(R.id.tvProjectNumber, 11)
      sViewsWithIds.put(R.id.TVStatus, 12)
    }
  }
  
  /**
   * Starts with every bit set. 0x1 marks a new item and 0x2 a full invalidation; executeBindings
   * adds 0x4 or 0x8 for the non-Arabic or Arabic name, and 0x10 or 0x20 for a missing or present
   * project number.
   */
  private var dirtyFlags: Long = -1
  
  init {
    TVStatus.tag = null
    TvProjectName.tag = null
    TvProjectNumber.tag = null
    TvUsageType.tag = null
    (bindings[0] as ConstraintLayout).tag = null
    projectImage.tag = null
    projectProgressTV.tag = null
    typeTV.tag = null
    root.setTag(R.id.dataBinding, this)
    // Replaces the initial all-bits value with 0x2 and schedules the first binding pass.
    invalidateAll()
  }
  
  override fun executeBindings() {
    var previousDirtyFlags: Long
    // Reading and zeroing the flags together means a setItem arriving after this point sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      previousDirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val item: Project? = mItem
    var usageTypeText: String? = null
    var propertyTypeText: String? = null
    var placeholderDrawable: Drawable? = null
    var statusText: String? = null
    var itemProjectImage: String? = null
    var itemProjectNumber: String? = null
    var hasProjectNumber = false
    var progressText: String? = null
    // Values are recomputed only when the item changed or everything was invalidated, and only for
    // a non-null item; otherwise all of them stay null.
    if (previousDirtyFlags and 0x3L != 0L && item != null) {
      if (root.context.isAr == true) {
        previousDirtyFlags = previousDirtyFlags or 0x8L
      } else {
        previousDirtyFlags = previousDirtyFlags or 0x4L
      }
      // The item is non-null inside this block.
      val project = item!!
      val usageType = project.usageType
      // A null usage type shows the EMPTY_STRING resource rather than leaving the text unset.
      val usageTypeRes = if (usageType != null) usageType.getProjectPropertyUsageStringRes() else R.string.EMPTY_STRING
      val propertyTypeRes = project.propertyType.getProjectPropertyTypeStringRes()
      val placeholderRes = project.propertyType.getProjectPropertyTypePlaceholderImgRes()
      val statusRes = project.status.getProjectStatusStringRes()
      itemProjectImage = project.projectImage
      itemProjectNumber = project.projectNumber
      val itemProgress = project.progressPercentage
      usageTypeText = root.context.getString(usageTypeRes)
      propertyTypeText = root.context.getString(propertyTypeRes)
      placeholderDrawable = root.context.getDrawable(placeholderRes)
      statusText = root.context.getString(statusRes)
      hasProjectNumber = itemProjectNumber != null
      val formattedProgress = itemProgress.formatFeePercentage()
      if (hasProjectNumber) {
        previousDirtyFlags = previousDirtyFlags or 0x20L
      } else {
        previousDirtyFlags = previousDirtyFlags or 0x10L
      }
      // Builds the percent string from the formatted progress, then appends a space and the
      // progress suffix.
      progressText = projectProgressTV.resources.getString(R.string.percent_value, formattedProgress) + " " + projectProgressTV.resources.getString(R.string.pins_project_progress_suffix)
    }
    // Bit 0x20 is set above only for a non-null item with a project number, so this label is null
    // in every other case.
    val projectNumberText = if (previousDirtyFlags and 0x20L != 0L) {
      TvProjectNumber.resources.getString(R.string.property_project_number) + ": " + itemProjectNumber
    } else {
      null
    }
    val itemNameAr = if (previousDirtyFlags and 0x8L != 0L && item != null) item.nameAr else null
    val itemName = if (previousDirtyFlags and 0x4L != 0L && item != null) item.name else null
    // Views are written even for a null item, which clears every text, passes a null image and
    // placeholder, and leaves the number label empty.
    if (previousDirtyFlags and 0x3L != 0L) {
      // isAr is compared with true, so a null value picks the non-Arabic name.
      val correctProjectName = if (root.context.isAr == true) {
        itemNameAr
      } else {
        itemName
      }
      val projectNumberLabel = if (hasProjectNumber) projectNumberText else ""
      TextViewBindingAdapter.setText(TVStatus, statusText)
      TextViewBindingAdapter.setText(TvProjectName, correctProjectName)
      TextViewBindingAdapter.setText(TvProjectNumber, projectNumberLabel)
      TextViewBindingAdapter.setText(TvUsageType, usageTypeText)
      imageUrl(placeholderDrawable, null, projectImage, itemProjectImage, false)
      TextViewBindingAdapter.setText(projectProgressTV, progressText)
      TextViewBindingAdapter.setText(typeTV, propertyTypeText)
    }
  }
  
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }
  
  override fun invalidateAll(): Unit {
    synchronized(this) {
      dirtyFlags = 0x2
    }
    requestRebind()
  }
  
  override fun onFieldChange(localFieldId: Int, type: Any?, index: Int): Boolean {
    return false
  }
  
  /**
   * Setting the item marks bit 0x1 and notifies property id 23, the same id that setVariable
   * accepts.
   */
  override fun setItem(item: Project?) {
    mItem = item
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(23)
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Only the item variable (id 23) is declared.
    if (variableId == 23) {
      setItem(variable as Project?)
      return true
    }
    return false
  }
}
