/*
 * Binds the switch filter row: a title, a SwitchCompat toggle, and a hint made of a text view and
 * an icon, plus a ConstraintLayout Group. inflate looks up five children in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names it. A returned
 * binding therefore means all five ids were found under the root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdapterSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility applies it to every view the Group references in the layout,
   * so those views can be toggled together through this one field.
   */
  @NonNull
  public final Group hintGroup;

  @NonNull
  public final AppCompatTextView hintTV;

  @NonNull
  public final SwitchCompat switchBtn;

  /**
   * titleTV is a plain TextView while hintTV is an AppCompatTextView; each field type matches the
   * cast made in inflate, so changing a widget's class in the layout needs the matching field
   * changed too.
   */
  @NonNull
  public final TextView titleTV;

  private FilterAdapterSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull Group hintGroup,
      @NonNull AppCompatTextView hintTV, @NonNull SwitchCompat switchBtn,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.hintGroup = hintGroup;
    this.hintTV = hintTV;
    this.switchBtn = switchBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAdapterSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.filter_adapter_switch, parent, false);
    int id;
    missingId: {
      id = R.id.hintGroup;
      Group hintGroup = ViewBindings.findChildViewById(root, id);
      if (hintGroup == null) {
        break missingId;
      }

      // hintIcon is required: if it is absent, inflate throws here with its name before hintTV is
      // ever checked.
      id = R.id.hintIcon;
      ImageView hintIcon = ViewBindings.findChildViewById(root, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hintTV;
      AppCompatTextView hintTV = ViewBindings.findChildViewById(root, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(root, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(root, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast assumes the layout's top element is
      // a ConstraintLayout.
      return new FilterAdapterSwitchBinding((ConstraintLayout) root, hintGroup, hintTV, switchBtn,
          titleTV);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
