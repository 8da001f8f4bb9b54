/*
 * Declares the abstract data binding for the property_details_main_info layout, holding final
 * references to its collapse arrow, details container, header title, see-more text, background
 * view, see-more click area and see-more group. The static inflate method builds a concrete
 * instance through ViewDataBinding.inflateInternal with the default component. The subclass
 * constructor passes these views into this constructor.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class PropertyDetailsMainInfoBinding extends ViewDataBinding {
    public static final int $r8$clinit = 0;
    public final ImageView IVCollabeArrow;
    public final LinearLayout LLPropertyDetails;
    public final TextView TVHeaderTitle;
    public final TextView TVSeeMore;
    public final View bgView;
    public final View seeMoreClickArea;
    public final Group seeMoreViewsGroup;

    /**
     * Passes 0 to the superclass as the count of observed local fields, because this layout
     * watches no observable data. Each view argument is stored as given, in the order of the
     * parameters.
     */
    public PropertyDetailsMainInfoBinding(Object obj, View view, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, View view2, View view3, Group group) {
        super(obj, view, 0);
        this.IVCollabeArrow = imageView;
        this.LLPropertyDetails = linearLayout;
        this.TVHeaderTitle = textView;
        this.TVSeeMore = textView2;
        this.bgView = view2;
        this.seeMoreClickArea = view3;
        this.seeMoreViewsGroup = group;
    }

    /**
     * Inflates the layout and returns its binding. The root parent supplies layout parameters and,
     * when attachToRoot is true, receives the inflated view as a child.
     */
    @NonNull
    public static PropertyDetailsMainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.property_details_main_info, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
