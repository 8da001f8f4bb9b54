/*
 * Binds the contract closure options dialog. The constructor looks up its views, creates two click
 * callbacks and marks the binding dirty, and the first executeBindings pass attaches those
 * callbacks to the close icon and the submit button. A click comes back through
 * _internalCallbackOnClick with the callback's id, which reads the current view model and posts a
 * Dismiss or Submit event to its _event. mDirtyFlags is the state shared between the setters,
 * invalidateAll and executeBindings, and each method here touches it only inside
 * synchronized(this).
 */
package ae.mitevel.dari.features.application.review.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogEvent;
import ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel;
import ae.mitevel.dari.features.application.review.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContractClosureOptionsDialogBindingImpl extends ContractClosureOptionsDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        // Only views found by id are listed here; topView, IVCLose and btnSubmit take binding
        // indices 0–2 from their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 3);
        sViewsWithIds.put(R.id.TVMessage, 4);
        sViewsWithIds.put(2131363116, 5);
        sViewsWithIds.put(R.id.fieldsLL, 6);
    }
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback6;

    public ContractClosureOptionsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of binding slots, indices 0 to 6, covering the tagged views and the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContractClosureOptionsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Once mapped, the tags used to find these three views are cleared.
        this.IVCLose.setTag(null);
        this.btnSubmit.setTag(null);
        this.topView.setTag(null);
        // tags the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Callback ids 1 and 2 are the sourceId values _internalCallbackOnClick switches on: 1 for
        // the close icon and 2 for submit.
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because only bit 0x2 matters to executeBindings, which
                // sets the listeners; the viewModel bit 0x1 drives no view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ContractClosureOptionsDialogViewModel ViewModel) {
        // The listeners read mViewModel at click time, so a new model takes effect on the next
        // click even though executeBindings does nothing for bit 0x1.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the super call registered 0 fields, so a field change never
        // needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // marks a fresh flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // batch finished
            this.IVCLose.setOnClickListener(mCallback5);
            this.btnSubmit.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // In both cases a null view model drops the click silently; any other sourceId falls
        // through the switch.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel._event.setValue(ContractClosureOptionsDialogEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel._event.setValue(ContractClosureOptionsDialogEvent.Submit.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            // A value of the wrong type throws ClassCastException here; any id other than 45 is
            // refused with false.
            setViewModel((ae.mitevel.dari.features.application.approval.tenancycontractclosureoptions.ContractClosureOptionsDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
