/*
 * Fills the broker card from a Profession item using a small dirty-flag scheme. setItem stores the
 * item, sets a dirty bit and asks for a rebind. invalidateAll sets a different bit.
 * executeBindings runs later: it takes and clears the flags under the object's lock, reads the
 * item and writes name, type, rate, the formatted licence text and the certified icon's
 * visibility. The constructor maps the view tree into an array whose slots line up with the base
 * class fields, then forces a first full bind.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.profession.Profession;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;

import com.google.android.material.card.MaterialCardView;

public final class BrokerCardBindingImpl extends BrokerCardBinding {
    /**
     * Views that have ids but no binding expressions get fixed slots 6 to 9 in the array built by
     * mapBindings. Slots 0 to 5 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the item changed and bit 2 means a full invalidation. executeBindings acts if
     * either bit is set.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.IVImg, 6);
        sparseIntArray.put(R.id.copyImg, 7);
        sparseIntArray.put(R.id.msgImg, 8);
        sparseIntArray.put(R.id.phoneImg, 9);
    }

    public BrokerCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private BrokerCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The array slots map to fields as follows: 0 is the card, 1 the certified icon, 2 the
        // name, 3 the rate, 4 the type, 5 the licence text and 6 to 9 the untagged images. The
        // casts rely on that layout order.
        super(dataBindingComponent, view, (ImageView) bindings[6], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4], (MaterialCardView) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[7], (TextView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[9],
                (TextView) bindings[3]);
        // All bits start set, and invalidateAll then overwrites them with the full-invalidation
        // bit before the first rebind is requested.
        this.mDirtyFlags = -1L;
        // Clearing the layout's binding tags now that each view has been mapped keeps the tag slot
        // free on each bound view.
        this.TVName.setTag(null);
        this.TVType.setTag(null);
        this.cardView.setTag(null);
        this.certifiedImg.setTag(null);
        this.licenceNumTv.setTag(null);
        this.rateTv.setTag(null);
        // Tagging the root lets the data-binding framework find this binding again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        synchronized (this) {
            // The flags are copied and reset together inside the lock, so a setItem that arrives
            // during the bind marks the binding dirty again instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Profession profession = this.mItem;
        double d = 0.0d;
        Boolean isTPCertified = null;
        String str6 = null;
        // Masking with 3 takes in both the item-changed and the invalidate-all bits. For example,
        // a call to invalidateAll alone leaves 2, and 2 & 3 is non-zero, so the views are still
        // refreshed.
        long j2 = j & 3;
        if (j2 != 0) {
            // A null item leaves every text null, leaves the rate at 0.0 and leaves the certified
            // flag null.
            if (profession != null) {
                str3 = profession.getProfessionType();
                isTPCertified = profession.isTPCertified();
                d = profession.getRate();
                str5 = profession.getName();
                str4 = profession.getLicenseNumber();
            } else {
                str3 = null;
                str4 = null;
                str5 = null;
            }
            // safeUnbox turns a null certified flag into false, so the icon is hidden when the
            // flag is unknown.
            z = ViewDataBinding.safeUnbox(isTPCertified);
            // The rate is shown with Double.toString, so a rate of 4.5 appears as "4.5", and a
            // missing item shows "0.0".
            str = Double.toString(d);
            // The locals are shuffled here: str6 ends up holding the type, str3 the licence
            // number, str2 the name, and str5 is reused for the formatted licence line.
            str6 = str3;
            str3 = str4;
            String str7 = str5;
            // The licence number is placed into the registration_license_num string resource,
            // using the licence view's resources to load that string.
            str5 = String.format(this.licenceNumTv.getResources().getString(
                    R.string.registration_license_num), str3);
            str2 = str7;
        } else {
            z = false;
            str = null;
            str2 = null;
            str5 = null;
        }
        // Views are only written when a relevant bit was set, so a rebind with nothing dirty
        // leaves them as they are.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.TVName, str2);
            TextViewBindingAdapter.setText(this.TVType, str6);
            ViewBindingsKt.setVisible(this.certifiedImg, z);
            TextViewBindingAdapter.setText(this.licenceNumTv, str5);
            TextViewBindingAdapter.setText(this.rateTv, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, counts as a pending bind.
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
            // This assigns rather than ORs the bit, so it replaces any item-changed bit. The mask
            // in executeBindings still covers the result.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the variable id this binding treats as its item. Any other id is ignored and
        // reported as not set.
        if (23 == variableId) {
            setItem((Profession) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(Profession profession) {
        this.mItem = profession;
        synchronized (this) {
            // The bit is set inside the lock so it does not race with executeBindings reading and
            // clearing the flags. The notification then tells observers of property 23 that the
            // item changed.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
