/*
 * Gives typed access to a party item layout, a LinearLayout root that wraps the fieldsLL
 * LinearLayout. inflate creates the view and optionally attaches it to a parent. bind finds
 * fieldsLL by id and throws NullPointerException if it is absent.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPartyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout fieldsLL;

    public ItemPartyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fieldsLL) {
        this.rootView = rootView;
        this.fieldsLL = fieldsLL;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here; attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyBinding bind(@NonNull View rootView) {
    LinearLayout fieldsLL = ViewBindings.findChildViewById(rootView, R.id.fieldsLL);
    if (fieldsLL == null) {
      throw new NullPointerException("Missing required view with ID: fieldsLL");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemPartyBinding((LinearLayout) rootView, fieldsLL);
  }
}
