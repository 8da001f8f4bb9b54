/*
 * Binds a layout rooted at a plain View with two plain TextViews, textTV and titleTV. The
 * constructor stores them, and getRoot returns the root for attaching.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AutoResizeDisabledInputFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textTV;

  @NonNull
  public final TextView titleTV;

  /**
   * textTV comes before titleTV here.
   */
  public AutoResizeDisabledInputFieldBinding(@NonNull View rootView, @NonNull TextView textTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.textTV = textTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
