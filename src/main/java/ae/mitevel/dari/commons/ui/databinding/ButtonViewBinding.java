/*
 * Inflates a button layout into a given parent and looks up its button and text view, failing with
 * a NullPointerException that names the first id it cannot find. inflate attaches the layout to
 * parent and then calls bind on parent, so the parent itself becomes the binding's root view.
 */
package ae.mitevel.dari.commons.ui.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ButtonViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull AppCompatButton btn;

  public final @NonNull AppCompatTextView textTV;

  public ButtonViewBinding(@NonNull View rootView, @NonNull AppCompatButton btn,
      @NonNull AppCompatTextView textTV) {
    this.rootView = rootView;
    this.btn = btn;
    this.textTV = textTV;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ae.mitevel.dari.commons.ui.R.layout.button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block reports the view that
    // was not found; for example, if btn exists but textTV does not, the message names textTV.
    missingId: {
      id = ae.mitevel.dari.commons.ui.R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.textTV;
      AppCompatTextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      return new ButtonViewBinding(rootView, btn, textTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
