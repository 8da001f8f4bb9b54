/*
 * Concrete language-choice binding. mapBindings fills ten slots: slot 0 is the root, slot 1 the
 * English button, slot 2 the Arabic button (both found by layout tags), and slots 3 to 9 the views
 * with ids. The initial pass attaches mCallback2 (id 1) to English and mCallback3 (id 2) to
 * Arabic. A click reaches _internalCallbackOnClick with that id, which calls chooseLanguage on the
 * current view model with "en" or "ar". Dirty bit 1 means the view model changed, and bit 2 means
 * the initial pass is pending.
 */
package ae.mitevel.dari.features.splash.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.splash.generated.callback.OnClickListener;
import ae.mitevel.dari.features.splash.language.ChooseLanguageViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSplashChooseLanguageBindingImpl extends FragmentSplashChooseLanguageBinding implements OnClickListener.Listener {
    /**
     * Slots 3 to 9 are found but not kept as fields.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * The field numbers differ from the listener ids: mCallback2 carries id 1 (English), and
     * mCallback3 carries id 2 (Arabic).
     */
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.welcomeTV, 3);
        sparseIntArray.put(R.id.welcomeEnTV, 4);
        sparseIntArray.put(R.id.welcomeArTV, 5);
        sparseIntArray.put(R.id.IVBackground, 6);
        sparseIntArray.put(R.id.TVDesc, 7);
        sparseIntArray.put(R.id.languageTitleTV, 8);
        sparseIntArray.put(R.id.languageDescTV, 9);
    }

    public FragmentSplashChooseLanguageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 slots: the root, two tagged buttons and seven views with ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentSplashChooseLanguageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatButton) objArr[2], (AppCompatButton) objArr[1]);
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate the buttons and the root, now that they are
        // captured.
        this.BtnAr.setTag(null);
        this.BtnEn.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both listeners exist before invalidateAll, so the first pass attaches non-null
        // listeners.
        this.mCallback3 = new OnClickListener(this, 2);
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // ae.mitevel.dari.features.splash.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int i) {
        // An English click gives i = 1 and skips to the "en" branch below, while an Arabic click
        // gives i = 2 and calls chooseLanguage("ar"). Any other id, or a null view model, does
        // nothing.
        if (i != 1) {
            if (i == 2) {
                ChooseLanguageViewModel chooseLanguageViewModel = this.mViewModel;
                if (chooseLanguageViewModel != null) {
                    chooseLanguageViewModel.chooseLanguage("ar");
                    return;
                }
                return;
            }
            return;
        }
        ChooseLanguageViewModel chooseLanguageViewModel2 = this.mViewModel;
        if (chooseLanguageViewModel2 != null) {
            chooseLanguageViewModel2.chooseLanguage("en");
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the initial pass (bit 2) attaches listeners. After setViewModel the flags are 1, so
        // 1 & 2 is 0 and the buttons keep their listeners.
        if ((j & 2) != 0) {
            this.BtnAr.setOnClickListener(this.mCallback3);
            this.BtnEn.setOnClickListener(this.mCallback2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, dropping bit 1, which executeBindings never reads.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 45 is the id this binding treats as viewModel; other ids return false, and a value of
        // the wrong type throws ClassCastException.
        if (45 == variableId) {
            setViewModel((ChooseLanguageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // ae.mitevel.dari.features.splash.databinding.FragmentSplashChooseLanguageBinding
    public final void setViewModel(ChooseLanguageViewModel chooseLanguageViewModel) {
        this.mViewModel = chooseLanguageViewModel;
        synchronized (this) {
            // Sets bit 1 under the lock shared with executeBindings.
            this.mDirtyFlags |= 1;
        }
        // Observers of the binding are notified for id 45 before the rebind is scheduled.
        notifyPropertyChanged(45);
        requestRebind();
    }
}
