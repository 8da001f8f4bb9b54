/*
 * Binds a layout with a plain View root and one ImageView, selectUnselectBtn. The constructor
 * stores both, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddRemoveCheckBoxWithStateBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The only child reference; it is an ImageView rather than a CheckBox.
   */
  @NonNull
  public final ImageView selectUnselectBtn;

  public AddRemoveCheckBoxWithStateBinding(@NonNull View rootView,
      @NonNull ImageView selectUnselectBtn) {
    this.rootView = rootView;
    this.selectUnselectBtn = selectUnselectBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
