package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single message text view beside the root.
 */
public final class WidgetFullScreenVerifyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView TVMessage;

  public WidgetFullScreenVerifyBinding(@NonNull View rootView,
      @NonNull AppCompatTextView TVMessage) {
    this.rootView = rootView;
    this.TVMessage = TVMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the root given to the constructor.
    return rootView;
  }
}
