/*
 * Merges the add_remove_check_box_with_state layout's children straight into a caller-supplied
 * parent and binds its single ImageView. The parent then serves as the binding's root, since the
 * layout has no root of its own.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddRemoveCheckBoxWithStateBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView selectUnselectBtn;

    private AddRemoveCheckBoxWithStateBinding(@NonNull View rootView,
            @NonNull ImageView selectUnselectBtn) {
        this.rootView = rootView;
        this.selectUnselectBtn = selectUnselectBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddRemoveCheckBoxWithStateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is checked at run time because the annotation alone does not stop a null, and
        // the merged children need a container to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is a <merge> root, so it is attached straight to the parent
        inflater.inflate(R.layout.add_remove_check_box_with_state, parent);
        int id;
        id = R.id.selectUnselectBtn;
        // The lookup runs against the whole parent, not only the newly added children, so the
        // parent should hold no other view with this ID.
        ImageView selectUnselectBtn = ViewBindings.findChildViewById(parent, id);
        if (selectUnselectBtn == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new AddRemoveCheckBoxWithStateBinding(parent, selectUnselectBtn);
    }
}
