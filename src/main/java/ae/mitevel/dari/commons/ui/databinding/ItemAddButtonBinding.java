/*
 * Wraps a ConstraintLayout root and a single MaterialButton named addBtn, giving callers typed
 * access to both.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemAddButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  /**
   * Stores both views unchanged; getRoot later returns this exact ConstraintLayout, typed as View.
   */
  public ItemAddButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
