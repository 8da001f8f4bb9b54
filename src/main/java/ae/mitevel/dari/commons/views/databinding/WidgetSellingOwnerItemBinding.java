/*
 * Keeps typed references to the twelve views of an owner row under a root that already exists.
 * These are the add/remove controls, two constraint Groups, a full-percent checkbox, a percentage
 * input and the name, remaining and share texts. bind fetches each by id in declaration order and
 * throws NullPointerException naming the first id it cannot find, so a binding built through bind
 * has no null field. No inflate is offered, so the root must be inflated beforehand.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class WidgetSellingOwnerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group, found by id like any view; setting its visibility affects the views
   * it references rather than the Group itself.
   */
  @NonNull
  public final Group addGroup;

  @NonNull
  public final View addRemoveBtnBG;

  @NonNull
  public final AppCompatImageView addRemoveIcon;

  @NonNull
  public final TextView addRemoveTV;

  @NonNull
  public final View addedDivider;

  @NonNull
  public final View fullPercentBG;

  @NonNull
  public final AppCompatCheckBox fullPercentCheckbox;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final InputFieldWithStates percentageInput;

  @NonNull
  public final TextView remainingPercentTV;

  /**
   * A second Group, fetched the same way as addGroup.
   */
  @NonNull
  public final Group removeGroup;

  @NonNull
  public final TextView sharePercentTV;

  /**
   * Parameter order matches the field order, and bind passes its arguments in exactly this order.
   * Several share the type TextView or View, so a swap would still compile but bind the wrong
   * views.
   */
  public WidgetSellingOwnerItemBinding(@NonNull View rootView, @NonNull Group addGroup,
      @NonNull View addRemoveBtnBG, @NonNull AppCompatImageView addRemoveIcon,
      @NonNull TextView addRemoveTV, @NonNull View addedDivider, @NonNull View fullPercentBG,
      @NonNull AppCompatCheckBox fullPercentCheckbox, @NonNull TextView nameTV,
      @NonNull InputFieldWithStates percentageInput, @NonNull TextView remainingPercentTV,
      @NonNull Group removeGroup, @NonNull TextView sharePercentTV) {
    // Only assigns; no lookup or null check happens here.
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.addRemoveBtnBG = addRemoveBtnBG;
    this.addRemoveIcon = addRemoveIcon;
    this.addRemoveTV = addRemoveTV;
    this.addedDivider = addedDivider;
    this.fullPercentBG = fullPercentBG;
    this.fullPercentCheckbox = fullPercentCheckbox;
    this.nameTV = nameTV;
    this.percentageInput = percentageInput;
    this.remainingPercentTV = remainingPercentTV;
    this.removeGroup = removeGroup;
    this.sharePercentTV = sharePercentTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSellingOwnerItemBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so the declared local type acts as the cast; an id bound to a
    // different class throws ClassCastException at this assignment rather than
    // NullPointerException.
    Group addGroup = ViewBindings.findChildViewById(rootView, R.id.addGroup);
    if (addGroup == null) {
      throw new NullPointerException("Missing required view with ID: addGroup");
    }
    View addRemoveBtnBG = ViewBindings.findChildViewById(rootView, R.id.addRemoveBtnBG);
    if (addRemoveBtnBG == null) {
      throw new NullPointerException("Missing required view with ID: addRemoveBtnBG");
    }
    AppCompatImageView addRemoveIcon = ViewBindings.findChildViewById(rootView, R.id.addRemoveIcon);
    if (addRemoveIcon == null) {
      throw new NullPointerException("Missing required view with ID: addRemoveIcon");
    }
    TextView addRemoveTV = ViewBindings.findChildViewById(rootView, R.id.addRemoveTV);
    if (addRemoveTV == null) {
      throw new NullPointerException("Missing required view with ID: addRemoveTV");
    }
    View addedDivider = ViewBindings.findChildViewById(rootView, R.id.addedDivider);
    if (addedDivider == null) {
      throw new NullPointerException("Missing required view with ID: addedDivider");
    }
    // fullPercentBG and addRemoveBtnBG are declared as plain View, so a view of any class with
    // these ids passes the lookup.
    View fullPercentBG = ViewBindings.findChildViewById(rootView, R.id.fullPercentBG);
    if (fullPercentBG == null) {
      throw new NullPointerException("Missing required view with ID: fullPercentBG");
    }
    AppCompatCheckBox fullPercentCheckbox = ViewBindings.findChildViewById(rootView, R.id.fullPercentCheckbox);
    if (fullPercentCheckbox == null) {
      throw new NullPointerException("Missing required view with ID: fullPercentCheckbox");
    }
    TextView nameTV = ViewBindings.findChildViewById(rootView, R.id.nameTV);
    if (nameTV == null) {
      throw new NullPointerException("Missing required view with ID: nameTV");
    }
    // The buyer row binding uses the same id name, but the search is confined to this root's
    // subtree, so the two rows do not interfere.
    InputFieldWithStates percentageInput = ViewBindings.findChildViewById(rootView, R.id.percentageInput);
    if (percentageInput == null) {
      throw new NullPointerException("Missing required view with ID: percentageInput");
    }
    TextView remainingPercentTV = ViewBindings.findChildViewById(rootView, R.id.remainingPercentTV);
    if (remainingPercentTV == null) {
      throw new NullPointerException("Missing required view with ID: remainingPercentTV");
    }
    Group removeGroup = ViewBindings.findChildViewById(rootView, R.id.removeGroup);
    if (removeGroup == null) {
      throw new NullPointerException("Missing required view with ID: removeGroup");
    }
    TextView sharePercentTV = ViewBindings.findChildViewById(rootView, R.id.sharePercentTV);
    if (sharePercentTV == null) {
      throw new NullPointerException("Missing required view with ID: sharePercentTV");
    }
    // Reached only after all twelve lookups succeeded; the NullPointerException messages name the
    // layout id, which here is spelled the same as the field.
    return new WidgetSellingOwnerItemBinding(rootView, addGroup, addRemoveBtnBG, addRemoveIcon, addRemoveTV, addedDivider, fullPercentBG, fullPercentCheckbox, nameTV, percentageInput, remainingPercentTV, removeGroup, sharePercentTV);
  }
}
