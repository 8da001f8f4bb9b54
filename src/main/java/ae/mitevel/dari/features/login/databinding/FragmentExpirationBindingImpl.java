/*
 * Binds the expiration screen's submit button to an ExpirationViewModel and decides where that
 * click leads. The constructor maps six view slots and creates one OnClickListener with source id
 * 1. invalidateAll leaves bit 0x2, so the first executeBindings attaches it to BtnSubmit. No view
 * shows data from the view model: setViewModel only stores it, and the click handler reads it when
 * the button is pressed.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData;
import ae.mitevel.dari.core.local.entity.error.ErrorCode;
import ae.mitevel.dari.features.login.expiration.ExpirationEvent;
import ae.mitevel.dari.features.login.expiration.ExpirationViewModel;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExpirationBindingImpl extends FragmentExpirationBinding implements OnClickListener.Listener {

    /**
     * Slots 2 to 5 are located by view id; slot 5 becomes TVMessage, which gets no binding in this
     * class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362520, 2);
        sViewsWithIds.put(2131362883, 3);
        sViewsWithIds.put(2131363737, 4);
        sViewsWithIds.put(R.id.TVMessage, 5);
    }
    @Nullable
    public final OnClickListener mCallback24;

    public FragmentExpirationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, BtnSubmit at 1 and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentExpirationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.BtnSubmit.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.login.expiration.ExpirationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ae.mitevel.dari.features.login.expiration.ExpirationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings acts only on 0x2, so the rebind this bit requests changes no view;
            // the new model takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.BtnSubmit.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ExpirationViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {
            ErrorCode errorCode = ErrorCode.Companion.getErrorCode(viewModel.errorCode);
            SingleLiveData event = viewModel._event;
            // the error codes at these positions lead back home, all others to password recovery
            switch (errorCode.ordinal()) {
                case 7:
                case 8:
                case 11:
                    event.setValue(ExpirationEvent.OpenHomeScreen.INSTANCE);
                    break;
                default:
                    event.setValue(ExpirationEvent.OpenForgotPasswordScreen.INSTANCE);
                    break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
