/*
 * Binds a market data row. From the bound item and weekly flag it picks a sale or mortgage icon
 * and title, and it shows either the weekly or the yearly total volume as currency. Each setter
 * stores a value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views they affect. Bit 0x1 stands for
 * the item, 0x2 for the weekly flag and 0x4 for a full refresh, so mask 0x5 means the item or
 * everything changed and mask 0x7 means anything changed.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.features.home.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowMarketDataBindingImpl extends RowMarketDataBinding  {

    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array, placed after
     * the tagged slots 0 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDataContainer, 4);
        sViewsWithIds.put(R.id.tvPeriod, 5);
        sViewsWithIds.put(R.id.TVValueResult, 6);
    }

    public RowMarketDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root layout, 1 to 3 are the tagged icon and text views,
        // and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RowMarketDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 2, 3, 6 and 1 in the order the superclass constructor takes its views.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.TVTitle.setTag(null);
        this.TVTotalVolume.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleIcon.setTag(null);
        // tag the root view with this binding
        root.setTag(R.id.dataBinding, this);
        // Sets only the full-refresh bit 0x4, which passes every mask in executeBindings, so the
        // first bind fills the title, icon and volume.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes the 0x5 and 0x7 masks and so
                // already covers any pending item or weekly bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable ae.mitevel.dari.core.local.entity.MarketData Item) {
        // The field is written before the bit is set, so the bind that follows reads the new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 causes the title, icon and volume text to be refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setIsWeekly(@Nullable java.lang.Boolean IsWeekly) {
        this.mIsWeekly = IsWeekly;
        synchronized(this) {
            // Bit 0x2 refreshes only the volume text and leaves the title and icon as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step; a setter that runs during the
            // rest of this method sets fresh bits and schedules another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ae.mitevel.dari.core.local.entity.MarketData item = mItem;
        java.lang.Boolean isWeekly = mIsWeekly;
        java.lang.Double itemTotalVolumeYearly = null;
        java.lang.Double itemTotalVolumeWeekly = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableTitleIc = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWeekly1 = false;
        java.lang.String DoubleExtensionsKtFormatCurrencyItemTotalVolumeYearlyD = null;
        ae.mitevel.dari.core.local.entity.MarketDataType itemMarketDataType = null;
        boolean itemMarketDataTypeEqualsSale = false;
        java.lang.String DoubleExtensionsKtFormatCurrencyItemTotalVolumeWeekly = null;
        java.lang.String TVTitleResourcesGetStringIsItemMarket = null;

        // Example: setItem alone gives 0x1, which passes this mask and 0x7, so the title, icon and
        // volume all refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the type null, which is not SALE, so the mortgage icon and
                // title are shown.
                if (item != null) {
                    // read item.marketDataType
                    itemMarketDataType = item.getMarketDataType();
                }


                // read item.marketDataType == MarketDataType.SALE
                itemMarketDataTypeEqualsSale = (itemMarketDataType) == (ae.mitevel.dari.core.local.entity.MarketDataType.SALE);
            if((dirtyFlags & 0x5L) != 0) {
                if(itemMarketDataTypeEqualsSale) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                // read the icon for the market data type
                AppCompatResourcesGetDrawableTitleIc = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleIcon.getContext(), itemMarketDataTypeEqualsSale ? R.drawable.ic_market_data_sale : R.drawable.ic_market_data_mortgage);
                // read the title for the market data type
                TVTitleResourcesGetStringIsItemMarket = itemMarketDataTypeEqualsSale ? TVTitle.getResources().getString(R.string.sales) : TVTitle.getResources().getString(R.string.pins_market_mortgage_title);
        }
        // Any dirty bit passes here, because the volume text depends on both the item and the
        // weekly flag.
        if ((dirtyFlags & 0x7L) != 0) {



                // read safeUnbox(isWeekly)
                androidxDatabindingViewDataBindingSafeUnboxIsWeekly1 = androidx.databinding.ViewDataBinding.safeUnbox(isWeekly);
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null isWeekly into false, so a missing flag shows the yearly
                // total; the bit chosen here, 0x10 for weekly or 0x8 for yearly, decides which
                // amount is formatted below.
                if(androidxDatabindingViewDataBindingSafeUnboxIsWeekly1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Only the branch chosen above runs, so the other currency string stays null and is never
        // shown.
        if ((dirtyFlags & 0x18L) != 0) {

            if ((dirtyFlags & 0x8L) != 0) {
                // A null item or a null volume formats 0 instead of failing, and the weekly branch
                // below handles nulls the same way.
                if (item != null) {
                    // read item.totalVolumeYearly
                    itemTotalVolumeYearly = item.getTotalVolumeYearly();
                }
                // read formatCurrency(item.totalVolumeYearly, or 0 when it is null)
                DoubleExtensionsKtFormatCurrencyItemTotalVolumeYearlyD = ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt.formatCurrency(itemTotalVolumeYearly == null ? 0d : itemTotalVolumeYearly.doubleValue());
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (item != null) {
                    // read item.totalVolumeWeekly
                    itemTotalVolumeWeekly = item.getTotalVolumeWeekly();
                }
                // read formatCurrency(item.totalVolumeWeekly, or 0 when it is null)
                DoubleExtensionsKtFormatCurrencyItemTotalVolumeWeekly = ae.mitevel.dari.commons.ui.extensions.DoubleExtensionsKt.formatCurrency(itemTotalVolumeWeekly != null ? itemTotalVolumeWeekly.doubleValue() : 0d);
            }
        }

        // Example: setIsWeekly alone gives 0x2, which fails this mask, so the title and icon keep
        // their last values.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVTitle, TVTitleResourcesGetStringIsItemMarket);
            this.titleIcon.setImageDrawable(AppCompatResourcesGetDrawableTitleIc);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Trace for setIsWeekly(true) with an item set: 0x2 passes 0x7, 0x10 is set, and the
            // weekly volume is formatted and shown here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.TVTotalVolume, androidxDatabindingViewDataBindingSafeUnboxIsWeekly1?(DoubleExtensionsKtFormatCurrencyItemTotalVolumeWeekly):(DoubleExtensionsKtFormatCurrencyItemTotalVolumeYearlyD));
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4; every
     * later read and write holds the instance lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable by its id to the typed setter. A value of the wrong type makes the
        // cast throw ClassCastException, and an unknown id returns false without storing anything.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((ae.mitevel.dari.core.local.entity.MarketData) variable);
        } else if (ae.mitevel.dari.features.home.BR.isWeekly == variableId) {
            setIsWeekly((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
