/*
 * Holds direct references to a filter row's root ConstraintLayout, its RadioGroup and its title
 * TextView. Both inflate methods inflate the layout without attaching it, optionally add it to the
 * parent, and then pass the root to bind. bind looks up the two child views by id and throws a
 * NullPointerException naming the first one missing.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterRadioGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RadioGroup filtersRadioGroup;
    @NonNull
    public final TextView titleTV;

    public FilterAdapterRadioGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup filtersRadioGroup, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.filtersRadioGroup = filtersRadioGroup;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FilterAdapterRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAdapterRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout's own root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.filter_adapter_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAdapterRadioGroupBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants. A missing view stops binding with an
    // exception, so no field is ever left null.
    RadioGroup filtersRadioGroup = ViewBindings.findChildViewById(rootView, R.id.filtersRadioGroup);
    if (filtersRadioGroup == null) {
      throw new NullPointerException("Missing required view with ID: filtersRadioGroup");
    }
    TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
    if (titleTV == null) {
      throw new NullPointerException("Missing required view with ID: titleTV");
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
    // with a ClassCastException.
    return new FilterAdapterRadioGroupBinding((ConstraintLayout) rootView, filtersRadioGroup, titleTV);
  }
}
