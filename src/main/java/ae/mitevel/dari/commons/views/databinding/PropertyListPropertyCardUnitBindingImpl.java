/*
 * Turns a Property and its system type into text and visibility settings for the property card's
 * views. Each setter stores its variable, ORs a bit into a shared dirty mask under the instance
 * lock and requests a rebind. executeBindings later takes and clears that mask in one step and
 * derives its flags from the two variables. Property-driven text and visibility are written only
 * when the property changed or everything was invalidated. The leased and vacant labels and the
 * outer info row are written on any change.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt;
import ae.mitevel.dari.commons.ui.model.Property;
import ae.mitevel.dari.core.local.entity.property.PropertySystemType;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;

public final class PropertyListPropertyCardUnitBindingImpl extends PropertyListPropertyCardUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry ids but no binding expressions, with their slots in the bindings
     * array; bound views occupy slots 1 to 12 and the root slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consAddress, 13);
        sViewsWithIds.put(R.id.TVAddressHeader, 14);
        sViewsWithIds.put(R.id.consSpecs, 15);
        sViewsWithIds.put(R.id.TVSpecs, 16);
    }

    public PropertyListPropertyCardUnitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: slot 0 for the root, 1 to 12 for bound views and
        // 13 to 16 for the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PropertyListPropertyCardUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot is matched to the base constructor's parameter order, so reordering
        // either side wires views to the wrong fields or fails the cast.
        super(bindingComponent, root
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[15]
            , (HorizontalScrollView) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        // initialize components
        this.TVAddress.setTag(null);
        // Tags are cleared on each bound view and on the root layout in slot 0; the id-only views
        // in slots 13 to 16 are left untouched.
        this.TVLandUse.setTag(null);
        this.TVLeased.setTag(null);
        this.TVMortage.setTag(null);
        this.TVMortageType.setTag(null);
        this.TVOwnership.setTag(null);
        this.TVSpecsValues.setTag(null);
        this.TVVacant.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subInfoView.setTag(null);
        this.subInfoView2.setTag(null);
        this.tvBlocked.setTag(null);
        this.tvOffPlan.setTag(null);
        // Storing the binding on the root under the dataBinding id lets it be found again from the
        // view, and invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits left from an earlier pass are replaced by the
                // single full-invalidation bit, which executeBindings treats as every input having
                // changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so pending work is only this binding's own dirty
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31 and 29 are the same ids each setter passes to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable does not belong to this layout.
        if (31 == variableId) {
            setPropertySystemType((PropertySystemType) variable);
        }
        else if (29 == variableId) {
            setProperty((Property) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPropertySystemType(@Nullable PropertySystemType PropertySystemType) {
        // The field is written before the dirty bit, and the binding pass reads it only after
        // taking the mask, so it sees the new value; several setter calls before that pass fold
        // into one rebind.
        this.mPropertySystemType = PropertySystemType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setProperty(@Nullable Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the base was built with zero local fields, so no field change
        // ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a setter running during this pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so every derived flag in this pass comes from
        // the same pair of values.
        PropertySystemType propertySystemType = mPropertySystemType;
        Property propertyVar = mProperty;
        // bits 0x1, 0x2 and 0x4 mark what changed; higher bits record the branches taken below
        boolean isTawtheeq = false;
        boolean offPlan = false;
        boolean mortgaged = false;
        boolean propertyBlocked = false;
        boolean hasMortgageType = false;
        boolean hasBedroomCount = false;
        boolean hasUnitUse = false;
        boolean hasOwnerShipPercentage = false;
        String fullAddress = null;
        String propertyMortgageType = null;
        String propertyOwnershipType = null;
        String propertyUse = null;
        String ownershipText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null system type counts as not TAWTHEEQ. The higher bits set here record which
            // branch was taken, so later steps can tell whether leased and vacant need the extra
            // property read.
            isTawtheeq = propertySystemType == PropertySystemType.TAWTHEEQ;
            if (isTawtheeq) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
            }
            // With a null property offPlan stays false, which sets the not-off-plan bit and lets
            // the blocked read further down run.
            if (propertyVar != null) {
                // read property.isOffPlan()
                offPlan = propertyVar.isOffPlan();
            }
            if (offPlan) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // Property fields are read only when the property changed or on a full invalidation. A
            // change to the system type alone leaves these locals at their defaults, and the
            // matching view updates below are skipped as well.
            if ((dirtyFlags & 0x6L) != 0) {
                Integer propertyUnitBedroomCount = null;
                double ownerShipPercentage = 0.0;
                if (propertyVar != null) {
                    // read property.isMortgaged()
                    mortgaged = propertyVar.isMortgaged();
                    // read property.fullAddress
                    fullAddress = propertyVar.getFullAddress();
                    // read property.mortgageType
                    propertyMortgageType = propertyVar.getMortgageType();
                    // read property.ownershipType
                    propertyOwnershipType = propertyVar.getOwnershipType();
                    // read property.unitBedroomCount
                    propertyUnitBedroomCount = propertyVar.getUnitBedroomCount();
                    // read property.isBlocked()
                    propertyBlocked = propertyVar.isBlocked();
                    // read property.unitUse
                    propertyUse = propertyVar.getUnitUse();
                    // read property.ownerShipPercentage
                    ownerShipPercentage = propertyVar.getOwnerShipPercentage();
                }
                hasMortgageType = propertyMortgageType != null;
                hasBedroomCount = propertyUnitBedroomCount != null;
                hasUnitUse = propertyUse != null;
                // With a null property 0.0 is formatted, and the ownership line stays hidden
                // because only values above zero count.
                String ownerShipPercentageFormatted = DoubleExtensionsKt.formatCurrency(ownerShipPercentage);
                hasOwnerShipPercentage = ownerShipPercentage > 0.0;
                if (hasBedroomCount) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
                if (hasUnitUse) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                // Always true inside this block, since 0x2 or 0x4 is already set; it records
                // whether the percentage is positive for the ownership visibility test below.
                if ((dirtyFlags & 0x20006L) != 0) {
                    if (hasOwnerShipPercentage) {
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The ownership text combines the formatted percentage with the ownership type,
                // which may be null; it is set regardless and only shown when both visibility
                // tests pass.
                ownershipText = this.TVOwnership.getResources().getString(R.string.ownership_percentage_and_type, ownerShipPercentageFormatted, propertyOwnershipType);
            }
        }

        String landUseName = null;
        boolean propertyLeased = false;
        boolean vacant = false;
        boolean landUseVisible = false;
        boolean ownershipVisible = false;
        boolean specsVisible = false;
        // This mask covers every branch bit whose case needs another property read: leased status,
        // land use name, ownership type, blocked status or area.
        if ((dirtyFlags & 0x12848C0L) != 0) {
            if ((dirtyFlags & 0x4040L) != 0) {
                if (propertyVar != null) {
                    // read property.isLeased()
                    propertyLeased = propertyVar.isLeased();
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    // vacant is the inverse of leased only for TAWTHEEQ; for other systems both
                    // are forced to false further down.
                    vacant = !propertyLeased;
                }
            }
            if ((dirtyFlags & 0x200080L) != 0) {
                if (propertyVar != null) {
                    // read property.landUseName
                    landUseName = propertyVar.getLandUseName();
                }
                // Without a unit use, the label depends on the land use name; with one, it is
                // switched on at the next step anyway. Example: unit use null and a land use name
                // present gives a visible label showing that name.
                landUseVisible = (dirtyFlags & 0x200000L) != 0 && landUseName != null;
            }
            // Requires both a positive percentage (bit 0x1000000) and a non-null ownership type.
            ownershipVisible = (dirtyFlags & 0x1000000L) != 0 && propertyVar != null && propertyVar.getOwnershipType() != null;
            // Blocked status is fetched here when the property is not off plan, which also covers
            // passes where only the system type changed and the earlier read was skipped.
            if ((dirtyFlags & 0x800L) != 0 && propertyVar != null) {
                // read property.isBlocked()
                propertyBlocked = propertyVar.isBlocked();
            }
            // Area decides the specs row only when there is no bedroom count; a bedroom count
            // makes the row visible regardless of area at the next step.
            specsVisible = (dirtyFlags & 0x80000L) != 0 && propertyVar != null && propertyVar.getArea() != null;
        }

        boolean offPlanOrBlocked = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (!isTawtheeq) {
                    propertyLeased = false;
                    vacant = false;
            }
            // Example: off plan false and blocked true gives true, so the mortgage status is not
            // read again below, because the outer info row will already be shown.
            offPlanOrBlocked = offPlan || propertyBlocked;
            if (offPlanOrBlocked) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        else {
            propertyLeased = false;
            vacant = false;
        }

        String landUseText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Unit use takes priority over the land use name for the label text.
            landUseText = hasUnitUse ? propertyUse : landUseName;
            if (hasBedroomCount) {
                    specsVisible = true;
            }
            if (hasUnitUse) {
                    landUseVisible = true;
            }
            if (!hasOwnerShipPercentage) {
                    ownershipVisible = false;
            }
            if (landUseVisible) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        else {
            specsVisible = false;
            ownershipVisible = false;
            landUseVisible = false;
        }

        boolean landUseOrMortgageTypeVisible = false;
        if ((dirtyFlags & 0x6L) != 0) {
            landUseOrMortgageTypeVisible = landUseVisible || hasMortgageType;
            if (landUseOrMortgageTypeVisible) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        // Mortgage status is read here only when neither off plan nor blocked holds, so a pass
        // where only the system type changed still has it for the outer info row.
        if ((dirtyFlags & 0x8L) != 0 && propertyVar != null) {
            // read property.isMortgaged()
            mortgaged = propertyVar.isMortgaged();
        }

        boolean offPlanBlockedOrMortgaged = false;
        if ((dirtyFlags & 0x7L) != 0) {
            offPlanBlockedOrMortgaged = offPlanOrBlocked || mortgaged;
            if (offPlanBlockedOrMortgaged) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // The outer row shows for any TAWTHEEQ property or any off-plan, blocked or mortgaged one;
        // for example a non-TAWTHEEQ property that is only mortgaged still shows it.
        boolean subInfoViewVisible = (dirtyFlags & 0x7L) != 0 && (offPlanBlockedOrMortgaged || isTawtheeq);
        // The inner row shows when the land use label, the mortgage type or the ownership line is
        // visible.
        boolean subInfoView2Visible = (dirtyFlags & 0x6L) != 0 && (landUseOrMortgageTypeVisible || ownershipVisible);

        // Property-derived text and visibility are applied only when the property changed or on a
        // full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.TVAddress, fullAddress);
            ViewBindingsKt.setVisible(this.TVLandUse, landUseVisible);
            TextViewBindingAdapter.setText(this.TVLandUse, landUseText);
            ViewBindingsKt.setVisible(this.TVMortage, mortgaged);
            ViewBindingsKt.setVisible(this.TVMortageType, hasMortgageType);
            TextViewBindingAdapter.setText(this.TVMortageType, propertyMortgageType);
            ViewBindingsKt.setVisible(this.TVOwnership, ownershipVisible);
            TextViewBindingAdapter.setText(this.TVOwnership, ownershipText);
            ViewBindingsKt.setVisible(this.TVSpecsValues, specsVisible);
            ViewBindingsKt.setVisible(this.subInfoView2, subInfoView2Visible);
            ViewBindingsKt.setVisible(this.tvBlocked, propertyBlocked);
            ViewBindingsKt.setVisible(this.tvOffPlan, offPlan);
        }
        // These three depend on the system type as well, so they are refreshed on any change;
        // outside TAWTHEEQ both leased and vacant are hidden.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisible(this.TVLeased, propertyLeased);
            ViewBindingsKt.setVisible(this.TVVacant, vacant);
            ViewBindingsKt.setVisible(this.subInfoView, subInfoViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
