/*
 * Fills the web view container binding. The constructor maps four view slots, passes the title and
 * the web view up, and requests the first rebind. setItem stores the Carousel, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings clears the flags under the lock
 * and, when either bit is set, writes the item's name into the title view, or null when there is
 * no item.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeWebViewContainerBindingImpl extends HomeWebViewContainerBinding {

    /**
     * Id-only views take slots 2 and 3. Slot 2 is mapped but not passed to the parent binding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.TVViewAll, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeWebViewContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeWebViewContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[1]
            , (WebView) bindings[3]
            );
        this.TVTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings covers it.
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
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records the item change, so the rebind that follows updates the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Carousel item = mItem;
        String itemName = null;

        // The 0x3 mask joins item change and full rebind. For example, a setItem right after
        // construction leaves 0x2 | 0x1 = 0x3, and a later setItem alone leaves 0x1; both are
        // nonzero under the mask, so the title is written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TVTitle, itemName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (ae.mitevel.dari.features.home.BR.item == variableId) {
            setItem((Carousel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
