/*
 * Binds a merged full-screen message layout that has a single text view. inflate attaches the
 * layout's views to the given parent, and bind looks up TVMessage under that parent, which then
 * serves as root. bind throws NullPointerException if that view is absent.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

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
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, which then acts as the root.
   */
  @NonNull
  public static WidgetFullScreenVerifyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The returned view is not needed, because bind is handed parent directly.
    inflater.inflate(R.layout.widget_full_screen_verify, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFullScreenVerifyBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a missing TVMessage is the only failure bind can report.
    AppCompatTextView TVMessage = ViewBindings.findChildViewById(rootView, R.id.TVMessage);
    if (TVMessage == null) {
      throw new NullPointerException("Missing required view with ID: TVMessage");
    }
    return new WidgetFullScreenVerifyBinding(rootView, TVMessage);
  }
}
