/*
 * View binding for a merge layout whose views land directly inside the parent it is inflated into.
 * Because of this, the parent becomes the binding's root. inflate attaches the layout, then bind
 * looks up the one required child view.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for widget_material_card_button_with_selection, a merge layout: its views go straight
 * into the card that inflates it.
 */
public final class WidgetMaterialCardButtonWithSelectionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView description;

  private WidgetMaterialCardButtonWithSelectionBinding(@NonNull View rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMaterialCardButtonWithSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent. A merge layout needs this, because it has no
    // root view of its own to return.
    inflater.inflate(R.layout.widget_material_card_button_with_selection, parent);
    // The parent is bound as the root, since it now holds the merged children.
    return bind(parent);
  }

  @NonNull
  public static WidgetMaterialCardButtonWithSelectionBinding bind(@NonNull View rootView) {
    // The search covers rootView's descendants, so the id must exist somewhere under the parent.
    TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      // A missing view fails fast, and the message names the id that is absent.
      throw new NullPointerException("Missing required view with ID: description");
    }
    return new WidgetMaterialCardButtonWithSelectionBinding(rootView, description);
  }
}
