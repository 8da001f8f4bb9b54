/*
 * Binds a layout rooted at a plain View with a title TextView and a LinearLayoutCompat container
 * named permissionsGroup. getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ApplicationMultiSelectionWidgetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A LinearLayoutCompat, not a ConstraintLayout Group, so it is a real parent that can hold child
   * views.
   */
  @NonNull
  public final LinearLayoutCompat permissionsGroup;

  @NonNull
  public final TextView titleTV;

  public ApplicationMultiSelectionWidgetBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat permissionsGroup, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.permissionsGroup = permissionsGroup;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
