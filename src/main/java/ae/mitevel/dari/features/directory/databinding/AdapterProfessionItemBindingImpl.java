/*
 * Fills a profession row from its Profession item. setItem or invalidateAll sets dirty bits and
 * requests a rebind. When the rebind runs, executeBindings takes and clears those bits under the
 * lock and reads the item once. It then derives the texts, avatar and certified flag and writes
 * them to the views. The share, email and call icons are located from the layout but never written
 * by these bindings.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.core.local.entity.profession.OwnerType;
import ae.mitevel.dari.core.local.entity.profession.Profession;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterProfessionItemBindingImpl extends AdapterProfessionItemBinding {
    /**
     * Maps layout ids to slots in the array that mapBindings fills. The constructor reads slots 0
     * to 7 and 12 to 14, so the highest index used is 14.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: item changed, bit 1: full rebind requested.
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pins_id_profession_item_8, 8);
        sViewsWithIds.put(2131364087, 9);
        sViewsWithIds.put(2131364086, 10);
        sViewsWithIds.put(2131362974, 11);
        sViewsWithIds.put(R.id.IVShare, 12);
        sViewsWithIds.put(R.id.IVEmail, 13);
        sViewsWithIds.put(R.id.IVCall, 14);
    }

    public AdapterProfessionItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 15 slots cover indices 0 to 14, the highest slot in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private AdapterProfessionItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from parameter order. Slot 14 becomes IVCall, 1 becomes IVImg, 6
        // becomes TVDesignation, and 0 becomes the root layout. Slots 2 and 3 become the certified
        // border and header.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[0], (View) bindings[2], (ImageView) bindings[3]);
        // The tags on data-bound views are cleared once mapBindings has used them to find the
        // views. The root then carries this binding under R.id.dataBinding, and invalidateAll
        // schedules the first full bind.
        this.IVImg.setTag(null);
        this.TVDesignation.setTag(null);
        this.TVName.setTag(null);
        this.TVProfessionType.setTag(null);
        this.TVRate.setTag(null);
        this.rootLayout.setTag(null);
        this.thinkpropCertifiedBorderView.setTag(null);
        this.thinkpropCertifiedHeaderView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the full-rebind bit from invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 23 is handled, by casting the value to Profession and routing it to
        // setItem. Any other id returns false so the caller knows this binding has no such
        // variable. A value of another type fails the cast.
        if (23 != variableId) {
            return false;
        }
        setItem((Profession) value);
        return true;
    }

    @Override // ae.mitevel.dari.features.directory.databinding.AdapterProfessionItemBinding
    public final void setItem(@Nullable Profession profession) {
        // The item is stored and bit 0 marked dirty. notifyPropertyChanged then reports id 23 to
        // property listeners, and requestRebind schedules executeBindings.
        this.mItem = profession;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setItem that arrives while the views
            // are being written therefore sets a fresh bit and gets another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Profession profession = this.mItem;
        // Masking with 3 treats an item change and a full rebind alike: both recompute every view.
        long itemDirty = dirtyFlags & 3L;
        boolean certified = false;
        Boolean isTPCertified = null;
        Drawable drawable = null;
        String professionType;
        String name;
        String rateText;
        String ownerTypeText;
        if (itemDirty != 0L) {
            double rate;
            OwnerType ownerType;
            if (profession != null) {
                professionType = profession.getProfessionType();
                isTPCertified = profession.isTPCertified();
                rate = profession.getRate();
                ownerType = profession.getOwnerType();
                name = profession.getName();
            } else {
                rate = 0.0d;
                professionType = null;
                name = null;
                ownerType = null;
            }
            // safeUnbox maps a null isTPCertified to false, so an unknown certification hides the
            // certified views.
            boolean safeUnbox = ViewDataBinding.safeUnbox(isTPCertified);
            // String.valueOf of a double keeps a fraction part: a rate of 4 shows as "4.0" and
            // 4.25 as "4.25".
            rateText = String.valueOf(rate);
            // Only OwnerType.Individual selects the individual label and ic_avatar. Any other
            // owner type, including null, gets the company label and ic_avatar_company.
            boolean individual = ownerType == OwnerType.Individual;
            if (itemDirty != 0L) {
                dirtyFlags |= individual ? 40L : 20L;
            }
            ownerTypeText = this.TVProfessionType.getResources().getString(individual ? R.string.individual : R.string.company);
            Context context;
            int drawableId;
            if (individual) {
                context = this.IVImg.getContext();
                drawableId = R.drawable.ic_avatar;
            } else {
                context = this.IVImg.getContext();
                drawableId = R.drawable.ic_avatar_company;
            }
            drawable = AppCompatResources.getDrawable(context, drawableId);
            certified = safeUnbox;
        } else {
            professionType = null;
            ownerTypeText = null;
            name = null;
            rateText = null;
        }
        // Views are written only when bit 0 or bit 1 was set. Otherwise the null defaults above
        // never reach the views.
        if ((dirtyFlags & 3L) != 0L) {
            this.IVImg.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.TVDesignation, professionType);
            TextViewBindingAdapter.setText(this.TVName, name);
            TextViewBindingAdapter.setText(this.TVProfessionType, ownerTypeText);
            TextViewBindingAdapter.setText(this.TVRate, rateText);
            // Both certified views share one flag, so the border and header are shown or hidden
            // together.
            ViewBindingsKt.setVisible(this.thinkpropCertifiedBorderView, certified);
            ViewBindingsKt.setVisible(this.thinkpropCertifiedHeaderView, certified);
        }
    }
}
