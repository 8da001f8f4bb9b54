/*
 * Binds the property validation errors screen. The cancel button and the toolbar back button both
 * send a Dismiss event to the view model, and the screen shows the call-to-action text and an
 * optional disclaimer. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask matches. Clicks read the view model when they fire, so the
 * view model is not bound into any view.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.generated.callback.OnClickListener;
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationEvent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class FragmentPropertyValidationErrorsBindingImpl extends FragmentPropertyValidationErrorsBinding implements ae.mitevel.dari.commons.views.generated.callback.OnClickListener.Listener {

    /**
     * Maps each layout view id to its slot in the bindings array that mapBindings fills. Slots 0
     * to 5 are not listed here; they are the views whose layout tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.crossValidationView, 7);
        sViewsWithIds.put(2131362852, 8);
        sViewsWithIds.put(2131363080, 9);
        sViewsWithIds.put(2131362853, 10);
        sViewsWithIds.put(R.id.propertiesValidations, 11);
        sViewsWithIds.put(2131362862, 12);
        sViewsWithIds.put(2131363609, 13);
        sViewsWithIds.put(2131362863, 14);
    }
    /**
     * Both callbacks are created once in the constructor and attached on a full rebind. The id
     * each one carries selects the case in _internalCallbackOnClick: mCallback35 carries 2 and
     * mCallback34 carries 1.
     */
    public final OnClickListener mCallback35;
    public final OnClickListener mCallback34;

    public FragmentPropertyValidationErrorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array to 15 slots, one for each index from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentPropertyValidationErrorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1 to 5, 7, 10 and 11 are passed to the base class. Each cast must match the
        // view class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // These views are located by their layout tags, and the tags are cleared here once the
        // views are mapped.
        this.BtnNext.setTag(null);
        this.btnCancel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        this.unblockedUnitsDisclaimerView.setTag(null);
        this.unblockedUnitsTV.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        mCallback35 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 2);
        mCallback34 = new ae.mitevel.dari.commons.views.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with just the full-rebind bit, so the first pass
        // attaches the listeners and writes both texts.
        invalidateAll();
    }

    /**
     * Bit 0x8 stands for a full rebind. It is part of every mask checked in executeBindings, so
     * each view is refreshed.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set, that is, whether a requested rebind has not run
     * yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a numeric variable id to its typed setter: 11 goes to the disclaimer, 45 to the view
     * model and 9 to the CTA text. Any other id returns false so the caller knows the variable was
     * not accepted. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setDisclaimer((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setViewModel((ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel) variable);
        }
        else if (9 == variableId) {
            setCtaText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter first stores the value. It then marks its own bit under the lock it shares with
     * executeBindings: 0x1 for the disclaimer, 0x2 for the view model and 0x4 for the CTA text.
     * Finally it notifies listeners of the property and schedules a rebind.
     */
    public final void setDisclaimer(@Nullable java.lang.String Disclaimer) {
        this.mDisclaimer = Disclaimer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of the masks in executeBindings, so a new view model on its own refreshes
     * no view. Clicks still pick it up because they read mViewModel when they fire.
     */
    public final void setViewModel(@Nullable ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public final void setCtaText(@Nullable java.lang.String CtaText) {
        this.mCtaText = CtaText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change marks a binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both sources do the same thing: the cancel button (2) and the toolbar back button (1) set
     * Dismiss on the view model's event. If no view model is set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // setValue delivers the value at once and is meant for the main thread, which
                    // is where click handlers run.
                    viewModel._event.setValue(PropertiesValidationEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 1: {
                ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel._event.setValue(PropertiesValidationEvent.Dismiss.INSTANCE);
                }
                break;
            }
        }
    }

    /**
     * Runs a scheduled rebind. It copies and clears the dirty bits under the lock, then updates
     * the views outside it. A setter that runs after the copy sets a bit for the next pass instead
     * of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once into locals, so every view in this pass sees the same
        // disclaimer and CTA text.
        java.lang.String disclaimer = mDisclaimer;
        java.lang.String ctaText = mCtaText;
        boolean disclaimerJavaLangObjectNull = false;

        // The disclaimer view is shown only when the disclaimer is not null. For example,
        // setDisclaimer(null) leaves the flags at 0x1; 0x1 & 0x9 is nonzero, so this pass runs and
        // the view is hidden.
        if ((dirtyFlags & 0x9L) != 0) {



                if (disclaimer != null) {
                    // read disclaimer != null
                    disclaimerJavaLangObjectNull = (disclaimer) != (null);
                }
        }
        // Listeners are attached only on a full rebind, because the final callback objects do not
        // change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCancel.setOnClickListener(mCallback35);



            ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback34);
        }
        // Mask 0xc covers the CTA text (0x4) or a full rebind (0x8). For example, setCtaText alone
        // leaves the flags at 0x4, which passes this check but fails 0x9, so the disclaimer views
        // are left as they are.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.BtnNext, ctaText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt.setVisible(this.unblockedUnitsDisclaimerView, disclaimerJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unblockedUnitsTV, disclaimer);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
