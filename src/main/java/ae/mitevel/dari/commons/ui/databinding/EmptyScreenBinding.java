/*
 * Holds an empty-state screen's root view with its proceed button, description text and the Group
 * infoViewGroup, so a caller can fill the text, handle the button and switch the grouped views
 * together.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class EmptyScreenBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull AppCompatButton BtnProceed;

  public final @NonNull AppCompatTextView TVdesc;

  /**
   * Toggling this Group's visibility applies to each view it references in the layout.
   */
  public final @NonNull Group infoViewGroup;

  public EmptyScreenBinding(@NonNull View rootView, @NonNull AppCompatButton BtnProceed,
      @NonNull ImageView icon, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView TVdesc,
      @NonNull Group infoViewGroup) {
    this.rootView = rootView;
    this.BtnProceed = BtnProceed;
    this.TVdesc = TVdesc;
    this.infoViewGroup = infoViewGroup;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
