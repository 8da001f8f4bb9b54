/*
 * Binds a layout that is a single AppCompatTextView with no children. rootView is both the root
 * returned by getRoot and the only view to set text on.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AddOccupantButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public AddOccupantButtonBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
