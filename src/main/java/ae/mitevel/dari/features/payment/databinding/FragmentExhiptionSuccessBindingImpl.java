/*
 * Binds the permit success views to a PermitSuccessViewModel by way of a bit mask of pending
 * changes. setViewModel and the LiveData observer only set bits and request a rebind.
 * executeBindings takes and clears the mask, updates the application number text, and on a full
 * invalidation also attaches the four click listeners and hides the loader. Clicks go through one
 * dispatch method keyed by callback id; it reads the view model at click time and posts a
 * PermitSuccessEvent to its event LiveData.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.payment.generated.callback.OnClickListener;
import ae.mitevel.dari.features.payment.permitsuccess.PermitSuccessEvent;
import ae.mitevel.dari.features.payment.permitsuccess.PermitSuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

public class FragmentExhiptionSuccessBindingImpl extends FragmentExhiptionSuccessBinding implements OnClickListener.Listener {
    /**
     * Maps view ids to slots 7 through 13 of the array mapBindings fills; the constructor reads
     * only slot 12, the title, from that range, while slots 0 to 6 hold the views whose tags it
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = createIdsArray();
    public final OnClickListener mCallback18;
    public final OnClickListener mCallback19;
    public final OnClickListener mCallback20;
    public final OnClickListener mCallback21;
    /**
     * Bits: 1 application number LiveData changed, 2 view model set, 4 full invalidation; read and
     * written under this object's monitor.
     */
    public long mDirtyFlags;

    private static SparseIntArray createIdsArray() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.toolbar, 7);
        sparseIntArray.put(2131362490, 8);
        sparseIntArray.put(2131362488, 9);
        sparseIntArray.put(2131363518, 10);
        sparseIntArray.put(2131364475, 11);
        sparseIntArray.put(R.id.titleTV, 12);
        sparseIntArray.put(2131362863, 13);
        return sparseIntArray;
    }

    public FragmentExhiptionSuccessBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentExhiptionSuccessBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatButton) objArr[6], (View) objArr[1], (AppCompatTextView) objArr[2], (MaterialButton) objArr[3], (MaterialButton) objArr[4], (LoadingFullScreenView) objArr[5], (AppCompatTextView) objArr[12]);
        this.mDirtyFlags = -1;
        this.BtnSubmit.setTag((Object) null);
        this.applicationIdBG.setTag((Object) null);
        this.applicationIdTV.setTag((Object) null);
        this.btnDownloadPermit.setTag((Object) null);
        this.btnDownloadQRCode.setTag((Object) null);
        this.fullScreenLoader.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Callback ids: 1 copies the application id, 2 and 3 start the permit and QR downloads, 4
        // opens applications; the field names 18 to 21 follow the same order.
        this.mCallback21 = new OnClickListener(this, 4);
        this.mCallback18 = new OnClickListener(this, 1);
        this.mCallback19 = new OnClickListener(this, 2);
        this.mCallback20 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId) {
        // Id 1 needs only the text view, so copying works with no view model; ids 2 to 4 do
        // nothing while the view model is null.
        if (callbackId == 1) {
            TextViewExtensionsKt.copyText(this.applicationIdTV);
        } else if (callbackId == 2) {
            PermitSuccessViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.get_event().setValue(PermitSuccessEvent.StartPermitDownloading.INSTANCE);
            }
        } else if (callbackId == 3) {
            PermitSuccessViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.get_event().setValue(PermitSuccessEvent.StartQRDownloading.INSTANCE);
            }
        } else if (callbackId == 4) {
            PermitSuccessViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.get_event().setValue(PermitSuccessEvent.openApplications.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask together keeps a bit set by a concurrent setter for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PermitSuccessViewModel viewModel = this.mViewModel;
        // Mask 7 covers all three bits, so any change re-reads the number. For example,
        // setViewModel gives mask 2, 2 & 7 = 2, and the new view model's LiveData is registered
        // and read.
        long appNumberFlags = dirtyFlags & 7;
        String appNumberText = null;
        if (appNumberFlags != 0) {
            LiveData appNumber = viewModel != null ? viewModel.getAppNumber() : null;
            updateLiveDataRegistration(0, appNumber);
            if (appNumber != null) {
                appNumberText = (String) appNumber.getValue();
            }
        }
        // Bit 4 comes only from invalidateAll, so listeners are attached and the loader hidden
        // once, not on every view model change.
        if ((dirtyFlags & 4) != 0) {
            this.BtnSubmit.setOnClickListener(this.mCallback21);
            this.applicationIdBG.setOnClickListener(this.mCallback18);
            this.btnDownloadPermit.setOnClickListener(this.mCallback19);
            this.btnDownloadQRCode.setOnClickListener(this.mCallback20);
            ViewBindingsKt.setVisible(this.fullScreenLoader, false);
        }
        if (appNumberFlags != 0) {
            TextViewBindingAdapter.setText(this.applicationIdTV, appNumberText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of or-ing it in is enough, because both the 4 and 7 masks
            // include bit 4, so every view is updated on the next pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 45 is the binding id of the viewModel variable
        if (45 == variableId) {
            setViewModel((PermitSuccessViewModel) variable);
            return true;
        }
        // Only the view model variable is accepted; any other id returns false to tell the caller
        // it was not handled.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only observed field; a change there with field id 0 sets bit 1 so the next
        // pass refreshes the text.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelAppNumber((LiveData) obj, i2);
    }

    private boolean onChangeViewModelAppNumber(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(PermitSuccessViewModel permitSuccessViewModel) {
        this.mViewModel = permitSuccessViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
}
