package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DariOfficesAndAtYourPlaceLayoutBinding extends ViewDataBinding
{
    public static final int clinitFlag = 0;
    public final RecyclerView RVItem;

    /**
     * Takes no other views because the list is the layout's root. The 0 means no observable fields
     * are tracked.
     */
    public DariOfficesAndAtYourPlaceLayoutBinding(Object obj, View view, RecyclerView recyclerView) {
        super(0, view, obj);
        RVItem = recyclerView;
    }

    public abstract void setItem(Carousel item);
}
