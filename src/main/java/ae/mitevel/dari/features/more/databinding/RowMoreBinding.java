/*
 * View binding for the more-list row, holding the root ConstraintLayout, the icon and the title
 * view. inflate creates the row view and hands it to bind, which looks up the two children by id
 * and casts them.
 */
package ae.mitevel.dari.features.more.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowMoreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final TextView titleTV;

    public RowMoreBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconIV, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so the parent only supplies layout params
        // and the addView call below does the attaching. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.row_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMoreBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws a ClassCastException.
        return new RowMoreBinding((ConstraintLayout) rootView,
                (AppCompatImageView) rootView.findViewById(R.id.iconIV),
                (TextView) rootView.findViewById(R.id.titleTV));
    }
}
