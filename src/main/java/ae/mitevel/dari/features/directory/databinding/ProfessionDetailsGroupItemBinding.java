/*
 * Inflates or wraps a details group item and exposes its header text, collapse image, divider,
 * nested RecyclerView and inner ConstraintLayout as typed fields. inflate always inflates without
 * attaching and then adds the view to the parent itself when asked. It then hands the view to
 * bind, which checks each child id in turn and throws on the first one it cannot find.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfessionDetailsGroupItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The capitalized field names Divider and RVDetails follow the view ids used in bind.
     */
    @NonNull
    public final View Divider;

    @NonNull
    public final RecyclerView RVDetails;

    @NonNull
    public final ImageView collapseBtn;

    @NonNull
    public final ConstraintLayout detailsGroup;

    @NonNull
    public final AppCompatTextView detailsGroupHeader;

    public ProfessionDetailsGroupItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull View Divider, @NonNull RecyclerView RVDetails, @NonNull ImageView collapseBtn,
        @NonNull ConstraintLayout detailsGroup, @NonNull AppCompatTextView detailsGroupHeader) {
        this.rootView = rootView;
        this.Divider = Divider;
        this.RVDetails = RVDetails;
        this.collapseBtn = collapseBtn;
        this.detailsGroup = detailsGroup;
        this.detailsGroupHeader = detailsGroupHeader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfessionDetailsGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false makes the inflater return the item root rather than the parent, while the
        // parent is still used to build layout params.
        View root = inflater.inflate(R.layout.profession_details_group_item, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout that lacks an id throws with the view already
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static ProfessionDetailsGroupItemBinding bind(@NonNull View rootView) {
        // Zero is only a start value; every path sets id before a lookup, so the message always
        // names a real id.
        int id = 0;
        // The five lookups run in field order, and the first null one ends the block.
        missingId: {
            id = R.id.Divider;
            View Divider = ViewBindings.findChildViewById(rootView, id);
            if (Divider == null) break missingId;
            id = R.id.RVDetails;
            RecyclerView RVDetails = ViewBindings.findChildViewById(rootView, id);
            if (RVDetails == null) break missingId;
            id = R.id.collapseBtn;
            ImageView collapseBtn = ViewBindings.findChildViewById(rootView, id);
            if (collapseBtn == null) break missingId;
            id = R.id.detailsGroup;
            ConstraintLayout detailsGroup = ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) break missingId;
            id = R.id.detailsGroupHeader;
            AppCompatTextView detailsGroupHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailsGroupHeader == null) break missingId;
            // The root view must be a ConstraintLayout for this cast.
            return new ProfessionDetailsGroupItemBinding((ConstraintLayout) rootView, Divider, RVDetails, collapseBtn, detailsGroup, detailsGroupHeader);
        }
        // Builds the error from the resource name of the id that failed, for example one ending in
        // id/collapseBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
