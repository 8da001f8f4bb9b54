/*
 * Inflates one occupant row from added_occupant_item without attaching it, requires five named
 * views, and keeps three of them along with the ConstraintLayout root. A labeled block runs the
 * lookups in order and leaves on the first null. The id variable then names the missing view in
 * the exception.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddedOccupantItemBinding implements ViewBinding {
    /**
     * The detached row root; adding it to a container is up to the caller.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameTv;

    /**
     * LinearLayout exposed as found; this binding adds nothing to it.
     */
    @NonNull
    public final LinearLayout relatedViews;

    @NonNull
    public final AppCompatImageView removeBtn;

    /**
     * Parameters come in a different order from the fields, with the root last. Any new call must
     * follow this order, as inflate does.
     */
    private AddedOccupantItemBinding(@NonNull LinearLayout relatedViews,
            @NonNull AppCompatImageView removeBtn, @NonNull AppCompatTextView nameTv,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.relatedViews = relatedViews;
        this.removeBtn = removeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddedOccupantItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false keeps the row detached; the parent, if given, only resolves its layout
        // params.
        View rootView = inflater.inflate(R.layout.added_occupant_item, parent, false);
        int id;
        missingId: {
            // IVOwner must exist, but no field keeps it.
            id = R.id.IVOwner;
            ImageView IVOwner = ViewBindings.findChildViewById(rootView, id);
            if (IVOwner == null) {
                break missingId;
            }

            // nameTitleTV is likewise only checked for presence.
            id = R.id.nameTitleTV;
            AppCompatTextView nameTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (nameTitleTV == null) {
                break missingId;
            }

            id = R.id.nameTv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.relatedViews;
            LinearLayout relatedViews = ViewBindings.findChildViewById(rootView, id);
            if (relatedViews == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            // Arguments follow the constructor's own order. The cast needs the layout root to be a
            // ConstraintLayout.
            return new AddedOccupantItemBinding(relatedViews, removeBtn, nameTv,
                    (ConstraintLayout) rootView);
        }
        // Example: a missing relatedViews stops the block after three successful lookups, so id is
        // R.id.relatedViews when the name is fetched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
