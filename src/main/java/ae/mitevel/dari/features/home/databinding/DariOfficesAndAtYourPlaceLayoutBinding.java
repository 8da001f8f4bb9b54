/*
 * Abstract binding whose layout is exposed only through one RecyclerView field, with an abstract
 * setItem for a Carousel variable. inflate hands the layout resource to the data binding runtime,
 * which builds the concrete subclass and passes it the RecyclerView.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.home.Carousel;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DariOfficesAndAtYourPlaceLayoutBinding extends ViewDataBinding
{
    public static final int clinitFlag = 0;
    public final RecyclerView RVItem;

    public DariOfficesAndAtYourPlaceLayoutBinding(Object obj, View view, RecyclerView recyclerView) {
        // The 0 is the local observable field count, so this binding tracks no LiveData or
        // observable fields.
        super(obj, view, 0);
        RVItem = recyclerView;
    }

    public abstract void setItem(Carousel item);

    @NonNull
    public static DariOfficesAndAtYourPlaceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.dari_offices_and_at_your_place_layout, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
