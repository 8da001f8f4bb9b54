/*
 * Binds the full-screen loader layout, whose one required view is a Lottie animation, after
 * inflating it into a caller-supplied parent. If no descendant of the parent carries the
 * loadingAnimation id, inflate throws a NullPointerException with that id's resource name;
 * otherwise the parent is kept as the root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class WidgetFullScreenLoaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private WidgetFullScreenLoaderBinding(@NonNull View rootView,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFullScreenLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent means getRoot() returns that same parent, not a new loader view.
    inflater.inflate(R.layout.widget_full_screen_loader, parent);
    int id;
    // The labeled block guards a single lookup; breaking out leaves id on loadingAnimation for the
    // message.
    missingId: {
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(parent, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new WidgetFullScreenLoaderBinding(parent, loadingAnimation);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
