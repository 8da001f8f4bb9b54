/*
 * Fills the market data layout binding. The constructor maps eighteen view slots, passes twelve of
 * them to the parent, clears the tags on the two tab texts and the root layout, then requests a
 * rebind. setItem only stores the Carousel: it sets no flag and requests no rebind, and
 * executeBindings does not read it. The only work a rebind does is, when bit 0x2 is set, writing
 * the weekly and monthly tab labels from one format resource.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class MarketDataLayoutBindingImpl extends MarketDataLayoutBinding {

    /**
     * Id-only views take slots 3 to 17. Slot 0 is the root, and slots 1 and 2 are the tagged tab
     * texts. Slots 3, 5, 9, 12 and 15 are mapped but not passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TVTitle, 3);
        sViewsWithIds.put(R.id.TVViewAll, 4);
        sViewsWithIds.put(2131364465, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.arabicLine, 7);
        sViewsWithIds.put(R.id.englishLine, 8);
        sViewsWithIds.put(2131364714, 9);
        sViewsWithIds.put(R.id.weeklyLine, 10);
        sViewsWithIds.put(R.id.monthlyLine, 11);
        sViewsWithIds.put(2131363694, 12);
        sViewsWithIds.put(R.id.weeklyClickView, 13);
        sViewsWithIds.put(R.id.monthlyClickView, 14);
        sViewsWithIds.put(2131362983, 15);
        sViewsWithIds.put(2131361981, 16);
        sViewsWithIds.put(R.id.lastUpdatedDate, 17);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MarketDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private MarketDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order does not follow the parameter order. For example, the list is slot 16,
        // the weekly tab text is slot 1 and the monthly tab text is slot 2.
        super(bindingComponent, root
            , (RecyclerView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (View) bindings[14]
            , (View) bindings[11]
            , (WebView) bindings[6]
            , (View) bindings[13]
            , (View) bindings[10]
            );
        this.btnMonthly.setTag(null);
        this.btnWeekly.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, and setItem sets none, so the labels
                // are written on invalidateAll.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(Carousel Item) {
        // No dirty bit or rebind request follows, so the views stay as they are after this call.
        this.mItem = Item;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both labels use the pins_market_days_format resource, formatted with the default locale
        // and a day count: 30 for the monthly text and 7 for the weekly text.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.btnMonthly, String.format(btnMonthly.getResources().getString(R.string.pins_market_days_format), 30));
            TextViewBindingAdapter.setText(this.btnWeekly, String.format(btnWeekly.getResources().getString(R.string.pins_market_days_format), 7));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; any other id returns false.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((Carousel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
