/*
 * Binds a notice layout rooted at a plain View with a title, a description and a proceed button.
 * The constructor stores the three children, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ApplicationNotificationViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The only Button-typed field; the other two are AppCompatTextViews.
   */
  @NonNull
  public final AppCompatButton BtnProceed;

  @NonNull
  public final AppCompatTextView TVDesc;

  @NonNull
  public final AppCompatTextView TVTitle;

  public ApplicationNotificationViewBinding(@NonNull View rootView,
      @NonNull AppCompatButton BtnProceed, @NonNull AppCompatTextView TVDesc,
      @NonNull AppCompatTextView TVTitle) {
    this.rootView = rootView;
    this.BtnProceed = BtnProceed;
    this.TVDesc = TVDesc;
    this.TVTitle = TVTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
