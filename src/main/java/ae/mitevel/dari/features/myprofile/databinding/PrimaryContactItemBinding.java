/*
 * Holds direct references to the views of one primary-contact row. inflate builds the row from its
 * layout and hands it to bind. bind looks up each required child by id in a fixed order, and
 * either returns a binding holding all of them or throws naming the first id it could not find.
 * bind also casts the root, so the row's root must itself be a ConstraintLayout.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/** The Primary contact item binding. */
public final class PrimaryContactItemBinding implements ViewBinding {

  /** The rootView. */
  public final ConstraintLayout rootView;

  /** The TVContactType. */
  public final AppCompatTextView TVContactType;

  /** The container. */
  public final ConstraintLayout container;

  /** The emailValueTV. */
  public final TextView emailValueTV;

  /** The nameTV. */
  public final TextView nameTV;

  /** The ownerIndexTV. */
  public final TextView ownerIndexTV;

  /** The phoneValueTV. */
  public final TextView phoneValueTV;

  /** The radioButton. */
  public final AppCompatRadioButton radioButton;

  /** The removeBtn. */
  public final AppCompatTextView removeBtn;

/**
 * Creates the binding for the given views.
 *
 * @param rootView the rootView view.
 * @param TVContactType the TVContactType view.
 * @param container the container view.
 * @param emailValueTV the emailValueTV view.
 * @param nameTV the nameTV view.
 * @param ownerIndexTV the ownerIndexTV view.
 * @param phoneValueTV the phoneValueTV view.
 * @param radioButton the radioButton view.
 * @param removeBtn the removeBtn view.
 */
  public PrimaryContactItemBinding(final ConstraintLayout rootView,
      final AppCompatTextView TVContactType, final ConstraintLayout container,
      final TextView emailValueTV, final TextView nameTV, final TextView ownerIndexTV,
      final TextView phoneValueTV, final AppCompatRadioButton radioButton,
      final AppCompatTextView removeBtn) {
    // The constructor stores the views without null checks; bind is the path that ensures each one
    // was found.
    this.rootView = rootView;
    this.TVContactType = TVContactType;
    this.container = container;
    this.emailValueTV = emailValueTV;
    this.nameTV = nameTV;
    this.ownerIndexTV = ownerIndexTV;
    this.phoneValueTV = phoneValueTV;
    this.radioButton = radioButton;
    this.removeBtn = removeBtn;
  }

  @Override
  public final View getRoot() {
    // Returns the row's top-level layout, which is the view a list or parent holds.
    return rootView;
  }

    @NonNull
    public static PrimaryContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view; adding happens only on request below.
        View root = inflater.inflate(R.layout.primary_contact_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here.
            parent.addView(root);
        }
        // Running the lookups on the fresh root makes a layout without a required id fail at once
        // rather than later.
        return bind(root);
    }

    @NonNull
    public static PrimaryContactItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the missing
        // view.
        int id = 0;
        // Each failed lookup breaks out of this labeled block, so only a complete set of views
        // reaches the return inside it.
        missingId: {
            id = R.id.TVContactType;
            AppCompatTextView TVContactType = ViewBindings.findChildViewById(rootView, id);
            // Checks run in a fixed order starting with TVContactType, so when several views are
            // missing only the first one checked is reported.
            if (TVContactType == null) break missingId;
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.emailValueTV;
            TextView emailValueTV = ViewBindings.findChildViewById(rootView, id);
            if (emailValueTV == null) break missingId;
            id = R.id.nameTV;
            TextView nameTV = ViewBindings.findChildViewById(rootView, id);
            if (nameTV == null) break missingId;
            id = R.id.ownerIndexTV;
            TextView ownerIndexTV = ViewBindings.findChildViewById(rootView, id);
            if (ownerIndexTV == null) break missingId;
            id = R.id.phoneValueTV;
            TextView phoneValueTV = ViewBindings.findChildViewById(rootView, id);
            if (phoneValueTV == null) break missingId;
            id = R.id.radioButton;
            AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) break missingId;
            id = R.id.removeBtn;
            AppCompatTextView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) break missingId;
            // Casting the root throws ClassCastException if it is not a ConstraintLayout.
            return new PrimaryContactItemBinding((ConstraintLayout) rootView, TVContactType, container, emailValueTV, nameTV, ownerIndexTV, phoneValueTV, radioButton, removeBtn);
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
