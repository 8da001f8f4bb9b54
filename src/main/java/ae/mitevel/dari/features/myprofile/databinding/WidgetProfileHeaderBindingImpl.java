/*
 * Fills the profile header from one User. setUser stores the user, sets dirty bit 0x1 and requests
 * a rebind, and executeBindings clears the flags under the lock and writes the avatar, role text
 * and display name. Bit 0x4 is a full refresh set by invalidateAll, which the constructor calls so
 * the first pass writes all three views. The switchUserAccount view is only looked up by id and is
 * never written here.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.ContextExtensionsKt;
import ae.mitevel.dari.commons.ui.model.User;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WidgetProfileHeaderBindingImpl extends WidgetProfileHeaderBinding {

    /**
     * Maps a view that has an id but no bound expression to its slot in the binding array, so
     * switchUserAccount lands in slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchUserAccount, 4);
    }

    public WidgetProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 to 3 are the bound image and two
        // texts, and 4 is switchUserAccount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WidgetProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , bindingComponent);
        this.IVImg.setTag(null);
        this.TVDesignation.setTag(null);
        this.TVName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // data binding tag on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 43 is accepted, and a non-User value fails the cast.
        if (43 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUser(@Nullable User user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        User user = mUser;
        boolean userSelectedCompanyNameNull = false;
        String userNameOrCompanyName = null;
        String userSelectedCompanyName = null;
        String userRoleString = null;
        Drawable userSelectedCompanyNameNullDrawable = null;

        // 0x5 means the user changed or a full refresh was requested. A null user leaves the role
        // and the company name null.
        if ((dirtyFlags & 0x5L) != 0) {
                String userRole = null;
                if(user!=null) {
                    userRole = user.getRole();
                    userSelectedCompanyName = user.getSelectedCompanyName();
                }

                ContextExtensionsKt.getStringByStringResourceName(getRoot().getContext(), userRole, userRole);
                userRoleString = ContextExtensionsKt.getStringByStringResourceName(getRoot().getContext(), userRole, userRole);
                userSelectedCompanyNameNull = userSelectedCompanyName == null;
                // without a selected company the user's own name is shown
                dirtyFlags |= userSelectedCompanyNameNull ? 0x50L : 0x28L;
                userSelectedCompanyNameNullDrawable = AppCompatResources.getDrawable(IVImg.getContext(), userSelectedCompanyNameNull ? R.drawable.ic_avatar : R.drawable.ic_avatar_company);
        }

        // getName is called only on the no-company branch, so the name of a user with a selected
        // company is never read.
        String userName = (dirtyFlags & 0x40L) != 0 && user != null ? user.getName() : null;
        if ((dirtyFlags & 0x5L) != 0) {
                userNameOrCompanyName = userSelectedCompanyNameNull ? userName : userSelectedCompanyName;
        }
        // All three views are written together, so any change to the user rewrites the avatar, the
        // role and the name at once.
        if ((dirtyFlags & 0x5L) != 0) {
            this.IVImg.setImageDrawable(userSelectedCompanyNameNullDrawable);
            TextViewBindingAdapter.setText(this.TVDesignation, userRoleString);
            TextViewBindingAdapter.setText(this.TVName, userNameOrCompanyName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
