/*
 * Binds the home page header row layout to its views. The constructor maps nine view slots, passes
 * four text views to the parent binding, clears their layout tags, creates three click callbacks
 * and schedules a first rebind. All state is in mDirtyFlags, which is read and written under the
 * lock on this. invalidateAll marks everything dirty, and the rebind request then leads to
 * executeBindings. That method takes a snapshot of the flags, clears them, and then sets
 * visibility, text and click listeners for each group the snapshot marks. setVariable accepts no
 * variable.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.ContextExtensionsKt;
import ae.mitevel.dari.features.home.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomePageHeaderRowBindingImpl extends HomePageHeaderRowBinding implements OnClickListener.Listener {

    /**
     * Slots for views that have an id but no binding tag. They take indices 6 to 8, after the six
     * tagged views at 0 to 5, which gives the nine slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.IVImg, 6);
        sViewsWithIds.put(2131363906, 7);
        sViewsWithIds.put(2131363909, 8);
    }

    /**
     * All bits are set, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the flags to the full-rebind bit 0x8.
     */
    public long mDirtyFlags = -1L;

    /**
     * The view in slot 1. It has no typed field in the parent binding and only receives click
     * callback 1.
     */
    public final View mboundView1;

    /**
     * Each callback carries this binding and a source id. executeBindings attaches 1 to
     * mboundView1, 2 to TVName and 3 to TVLogin.
     */
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;

    public HomePageHeaderRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the nine-slot array: tagged views go to
        // their tag index, and id-only views go to their sViewsWithIds index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HomePageHeaderRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2]);
        // The tags were only needed to find views during mapping, so clearing them leaves each
        // view's tag free.
        this.TVDesignation.setTag(null);
        this.TVGuest.setTag(null);
        this.TVLogin.setTag(null);
        this.TVName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        // Registers this binding on the root view under the dataBinding key, so it can be looked
        // up from the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // The callbacks must exist before this call, because a full rebind attaches them under bit
        // 0x8.
        invalidateAll();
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
            // 0x8 reaches every group in executeBindings: 0x8 & 0x9, 0x8 & 0xc and 0x8 & 0x8 are
            // all nonzero, so a full rebind sets visibility, text and listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field ever marks this binding dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a flag set while this pass runs
            // stays pending for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean userViewsVisible;
        boolean guestViewsVisible;
        // The two visibility values are complements. The name and designation views follow
        // userViewsVisible, and the guest and login views follow its negation.
        if ((dirtyFlags & 0x9L) != 0) {
            userViewsVisible = ViewDataBinding.safeUnbox((Boolean) null);
            guestViewsVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!userViewsVisible));
        } else {
            userViewsVisible = false;
            guestViewsVisible = false;
        }
        // The designation text and the name text are refreshed together when any bit in 0xc is
        // set.
        long designationDirty = dirtyFlags & 0xcL;
        String designation;
        if (designationDirty != 0) {
            ContextExtensionsKt.getStringByStringResourceName(getRoot().getContext(), null, null);
            designation = ContextExtensionsKt.getStringByStringResourceName(getRoot().getContext(), null, null);
            if (designationDirty != 0) {
                dirtyFlags |= 0x20L;
            }
        } else {
            designation = null;
        }
        long textDirty = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingsKt.setVisible(this.TVDesignation, userViewsVisible);
            ViewBindingsKt.setVisible(this.TVGuest, guestViewsVisible);
            ViewBindingsKt.setVisible(this.TVLogin, guestViewsVisible);
            ViewBindingsKt.setVisible(this.TVName, userViewsVisible);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.TVDesignation, designation);
            TextViewBindingAdapter.setText(this.TVName, null);
        }
        // Listeners are attached only when bit 0x8 is set. They depend on no data, so a partial
        // rebind leaves them as they are.
        if ((dirtyFlags & 0x8L) != 0) {
            this.TVLogin.setOnClickListener(mCallback3);
            this.TVName.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
