/*
 * Abstract binding for a layout with a RecyclerView and a view-all TextView, plus a Carousel item
 * variable that subclasses store through setItem and getItem reads back. Callers get an instance
 * through inflate, which passes the layout resource to the data binding runtime. The runtime
 * builds the concrete subclass, and that subclass fills the two final view fields through the
 * constructor.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbuDhabiLawsLayoutBinding extends ViewDataBinding
{
    public static final int clinitFlag = 0;
    public final RecyclerView RVItem;
    public Carousel mItem;
    public final TextView TVViewAll;

    public AbuDhabiLawsLayoutBinding(Object obj, View view, RecyclerView recyclerView, TextView textView) {
        // The 0 is the count of local observable fields, so the base class reserves no slots for
        // watched LiveData or observables.
        super(obj, view, 0);
        this.RVItem = recyclerView;
        this.TVViewAll = textView;
    }

    @Nullable
    public Carousel getItem() {
        return mItem;
    }

    public abstract void setItem(Carousel item);

    @NonNull
    public static AbuDhabiLawsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.abu_dhabi_laws_layout, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
