/*
 * Holds references to a root view, two ConstraintLayout groups and a RecyclerView of added items,
 * so callers reach them without lookups; getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FieldSelectOrAddPropertyBinding implements ViewBinding {
    @NonNull
    public final Group addMoreGroup;
    @NonNull
    public final RecyclerView addedPropertiesRV;
    @NonNull
    public final Group emptyView;
    @NonNull
    public final View rootView;

    /**
     * Every argument is annotated non-null but nothing here checks it, so a null would pass
     * straight into the field.
     */
    public FieldSelectOrAddPropertyBinding(@NonNull View rootView,
                                            @NonNull AppCompatButton addOrSelectBtn,
                                            @NonNull AppCompatButton addProperty,
                                            @NonNull Group addMoreGroup,
                                            @NonNull RecyclerView addedPropertiesRV,
                                            @NonNull Group emptyView,
                                            @NonNull AppCompatButton searchNOC) {
        this.rootView = rootView;
        this.addMoreGroup = addMoreGroup;
        this.addedPropertiesRV = addedPropertiesRV;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object given to the constructor, typed only as View.
        return rootView;
    }
}
