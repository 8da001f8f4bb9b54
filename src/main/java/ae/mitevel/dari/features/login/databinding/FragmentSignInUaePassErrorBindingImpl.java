/*
 * Binds the UAE PASS error layout and routes its three clickable views to view-model events. The
 * constructor maps ten slots, wraps the four included widget roots in their own bindings after
 * checking that each has its required child views, creates three listeners, and schedules the
 * first pass. When bit 0x2 is set, executeBindings enables the guest button and attaches the
 * listeners. Clicks on the toolbar image and the need-help text arrive in _internalCallbackOnClick
 * by sourceId, and the guest button's click is handled in _internalCallbackOnClick1. Each handler
 * does nothing when no view model is bound.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationBindingsKt;
import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.features.login.generated.callback.ButtonWithLoadingAnimationClickListener;
import ae.mitevel.dari.features.login.generated.callback.OnClickListener;
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorEvent;
import ae.mitevel.dari.features.login.uaepass.error.UAEPassErrorViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

public class FragmentSignInUaePassErrorBindingImpl extends FragmentSignInUaePassErrorBinding implements ButtonWithLoadingAnimationClickListener.Listener, OnClickListener.Listener {

    /**
     * Slots 4 to 7 hold the roots of the included error widgets, which the bind helpers below
     * wrap. Slots 1 to 3 come from binding tags and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upgradeErrorView, 4);
        sViewsWithIds.put(R.id.multiProfilesErrorView, 5);
        sViewsWithIds.put(R.id.fetchingErrorView, 6);
        sViewsWithIds.put(R.id.generalErrorView, 7);
        sViewsWithIds.put(2131362883, 8);
        sViewsWithIds.put(2131363078, 9);
    }
    // listeners
    public final ButtonWithLoadingAnimationClickListener mCallback12;
    /**
     * mCallback12 (sourceId 2) drives the guest button, this listener (3) drives the need-help
     * text, and mCallback11 (1) drives the toolbar image. The sourceIds match the cases handled
     * below.
     */
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback11;
    // Represents, by index, the active fields as being dirty/changed.
    // Each index represents a single candidate change.
    public long mDirtyFlags = -1;
    @SuppressWarnings("PMD.NPathComplexity")
    public FragmentSignInUaePassErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
            , null, sViewsWithIds));
    }
    private FragmentSignInUaePassErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ButtonWithLoadingAnimation) bindings[2]
            , (TextView) bindings[3]
            , bindFetchingErrorView(bindings[6])
            , bindGeneralErrorView(bindings[7])
            , bindMultiProfilesErrorView(bindings[5])
            , (ImageView) bindings[1]
            , bindUpgradeErrorView(bindings[4])
            );
        this.BtnLoginGuest.setTag(null);
        this.BtnNeedHelp.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback12 = new ButtonWithLoadingAnimationClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    // The included layouts are bound here; a missing required child view fails the binding.
    private static WidgetUaePassFetchingProfileIssueBinding bindFetchingErrorView(Object included) {
        // A null slot means the include was not found in the tree, and null is returned instead of
        // failing.
        if (included == null) {
            return null;
        }
        View includedView = (View) included;
        // missingId names the view currently being looked up, so a failed lookup reports that id.
        // For example, if ImgError exists but TVTitle does not, missingId is TVTitle when the
        // exception is built.
        int missingId = R.id.ImgError;
        ImageView imageView = ViewBindings.findChildViewById(includedView, R.id.ImgError);
        if (imageView != null) {
            missingId = R.id.TVTitle;
            TextView textView = ViewBindings.findChildViewById(includedView, R.id.TVTitle);
            if (textView != null) {
                // The child views are only checked for presence; the widget binding is built from
                // the include root alone.
                return new WidgetUaePassFetchingProfileIssueBinding((ConstraintLayout) includedView);
            }
        }
        String resourceName = includedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same check as for the fetching widget, but with three required children checked in the order
     * ImgError, TVDesc, TVTitle; the first absent one is reported.
     */
    private static WidgetUaePassGeneralErrorBinding bindGeneralErrorView(Object included) {
        if (included == null) {
            return null;
        }
        View includedView = (View) included;
        int missingId = R.id.ImgError;
        ImageView imageView = ViewBindings.findChildViewById(includedView, R.id.ImgError);
        if (imageView != null) {
            missingId = R.id.TVDesc;
            TextView firstTextView = ViewBindings.findChildViewById(includedView, R.id.TVDesc);
            if (firstTextView != null) {
                missingId = R.id.TVTitle;
                TextView secondTextView = ViewBindings.findChildViewById(includedView, R.id.TVTitle);
                if (secondTextView != null) {
                    return new WidgetUaePassGeneralErrorBinding((ConstraintLayout) includedView);
                }
            }
        }
        String resourceName = includedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private static WidgetUaePassMultiProfileErrorBinding bindMultiProfilesErrorView(Object included) {
        if (included == null) {
            return null;
        }
        View includedView = (View) included;
        int missingId = R.id.ImgError;
        ImageView imageView = ViewBindings.findChildViewById(includedView, R.id.ImgError);
        if (imageView != null) {
            missingId = R.id.TVTitle;
            TextView textView = ViewBindings.findChildViewById(includedView, R.id.TVTitle);
            if (textView != null) {
                return new WidgetUaePassMultiProfileErrorBinding((ConstraintLayout) includedView);
            }
        }
        String resourceName = includedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * This widget requires only TVDesc, so that view is checked directly without tracking a
     * missing id.
     */
    private static WidgetUaePassErrorNotUpgradedBinding bindUpgradeErrorView(Object included) {
        if (included == null) {
            return null;
        }
        View includedView = (View) included;
        TextView textView = ViewBindings.findChildViewById(includedView, R.id.TVDesc);
        if (textView == null) {
            String resourceName = includedView.getResources().getResourceName(R.id.TVDesc);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new WidgetUaePassErrorNotUpgradedBinding((ConstraintLayout) includedView);
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void executeBindings() {

        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after construction or invalidateAll. The 0x1 bit set by setViewModel alone skips
        // this block, and the listeners stay attached across model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // The guest button is set enabled on every full pass, since a constant true is passed.
            ButtonWithLoadingAnimationBindingsKt.enabled(this.BtnLoginGuest, true);
            ButtonWithLoadingAnimationBindingsKt.onClick(this.BtnLoginGuest, mCallback12);
            this.BtnNeedHelp.setOnClickListener(mCallback13);
            this.toolbar.setOnClickListener(mCallback11);
        }
    }
    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressWarnings("PMD.NPathComplexity")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 45 is BR.viewModel, the only variable of this layout.
        if (45 == variableId) {
            setViewModel((UAEPassErrorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable UAEPassErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit and notifies observers of property 45. executeBindings has no
            // work keyed on this bit, so the handlers simply read the new model on their next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @SuppressWarnings({"PMD.AvoidDeeplyNestedIfStmts", "PMD.NPathComplexity"})
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        UAEPassErrorViewModel viewModel = mViewModel;

        // Case 1 is the toolbar image and case 3 is the need-help text. sourceId 2 has no case
        // here, because the guest button's click is handled in _internalCallbackOnClick1.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel._event.setValue(UAEPassErrorEvent.Dismiss.INSTANCE);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel._event.setValue(UAEPassErrorEvent.OpenContactUs.INSTANCE);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // localize variables for thread safety
        UAEPassErrorViewModel viewModel = mViewModel;

        // sourceId is not read, because mCallback12 is the only listener of this type; the event
        // sent is LoginAsGuest.
        if (viewModel != null) {
            viewModel._event.setValue(UAEPassErrorEvent.LoginAsGuest.INSTANCE);
        }
    }
}
