/*
 * Binds the profile screen layout by resolving its views and an included header from the inflated
 * root, tracking pending changes in a bit mask, and applying them in executeBindings. The user and
 * view model setters each set their bit, notify observers and request a rebind. executeBindings
 * takes and clears the mask under the lock, pushes the user to the header when the user or
 * full-refresh bit is set, wires the toolbar action on full refresh, then runs the header's own
 * pending bindings. The toolbar action goes through mCallback7 to _internalCallbackOnClick, which
 * posts a dismiss event to whatever view model is set when the click happens.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.features.myprofile.MyProfileEvent;
import ae.mitevel.dari.features.myprofile.MyProfileViewModel;
import ae.mitevel.dari.features.myprofile.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

@SuppressWarnings("unchecked")
public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-refresh bit 0x8 before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener mCallback7;

    public FragmentMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the tagged views, the include and the views found by id; the indices
        // must match both the static tables and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 and 2 are the collapsing layout and toolbar, 3 is the
        // included header, and 4 to 7 are the views found by id.
        super(bindingComponent, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (ae.mitevel.dari.commons.views.loading.LoadingFullScreenView) bindings[7]
                , (android.webkit.WebView) bindings[5]
                , (ae.mitevel.dari.features.myprofile.databinding.WidgetProfileHeaderBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (ae.mitevel.dari.commons.views.toolbar.Toolbar) bindings[2]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // the included header binding is owned by this binding
        // Links the header to this binding so its rebind requests go through this one.
        setContainedBinding(this.profileHeader);
        // Clears the binding tags that were used to locate these views.
        this.toolbar.setTag(null);
        this.toolbarLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Setting the full-refresh bit makes the first binding pass wire the toolbar and push the
        // user to the header, even if the user is still null.
        invalidateAll();
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 contains the header include, whose binding goes into
        // slot 3.
        sIncludes.setIncludes(1,
                new String[]{"widget_profile_header"},
                new int[]{3},
                new int[]{R.layout.widget_profile_header});
        // Views looked up by resource id rather than by tag, each mapped to its slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.logoutWebView, 5);
        sViewsWithIds.put(R.id.profileItemsRV, 6);
        sViewsWithIds.put(2131363471, 7);
    }

    @Override
    public final void invalidateAll() {
        // Overwrites instead of OR-ing, since a full refresh covers every partial bit; the header
        // is invalidated too so both bind on the next pass.
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        profileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header alone is enough to report true.
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileHeader((ae.mitevel.dari.features.myprofile.databinding.WidgetProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileHeader(ae.mitevel.dari.features.myprofile.databinding.WidgetProfileHeaderBinding ProfileHeader, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 45 and 43 select the view model and user setters; any other id leaves state
        // untouched and returns false.
        if (45 == variableId) {
            setViewModel((ae.mitevel.dari.features.myprofile.MyProfileViewModel) variable);
        }
        else if (43 == variableId) {
            setUser((ae.mitevel.dari.commons.ui.model.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the header so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.profileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable ae.mitevel.dari.features.myprofile.MyProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit causes a binding pass but writes nothing to views, because the click
            // handler reads mViewModel only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setUser(@Nullable ae.mitevel.dari.commons.ui.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing under the lock means a change made during this pass sets fresh bits
        // for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.mitevel.dari.commons.ui.model.User user = mUser;
        // 0xa is the user bit 0x2 combined with the full-refresh bit 0x8; after setUser alone the
        // mask is 0x2, and 0x2 & 0xa = 0x2, so the header gets the new user.
        if ((dirtyFlags & 0xaL) != 0) {
            this.profileHeader.setUser(user);
        }
        // The listener is attached only on full refresh; because it reads the view model at click
        // time, a later setViewModel needs no rewiring.
        if ((dirtyFlags & 0x8L) != 0) {
            ToolbarBindingsKt.setOnAction1ClickListener(this.toolbar, mCallback7);
        }
        // Runs the header's pending bindings now, after it has received the user.
        executeBindingsOn(profileHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // When no view model is set, the click produces no event.
        MyProfileViewModel viewModel = mViewModel;
        if (viewModel!=null) {
            viewModel._event.setValue(MyProfileEvent.Dismiss.INSTANCE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profileHeader
        flag 1 (0x2L): user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
