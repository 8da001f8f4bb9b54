/*
 * Holds the root view of a banner layout together with its single image view, so callers reach the
 * image through IVBanner and the whole layout through getRoot.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BannerFieldBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull ImageView IVBanner;

  public BannerFieldBinding(@NonNull View rootView, @NonNull ImageView IVBanner) {
    this.rootView = rootView;
    this.IVBanner = IVBanner;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
