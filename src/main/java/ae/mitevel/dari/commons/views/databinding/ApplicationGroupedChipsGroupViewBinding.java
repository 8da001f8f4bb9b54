/*
 * Builds a view binding for the grouped chips layout by inflating it straight into a parent the
 * caller supplies, then finding its required children by id. inflate is the only way to get an
 * instance: it checks five ids in a fixed order, keeps four of them as public fields and uses the
 * parent itself as the root. A null parent or any missing child ends in a NullPointerException, so
 * a half-filled binding is never returned.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationGroupedChipsGroupViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, not a separately inflated view, because the layout is
     * attached directly into that parent.
     */
    public final View rootView;

    public final LinearLayoutCompat chipsViewsLL;

    public final LinearLayoutCompat collapsableView;

    public final ImageView collapseBtn;

    public final TextView titleTV;

    private ApplicationGroupedChipsGroupViewBinding(View view, LinearLayoutCompat linearLayoutCompat,
                                                    LinearLayoutCompat linearLayoutCompat2, ImageView imageView, TextView textView) {
        this.rootView = view;
        this.chipsViewsLL = linearLayoutCompat;
        this.collapsableView = linearLayoutCompat2;
        this.collapseBtn = imageView;
        this.titleTV = textView;
    }

    public static ApplicationGroupedChipsGroupViewBinding inflate(LayoutInflater layoutInflater,
                                                                  ViewGroup viewGroup) {
        // A null parent fails before anything is inflated. Otherwise the two-argument inflate call
        // attaches the layout to the parent, so the lookups below search the parent's subtree.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.application_grouped_chips_group_view, viewGroup);
            // i is set to each id just before it is looked up, so the exception after the nested
            // checks names the first missing child. For example, if collapseBtn is absent, i is
            // R.id.collapseBtn and the message ends with that id's full resource name.
            int i = R.id.chipsViewsLL;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(viewGroup,
                    R.id.chipsViewsLL);
            if (linearLayoutCompat != null) {
                i = R.id.collapsableView;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(viewGroup,
                        R.id.collapsableView);
                if (linearLayoutCompat2 != null) {
                    i = R.id.collapseBtn;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, R.id.collapseBtn);
                    if (imageView != null) {
                        i = R.id.horizontal_Separator;
                        // The separator must be present but is not stored, so callers cannot reach
                        // it through this binding.
                        if (ViewBindings.findChildViewById(viewGroup, R.id.horizontal_Separator) != null) {
                            i = R.id.titleTV;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.titleTV);
                            if (textView != null) {
                                return new ApplicationGroupedChipsGroupViewBinding(
                                        viewGroup, linearLayoutCompat, linearLayoutCompat2, imageView, textView);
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
