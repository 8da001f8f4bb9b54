/*
 * Binds a button layout that pairs an AppCompatButton with a Lottie loading animation and a text
 * view, inflating it into a caller-supplied parent that then acts as the root. All three views are
 * required and checked in the order btn, loadingAnimation, textTV. The first absent one ends
 * inflate with a NullPointerException naming its resource. Callers reach the views only through
 * the final fields of the returned binding.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class WidgetButtonWithLoadingAnimationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton btn;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the view carrying this id must be of
   * that class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final AppCompatTextView textTV;

  private WidgetButtonWithLoadingAnimationBinding(@NonNull View rootView,
      @NonNull AppCompatButton btn, @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatTextView textTV) {
    this.rootView = rootView;
    this.btn = btn;
    this.loadingAnimation = loadingAnimation;
    this.textTV = textTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetButtonWithLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent rather than returned as a separate view, so the lookups
    // below search parent.
    inflater.inflate(R.layout.widget_button_with_loading_animation, parent);
    int id;
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(parent, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(parent, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.textTV;
      AppCompatTextView textTV = ViewBindings.findChildViewById(parent, id);
      if (textTV == null) {
        break missingId;
      }

      return new WidgetButtonWithLoadingAnimationBinding(parent, btn, loadingAnimation,
          textTV);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
