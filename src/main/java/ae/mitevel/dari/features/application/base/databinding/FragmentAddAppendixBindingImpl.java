/*
 * Binds the add-appendix form: it fills the Arabic and English inputs from the view model and
 * turns the back, submit and discard clicks into AddAppendixEvent values. The constructor maps ten
 * views, stores the binding on the root view, creates one listener per source id and invalidates,
 * so the first executeBindings attaches the listeners and writes both texts. setViewModel marks
 * bit 0x1, which rewrites only the texts. A submit click reads both inputs at click time and posts
 * Submit only when both hold non-blank text, while back and discard both post Dismiss.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.features.application.base.generated.callback.OnClickListener;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddAppendixBindingImpl extends FragmentAddAppendixBinding implements OnClickListener.Listener {
    /**
     * Slots 6 to 9 come from these view ids; slots 0 to 5 hold the tagged root layout, the
     * toolbar, the English input, the Arabic input, the submit button and the discard button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appendixNumberEn, 6);
        sViewsWithIds.put(2131362684, 7);
        sViewsWithIds.put(R.id.appendixNumberAr, 8);
        sViewsWithIds.put(2131362863, 9);
    }

    public final OnClickListener mCallback12;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback11;
    /**
     * Bit 0x1 means the view model changed and the texts need refreshing; bit 0x2 means a full
     * invalidation, which attaches the listeners and also refreshes the texts.
     */
    public long mDirtyFlags = -1L;

    public FragmentAddAppendixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private FragmentAddAppendixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Index order: the discard button is at 5, submit at 4, the Arabic input at 3, the English
        // input at 2, the Arabic number label at 8, the English number label at 6 and the toolbar
        // at 1.
        super(bindingComponent, root_view, (androidx.appcompat.widget.AppCompatButton) bindings[5], (androidx.appcompat.widget.AppCompatButton) bindings[4], (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]);
        final android.view.View itemView = (android.view.View) bindings[7];
        final android.view.View itemView1 = (android.view.View) bindings[9];
        // The tags were needed only to find these views during mapping, so they are cleared here.
        this.BtnDiscard.setTag((Object) null);
        this.BtnSubmit.setTag((Object) null);
        this.ETAppendixAr.setTag((Object) null);
        this.ETAppendixEn.setTag((Object) null);
        final androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        root_view.setTag(R.id.dataBinding, this);
        // Source ids 3 (discard), 1 (back) and 2 (submit) must match the switch in
        // _internalCallbackOnClick, and the listeners must exist before invalidateAll schedules
        // the first pass.
        final OnClickListener callback12 = new OnClickListener(this, 3);
        this.mCallback12 = callback12;
        final OnClickListener callback10 = new OnClickListener(this, 1);
        this.mCallback10 = callback10;
        final OnClickListener callback11 = new OnClickListener(this, 2);
        this.mCallback11 = callback11;
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long bindingsFlags = 0;
        synchronized (this) {
            bindingsFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String contentAr = null;
        java.lang.String contentEn = null;
        final ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel viewModel = mViewModel;
        // Either bit triggers a text refresh, and when no view model is set both strings stay
        // null. Example: after setViewModel on an already bound screen the flags are 0x1, so the
        // listener block is skipped and both inputs are rewritten from contentAr and contentEn.
        if ((bindingsFlags & 0x3L) != 0 && viewModel != null) {
            contentAr = viewModel.contentAr;
            contentEn = viewModel.contentEn;
        }
        // The back button of the custom Toolbar is wired through ToolbarBindingsKt rather than
        // through setOnClickListener.
        if ((bindingsFlags & 0x2L) != 0) {
            this.BtnDiscard.setOnClickListener(this.mCallback12);
            this.BtnSubmit.setOnClickListener(this.mCallback11);
            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, this.mCallback10);
        }
        if ((bindingsFlags & 0x3L) != 0) {
            // Each refresh replaces whatever the inputs currently show with the view model's
            // contents.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ETAppendixAr, contentAr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ETAppendixEn, contentEn);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Example: tapping the toolbar back button delivers id 1 and the discard button delivers
        // id 3, and both post Dismiss.
        switch (sourceId) {
            case 2:
                final ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel submitViewModel;
                submitViewModel = mViewModel;
                if (submitViewModel != null) {
                    // The texts are taken from the inputs, not from viewModel.contentAr or
                    // contentEn, so what gets submitted is what is on screen at click time.
                    EditText contentArView = ETAppendixAr;
                    if (contentArView != null) {
                        String contentAr = null;
                        contentArView.getText();
                        if (contentArView.getText() != null) {
                            contentAr = contentArView.getText().toString();
                        }
                        EditText contentEnView = ETAppendixEn;
                        if (contentEnView != null) {
                            String contentEn = null;
                            contentEnView.getText();
                            if (contentEnView.getText() != null) {
                                contentEn = contentEnView.getText().toString();
                            }
                            // Both texts must be filled in before submitting
                            if (contentAr != null && !kotlin.text.StringsKt.isBlank(contentAr) && contentEn != null && !kotlin.text.StringsKt.isBlank(contentEn)) {
                                ae.mitevel.dari.features.application.base.addapendix.AddAppendixEvent.Submit submit;
                                // Reaching this point requires both texts to be non-blank; for
                                // example, "abc" with "   " stops at the check above and posts
                                // nothing, with no feedback to the user.
                                submit = new ae.mitevel.dari.features.application.base.addapendix.AddAppendixEvent.Submit(contentAr, contentEn);
                                submitViewModel._event.setValue(submit);
                            }
                        }
                    }
                }
                return;
            case 1:
                final ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel backViewModel;
                backViewModel = mViewModel;
                if (backViewModel != null) {
                    backViewModel._event.setValue(ae.mitevel.dari.features.application.base.addapendix.AddAppendixEvent.Dismiss.INSTANCE);
                }
                return;
            case 3:
                final ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel discardViewModel;
                discardViewModel = mViewModel;
                // Discard posts the same Dismiss event as the back button.
                if (discardViewModel != null) {
                    discardViewModel._event.setValue(ae.mitevel.dari.features.application.base.addapendix.AddAppendixEvent.Dismiss.INSTANCE);
                }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending 0x1 bit, which loses nothing because the 0x2 pass also
            // refreshes the texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel ViewModel) {
        // Writes the superclass field so that getViewModel and the click handlers see the new
        // value, then flags bit 0x1, notifies observers of property 45 and schedules a rebind.
        super.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 45 is the binding id of viewModel
        if (45 == variableId) {
            // Delegates to setViewModel so that the texts are refreshed; any other id returns
            // false.
            setViewModel((ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
