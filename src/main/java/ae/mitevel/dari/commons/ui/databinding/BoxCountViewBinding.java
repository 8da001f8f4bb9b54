/*
 * Bundles a layout's root with a count text, a title text, an options icon and a ConstraintLayout,
 * so a caller can fill the texts and wire the icon without repeated view lookups. getRoot hands
 * back the same root that was passed in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BoxCountViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull TextView countTV;

  public final @NonNull ImageView optionsIcon;

  /**
   * Typed as ConstraintLayout rather than a plain View, so callers can use its layout methods
   * without a cast.
   */
  public final @NonNull ConstraintLayout stateView;

  public final @NonNull TextView titleTV;

  public BoxCountViewBinding(@NonNull View rootView, @NonNull TextView countTV,
      @NonNull ImageView optionsIcon, @NonNull ConstraintLayout stateView,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.countTV = countTV;
    this.optionsIcon = optionsIcon;
    this.stateView = stateView;
    this.titleTV = titleTV;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
