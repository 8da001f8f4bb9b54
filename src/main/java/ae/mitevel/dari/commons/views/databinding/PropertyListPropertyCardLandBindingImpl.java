/*
 * Fills the land property card from a Property: the address, land use, an ownership line, status
 * labels and the visibility of the two sub info containers. setProperty and invalidateAll set bits
 * 1 and 2 in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a
 * lock, reads all property values at once, derives visibility flags, and writes every view in one
 * final block. The higher bits only record which side of each condition was taken within a single
 * pass.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt;
import ae.mitevel.dari.commons.ui.model.Property;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;

public final class PropertyListPropertyCardLandBindingImpl extends PropertyListPropertyCardLandBinding {

    /**
     * Only TVAddressHeader is found by id, in slot 10; slots 0 to 9 are the root and the bound
     * views, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.TVAddressHeader, 10);
    }

    public PropertyListPropertyCardLandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots hold indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PropertyListPropertyCardLandBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 9 is
        // TVAddress, 3 TVMortage, 8 TVOwnership, 7 TVUsage, 2 TVVacant, 1 subInfoView, 6
        // subInfoView2, 4 tvBlocked and 5 tvOffPlan.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.widget.HorizontalScrollView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5]);

        AppCompatTextView TVAddressHeader = (AppCompatTextView) bindings[10];

        this.TVAddress.setTag(null);
        this.TVMortage.setTag(null);
        this.TVOwnership.setTag(null);
        this.TVUsage.setTag(null);
        this.TVVacant.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subInfoView.setTag(null);
        this.subInfoView2.setTag(null);
        this.tvBlocked.setTag(null);
        this.tvOffPlan.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the views are filled on the first pass even with no property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 29 is handled, by passing it to setProperty; other ids return false.
        if (29 == variableId) {
            setProperty((Property) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProperty(@Nullable Property Property) {
        this.mProperty = Property;
        synchronized (this) {
            // ORed in so that an outstanding invalidate bit survives until the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a concurrent setProperty set new
            // bits and trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propertyIsOffPlan = false;
        boolean propertyIsLeased = false;
        boolean propertyIsBlocked = false;
        boolean propertyIsMortgaged = false;
        java.lang.String landUseName = null;
        java.lang.String propertyOwnershipType = null;
        Property property = mProperty;
        double ownerShipPercentage = 0.0;
        boolean landUseNameNotNull = false;
        boolean propertyIsVacant = false;
        boolean ownerShipPercentagePositive = false;
        java.lang.String propertyFullAddress = null;
        java.lang.String ownershipPercentageAndType = null;
        boolean TVOwnershipVisible = false;
        boolean vacantOrMortgaged = false;
        boolean subInfoView2Visible = false;
        boolean vacantMortgagedOrBlocked = false;
        boolean subInfoViewVisible = false;

        if ((dirtyFlags & 3L) != 0) {
            // With a null property every flag stays false and the percentage stays 0.0;
            // propertyIsLeased false makes propertyIsVacant true, so TVVacant and subInfoView
            // show.
            if (property != null) {
                landUseName = property.getLandUseName();
                propertyIsLeased = property.isLeased();
                propertyIsOffPlan = property.isOffPlan();
                propertyOwnershipType = property.getOwnershipType();
                propertyIsBlocked = property.isBlocked();
                ownerShipPercentage = property.getOwnerShipPercentage();
                propertyIsMortgaged = property.isMortgaged();
                propertyFullAddress = property.getFullAddress();
            }

            // read property.landUseName != null
            landUseNameNotNull = (landUseName) != null;
            // read !property.isLeased
            propertyIsVacant = !propertyIsLeased;
            // The percentage goes through formatCurrency before it is placed, together with the
            // ownership type, in the ownership_percentage_and_type string.
            java.lang.String ownerShipPercentageFormatted = DoubleExtensionsKt.formatCurrency(ownerShipPercentage);
            // read property.ownerShipPercentage > 0
            ownerShipPercentagePositive = ownerShipPercentage > 0.0;
            if ((dirtyFlags & 3L) != 0) {
                if (landUseNameNotNull) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0) {
                if (propertyIsVacant) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // Mask 19 holds bits 1, 2 and 16, and bit 1 or 2 is always set inside this block, so
            // the check always runs here; it picks 512 for a positive percentage and 256
            // otherwise.
            if ((dirtyFlags & 19L) != 0) {
                if (ownerShipPercentagePositive) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            ownershipPercentageAndType = TVOwnership.getResources().getString(R.string.ownership_percentage_and_type,
                    ownerShipPercentageFormatted, propertyOwnershipType);
        }

        // the ownership type is only checked when the percentage is positive
        if ((dirtyFlags & 512L) != 0) {
            // Reached only for a positive percentage; the line then shows only if the ownership
            // type is also non-null, so 25.0 with a type shows it and 25.0 with no type hides it.
            TVOwnershipVisible = ((property != null) ? property.getOwnershipType() : propertyOwnershipType) != null;
        }

        if ((dirtyFlags & 3L) != 0) {
            vacantOrMortgaged = propertyIsVacant ? true : propertyIsMortgaged;
            if ((dirtyFlags & 3L) != 0) {
                if (vacantOrMortgaged) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        }

        // A percentage of 0.0 or below forces the ownership line hidden, and subInfoView2 then
        // shows only when the land use name is non-null.
        if ((dirtyFlags & 19L) != 0) {
            if (!ownerShipPercentagePositive) {
                TVOwnershipVisible = false;
            }
            if ((dirtyFlags & 3L) != 0) {
                subInfoView2Visible = landUseNameNotNull ? true : TVOwnershipVisible;
            }
        } else {
            // Reached only when neither bit 1 nor bit 2 was set, in which case no view is written
            // below.
            TVOwnershipVisible = false;
            subInfoView2Visible = false;
        }

        if ((dirtyFlags & 3L) != 0) {
            // The chain tests vacant, then mortgaged, then blocked; for example, a leased,
            // unmortgaged, unblocked property gives false here.
            vacantMortgagedOrBlocked = vacantOrMortgaged ? true : propertyIsBlocked;
            if ((dirtyFlags & 3L) != 0) {
                if (vacantMortgagedOrBlocked) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // Continuing that example, subInfoView still shows if the property is off-plan and
            // hides otherwise.
            subInfoViewVisible = vacantMortgagedOrBlocked ? true : propertyIsOffPlan;
        }

        // Each status label follows its own flag, while the two containers use the combined flags
        // derived above.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(TVAddress, propertyFullAddress);
            ViewBindingsKt.setVisible(TVMortage, propertyIsMortgaged);
            ViewBindingsKt.setVisible(TVOwnership, TVOwnershipVisible);
            TextViewBindingAdapter.setText(TVOwnership, ownershipPercentageAndType);
            ViewBindingsKt.setVisible(TVUsage, landUseNameNotNull);
            TextViewBindingAdapter.setText(TVUsage, landUseName);
            ViewBindingsKt.setVisible(TVVacant, propertyIsVacant);
            ViewBindingsKt.setVisible(subInfoView, subInfoViewVisible);
            ViewBindingsKt.setVisible(subInfoView2, subInfoView2Visible);
            ViewBindingsKt.setVisible(tvBlocked, propertyIsBlocked);
            ViewBindingsKt.setVisible(tvOffPlan, propertyIsOffPlan);
        }
    }
}
