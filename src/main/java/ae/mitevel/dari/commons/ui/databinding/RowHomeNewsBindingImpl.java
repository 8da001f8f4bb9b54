/*
 * Binds a LatestNewsResponse to a news row. setItem stores the item, sets dirty bit 1 and requests
 * a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock, then hands the item's image string to imageUrl for IvNews and writes the item's title into
 * TvTitle. The constructor maps the views once and invalidates so the first pass runs.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.R;
import ae.mitevel.dari.commons.ui.bindings.ImageViewBindingsKt;
import ae.mitevel.dari.core.remote.response.LatestNewsResponse;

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

public class RowHomeNewsBindingImpl extends RowHomeNewsBinding {
    /**
     * Assigns slots 3 and 4 of the 5-entry array to the views found by id; slots 0 to 2 come from
     * the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 3);
        sparseIntArray.put(R.id.tv_news_reading, 4);
    }

    public RowHomeNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout and hands them to the base binding.
    private RowHomeNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the news image and slot 2 TvTitle, while slot 3 (id tv_title) becomes Tvdate
        // and slot 4 (id tv_news_reading) becomes TvReadingTime. Tags are cleared only on the
        // three tagged views.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[0]);
        this.IvNews.setTag((Object) null);
        this.TvTitle.setTag((Object) null);
        this.rootView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Example: after setItem the flags are 1, and 1 & 3 = 1 refreshes the image and title; after
     * invalidateAll, 2 & 3 = 2 does the same. A null item leaves title and image null and still
     * passes them on.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags2;
        String image;
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LatestNewsResponse latestNewsResponse = this.mItem;
        long j = mDirtyFlags2 & 3;
        String title = null;
        if (j != 0) {
            if (latestNewsResponse != null) {
                title = latestNewsResponse.getTitle();
                image = latestNewsResponse.getImage();
            } else {
                image = null;
            }
            if (j != 0) {
                AppCompatImageView iVLatestNews = this.IvNews;
                // The ic_at_your_place drawable is resolved from the image view's own context on
                // every pass and passed to imageUrl with the image string and false.
                ImageViewBindingsKt.imageUrl(AppCompatResources.getDrawable(iVLatestNews.getContext(), R.drawable.ic_at_your_place), null, iVLatestNews, image, false);
                TextViewBindingAdapter.setText(this.TvTitle, title);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Bit 2 makes the constructor's first pass bind even before setItem is called.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Stores the item before raising bit 1 so the requested rebind sees it; 23 is the id that
     * setVariable routes here.
     */
    @Override
    public final void setItem(LatestNewsResponse aItem) {
        this.mItem = aItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Only id 23 is accepted. A non-null value of another type makes the cast throw
     * ClassCastException, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setItem((LatestNewsResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
