/*
 * Abstract binding for a container layout with title, subtitle and view-all text, previous and
 * next images and a RecyclerView, plus a Carousel item variable. Subclasses store the item in
 * mItem, which getItem reads back. inflate passes the layout resource to the data binding runtime,
 * which builds the concrete subclass and hands the six views to the constructor.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeContainerLayoutBinding extends ViewDataBinding
{
    public static final int clinitFlag = 0;
    public final AppCompatImageView IVNext;
    public final AppCompatImageView IVPrevious;
    public final RecyclerView RVItem;
    public final AppCompatTextView TVTitle;
    public final AppCompatTextView TVViewAll;
    /**
     * Null until setItem runs; no binding expression in the subclass reads it.
     */
    public Carousel mItem;
    public final AppCompatTextView tvSubTitle;

    public HomeContainerLayoutBinding(Object obj, View view, AppCompatImageView iVNext, AppCompatImageView iVPrevious, RecyclerView recyclerView, AppCompatTextView tVTitle, AppCompatTextView tVViewAll, AppCompatTextView tvSubTitle) {
        // 0 local observable fields: nothing in this layout is observed.
        super(obj, view, 0);
        this.IVNext = iVNext;
        this.IVPrevious = iVPrevious;
        this.RVItem = recyclerView;
        this.TVTitle = tVTitle;
        this.TVViewAll = tVViewAll;
        this.tvSubTitle = tvSubTitle;
    }

    @Nullable
    public Carousel getItem() {
        return mItem;
    }

    public abstract void setItem(Carousel item);

    @NonNull
    public static HomeContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.home_container_layout, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
