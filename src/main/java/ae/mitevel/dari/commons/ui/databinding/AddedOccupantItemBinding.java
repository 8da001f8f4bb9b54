/*
 * Binds a row rooted at a ConstraintLayout that holds a name text view, a remove image view and a
 * LinearLayout named relatedViews. getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AddedOccupantItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final LinearLayout relatedViews;

  @NonNull
  public final AppCompatImageView removeBtn;

  /**
   * Arguments come in a different order from the fields, with rootView passed last.
   */
  public AddedOccupantItemBinding(@NonNull LinearLayout relatedViews,
      @NonNull AppCompatImageView removeBtn, @NonNull AppCompatTextView nameTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.relatedViews = relatedViews;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
