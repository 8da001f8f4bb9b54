/*
 * Inflates the add_occupant_button layout without attaching it and keeps its root, a text view, as
 * the only view in the binding. No child lookups are done.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AddOccupantButtonBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    private AddOccupantButtonBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddOccupantButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.add_occupant_button, parent, false);
        // A null result from the inflater becomes an exception naming rootView, so no binding is
        // built with a null root.
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the layout's root element to be an AppCompatTextView; any other root type
        // fails here with a ClassCastException.
        return new AddOccupantButtonBinding((AppCompatTextView) root);
    }
}
