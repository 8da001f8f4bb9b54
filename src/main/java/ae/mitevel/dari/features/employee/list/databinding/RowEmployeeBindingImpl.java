/*
 * Binds one Employee to a row card. setItem or invalidateAll sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings later reads the employee's fields and derives the name line,
 * the delete label, colours, the role tag and visibility from the active flag and the role key,
 * then pushes them to the views. The constructor captures the inflated views, clears their tags,
 * tags the root with this binding and calls invalidateAll, so the first pass binds everything.
 * mDirtyFlags is shared by the setters and the bind pass, and every access to it is locked on this
 * object.
 */
package ae.mitevel.dari.features.employee.list.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.ui.extensions.UserRoleExtKt;
import ae.mitevel.dari.core.local.entity.user.UserRole;
import ae.mitevel.dari.features.employee.list.Employee;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class RowEmployeeBindingImpl extends RowEmployeeBinding  {

    /**
     * Maps view ids to slots in the bindings array for views reached by id rather than by tag,
     * filling slots 7 to 13. Of these slots, only 13 (R.id.btnEdit) is passed to the superclass
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361908, 7);
        sViewsWithIds.put(2131363130, 8);
        sViewsWithIds.put(2131361907, 9);
        sViewsWithIds.put(2131364267, 10);
        sViewsWithIds.put(2131362079, 11);
        sViewsWithIds.put(2131363690, 12);
        sViewsWithIds.put(R.id.btnEdit, 13);
    }

    @NonNull
    public final MaterialCardView mboundView0;

    public RowEmployeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, 0 to 13: slots 0 to 6 hold the tagged views and 7 to 13 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private RowEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[6]
            , (MaterialTextView) bindings[1]
            );
        // The tags on these views were the markers mapBindings used to find them; they are cleared
        // now that the views are held in fields.
        this.TVEmpEmail.setTag(null);
        this.TVEmpMob.setTag(null);
        this.TVEmpName.setTag(null);
        this.btnDelete.setTag(null);
        this.btnReactivate.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.roleTV.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. The bind pass tests 0x3 (this bit or the item
                // bit 0x1), so replacing any pending bits with 0x2 still forces a complete rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setItem or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is recognised, the same id setItem reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (23 == variableId) {
            setItem((Employee) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable Employee Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit set instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // requestRebind schedules executeBindings instead of running it now, so several setItem
        // calls before the next frame fold into one pass.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to react to and no rebind is
        // requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setItem arriving during the pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPhoneNumber = null;
        Employee item = mItem;
        java.lang.String itemNameAr = null;
        java.lang.Boolean itemIsActive = null;
        java.lang.String itemEmail = null;
        UserRole itemUserRole = null;
        java.lang.String userRoleKey = null;
        boolean showRole = false;
        boolean showReactivate = false;
        Drawable roleBackground = null;
        int roleTag = 0;
        int cardBackgroundColor = 0;
        java.lang.String deleteText = null;
        java.lang.String itemNameEn = null;
        boolean itemIsInactive = false;
        boolean itemIsActiveBoolean = false;
        boolean itemIsActiveFlag = false;
        boolean hasRoleKey = false;
        java.lang.String nameText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, every field stays null and safeUnbox turns the null isActive
                // into false. The row then renders as inactive: the reactivate button and role tag
                // are shown with the inactive colours, and the texts are empty.
                if (item != null) {
                    // read item.phoneNumber
                    itemPhoneNumber = item.getPhoneNumber();
                    // read item.isActive
                    itemIsActive = item.isActive();
                    // read item.nameAr
                    itemNameAr = item.getNameAr();
                    // read item.userRole
                    itemUserRole = item.getUserRole();
                    // read item.nameEn
                    itemNameEn = item.getNameEn();
                    // read item.email
                    itemEmail = item.getEmail();
                }

                itemIsActiveBoolean = ViewDataBinding.safeUnbox(itemIsActive);
                itemIsActiveFlag = ViewDataBinding.safeUnbox(itemIsActive);
                // The English name and then the Arabic name are passed, in that order, as
                // arguments to the employee_names format string.
                nameText = TVEmpName.getResources().getString(R.string.employee_names, itemNameEn, itemNameAr);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsActiveFlag) {
                        dirtyFlags |= 0xa8L;
                } else {
                        dirtyFlags |= 0x54L;
                }
            }
            // read item.userRole != null ? item.userRole.getKey() : null
            userRoleKey = itemUserRole != null ? itemUserRole.getKey() : null;
            // The returned int is later passed to TextView.setText(int), so it must be a valid
            // string resource id; 0 or an unknown id makes setText throw
            // Resources.NotFoundException.
            roleTag = UserRoleExtKt.getUserRoleTag(itemUserRole, itemIsActiveBoolean);
            deleteText = btnDelete.getResources().getString(itemIsActiveFlag ? R.string.pins_employee_row_delete_active : R.string.pins_employee_row_delete_inactive);
            roleBackground = AppCompatResources.getDrawable(roleTV.getContext(), itemIsActiveFlag ? R.drawable.pins_employee_role_active_background : R.drawable.pins_employee_role_inactive_background);
            // The delete label, role background and card colour each choose between two resources
            // using the same active flag. For example, an active employee gets
            // employee_card_active, and an inactive one gets header_with_button_background.
            cardBackgroundColor = mboundView0.getContext().getColor(itemIsActiveFlag ? R.color.employee_card_active : R.color.header_with_button_background);
            // read !item.isActive
            itemIsInactive = !itemIsActiveFlag;
            showReactivate = ViewDataBinding.safeUnbox(Boolean.valueOf(itemIsInactive));
            // TextUtils.isEmpty treats null and "" alike, so a missing role and a role with an
            // empty key both count as having no key.
            hasRoleKey = !TextUtils.isEmpty(userRoleKey);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasRoleKey) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: an active employee with no role key has hasRoleKey false and itemIsInactive
        // false, so the role tag is hidden. An inactive employee always shows it.
        if ((dirtyFlags & 0x3L) != 0) {
            // the role tag is shown for a known role or for an inactive employee
            showRole = hasRoleKey ? true : itemIsInactive;
        }
        // Every view is updated together, and only when the item bit or the full-invalidate bit
        // was set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TVEmpEmail, itemEmail);
            TextViewBindingAdapter.setText(this.TVEmpMob, itemPhoneNumber);
            TextViewBindingAdapter.setText(this.TVEmpName, nameText);
            TextViewBindingAdapter.setText(this.btnDelete, deleteText);
            ViewBindingsKt.setVisible(this.btnReactivate, showReactivate);
            this.mboundView0.setBackground(new ColorDrawable(cardBackgroundColor));
            ViewBindingsKt.setVisible(this.roleTV, showRole);
            this.roleTV.setBackground(roleBackground);
            this.roleTV.setText(roleTag);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
