/*
 * Binds the Etisalat contract selection layout to an EtisalatSelectionViewModel by attaching click
 * listeners to the service buttons, the cancel controls and the next button. Each listener carries
 * a numeric source id that comes back into this class, which reads the current view model at click
 * time and calls selectService, cancel or submit on it. A bitmask of dirty flags records pending
 * work: bit 0x2 means the listeners must be attached, bit 0x1 marks a view model change.
 */
package ae.mitevel.dari.features.etisalat.databinding

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.features.etisalat.BR
import ae.mitevel.dari.features.etisalat.R
import ae.mitevel.dari.features.etisalat.generated.callback.Function0
import ae.mitevel.dari.features.etisalat.generated.callback.OnClickListener
import ae.mitevel.dari.features.etisalat.selection.EtisalatSelectionViewModel
import ae.mitevel.dari.features.etisalat.selection.MobileServices

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class EtisalatContractSelectionBindingImpl : EtisalatContractSelectionBinding, Function0.Listener, OnClickListener.Listener {
  /**
   * Next-button callback with source id 6, set through BtnNext's onClickListener property; it ends
   * in _internalCallbackInvoke.
   */
  val mCallback7: Function0

  /**
   * Source id 4, attached to btnDigital.
   */
  val mCallback5: OnClickListener

  /**
   * Source id 5, attached to btnCancel.
   */
  val mCallback6: OnClickListener

  /**
   * Source id 2, attached to btnMobile.
   */
  val mCallback3: OnClickListener

  /**
   * Source id 3, attached to btnFixed.
   */
  val mCallback4: OnClickListener

  /**
   * Source id 1, attached to the toolbar's onAction2Click.
   */
  val mCallback2: OnClickListener

  /**
   * Starts with every bit set, so it counts as pending until invalidateAll replaces it with 0x2 at
   * the end of construction.
   */
  var mDirtyFlags: Long = -1L

  /**
   * Maps 13 view slots from the root using binding tags and the ids in sViewsWithIds; the private
   * constructor then passes slots 6, 5, 4, 3, 2, 12 and 1 to the superclass in its field order.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds)) 
  private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(bindingComponent, root,
      bindings[6] as ButtonWithLoadingAnimation, bindings[5] as AppCompatButton, bindings[4] as RadioButton,
      bindings[3] as RadioButton, bindings[2] as RadioButton, bindings[12] as LoadingFullScreenView,
      bindings[1] as Toolbar) {
    // Clears the tags used for mapping now that the views are held in fields.
    this.BtnNext.setTag(null)
    this.btnCancel.setTag(null)
    this.btnDigital.setTag(null)
    this.btnFixed.setTag(null)
    this.btnMobile.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.toolbar.setTag(null)
    setRootTag(root)
    // listeners
    mCallback7 = Function0(this, 6)
    // Each source id must match a branch in _internalCallbackOnClick; an id with no branch makes
    // the click do nothing.
    mCallback5 = OnClickListener(this, 4)
    mCallback6 = OnClickListener(this, 5)
    mCallback3 = OnClickListener(this, 2)
    mCallback4 = OnClickListener(this, 3)
    mCallback2 = OnClickListener(this, 1)
    // Sets bit 0x2 and schedules a rebind, so the listeners are attached on the first
    // executeBindings.
    invalidateAll()
  }

  protected override fun executeBindings() {
    // Takes a snapshot of the flags and clears them under the lock, so changes made while binding
    // stay pending for the next pass.
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    // Only bit 0x2 attaches listeners; a view model change alone (bit 0x1) rewires nothing,
    // because callbacks read mViewModel when clicked.
    if((dirtyFlags and 0x2L) != 0L) {
          this.BtnNext.onClickListener = mCallback7
          this.btnCancel.setOnClickListener(mCallback6)
          this.btnDigital.setOnClickListener(mCallback5)
          this.btnFixed.setOnClickListener(mCallback4)
          this.btnMobile.setOnClickListener(mCallback3)
          this.toolbar.onAction2Click = mCallback2
    }
  }
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        // Any set bit, 0x1 alone included, reports pending bindings.
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    // Accepts only the viewModel variable; any other id returns false, so the caller knows it was
    // not handled.
    if (BR.viewModel == variableId) {
      setViewModel(variable as EtisalatSelectionViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setViewModel(viewModel: EtisalatSelectionViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(BR.viewModel)
    super.requestRebind()
  }
  /**
   * No observable fields are tracked, so field changes never trigger a rebind.
   */
  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
    return false
  }

  public override fun _internalCallbackInvoke() {
    // localize variables for thread safety
    // viewModel
    val viewModel = mViewModel
    // viewModel != null
    val viewModelBoolean = viewModel != null
    // Clicks that arrive before a view model is set are ignored.
    if (viewModelBoolean) {
      viewModel.submit()
    }
  }
  public override fun _internalCallbackOnClick(sourceId: Int) {
    // Ids 1 and 5 both cancel, while 2, 3 and 4 choose MOBILE, FIXED_SERVICES and DIGITAL_PRODUCT
    // in that order.
    when(sourceId) {
      1 -> {
        // localize variables for thread safety
        // viewModel
        val viewModel__internalCallbackOnClick1 = mViewModel
        // viewModel != null
        val viewModel__internalCallbackOnClick1Boolean = viewModel__internalCallbackOnClick1 != null
        if (viewModel__internalCallbackOnClick1Boolean) {
          viewModel__internalCallbackOnClick1.cancel()
        }
      }
      2 -> {
        // localize variables for thread safety
        // viewModel
        val viewModel__internalCallbackOnClick2 = mViewModel
        // viewModel != null
        val viewModel__internalCallbackOnClick2Boolean = viewModel__internalCallbackOnClick2 != null
        if (viewModel__internalCallbackOnClick2Boolean) {
          viewModel__internalCallbackOnClick2.selectService(MobileServices.MOBILE)
        }
      }
      3 -> {
        // localize variables for thread safety
        // viewModel
        val viewModel__internalCallbackOnClick3 = mViewModel
        // viewModel != null
        val viewModel__internalCallbackOnClick3Boolean = viewModel__internalCallbackOnClick3 != null
        if (viewModel__internalCallbackOnClick3Boolean) {
          viewModel__internalCallbackOnClick3.selectService(MobileServices.FIXED_SERVICES)
        }
      }
      4 -> {
        // localize variables for thread safety
        // viewModel
        val viewModel__internalCallbackOnClick4 = mViewModel
        // viewModel != null
        val viewModel__internalCallbackOnClick4Boolean = viewModel__internalCallbackOnClick4 != null
        if (viewModel__internalCallbackOnClick4Boolean) {
          viewModel__internalCallbackOnClick4.selectService(MobileServices.DIGITAL_PRODUCT)
        }
      }
      5 -> {
        // localize variables for thread safety
        // viewModel
        val viewModel__internalCallbackOnClick5 = mViewModel
        // viewModel != null
        val viewModel__internalCallbackOnClick5Boolean = viewModel__internalCallbackOnClick5 != null
        if (viewModel__internalCallbackOnClick5Boolean) {
          viewModel__internalCallbackOnClick5.cancel()
        }
      }
    }
  }
  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.header_left_image, 7)
        sViewsWithIds.put(R.id.tv_mobile_services, 8)
        sViewsWithIds.put(R.id.tv_mobile, 9)
        sViewsWithIds.put(R.id.rg_mobile_services, 10)
        sViewsWithIds.put(R.id.tv_digital_product, 11)
        sViewsWithIds.put(R.id.loading, 12)
    }
  }
}
