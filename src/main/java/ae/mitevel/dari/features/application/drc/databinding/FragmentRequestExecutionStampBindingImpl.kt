/*
 * Binds the request-execution-stamp layout to a RequestExecutionStampViewModel. The root and
 * toolbar, empty view and submit button come from binding slots 0–3, and the other views come from
 * ids at slots 4–8. Clicks on the toolbar back button and the empty-view CTA, and the submit
 * button's callback, are routed through numbered callbacks back into this class, which forwards
 * them to the current view model. A long of dirty flags records pending work, and executeBindings
 * applies it. Only the full-invalidate bit changes any view, so the listeners and texts are set
 * once and then left alone.
 */
package ae.mitevel.dari.features.application.drc.databinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView
import ae.mitevel.dari.commons.views.searchview.SearchView
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper
import ae.mitevel.dari.commons.views.swipeToRefresh.SwipeToRefreshMultiListener
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.generated.callback.Function0
import ae.mitevel.dari.features.application.drc.generated.callback.OnClickListener
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampViewModel

import android.util.SparseIntArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class FragmentRequestExecutionStampBindingImpl : FragmentRequestExecutionStampBinding,
    OnClickListener.Listener, Function0.Listener {

    /**
     * Bit 1 marks a new view model and bit 2 a full rebind. The value is read and cleared only
     * under the lock on this object.
     */
    var mDirtyFlags: Long = -1L
    /**
     * mCallback17 uses source id 1 (toolbar back) and mCallback18 uses source id 2 (empty-view
     * CTA); both come back to _internalCallbackOnClick.
     */
    val mCallback17: OnClickListener
    val mCallback18: OnClickListener
    /**
     * mCallback19 uses id 3 and comes back to _internalCallbackInvoke from the submit button.
     */
    val mCallback19: Function0

    /**
     * mapBindings fills an array of 9 views, using sViewsWithIds to place the id-only views at
     * slots 4–8.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds))

    /**
     * The tags on bound views are cleared, and the root is tagged with this binding under
     * R.id.dataBinding so it can be looked up from the view.
     */
    private constructor(component: DataBindingComponent?, view: View, views: Array<Any?>) : super(component, view, views[3] as ButtonWithLoadingAnimation?, views[0] as ConstraintLayout?, views[6] as RecyclerView?, views[2] as EmptyView?, views[4] as SearchView?, views[7] as ShimmerWrapper?, views[5] as SwipeToRefreshMultiListener?, views[1] as Toolbar?, views[8] as View?) {
        BtnSubmit.setTag(null)
        container.setTag(null)
        emptyView.setTag(null)
        toolbar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback17 = OnClickListener(this, 1)
        mCallback18 = OnClickListener(this, 2)
        mCallback19 = Function0(this, 3)
        // Ensures the first executeBindings sees bit 2 and wires every listener and text.
        invalidateAll()
    }

    override fun onFieldChange(
        id: Int,
        value: Any?,
        index: Int
    ): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 45 is the view model variable; any other id returns false so the caller knows it was
        // not handled.
        if (variableId == 45) {
            setViewModel(variable as RequestExecutionStampViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: RequestExecutionStampViewModel?) {
        this.mViewModel = (viewModel)
        synchronized(this) {
            // Setting bit 1 changes no view, because executeBindings acts only on bit 2. The
            // callbacks read mViewModel at click time, so they see the new model anyway.
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    /**
     * Called through mCallback19; with no view model set, a submit does nothing.
     */
    override fun _internalCallbackInvoke() {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            viewModel.submit()
        }
    }

    /**
     * Both the back button (1) and the empty-view CTA (2) dismiss; an unknown source id is
     * ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.dismiss()
                }
            }
            2 -> {
                val viewModel2 = this.mViewModel
                if (viewModel2 != null) {
                    viewModel2.dismiss()
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced by bit 2 alone.
            this.mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var asStringShowingLoading: String? = null
        // The flags are copied and zeroed in one locked step, so a change made during binding sets
        // a bit for the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        // This block hides the empty view and fills its button and description from string
        // resources.
        if (dirtyFlags and 2L != 0L) {
            BtnSubmit.onClickListener = this.mCallback19
            this.emptyView.onCTAClicked = this.mCallback18
            this.emptyView.setVisible(false)
            this.emptyView.emptyButtonTxt(this.emptyView.getResources().getString(R.string.drc_settled_cases_empty_cta))
            asStringShowingLoading = this.emptyView.getResources().getString(R.string.drc_settled_cases_loading)
            this.emptyView.binding.TVdesc.setText(asStringShowingLoading)
            this.toolbar.setOnBackBtnClickListener(this.mCallback17)
        }
    }

    companion object {
        /**
         * This lists the views that have ids but no binding expression, each with its slot in the
         * mapBindings array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()


        init {
            sViewsWithIds.put(R.id.searchView, 4)
            sViewsWithIds.put(R.id.swipeToRefresh, 5)
            sViewsWithIds.put(R.id.disputeCasesRecyclerView, 6)
            sViewsWithIds.put(R.id.shimmerViewContainer, 7)
            sViewsWithIds.put(R.id.touchInterceptorView, 8)
        }
    }

}
