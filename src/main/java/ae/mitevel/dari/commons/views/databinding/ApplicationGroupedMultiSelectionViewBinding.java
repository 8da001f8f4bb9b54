/*
 * Builds a view binding for the grouped multi-selection layout by inflating it into a given parent
 * and checking its children by id. Nine ids are checked one after another. Six are exposed as
 * fields: the collapsible area, its toggle icon, the list container, the select-all and remove-all
 * buttons and the title. The header section and both separators only have to exist. The parent
 * serves as the root view. A null parent, or the first child that is missing, ends in a
 * NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ApplicationGroupedMultiSelectionViewBinding implements ViewBinding {
    /**
     * This is the same object as the parent given to inflate, because the layout is inflated into
     * that parent rather than into a new root.
     */
    public final View rootView;

    public final ConstraintLayout collapsableView;

    public final ImageView collapseBtn;

    public final LinearLayoutCompat multiSelectionViewsLL;

    public final MaterialButton removeAllBtn;

    public final MaterialButton selectAllBtn;

    public final TextView titleTV;

    /**
     * Only inflate calls this, and only after every lookup has succeeded, so none of the stored
     * views is null.
     */
    private ApplicationGroupedMultiSelectionViewBinding(View view, ConstraintLayout constraintLayout, ImageView imageView,
                                                        LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, MaterialButton materialButton2,
                                                        TextView textView) {
        this.rootView = view;
        this.collapsableView = constraintLayout;
        this.collapseBtn = imageView;
        this.multiSelectionViewsLL = linearLayoutCompat;
        this.removeAllBtn = materialButton;
        this.selectAllBtn = materialButton2;
        this.titleTV = textView;
    }

    public static ApplicationGroupedMultiSelectionViewBinding inflate(LayoutInflater layoutInflater,
                                                                      ViewGroup viewGroup) {
        // A null parent throws before inflation. The inflate overload without an attach flag adds
        // the layout to the parent, which is what lets findChildViewById find the children there.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.application_grouped_multi_selection_view, viewGroup);
            // i follows the lookup order, so the error names the first absent view. For example,
            // if removeAllBtn is missing, the checks stop at that step and the message carries
            // R.id.removeAllBtn's resource name, even if later ids are also missing.
            int i = R.id.collapsableView;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewGroup,
                    R.id.collapsableView);
            if (constraintLayout != null) {
                i = R.id.collapseBtn;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, R.id.collapseBtn);
                if (imageView != null) {
                    // headerSection is looked up only to prove it exists. The result is cast and
                    // then dropped.
                    i = R.id.headerSection;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(viewGroup, R.id.headerSection)) != null) {
                        i = R.id.horizontal_Separator;
                        // Both separators, this one and verticalSeparator below, are required but
                        // never stored.
                        if (ViewBindings.findChildViewById(viewGroup, R.id.horizontal_Separator) != null) {
                            i = R.id.multiSelectionViewsLL;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(viewGroup,
                                    R.id.multiSelectionViewsLL);
                            if (linearLayoutCompat != null) {
                                i = R.id.removeAllBtn;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewGroup,
                                        R.id.removeAllBtn);
                                if (materialButton != null) {
                                    i = R.id.selectAllBtn;
                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewGroup,
                                            R.id.selectAllBtn);
                                    if (materialButton2 != null) {
                                        i = R.id.titleTV;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.titleTV);
                                        if (textView != null) {
                                            i = R.id.verticalSeparator;
                                            if (ViewBindings.findChildViewById(viewGroup, R.id.verticalSeparator) != null) {
                                                // The arguments follow the constructor's parameter
                                                // order, not the order of the lookups.
                                                return new ApplicationGroupedMultiSelectionViewBinding(
                                                        viewGroup,
                                                        constraintLayout, imageView, linearLayoutCompat, materialButton, materialButton2, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    viewGroup.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
