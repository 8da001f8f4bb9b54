/*
 * Inflates the multi-selection widget layout into a parent and binds its title and permissions
 * container. The parent becomes the root. A divider must also be present but is not exposed. A
 * null parent or the first missing child ends in a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationMultiSelectionWidgetBinding implements ViewBinding {
    public final View rootView;

    public final LinearLayoutCompat permissionsGroup;

    public final TextView titleTV;

    private ApplicationMultiSelectionWidgetBinding(View view, LinearLayoutCompat linearLayoutCompat,
                                                   TextView textView) {
        this.rootView = view;
        this.permissionsGroup = linearLayoutCompat;
        this.titleTV = textView;
    }

    public static ApplicationMultiSelectionWidgetBinding inflate(LayoutInflater layoutInflater,
                                                                 ViewGroup viewGroup) {
        // With a null parent nothing is inflated and the exception message is just "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.application_multi_selection_widget, viewGroup);
            // The divider is checked first. If it and titleTV are both missing, the error reports
            // the divider, because i still holds its id when the chain stops.
            int i = R.id.divider;
            if (ViewBindings.findChildViewById(viewGroup, R.id.divider) != null) {
                i = R.id.permissionsGroup;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(viewGroup,
                        R.id.permissionsGroup);
                if (linearLayoutCompat != null) {
                    i = R.id.titleTV;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.titleTV);
                    if (textView != null) {
                        return new ApplicationMultiSelectionWidgetBinding(viewGroup, linearLayoutCompat, textView);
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
