/*
 * Keeps references to a header layout rooted at a ConstraintLayout: three text views and one image
 * view. The constructor stores them as final fields, and getRoot returns the root for attaching to
 * a parent.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterSelectedPropertyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView TVType;

  @NonNull
  public final AppCompatTextView addressTV;

  /**
   * The only child here that is not a text view; the other three fields are AppCompatTextViews.
   */
  @NonNull
  public final AppCompatImageView imgPropertyType;

  @NonNull
  public final AppCompatTextView unitNumberTV;

  /**
   * Parameter order matches field order, with rootView first.
   */
  public AdapterSelectedPropertyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TVType, @NonNull AppCompatTextView addressTV,
      @NonNull AppCompatImageView imgPropertyType, @NonNull AppCompatTextView unitNumberTV) {
    this.rootView = rootView;
    this.TVType = TVType;
    this.addressTV = addressTV;
    this.imgPropertyType = imgPropertyType;
    this.unitNumberTV = unitNumberTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
