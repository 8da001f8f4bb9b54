/*
 * Binds one selectable company row from three inputs: an active flag, a Company and an emirateID
 * string. Each setter records its change as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock and updates only the
 * views whose inputs changed. Bit 0x1 marks the active flag, 0x4 the company, 0x8 the ID string
 * and 0x10 a full refresh. Higher bits are set inside executeBindings to record which branch of a
 * conditional was taken, and the constructor ends with invalidateAll so the first pass writes
 * every view.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.model.Company;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowSwitchUserBindingImpl extends RowSwitchUserBinding {

    public RowSwitchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the inflated views: slot 0 is the root
        // ConstraintLayout and slots 1 to 6 are the child views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private RowSwitchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                );
        // The tags used while locating the views are cleared now that the fields hold the views.
        this.IVSelected.setTag(null);
        this.IVUser.setTag(null);
        this.TVDesignation.setTag(null);
        this.TVName.setTag(null);
        this.TVNotifications.setTag(null);
        this.TVUserTradeEidTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // data binding tag on the root view
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x10 bit alone makes every guarded block in
                // executeBindings run, because each mask tested there includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Ids 15, 43 and 14 select the active flag, the company and the ID string, and any other
        // id returns false. A value of the wrong type for 43 or 14 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            if (Boolean.TRUE.equals(variable)) setIsActive();
            else {
                this.mIsActive = false;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(15);
                requestRebind();
            }
        }
        else if (43 == variableId) {
            setUser((Company) variable);
        }
        else if (14 == variableId) {
            setEmirateID((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setIsActive() {
        this.mIsActive = true;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setUser(@Nullable Company user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void setEmirateID(@Nullable String emirateID) {
        this.mEmirateID = emirateID;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isActive = mIsActive;
        Company user = mUser;
        String emirateID = mEmirateID;
        Drawable isActiveDrawable;
        // 0x11 covers a changed active flag or a full refresh, and the 0x400/0x200 bit records
        // which radio icon was chosen.
        if ((dirtyFlags & 0x11L) != 0) {
            dirtyFlags |= isActive ? 0x400L : 0x200L;
            // selected / unselected radio icon
            isActiveDrawable = AppCompatResources.getDrawable(IVSelected.getContext(), isActive ? R.drawable.ic_radio_selected : R.drawable.ic_radio_unselected);
        } else {
            isActiveDrawable = null;
        }

        String userCompanyName = null;
        Long userTasksCount = null;
        String userSubUserType = null;
        boolean userTasksCountNotNull = false;
        String userTradeLicenseNumber = null;
        Drawable userTradeDrawable = null;
        boolean userTradeLicenseNumberNotNull = false;
        // 0x1c means the company, the ID string or a full refresh changed; only these inputs feed
        // the title, name and icons below.
        if ((dirtyFlags & 0x1cL) != 0) {
            // Company name, task count and sub-user type are read only when the company itself
            // changed. A null company leaves them all null, and the count is then marked absent
            // with 0x80.
            if ((dirtyFlags & 0x14L) != 0) {
                if (user != null) {
                    userCompanyName = user.getCompanyName();
                    userTasksCount = user.getTasksCount();
                    userSubUserType = user.getSubUserType();
                }
                userTasksCountNotNull = userTasksCount != null;
                dirtyFlags |= userTasksCountNotNull ? 0x100L : 0x80L;
            }
            // The licence number is read whenever the title may change, even if only the ID string
            // did, because it decides which title format is used.
            if (user != null) {
                userTradeLicenseNumber = user.getTradeLicenseNumber();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                boolean userTradeLicenseNumberNull = userTradeLicenseNumber == null;
                dirtyFlags |= userTradeLicenseNumberNull ? 0x1000L : 0x800L;
                // personal icon without a trade licence, trade icon otherwise
                userTradeDrawable = AppCompatResources.getDrawable(IVUser.getContext(), userTradeLicenseNumberNull ? R.drawable.ic_avatar : R.drawable.ic_avatar_company);
            }
            // 0x40 marks that the licence title is needed and 0x20 that the ID title is. Exactly
            // one of them is set, so only one String.format runs.
            userTradeLicenseNumberNotNull = userTradeLicenseNumber != null;
            dirtyFlags |= userTradeLicenseNumberNotNull ? 0x40L : 0x20L;
        }

        // A missing count is taken as 0, so the badge needs a non-null count above zero. For
        // example, a count of 3 gives true, while 0 or null gives false.
        boolean userTasksCountPositive = (dirtyFlags & 0x100L) != 0
                && (userTasksCount == null ? 0L : userTasksCount.longValue()) > 0L;
        // For example, a company with a licence number sets 0x40, so only the licence resource is
        // formatted and this ID variant stays null.
        String emirateIDTitle = (dirtyFlags & 0x20L) != 0
                ? String.format(TVUserTradeEidTitle.getResources().getString(R.string.pins_switch_user_eid_format), emirateID) : null;
        String tradeLicenseTitle = (dirtyFlags & 0x40L) != 0
                ? String.format(TVUserTradeEidTitle.getResources().getString(R.string.pins_switch_user_licence_format), userTradeLicenseNumber) : null;
        String tradeOrEmirateIDTitle = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            tradeOrEmirateIDTitle = userTradeLicenseNumberNotNull ? tradeLicenseTitle : emirateIDTitle;
        }
        // Visibility is recalculated only when the company changed; a change to the active flag or
        // the ID string alone leaves it as it was.
        boolean visible = (dirtyFlags & 0x14L) != 0 && userTasksCountNotNull && userTasksCountPositive;

        if ((dirtyFlags & 0x11L) != 0) {
            this.IVSelected.setImageDrawable(isActiveDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.IVUser.setImageDrawable(userTradeDrawable);
            TextViewBindingAdapter.setText(this.TVDesignation, userSubUserType);
            TextViewBindingAdapter.setText(this.TVName, userCompanyName);
            ViewBindingsKt.setVisible(this.TVNotifications, visible);
        }
        // The title is written whenever the company or the ID string changed, while the icons and
        // the other texts follow the narrower masks above.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.TVUserTradeEidTitle, tradeOrEmirateIDTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
