/*
 * Connects an AddBuyerViewModel to the add-buyer fragment's views. The toolbar title follows the
 * model's title LiveData, and the two click callbacks post Dismiss or SubmitParty on the model's
 * _event. Setting the model, or a change in the title, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and applies only the
 * parts they cover. Click listeners are handed to the views only when bit 0x4 is set, and init
 * sets that bit through invalidateAll before anything else runs.
 */
package ae.mitevel.dari.features.application.base.databinding

import ae.mitevel.dari.commons.views.bindings.onClick
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.features.application.base.R
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerEvent
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerViewModel
import ae.mitevel.dari.features.application.base.generated.callback.ButtonWithLoadingAnimationClickListener
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

class FragmentAddBuyerBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentAddBuyerBinding(bindingComponent, root, bindings[3] as LinearLayout, bindings[2] as ButtonWithLoadingAnimation, bindings[1] as Toolbar, bindings[4] as View), OnClickListener.Listener, ButtonWithLoadingAnimationClickListener.Listener  {

    /**
     * Starts with every bit set until init narrows it to 0x4 through invalidateAll; every read and
     * write of it goes through synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * mCallback3 is built with id 2 and given to the next button; mCallback2 is built with id 1
     * and given to the toolbar's back button.
     */
    lateinit var mCallback3: ButtonWithLoadingAnimationClickListener
    lateinit var mCallback2: OnClickListener

    /**
     * mapBindings fills a six-slot array from root, using sViewsWithIds for slots 3 to 5; the
     * primary constructor casts slots 1 to 4 into the toolbar, button, layout and view fields.
     */
    @Suppress("unused")
	constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        nextBtn.setTag(null)
        toolbar.setTag(null)
        // Storing this under R.id.dataBinding lets the data binding library find this binding
        // again from the root view.
        root.setTag(R.id.dataBinding, this)
        // Both callbacks exist before invalidateAll, so the first rebind, which passes them to the
        // views, never reads an unset lateinit field.
        mCallback3 = ButtonWithLoadingAnimationClickListener(this, 2)
        mCallback2 = OnClickListener(this, 1)
        invalidateAll()
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
          // Maps view ids to slots in the bindings array built by mapBindings.
          sViewsWithIds = SparseIntArray().apply {
              put( R.id.fieldsLL, 3)
              put( R.id.touchInterceptorView, 4)
              put( R.id.vFragmentContainer, 5)
            }
        }


    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits collapse into 0x4; since 0x4 still passes
            // both 0x7 checks, the title is read again as well.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                return mDirtyFlags != 0L
        }
    }

    override fun setViewModel(viewModel: AddBuyerViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read title from the new model and move the
            // LiveData subscription to it.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other id changes nothing and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (ae.mitevel.dari.features.application.base.BR.viewModel == variableId) {
            setViewModel(variable as AddBuyerViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is the one registered for the title LiveData in executeBindings; only fieldId 0 from
     * it sets 0x1 and returns true, and every other combination returns false.
     */
    override fun onFieldChange(localFieldId: Int, objectToBeMonitored: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // viewModel.title changed
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing under the lock means a change that arrives during binding sets new
        // bits for the next pass. Example: a fresh binding given a model holds 0x6; 0x6 and 0x7 is
        // non-zero, so the title is read, and 0x6 and 0x4 is non-zero, so the listeners are set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var titleGetValue: String? = null
        var viewModelTitle: LiveData<String?>? = null
        val viewModel = mViewModel
        if ((dirtyFlags and 0x7L) != 0L) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title
                }
            // This runs even when viewModelTitle is null, so a previous model's title stops being
            // observed in slot 0.
            updateLiveDataRegistration(0, viewModelTitle)


            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                titleGetValue = viewModelTitle.value
            }
        }
        if ((dirtyFlags and 0x4L) != 0L) {

            this.nextBtn.onClick( mCallback3)
            this.toolbar.setOnBackBtnClickListener( mCallback2)
        }
        if ((dirtyFlags and 0x7L) != 0L) {

            // With no model or no title value, the toolbar title is set to null.
            this.toolbar.title = titleGetValue
        }
    }
    // callback impls
    public override fun _internalCallbackOnClick(sourceView: Int) {
        // localize variables for thread safety
        // viewModel
        val viewModel = mViewModel
        // viewModel != null
        if (viewModel != null) {



            // Does nothing while no model is set; otherwise it posts Dismiss.
            viewModel._event.setValue(AddBuyerEvent.Dismiss)
        }
    }
    public override fun _internalCallbackOnClick1(sourceView: Int) {
        // localize variables for thread safety
        // viewModel
        val viewModel = mViewModel
        // viewModel != null
        if (viewModel != null) {



            // Party is read from the model at the moment of the click, not at bind time.
            viewModel._event.setValue(AddBuyerEvent.SubmitParty(
			viewModel.party,
			))
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
