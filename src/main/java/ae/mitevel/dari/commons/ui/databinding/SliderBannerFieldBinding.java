/*
 * Binds the slider_banner_field layout by inflating it straight into a parent and then finding
 * bannerContainer among that parent's descendants. The parent itself becomes the binding's root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SliderBannerFieldBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final FrameLayout bannerContainer;

    public SliderBannerFieldBinding(@NonNull View rootView, @NonNull FrameLayout bannerContainer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static SliderBannerFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the @NonNull parent at run time, so a null fails here with the message parent rather
    // than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind has to search parent
    // rather than a separately returned root.
    inflater.inflate(ae.mitevel.dari.commons.ui.R.layout.slider_banner_field, parent);
    return bind(parent);
  }

  @NonNull
  public static SliderBannerFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ae.mitevel.dari.commons.ui.R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      return new SliderBannerFieldBinding(rootView, bannerContainer);
    }
    // Reached only when bannerContainer was not found; the message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
