package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbuDhabiLawsLayoutBinding extends ViewDataBinding
{
    public static final int clinitFlag = 0;
    public final RecyclerView RVItem;
    public Carousel mItem;
    public final TextView TVViewAll;

    /**
     * The 0 means no observable fields are tracked, so the subclass's onFieldChange never has a
     * change to handle.
     */
    public AbuDhabiLawsLayoutBinding(Object obj, View view, RecyclerView recyclerView, TextView textView) {
        super(0, view, obj);
        this.RVItem = recyclerView;
        this.TVViewAll = textView;
    }

    public abstract void setItem(Carousel item);
}
