/*
 * Wires the termination-date dialog's three clickable views to its view model. The constructor
 * locates views through mapBindings, creates one click callback per source id and requests a full
 * rebind. executeBindings then attaches the callbacks, and each click lands in
 * _internalCallbackOnClick, which reads the current view model and posts a Dismiss or Submit
 * event. mDirtyFlags is read, set and cleared only inside synchronized(this) blocks.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.terminationdate.TerminationDateDialogEvent;
import ae.mitevel.dari.commons.views.terminationdate.TerminationDateDialogViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

public class TerminationDateDialogBindingImpl extends TerminationDateDialogBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to slots in the bindings array; slots 0 to 3 are found by tag instead, so
     * they are not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.TVTitle, 4);
        sViewsWithIds.put(R.id.cancelHintText, 5);
        sViewsWithIds.put(R.id.dateFieldTitle, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(2131362890, 8);
        sViewsWithIds.put(R.id.dateTV, 9);
    }
    /**
     * Source ids: mCallback48 is 1 (close icon), mCallback49 is 2 (cancel), mCallback50 is 3
     * (terminate).
     */
    public final OnClickListener mCallback49;
    public final OnClickListener mCallback48;
    public final OnClickListener mCallback50;

    public TerminationDateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TerminationDateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (HintView) bindings[5]
            , (MaterialCardView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.IVCLose.setTag(null);
        this.btnCancel.setTag(null);
        this.btnTerminate.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback49 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 3);
        // Sets the 0x2 bit so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which does no harm because
                // executeBindings acts only on 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is this layout's id for viewModel; any other id returns false and changes nothing.
        if (45 == variableId) {
            setViewModel((TerminationDateDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable TerminationDateDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No listener rebind is needed for a new view model, since clicks read mViewModel at the
        // moment they happen.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registers no observable fields, so there is never a change to
        // handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock, so a bit set while bindings run survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.IVCLose.setOnClickListener(mCallback48);
            this.btnCancel.setOnClickListener(mCallback49);
            this.btnTerminate.setOnClickListener(mCallback50);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Read once into a local so the null check and the post use the same instance; with no
        // view model, every click does nothing. Example: the terminate button reports sourceId 3
        // and sets Submit, while ids 1 and 2 both set Dismiss.
        TerminationDateDialogViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            if (sourceId == 2) {
                viewModel._event.setValue(TerminationDateDialogEvent.Dismiss.INSTANCE);
            }
            else if (sourceId == 1) {
                viewModel._event.setValue(TerminationDateDialogEvent.Dismiss.INSTANCE);
            }
            else if (sourceId == 3) {
                viewModel._event.setValue(TerminationDateDialogEvent.Submit.INSTANCE);
            }
        }
    }

    // 0x1: view model changed, 0x2: click listeners need to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
