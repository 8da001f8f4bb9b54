/*
 * Connects a happiness-meter dialog layout to a HappinessMetterDialogViewModel. The constructor
 * maps 24 views into slots, and init clears their tags, registers the binding on the root and
 * calls invalidateAll. The first executeBindings then gives ten views click listeners that all
 * route to _internalCallbackOnClick with a fixed source id, and it tags the three face icons with
 * their HappinessMeterStatus. Each click reads mViewModel at that moment and calls clickDismiss,
 * clickStatus or the submit step on it, so setViewModel only has to store the model. mDirtyFlags,
 * guarded by synchronized(this), carries pending work from the setters to executeBindings.
 */
package ae.mitevel.dari.commons.views.databinding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialogEvent
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialogViewModel
import ae.mitevel.dari.commons.views.dialog.happinesmetter.ScreenState
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener
import ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus

import android.util.SparseIntArray
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import kotlinx.coroutines.flow.update

/**
 * The 24 passed to mapBindings is the slot count, and sViewsWithIds fills slots 11 to 23 by view
 * id. Slot 0 is the root that init untags, and the superclass takes its typed views from fixed
 * slots by cast, so any layout change must keep these indices and casts in step.
 */
class HappinessMetterBindingImpl @JvmOverloads constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?> = ViewDataBinding.mapBindings(component, view, 24, null, sViewsWithIds)) : HappinessMetterBinding(component, view, (bindings[8] as androidx.appcompat.widget.AppCompatButton), (bindings[10] as androidx.appcompat.widget.AppCompatButton), (bindings[9] as androidx.appcompat.widget.AppCompatButton), (bindings[1] as android.widget.ImageView), (bindings[12] as androidx.appcompat.widget.AppCompatTextView), (bindings[11] as androidx.appcompat.widget.AppCompatTextView), (bindings[17] as androidx.appcompat.widget.AppCompatEditText), (bindings[23] as androidx.constraintlayout.widget.Group), (bindings[22] as androidx.constraintlayout.widget.Group), (bindings[20] as androidx.constraintlayout.widget.Group), (bindings[4] as android.widget.ImageView), (bindings[3] as android.widget.ImageView), (bindings[2] as android.widget.ImageView), (bindings[13] as ae.mitevel.dari.commons.views.application.CustomHorziontalRadioGroupView), (bindings[21] as androidx.constraintlayout.widget.Group), (bindings[16] as androidx.appcompat.widget.AppCompatTextView), (bindings[7] as androidx.appcompat.widget.AppCompatTextView), (bindings[6] as androidx.appcompat.widget.AppCompatTextView), (bindings[5] as androidx.appcompat.widget.AppCompatTextView)), OnClickListener.Listener {

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the starting value -1 sets
     * every bit, so hasPendingBindings reports true before the first bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Only stores the model and marks 0x1, and executeBindings acts on 0x2 alone; that is enough
     * because the click handlers read mViewModel when clicked, not at bind time.
     */
    override fun setViewModel(viewModel: HappinessMetterDialogViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        // Announces the change under the same id 45 that setVariable routes here.
        notifyPropertyChanged(45)
        super.requestRebind()
    }

    /**
     * Accepts only id 45 and casts the value to the view model, so a value of another type under
     * that id fails the cast; any other id is left untouched and reported with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (45 == variableId) {
            setViewModel(variable as HappinessMetterDialogViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Any set bit counts, including 0x1, even though binding for it does no work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is replaced; nothing is lost because the 0x2 pass
     * already covers everything this binding does.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Reads and clears the flags inside the lock, then binds outside it, so any flags set
     * meanwhile are kept for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The listeners and tags never change, so they are applied only on a full invalidation,
        // which normally happens once after init.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.btnCancel.setOnClickListener(mCallback31)
            this.btnDone.setOnClickListener(mCallback33)
            this.btnSubmit.setOnClickListener(mCallback32)
            this.closeBtn.setOnClickListener(mCallback24)
            this.icHappy.setOnClickListener(mCallback27)
            // The status tag is set here, after init has cleared every tag, so it stays; the icon
            // click handlers pass their status directly and do not read it.
            this.icHappy.setTag(HappinessMeterStatus.HAPPY)
            this.icNetural.setOnClickListener(mCallback26)
            this.icNetural.setTag(HappinessMeterStatus.NEUTRAL)
            this.icSad.setOnClickListener(mCallback25)
            this.icSad.setTag(HappinessMeterStatus.SAD)
            this.tvHappy.setOnClickListener(mCallback30)
            this.tvNetural.setOnClickListener(mCallback29)
            this.tvSad.setOnClickListener(mCallback28)
        }
    }

    // callback impls
    @JvmField
    val mCallback31: OnClickListener = OnClickListener(this, 8)
    /**
     * Each listener pairs this binding with a source id, and ids 1 to 10 are the cases of
     * _internalCallbackOnClick.
     */
    @JvmField
    val mCallback33: OnClickListener = OnClickListener(this, 10)
    @JvmField
    val mCallback27: OnClickListener = OnClickListener(this, 4)
    @JvmField
    val mCallback29: OnClickListener = OnClickListener(this, 6)
    @JvmField
    val mCallback30: OnClickListener = OnClickListener(this, 7)
    @JvmField
    val mCallback32: OnClickListener = OnClickListener(this, 9)
    @JvmField
    val mCallback25: OnClickListener = OnClickListener(this, 2)
    @JvmField
    val mCallback24: OnClickListener = OnClickListener(this, 1)
    @JvmField
    val mCallback28: OnClickListener = OnClickListener(this, 5)
    @JvmField
    val mCallback26: OnClickListener = OnClickListener(this, 3)

    /**
     * Runs after the callback properties above because Kotlin initializes members in declaration
     * order, so the listeners already exist when invalidateAll schedules the first bind; keep this
     * block below them.
     */
    init {
        this.btnCancel.setTag(null)
        this.btnDone.setTag(null)
        this.btnSubmit.setTag(null)
        this.closeBtn.setTag(null)
        this.icHappy.setTag(null)
        this.icNetural.setTag(null)
        this.icSad.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.tvHappy.setTag(null)
        this.tvNetural.setTag(null)
        this.tvSad.setTag(null)
        // register this binding on the root view
        view.setTag(R.id.dataBinding, this)
        // Sets 0x2 so the first bind installs the listeners and status tags.
        invalidateAll()
    }

    /**
     * Source ids map to views as follows: 1 is closeBtn; 2 to 4 are icSad, icNetural and icHappy;
     * 5 to 7 are tvSad, tvNetural and tvHappy; 8 is btnCancel, 9 is btnSubmit and 10 is btnDone.
     * Every case does nothing while no view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, ) {
        when(sourceId) {
            1 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                // Close (1), cancel (8) and done (10) all end in clickDismiss.
                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickDismiss()
                }
            }
            2 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    // The icon and the label for the same face send the same status, so ids 2 and
                    // 5 both select SAD.
                    viewModel!!.clickStatus(ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus.SAD)
                }
            }
            3 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickStatus(ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus.NEUTRAL)
                }
            }
            4 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickStatus(ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus.HAPPY)
                }
            }
            5 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickStatus(ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus.SAD)
                }
            }
            6 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickStatus(ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus.NEUTRAL)
                }
            }
            7 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickStatus(ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus.HAPPY)
                }
            }
            8 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickDismiss()
                }
            }
            9 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    // Works on the model's state and event flows directly rather than through a
                    // single model method.
                    val state = viewModel!!._state
                    // second feedback step already shown: confirm, otherwise move on to it
                    if (state.value.screenState == ScreenState.SECOND_FEEDBACK) {
                        viewModel._event.value = HappinessMetterDialogEvent.Confirm
                    } else {
                        // The state moves before clickStatus runs, so that call already sees
                        // SECOND_FEEDBACK. For example, a first press from any other screen moves
                        // to the second step, and the next press emits Confirm.
                        state.update { it.copy(screenState = ScreenState.SECOND_FEEDBACK) }
                        viewModel.clickStatus(viewModel.selectedStatus)
                    }
                }
            }
            10 -> {
                // localize variables for thread safety
                // viewModel
                var viewModel: HappinessMetterDialogViewModel? = mViewModel
                // viewModel != null
                var viewModelJavaLangObjectNull: Boolean = false
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null)


                if (viewModelJavaLangObjectNull) {

                    viewModel!!.clickDismiss()
                }
            }
        }
    }

    companion object {
        /**
         * The slot numbers here must match the indices the constructor reads from the bindings
         * array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            val viewsWithIds : SparseIntArray = SparseIntArray()
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.btn_cancel, 11)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.btn_done, 12)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.gl_start, 13)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.tvTitle, 14)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.clSadDescription, 15)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.tvSadIntroMessage, 16)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.etSadComment, 17)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.vSplitter, 18)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.clFeedBack, 19)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.rvSelectedCategoryContainer, 20)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.vSplitterFeedBack, 21)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.rvCategoryContainer, 22)
            viewsWithIds.put(ae.mitevel.dari.commons.views.R.id.cl_feedback_points, 23)
            sViewsWithIds = viewsWithIds
        }
    }
}
