/*
 * Merges application_chips_group_view into a caller's parent and binds a divider, a chip group and
 * a subtitle, with the parent as root. Each lookup has its own null check that throws at once,
 * naming the view by its resource name. The order of the checks therefore decides which missing
 * view is reported first. collapsableView must be present but gets no field.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

public final class ApplicationChipsGroupViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * Plain View whose field keeps the capitalised name of its layout ID.
     */
    @NonNull
    public final View Divider;
    /**
     * Material ChipGroup; this binding adds no chips to it.
     */
    @NonNull
    public final ChipGroup chipsGroup;
    @NonNull
    public final TextView subTitleTV;

    private ApplicationChipsGroupViewBinding(@NonNull View rootView, @NonNull View Divider,
            @NonNull ChipGroup chipsGroup, @NonNull TextView subTitleTV) {
        this.rootView = rootView;
        this.Divider = Divider;
        this.chipsGroup = chipsGroup;
        this.subTitleTV = subTitleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplicationChipsGroupViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is mandatory because the merged views have nowhere else to attach.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is a <merge> root, so it is attached straight to the parent
        inflater.inflate(R.layout.application_chips_group_view, parent);
        int id;
        // Checked first, so if several views are missing the exception names Divider.
        id = R.id.Divider;
        View Divider = ViewBindings.findChildViewById(parent, id);
        if (Divider == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.chipsGroup;
        ChipGroup chipsGroup = ViewBindings.findChildViewById(parent, id);
        if (chipsGroup == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Required to be present, yet only this check uses it.
        id = R.id.collapsableView;
        ConstraintLayout collapsableView = ViewBindings.findChildViewById(parent, id);
        if (collapsableView == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Example: with Divider, chipsGroup and collapsableView found but subTitleTV absent, the
        // first three checks pass and this one throws with subTitleTV's resource name.
        id = R.id.subTitleTV;
        TextView subTitleTV = ViewBindings.findChildViewById(parent, id);
        if (subTitleTV == null) {
            String missingId = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only after all four checks pass.
        return new ApplicationChipsGroupViewBinding(parent, Divider, chipsGroup,
                subTitleTV);
    }
}
