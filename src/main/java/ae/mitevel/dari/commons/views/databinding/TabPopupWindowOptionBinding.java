/*
 * View binding for a popup option row whose root is a TextView. inflate creates it unattached and
 * wraps it, and getRoot returns it already typed as TextView.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TabPopupWindowOptionBinding implements ViewBinding {
    public final TextView rootView;

    private TabPopupWindowOptionBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPopupWindowOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only supplies layout params; attachToRoot is false, so parent may be null and the
        // caller adds the row, for example through an adapter.
        View root = inflater.inflate(R.layout.tab_popup_window_option, parent, false);
        if (root == null) {
          throw new NullPointerException("rootView");
        }
        // The layout's root must be a TextView; any other type throws ClassCastException.
        TextView view = (TextView) root;
        return new TabPopupWindowOptionBinding(view);
    }
}
