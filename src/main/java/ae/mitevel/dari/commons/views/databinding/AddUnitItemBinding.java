/*
 * Inflates one unit row from add_unit_item without attaching it, checks that eleven named views
 * exist in it, and keeps eight of them plus the ConstraintLayout root in public fields. Lookups
 * run in a fixed order inside a labeled block. The first missing view breaks out of the block, and
 * the shared id variable then names that view in the thrown exception. Adding getRoot() to a
 * container is left to the caller.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddUnitItemBinding implements ViewBinding {
    /**
     * The detached layout root. getRoot returns it, and it is the view a caller adds to a
     * hierarchy.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references at
     * once.
     */
    @NonNull
    public final Group buildingNumberGroup;

    @NonNull
    public final AppCompatTextView buildingNumberTV;

    /**
     * Nested list inside each unit row; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView moreDetailsRV;

    @NonNull
    public final AppCompatImageView removeBtn;

    @NonNull
    public final AppCompatImageView showMoreBtn;

    @NonNull
    public final AppCompatImageView showUnitDialogBtn;

    @NonNull
    public final AppCompatTextView unitNumberHeader;

    @NonNull
    public final AppCompatTextView unitNumberTV;

    /**
     * Stores each argument as given; being private, it is reached only through inflate.
     */
    private AddUnitItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group buildingNumberGroup, @NonNull AppCompatTextView buildingNumberTV,
            @NonNull RecyclerView moreDetailsRV, @NonNull AppCompatImageView removeBtn,
            @NonNull AppCompatImageView showMoreBtn, @NonNull AppCompatImageView showUnitDialogBtn,
            @NonNull AppCompatTextView unitNumberHeader, @NonNull AppCompatTextView unitNumberTV) {
        this.rootView = rootView;
        this.buildingNumberGroup = buildingNumberGroup;
        this.buildingNumberTV = buildingNumberTV;
        this.moreDetailsRV = moreDetailsRV;
        this.removeBtn = removeBtn;
        this.showMoreBtn = showMoreBtn;
        this.showUnitDialogBtn = showUnitDialogBtn;
        this.unitNumberHeader = unitNumberHeader;
        this.unitNumberTV = unitNumberTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddUnitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Passing false with the parent lets the parent supply layout params for the root without
        // adding the row to it. With a null parent, the root's layout_ attributes have nothing to
        // resolve against.
        View rootView = inflater.inflate(R.layout.add_unit_item, parent, false);
        // Holds the ID of the view being looked up, so after a break it still identifies the one
        // that was missing.
        int id;
        missingId: {
            // buildingIcon must exist even though no field keeps it; if it is absent, inflation
            // fails here.
            id = R.id.buildingIcon;
            ImageView buildingIcon = ViewBindings.findChildViewById(rootView, id);
            if (buildingIcon == null) {
                break missingId;
            }

            id = R.id.buildingNumberGroup;
            Group buildingNumberGroup = ViewBindings.findChildViewById(rootView, id);
            if (buildingNumberGroup == null) {
                break missingId;
            }

            id = R.id.buildingNumberHeader;
            AppCompatTextView buildingNumberHeader = ViewBindings.findChildViewById(rootView, id);
            if (buildingNumberHeader == null) {
                break missingId;
            }

            id = R.id.buildingNumberTV;
            AppCompatTextView buildingNumberTV = ViewBindings.findChildViewById(rootView, id);
            if (buildingNumberTV == null) {
                break missingId;
            }

            // The barrier is likewise only checked for presence and is not kept.
            id = R.id.ctaBarrier;
            Barrier ctaBarrier = ViewBindings.findChildViewById(rootView, id);
            if (ctaBarrier == null) {
                break missingId;
            }

            id = R.id.moreDetailsRV;
            RecyclerView moreDetailsRV = ViewBindings.findChildViewById(rootView, id);
            if (moreDetailsRV == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            AppCompatImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            id = R.id.showMoreBtn;
            AppCompatImageView showMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (showMoreBtn == null) {
                break missingId;
            }

            id = R.id.showUnitDialogBtn;
            AppCompatImageView showUnitDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (showUnitDialogBtn == null) {
                break missingId;
            }

            id = R.id.unitNumberHeader;
            AppCompatTextView unitNumberHeader = ViewBindings.findChildViewById(rootView, id);
            if (unitNumberHeader == null) {
                break missingId;
            }

            id = R.id.unitNumberTV;
            AppCompatTextView unitNumberTV = ViewBindings.findChildViewById(rootView, id);
            if (unitNumberTV == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast needs the layout's root
            // element to be a ConstraintLayout.
            return new AddUnitItemBinding((ConstraintLayout) rootView, buildingNumberGroup,
                    buildingNumberTV, moreDetailsRV, removeBtn, showMoreBtn, showUnitDialogBtn,
                    unitNumberHeader, unitNumberTV);
        }
        // Example: if showMoreBtn is absent, id still equals R.id.showMoreBtn. getResourceName
        // then gives its full package:type/entry name, and the message ends with that name. Views
        // already found are dropped along with the failed binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
