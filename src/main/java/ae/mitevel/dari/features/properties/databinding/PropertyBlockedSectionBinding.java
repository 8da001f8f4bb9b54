package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.commons.views.application.HintView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a section with a details list and a hint view. It declares no variables and observes
 * no LiveData.
 */
public abstract class PropertyBlockedSectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView RVDetails;

    @NonNull
    public final HintView hintView;

    public PropertyBlockedSectionBinding(Object _bindingComponent, View _root,
            RecyclerView RVDetails,
            HintView hintView) {
        super(_bindingComponent, _root, 0);
        this.RVDetails = RVDetails;
        this.hintView = hintView;
    }
}
