/*
 * Binds the widget_application_poa layout, which is inflated into a caller-supplied parent that
 * becomes the root. inflate searches below that parent for six IDs in turn (deleteBtn, divider,
 * editBtn, optionsDivider, otherInfoLL and titleTV) and fails with a NullPointerException naming
 * the first one it cannot find. The returned object holds the two action texts and the otherInfoLL
 * container as final fields.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationPoaBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView deleteBtn;


  @NonNull
  public final AppCompatTextView editBtn;

  @NonNull
  public final LinearLayout otherInfoLL;



  private WidgetApplicationPoaBinding(@NonNull View rootView,
                                      @NonNull AppCompatTextView deleteBtn,
                                      @NonNull AppCompatTextView editBtn,
                                      @NonNull LinearLayout otherInfoLL) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.otherInfoLL = otherInfoLL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationPoaBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
    // A null parent is caught here explicitly, because @NonNull is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent, since a non-null root with no attach flag means attach;
    // the searches then cover parent's subtree.
    inflater.inflate(R.layout.widget_application_poa, parent);
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      AppCompatTextView deleteBtn = ViewBindings.findChildViewById(parent, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // All six IDs must resolve, including divider, optionsDivider and titleTV, which have no
      // fields.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(parent, id);
      if (divider == null) {
        break missingId;
      }


      id = R.id.editBtn;
      AppCompatTextView editBtn = ViewBindings.findChildViewById(parent, id);
      if (editBtn == null) {
        break missingId;
      }


      id = R.id.optionsDivider;
      View optionsDivider = ViewBindings.findChildViewById(parent, id);
      if (optionsDivider == null) {
        break missingId;
      }

      id = R.id.otherInfoLL;
      LinearLayout otherInfoLL = ViewBindings.findChildViewById(parent, id);
      if (otherInfoLL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null.
      return new WidgetApplicationPoaBinding(parent, deleteBtn,
              editBtn, otherInfoLL);
    }
    // id holds the ID that failed; getResourceName gives its full package:id/entry name for the
    // message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
