/*
 * Binds the contracts screen layout to a ContractsViewModel and two Boolean flags, showEmpty and
 * showLoading. Each setter or observed change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits, works out whether the list, empty view, shimmer, tabs
 * and action group are visible, and updates only views whose inputs changed. Clicks come back
 * through numbered callbacks and are posted to the view model's _event as ContractsEvent values.
 * The included search-empty layout is invalidated, rebound and given the lifecycle owner together
 * with this one.
 */
package ae.mitevel.dari.features.contracts.databinding

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.bindings.enabled
import ae.mitevel.dari.commons.views.bindings.setOnAction1ClickListener
import ae.mitevel.dari.commons.views.bindings.setOnBackBtnClickListener
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation
import ae.mitevel.dari.commons.views.emptyscreen.EmptyView
import ae.mitevel.dari.commons.views.searchview.SearchView
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper
import ae.mitevel.dari.commons.views.tabs.CustomTabLayout
import ae.mitevel.dari.commons.views.toolbar.Toolbar
import ae.mitevel.dari.features.contracts.BR
import ae.mitevel.dari.features.contracts.ContractsEvent
import ae.mitevel.dari.features.contracts.ContractsViewModel
import ae.mitevel.dari.features.contracts.R
import ae.mitevel.dari.features.contracts.generated.callback.Function0
import ae.mitevel.dari.features.contracts.generated.callback.OnClickListener
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * The os array holds the mapped views by slot. Slot 0 is the root ConstraintLayout and slot 10 is
 * the included search-empty binding. Slots 13 and 14 are not passed to the superclass.
 */
class FragmentContractsBindingImpl internal constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentContractsBinding(bindingComponent, root, os[6] as ButtonWithLoadingAnimation, os[4] as RecyclerView, os[8] as Group, os[5] as EmptyView, os[10] as EmptyContractsSearchBinding, os[2] as CustomTabLayout, os[7] as AppCompatButton, os[3] as View, os[12] as Group, os[11] as SearchView, os[9] as ShimmerWrapper, os[1] as Toolbar), Function0.Listener, OnClickListener.Listener {

    /**
     * Bits of pending work: 0x1 isLogin LiveData, 0x2 included binding, 0x4 showLoading, 0x8
     * showEmpty, 0x10 viewModel, 0x20 full rebind. Bits 0x40/0x80 and 0x100/0x200 are set only
     * inside executeBindings to record the branch taken for showEmpty and isLogin. The field
     * starts at -1 until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L
    /**
     * Each callback holds its source id. Function0 id 6 ends up in _internalCallbackInvoke, and
     * the OnClickListener ids 1 to 5 and 7 end up in _internalCallbackOnClick.
     */
    @JvmField
    val mCallback6: Function0
    @JvmField
    val mCallback4: OnClickListener
    @JvmField
    val mCallback2: OnClickListener
    @JvmField
    val mCallback7: OnClickListener
    @JvmField
    val mCallback5: OnClickListener
    @JvmField
    val mCallback3: OnClickListener
    @JvmField
    val mCallback1: OnClickListener

    /**
     * Finds the 15 views under root, using sIncludes for the included layout and sViewsWithIds for
     * views located by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))

    init {
        BtnSubmit.tag = null
        RVContracts.tag = null
        ctaGroup.tag = null
        emptyView.tag = null
        setContainedBinding(this.emptyViewSearch)
        mainTabs.tag = null
        (os[0] as ConstraintLayout).tag = null
        prevCancel.tag = null
        searchAreaClick.tag = null
        shimmer.tag = null
        toolbar.tag = null
        // Tags the root with this binding under R.id.dataBinding, so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this)
        mCallback6 = Function0(this, 6)
        mCallback4 = OnClickListener(this, 4)
        mCallback2 = OnClickListener(this, 2)
        mCallback7 = OnClickListener(this, 7)
        mCallback5 = OnClickListener(this, 5)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // Runs after all callbacks exist, because the first executeBindings takes the 0x20 branch
        // and attaches them to the views.
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x20 rather than ORing. Every mask tested in executeBindings
     * contains 0x20, so the next pass recomputes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        this.emptyViewSearch.invalidateAll()
        requestRebind()
    }

    /**
     * Also reports pending work when only the included search-empty binding is dirty.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.emptyViewSearch.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.showEmpty == variableId) {
            setShowEmpty(variable as Boolean?)
        }
        else if (BR.showLoading == variableId) {
            setShowLoading(variable as Boolean?)
        }
        else if (BR.viewModel == variableId) {
            setViewModel(variable as ContractsViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The view does not change here. The value is stored, bit 0x8 is marked, and the empty view
     * and list update on the next executeBindings. setShowLoading and setViewModel follow the same
     * order with their own bits.
     */
    override fun setShowEmpty(ShowEmpty: Boolean?) {
        this.mShowEmpty = ShowEmpty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.showEmpty)
        super.requestRebind()
    }

    override fun setShowLoading(ShowLoading: Boolean?) {
        this.mShowLoading = ShowLoading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.showLoading)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: ContractsViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Passes the owner to the included binding as well, so its LiveData observation follows the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.emptyViewSearch.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local id 0 is the view model's isLogin LiveData, as registered in executeBindings. Id 1 is
     * the included binding. Any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLogin(`object` as LiveData<Boolean?>?, fieldId)
            }
            1 -> {
                return onChangeEmptyViewSearch(`object` as EmptyContractsSearchBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks bit 0x1. Returning true tells the caller the change needs a rebind.
     */
    private fun onChangeViewModelIsLogin(ViewModelIsLogin: LiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
             0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeEmptyViewSearch(EmptyViewSearch: EmptyContractsSearchBinding?, fieldId: Int): Boolean {
        when (fieldId) {
             0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * The flags are read and cleared under the lock. A change that arrives while views are being
     * updated then sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val showLoading = this.mShowLoading
        val showEmpty = this.mShowEmpty
        val viewModel = this.mViewModel
        var showLoadingValue = false
        if ((dirtyFlags and 0x24L) != 0L) {
            showLoadingValue = safeUnbox(showLoading)
        }
        var showEmptyValue = false
        var notShowEmpty = false
        // For example, setShowEmpty(false) alone gives dirty 0x8. showEmptyValue becomes false and
        // notShowEmpty true, which adds 0x80, so the list's visibility is then worked out from
        // showLoading.
        if ((dirtyFlags and 0x2cL) != 0L) {
            showEmptyValue = safeUnbox(showEmpty)
            notShowEmpty = !showEmptyValue
            dirtyFlags = dirtyFlags or if (notShowEmpty) 0x80L else 0x40L
        }
        var emptyButtonText: String? = null
        var isSelectionMode = false
        var showTabs = false
        if ((dirtyFlags and 0x31L) != 0L) {
            val isLogin = viewModel?.isLogin
            // Registers isLogin under local id 0, or clears the registration when the view model
            // is null. Later emissions then arrive as onFieldChange(0, …) and set bit 0x1.
            updateLiveDataRegistration(0, isLogin)
            val isLoginValue = safeUnbox(isLogin?.value)
            dirtyFlags = dirtyFlags or if (isLoginValue) 0x200L else 0x100L
            // A null view model or null LiveData value unboxes to false, which picks the guest
            // button text.
            emptyButtonText = this.emptyView.resources.getString(if (isLoginValue) R.string.pins_contracts_empty_button else R.string.pins_contracts_empty_guest_button)
            // isSelectionMode is a plain read, not observed. It is refreshed only when the view
            // model is set or on a full rebind, not when isLogin alone changes.
            if ((dirtyFlags and 0x30L) != 0L) {
                isSelectionMode = viewModel?.isSelectionMode ?: false
                showTabs = !isSelectionMode
            }
        }
        var showList = false
        // 0x80 is set only when showEmpty is false. With showLoading null or false, showList
        // becomes true.
        if ((dirtyFlags and 0x80L) != 0L) {
            showLoadingValue = safeUnbox(showLoading)
            showList = !showLoadingValue
        }
        // The list is shown only when it is neither empty nor loading
        if ((dirtyFlags and 0x2cL) == 0L || !notShowEmpty) {
            showList = false
        }
        // 0x20 marks a full rebind, the only time listeners are wired
        if ((dirtyFlags and 0x20L) != 0L) {
            BtnSubmit.onClickListener = { mCallback6.invoke() }
            // Every full rebind leaves the submit button disabled.
            BtnSubmit.enabled(false)
            this.emptyView.onCTAClicked = mCallback4
            this.emptyView.onContactUsClicked = mCallback5
            prevCancel.setOnClickListener(mCallback7)
            searchAreaClick.setOnClickListener(mCallback3)
            toolbar.setOnAction1ClickListener(mCallback1)
            toolbar.setOnBackBtnClickListener(mCallback2)
        }
        if ((dirtyFlags and 0x2cL) != 0L) {
            // For example, showEmpty false and showLoading true gives showList false, so the list
            // is hidden while the shimmer shows.
            RVContracts.setVisible(showList)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // The action group and the tabs are always set to opposite visibility.
            ctaGroup.setVisible(isSelectionMode)
            mainTabs.setVisible(showTabs)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            this.emptyView.setVisible(showEmptyValue)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // A null text, possible only when the isLogin block was skipped, is passed as an empty
            // string.
            this.emptyView.emptyButtonTxt(emptyButtonText.orEmpty())
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            shimmer.setVisible(showLoadingValue)
        }
        // Rebinds the included search-empty layout after this layout's own views.
        executeBindingsOn(this.emptyViewSearch)
    }

    override fun _internalCallbackInvoke() {
        // Hands the selected contract back to the previous screen, then dismisses
        val mViewModel = this.mViewModel
        // With no view model set, the tap does nothing.
        if (mViewModel != null) {
            val selectedContract = mViewModel.selectedContract
            if (selectedContract != null) {
                // If the previous saved-state handle is null, nothing is handed back, but the
                // dismiss event is still posted.
                mViewModel.prevSavedStateHandle?.set("contract", selectedContract)
            }
            mViewModel._event.value = ContractsEvent.Dismiss
        }
    }

    /**
     * Ids 2 and 7 both dismiss, and ids 4 and 5 both start a new service. Id 6 never reaches this
     * method because it is a Function0. Every branch does nothing when the view model is null.
     */
    override fun _internalCallbackOnClick(sourceId : Int) {
        when(sourceId) {
            1 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    // The analytics call runs before the filters event is posted.
                    viewModel.contractsAnalytics.openFilterFullScreen()
                    viewModel._event.value = ContractsEvent.OpenFilters(viewModel.filters)
                }
            }
            2 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) { viewModel._event.value = ContractsEvent.Dismiss }
            }
            3 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) { viewModel._event.value = ContractsEvent.ClickOnSearchView(viewModel.contractSearchID) }
            }
            4 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) { viewModel._event.value = ContractsEvent.StartNewServiceNow }
            }
            5 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) { viewModel._event.value = ContractsEvent.StartNewServiceNow }
            }
            7 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) { viewModel._event.value = ContractsEvent.Dismiss }
            }
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // The capacity 15 matches the view count passed to mapBindings. The search-empty
            // layout is included inside the root at index 0 and fills slot 10.
            sIncludes = ViewDataBinding.IncludedLayouts(15)
            sIncludes.setIncludes(0,
                            arrayOf("empty_contracts_search"),
                            intArrayOf(10),
                            intArrayOf(R.layout.empty_contracts_search))
            // Maps view ids to array slots 11 to 14, so those views are located by id when
            // mapBindings runs.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.searchView, 11)
            sViewsWithIds.put(2131364251, 12)
            sViewsWithIds.put(2131362863, 13)
            sViewsWithIds.put(2131364526, 14)
        }
    }
}
