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
    // All nine views are stored as passed and none is checked for null. container is a field
    // separate from rootView.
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
    // Returns the final rootView given at construction, never container.
    return rootView;
  }

    @NonNull
    public static PrimaryContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.primary_contact_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
