/*
 * Holds the root layout of a primary-contact list item, built either by inflating the layout or by
 * wrapping an existing view.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class AddPrimaryContactItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public AddPrimaryContactItemBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    @NonNull
    public static AddPrimaryContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates the view detached and adds it by hand afterwards, so when attachToParent is
        // true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.add_primary_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPrimaryContactItemBinding bind(@NonNull View rootView) {
        // The view must be a ConstraintLayout or the cast throws ClassCastException, and no child
        // views are looked up.
        return new AddPrimaryContactItemBinding((ConstraintLayout) rootView);
    }
}
