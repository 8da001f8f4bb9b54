/*
 * Abstract binding for the more screen that keeps the RecyclerView resolved from the layout. It
 * also declares a view model setter that takes no argument.
 */
package ae.mitevel.dari.features.more.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMoreBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView moreRV;

    public FragmentMoreBinding(Object _bindingComponent, View _root, RecyclerView moreRV) {
        super(_bindingComponent, _root, 0);
        this.moreRV = moreRV;
    }

    public abstract void setViewModel();
}
