/*
 * Drives the confirm-issue-certificate screen from an IssueCertificateViewModel and a showLoading
 * flag. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and updates only the views whose inputs
 * changed. Three OnClickListener instances route the toolbar back button, the application-id
 * background and the go-to button into _internalCallbackOnClick, which turns each click into a
 * view-model event or a copy of the application number text.
 */
package ae.mitevel.dari.features.issuecertificate.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.TextViewExtensionsKt;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.issuecertificate.IssueCertificateEvent;
import ae.mitevel.dari.features.issuecertificate.IssueCertificateViewModel;
import ae.mitevel.dari.features.issuecertificate.generated.callback.OnClickListener;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

public class FragmentConfirmIssueCertificateBindingImpl extends FragmentConfirmIssueCertificateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OnClickListener mCallback3;
    @NonNull
    public final OnClickListener mCallback4;
    @NonNull
    public final OnClickListener mCallback5;
    /**
     * The bits mean: 1 content, 2 toolbarTitle, 4 title and 8 applicationNumber changed; 16
     * showLoading set; 32 view model set; 64 full rebind, which also attaches the click listeners.
     * The starting -1 is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1;

    public FragmentConfirmIssueCertificateBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array; the private constructor reads indices 0 through 16
        // from it.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentConfirmIssueCertificateBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (AppCompatButton) bindings[7], (ImageView) bindings[12], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[2], (ConstraintLayout) bindings[8], (TextView) bindings[3], (LinearLayout) bindings[15], (View) bindings[16], (LinearLayout) bindings[14], (LoadingFullScreenView) bindings[6], (View) bindings[13], (Toolbar) bindings[1]);
        // These three views are taken from the array but only held in locals, because nothing is
        // bound to them.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[10];
        TextView textView = (TextView) bindings[9];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[11];
        // Tags used to locate bound views during mapBindings are cleared once the views are
        // captured. The root is then tagged with this binding under the dataBinding id so the
        // binding can be looked up from its root view.
        this.BtnGoToProperties.setTag((Object) null);
        this.TVSubTitle.setTag((Object) null);
        this.TVTitle.setTag((Object) null);
        this.applicationIdBG.setTag((Object) null);
        this.applicationIdTV.setTag((Object) null);
        this.fullScreenLoadingView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        // Ids 1, 2 and 3 select the branches of _internalCallbackOnClick for the back button, the
        // application-id background and the go-to button respectively, as wired in
        // executeBindings.
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback5 = new OnClickListener(this, 3);
        this.mCallback3 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views located by id fill binding indices 8 to 16, after the lower indices that
        // mapBindings fills with the layout's other bound views.
        sparseIntArray.put(R.id.applicationIdGroup, 8);
        sViewsWithIds.put(2131362490, 9);
        sViewsWithIds.put(2131362488, 10);
        sViewsWithIds.put(2131362809, 11);
        sViewsWithIds.put(2131361913, 12);
        sViewsWithIds.put(R.id.timeoutTopView, 13);
        sViewsWithIds.put(R.id.fieldsLL, 14);
        sViewsWithIds.put(R.id.bannerView, 15);
        sViewsWithIds.put(2131362549, 16);
    }

    @Override
    public final void _internalCallbackOnClick(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    IssueCertificateViewModel issueCertificateViewModel = this.mViewModel;
                    if (issueCertificateViewModel != null) {
                        issueCertificateViewModel._event.setValue(IssueCertificateEvent.GoToApplications.INSTANCE);
                        return;
                    }
                    return;
                }
                return;
            }
            TextViewExtensionsKt.copyText(this.applicationIdTV);
            return;
        }
        IssueCertificateViewModel issueCertificateViewModel2 = this.mViewModel;
        if (issueCertificateViewModel2 != null) {
            issueCertificateViewModel2._event.setValue(IssueCertificateEvent.Dismiss.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        boolean z;
        String str3;
        String str4 = null;
        synchronized (this) {
            // The bits are read and cleared in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits and gets its own pass instead of
            // being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mShowLoading;
        IssueCertificateViewModel issueCertificateViewModel = this.mViewModel;
        boolean z2 = false;
        // 80 is 64 | 16, so the flag is unboxed only on a full rebind or after setShowLoading;
        // safeUnbox turns null into false.
        if ((j & 80) != 0) {
            z = ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        // 111 covers bits 1, 2, 4, 8, 32 and 64, and each LiveData block also includes 32 and 64.
        // Setting a new view model (j = 32) therefore re-reads all four values, but since 80 & 32
        // and 64 & 32 are both 0, it leaves the loading view and the click listeners alone.
        if ((111 & j) != 0) {
            if ((j & 97) != 0) {
                LiveData<String> liveData = issueCertificateViewModel != null ? issueCertificateViewModel.content : null;
                // Registering slot 0 again on each pass keeps the observer on the current view
                // model's content, so later content changes reach onFieldChange and set bit 1.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str3 = liveData.getValue();
                } else {
                    str3 = null;
                }
                // The subtitle is shown only for non-empty content; both null and "" hide it.
                if (!TextUtils.isEmpty(str3)) {
                    z2 = true;
                }
            } else {
                str3 = null;
            }
            if ((j & 98) != 0) {
                LiveData<String> liveData2 = issueCertificateViewModel != null ? issueCertificateViewModel.toolbarTitle : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    str2 = liveData2.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 100) != 0) {
                LiveData<String> liveData3 = issueCertificateViewModel != null ? issueCertificateViewModel.title : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    str = liveData3.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 104) != 0) {
                LiveData<String> liveData4 = issueCertificateViewModel != null ? issueCertificateViewModel.applicationNumber : null;
                updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    str4 = liveData4.getValue();
                }
            }
        } else {
            str3 = null;
            str2 = null;
            str = null;
            z2 = false;
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((j & 64) != 0) {
            this.BtnGoToProperties.setOnClickListener(this.mCallback5);
            this.applicationIdBG.setOnClickListener(this.mCallback4);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback3);
        }
        if ((j & 97) != 0) {
            ViewBindingsKt.setVisible(this.TVSubTitle, z2);
            TextViewBindingAdapter.setText(this.TVSubTitle, str3);
        }
        if ((j & 100) != 0) {
            TextViewBindingAdapter.setText(this.TVTitle, str);
        }
        if ((j & 104) != 0) {
            TextViewBindingAdapter.setText(this.applicationIdTV, str4);
        }
        if ((j & 80) != 0) {
            ViewBindingsKt.setVisible(this.fullScreenLoadingView, z);
        }
        if ((j & 98) != 0) {
            this.toolbar.setTitle(str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because bit 64 already makes every block in
            // executeBindings run, so other bits would add nothing.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z;
        boolean z2;
        if (i != 0) {
            z2 = false;
            if (i != 1) {
                z = false;
                if (i != 2) {
                    if (i == 3) {
                        z2 = onChangeViewModelApplicationNumber((LiveData) obj, i2);
                    }
                } else {
                    z2 = onChangeViewModelTitle((LiveData) obj, i2);
                }
            } else {
                z = onChangeViewModelToolbarTitle((LiveData) obj, i2);
            }
            if (z2) {
                return true;
            }
            return z;
        } else if (onChangeViewModelContent((LiveData) obj, i2)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 and 45 are the binding ids of the showLoading and viewModel variables
        if (35 == variableId) {
            setShowLoading((Boolean) variable);
        }
        else if (45 == variableId) {
            setViewModel((IssueCertificateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoading(@Nullable Boolean bool) {
        this.mShowLoading = bool;
        synchronized (this) {
            // Bit 16 refreshes only the loading view, and notifyPropertyChanged tells property
            // listeners that showLoading changed.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IssueCertificateViewModel issueCertificateViewModel) {
        this.mViewModel = issueCertificateViewModel;
        synchronized (this) {
            // Bit 32 makes every LiveData block run again, moving the observers to the new view
            // model's fields. The click handlers read mViewModel at click time, so they need no
            // rebind.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    private boolean onChangeViewModelContent(LiveData<String> content, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the view dirty; other ids
        // return false and cause no rebind. The three methods below follow the same rule with bits
        // 2, 4 and 8.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelToolbarTitle(LiveData<String> toolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelTitle(LiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelApplicationNumber(LiveData<String> applicationNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }
}
