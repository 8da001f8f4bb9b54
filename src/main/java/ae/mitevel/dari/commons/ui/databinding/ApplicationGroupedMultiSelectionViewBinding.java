/*
 * Binds a section rooted at a plain View. It keeps a title TextView, a collapseBtn ImageView, a
 * ConstraintLayout named collapsableView and a LinearLayoutCompat named multiSelectionViewsLL as
 * fields; getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ApplicationGroupedMultiSelectionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Unlike the chips variant, this container is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout collapsableView;

  @NonNull
  public final ImageView collapseBtn;

  @NonNull
  public final LinearLayoutCompat multiSelectionViewsLL;

  @NonNull
  public final TextView titleTV;

  /**
   * Arguments are positional: the root, collapsableView, collapseBtn and multiSelectionViewsLL,
   * then two MaterialButtons, with titleTV last.
   */
  public ApplicationGroupedMultiSelectionViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout collapsableView, @NonNull ImageView collapseBtn,
      @NonNull LinearLayoutCompat multiSelectionViewsLL, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.collapsableView = collapsableView;
    this.collapseBtn = collapseBtn;
    this.multiSelectionViewsLL = multiSelectionViewsLL;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
