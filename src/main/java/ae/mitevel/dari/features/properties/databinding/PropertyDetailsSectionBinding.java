package ae.mitevel.dari.features.properties.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Collapsible section header plus a details list. Fields are set once, in the order the
 * implementation's casts follow.
 */
public abstract class PropertyDetailsSectionBinding extends ViewDataBinding {
    public static final int $r8$clinit = 0;
    public final RecyclerView RVDetails;
    public final ImageView btnCollapse;
    public final ConstraintLayout consHeader;
    public final TextView tvTtitle;

    public PropertyDetailsSectionBinding(Object obj, View view, RecyclerView recyclerView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(0, view, obj);
        this.RVDetails = recyclerView;
        this.btnCollapse = imageView;
        this.consHeader = constraintLayout;
        this.tvTtitle = textView;
    }
}
