/*
 * Binds a row rooted at a plain View with an icon ImageView, a title text view and a value text
 * view, TVApplicationNo. getRoot returns the root for attaching to a parent.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ApplicationNumRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView TVApplicationNo;

  @NonNull
  public final ImageView applicationIdIcon;

  @NonNull
  public final AppCompatTextView applicationIdTitleTV;

  /**
   * Arguments are positional in field order, with the value view coming before the icon and the
   * title.
   */
  public ApplicationNumRowBinding(@NonNull View rootView,
      @NonNull AppCompatTextView TVApplicationNo, @NonNull ImageView applicationIdIcon,
      @NonNull AppCompatTextView applicationIdTitleTV) {
    this.rootView = rootView;
    this.TVApplicationNo = TVApplicationNo;
    this.applicationIdIcon = applicationIdIcon;
    this.applicationIdTitleTV = applicationIdTitleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
