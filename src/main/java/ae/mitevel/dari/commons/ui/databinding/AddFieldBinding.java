/*
 * Binds a layout whose root is a plain View with a single AppCompatTextView child, btnText. The
 * constructor stores both, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AddFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView btnText;

  public AddFieldBinding(@NonNull View rootView, @NonNull AppCompatTextView btnText) {
    this.rootView = rootView;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
