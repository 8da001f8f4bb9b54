/*
 * Wraps a two-text item, a title and a value under a ConstraintLayout root, either by inflating
 * the layout or by binding an existing view. inflate never attaches during inflation; it adds the
 * root to the parent itself when asked and then calls bind, which throws if either text view is
 * absent.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfessionDetailsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleTV;

    @NonNull
    public final AppCompatTextView valueTV;

    public ProfessionDetailsItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView titleTV, @NonNull AppCompatTextView valueTV) {
        this.rootView = rootView;
        this.titleTV = titleTV;
        this.valueTV = valueTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfessionDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only for layout params, and attachment is done by hand below.
        View root = inflater.inflate(R.layout.profession_details_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfessionDetailsItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the error names titleTV or valueTV, whichever
        // was not found first.
        int id = 0;
        missingId: {
            id = R.id.titleTV;
            AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) break missingId;
            id = R.id.valueTV;
            AppCompatTextView valueTV = ViewBindings.findChildViewById(rootView, id);
            if (valueTV == null) break missingId;
            // Both children were found; the root must be a ConstraintLayout for this cast.
            return new ProfessionDetailsItemBinding((ConstraintLayout) rootView, titleTV, valueTV);
        }
        // The exception message is the failing id's resource name added after a fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
