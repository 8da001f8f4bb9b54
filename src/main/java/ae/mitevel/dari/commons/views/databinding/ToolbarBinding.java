/*
 * View binding for a toolbar layout that is inflated into the caller's container. inflate attaches
 * the layout to parent, then checks seven ids in a fixed order and keeps six of them with parent
 * as the root: two action texts, a title, the close button, its Group and the close image. The
 * bottom divider must exist but is not stored. The first id not found stops the lookup and is
 * named in a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    public final View rootView;
    

    public final AppCompatTextView TVAction1;
    

    public final TextView TVAction2;
    

    public final TextView TVTitle;
    

    public final View closeBtn;
    

    public final Group closeBtnGroup;
    

    public final ImageView closeImg;
    private ToolbarBinding(View parent, AppCompatTextView TVAction1, TextView TVAction2, TextView TVTitle, View closeBtn, Group closeBtnGroup, ImageView closeImg) {
        this.rootView = parent;
        this.TVAction1 = TVAction1;
        this.TVAction2 = TVAction2;
        this.TVTitle = TVTitle;
        this.closeBtn = closeBtn;
        this.closeBtnGroup = closeBtnGroup;
        this.closeImg = closeImg;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent must be non-null, since the layout is attached to it and all seven lookups search
        // it.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the toolbar's views to parent, so parent is the binding's
        // root.
        inflater.inflate(R.layout.toolbar, parent);
        
        int id;
        // id always holds the id being sought. For example, if the three text views exist but
        // bottomDivider does not, the exception names bottomDivider.
        missingId: {
            id = R.id.TVAction1;
            AppCompatTextView TVAction1 = ViewBindings.findChildViewById(parent, id);
            if (TVAction1 == null) {
                break missingId;
            }

            id = R.id.TVAction2;
            TextView TVAction2 = ViewBindings.findChildViewById(parent, id);
            if (TVAction2 == null) {
                break missingId;
            }

            id = R.id.TVTitle;
            TextView TVTitle = ViewBindings.findChildViewById(parent, id);
            if (TVTitle == null) {
                break missingId;
            }

            // bottomDivider must be present or inflate throws, but the binding has no field for
            // it.
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(parent, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            View closeBtn = ViewBindings.findChildViewById(parent, id);
            if (closeBtn == null) {
                break missingId;
            }

            // A ConstraintLayout Group is a View subclass, so it is found by id like the other
            // children and is required here.
            id = R.id.closeBtnGroup;
            Group closeBtnGroup = ViewBindings.findChildViewById(parent, id);
            if (closeBtnGroup == null) {
                break missingId;
            }

            id = R.id.closeImg;
            ImageView closeImg = ViewBindings.findChildViewById(parent, id);
            if (closeImg == null) {
                break missingId;
            }

            return new ToolbarBinding(parent, TVAction1, TVAction2, TVTitle, closeBtn,
                    closeBtnGroup, closeImg);
        }
        // Resolves the failing id to its full resource name and throws with it.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
