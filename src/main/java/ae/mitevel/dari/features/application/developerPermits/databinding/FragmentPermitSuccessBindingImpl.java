/*
 * Binds the permit success layout to a PermitSuccessViewModel: it shows the application number
 * from the model's LiveData, wires four views to click callbacks and hides the full-screen loader.
 * Pending work is tracked as flag values in mDirtyFlags: 1 for a LiveData change, 2 for a new view
 * model and 4 for a full bind. onFieldChange, setViewModel and invalidateAll set these values, and
 * executeBindings consumes them once requestRebind has scheduled it. Each click callback carries a
 * source id that _internalCallbackOnClick maps to an action.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.application.developerPermits.generated.callback.OnClickListener;
import ae.mitevel.dari.features.application.success.PermitSuccessViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;

import com.google.android.material.button.MaterialButton;

public final class FragmentPermitSuccessBindingImpl extends FragmentPermitSuccessBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to binding slots 7 through 14 so that mapBindings can find them; of these
     * slots, only 12 and 13 are passed to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final OnClickListener mCallback4;
    private final OnClickListener mCallback5;
    private final OnClickListener mCallback6;
    private final OnClickListener mCallback7;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.applicationIdTitleTV, 8);
        sViewsWithIds.put(R.id.applicationIdIcon, 9);
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.successImg, 11);
        sViewsWithIds.put(R.id.titleTV, 12);
        sViewsWithIds.put(R.id.fieldsLL, 13);
        sViewsWithIds.put(R.id.ctaDivider, 14);
    }

    public FragmentPermitSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, covering slots 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentPermitSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[6], (View) bindings[1], (AppCompatTextView) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (LinearLayout) bindings[13], (LoadingFullScreenView) bindings[5], (AppCompatTextView) bindings[12]);
        // Every bit is set so nothing counts as clean yet; invalidateAll below then replaces this
        // with 4.
        this.mDirtyFlags = -1;
        this.BtnSubmit.setTag((Object) null);
        this.applicationIdBG.setTag((Object) null);
        this.applicationIdTV.setTag((Object) null);
        this.btnDownloadPermit.setTag((Object) null);
        this.btnDownloadQRCode.setTag((Object) null);
        this.fullScreenLoader.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: 1 copies the application id, 2 downloads the permit, 3 downloads the QR code
        // and 4 goes to the applications screen.
        this.mCallback7 = new OnClickListener(this, 4);
        this.mCallback5 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Ids 2 to 4 do nothing while no view model is set. Id 1 copies the text currently in
     * applicationIdTV without needing the model, and unknown ids do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        boolean viewModelMissing = true;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        PermitSuccessViewModel viewModel = this.mViewModel;
                        if (viewModel != null) {
                            viewModelMissing = false;
                        }
                        if (!viewModelMissing) {
                            viewModel.goToApplicationsScreen();
                        }
                    }
                } else {
                    PermitSuccessViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        viewModelMissing = false;
                    }
                    if (!viewModelMissing) {
                        viewModel.downloadQRCode();
                    }
                }
            } else {
                PermitSuccessViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelMissing = false;
                }
                if (!viewModelMissing) {
                    viewModel.downloadPermit();
                }
            }
        } else {
            TextViewExtensionsKt.copyText(this.applicationIdTV);
        }
    }

    protected final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PermitSuccessViewModel viewModel = this.mViewModel;
        // Mask 7 matches flag values 1, 2 and 4, so the text rebinds after a LiveData change, a
        // new model or a full bind. For example, setViewModel leaves flags at 2, so 2 & 7 = 2: the
        // text rebinds and the listener block is skipped.
        long appNumberDirty = dirtyFlags & 7;
        String appNumberValue = null;
        if (appNumberDirty != 0) {
            LiveData appNumber;
            if (viewModel != null) {
                appNumber = viewModel.getAppNumber();
            } else {
                appNumber = null;
            }
            // Moves observation at local id 0 to the current model's LiveData, or drops it when
            // the model or the LiveData is null.
            updateLiveDataRegistration(0, appNumber);
            if (appNumber != null) {
                appNumberValue = (String) appNumber.getValue();
            }
        }
        // Bit 4 is only set by invalidateAll, so the static bindings run once
        if ((dirtyFlags & 4) != 0) {
            this.BtnSubmit.setOnClickListener(this.mCallback7);
            this.applicationIdBG.setOnClickListener(this.mCallback4);
            this.btnDownloadPermit.setOnClickListener(this.mCallback5);
            this.btnDownloadQRCode.setOnClickListener(this.mCallback6);
            ViewBindingsKt.setVisible(this.fullScreenLoader, false);
        }
        if (appNumberDirty != 0) {
            TextViewBindingAdapter.setText(this.applicationIdTV, appNumberValue);
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending values 1 and 2 are replaced; 4 alone still
            // passes mask 7, so the text rebinds as well.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only local id 0, the app-number LiveData, is observed. A fieldId of 0 sets flag 1 and
     * returns true so that the base class schedules a rebind.
     */
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return changed;
        }
        LiveData appNumber = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                long j = this.mDirtyFlags;
                j |= 1;
                this.mDirtyFlags = j;
                changed = true;
            }
        }
        return changed;
    }

    public final void setViewModel(PermitSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            long j = this.mDirtyFlags;
            j |= 2L;
            this.mDirtyFlags = j;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel (the id setViewModel notifies)
        if (45 == variableId) {
            setViewModel((PermitSuccessViewModel) variable);
        } else {
            // False tells the caller that this layout has no variable with that id.
            return false;
        }
        return true;
    }
}
