/*
 * Gives typed access to the views of the selected_property_item layout: the type icon, the type,
 * title, address and unit registration texts, and the modify and remove buttons. inflate creates
 * the layout and passes its root to bind. bind looks up each required child by id and builds the
 * binding, or throws if any id is absent. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package ae.mitevel.dari.commons.ui.databinding;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SelectedPropertyItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView TVType;
    @NonNull
    public final AppCompatTextView addressTV;
    @NonNull
    public final AppCompatImageView btnModify;
    @NonNull
    public final AppCompatImageView btnRemove;
    @NonNull
    public final AppCompatImageView imgPropertyType;
    @NonNull
    public final AppCompatTextView titleTV;
    @NonNull
    public final AppCompatTextView unitRegNumTV;

    public SelectedPropertyItemBinding(
            @NonNull AppCompatImageView btnModify,
            @NonNull AppCompatImageView btnRemove,
            @NonNull AppCompatImageView imgPropertyType,
            @NonNull AppCompatTextView TVType,
            @NonNull AppCompatTextView addressTV,
            @NonNull AppCompatTextView titleTV,
            @NonNull AppCompatTextView unitRegNumTV,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.TVType = TVType;
        this.addressTV = addressTV;
        this.btnModify = btnModify;
        this.btnRemove = btnRemove;
        this.imgPropertyType = imgPropertyType;
        this.titleTV = titleTV;
        this.unitRegNumTV = unitRegNumTV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static SelectedPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedPropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself when asked; passing
    // attachToParent true requires a non-null parent, since parent.addView is called.
    View root = inflater.inflate(ae.mitevel.dari.commons.ui.R.layout.selected_property_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedPropertyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id still names the missing view; the
    // checks run in a fixed order and stop at the first view that is absent.
    missingId: {
      id = ae.mitevel.dari.commons.ui.R.id.btnModify;
      AppCompatImageView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.btnRemove;
      AppCompatImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.imgPropertyType;
      AppCompatImageView imgPropertyType = ViewBindings.findChildViewById(rootView, id);
      if (imgPropertyType == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.TVType;
      AppCompatTextView TVType = ViewBindings.findChildViewById(rootView, id);
      if (TVType == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.addressTV;
      AppCompatTextView addressTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.unitRegNumTV;
      AppCompatTextView unitRegNumTV = ViewBindings.findChildViewById(rootView, id);
      if (unitRegNumTV == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SelectedPropertyItemBinding(btnModify, btnRemove, imgPropertyType, TVType, addressTV, titleTV, unitRegNumTV, (ConstraintLayout) rootView);
    }
    // Turns the missing id into its resource name for the message; for example, a layout that
    // lacks btnRemove fails here right after btnModify was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
