/*
 * Binds a section rooted at a plain View: a title TextView, a collapseBtn ImageView and two
 * LinearLayoutCompat containers, collapsableView and chipsViewsLL. getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ApplicationGroupedChipsGroupViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayoutCompat chipsViewsLL;

  /**
   * Both containers are LinearLayoutCompat, so only their field names tell them apart; code that
   * shows or hides part of the section must pick the right one.
   */
  @NonNull
  public final LinearLayoutCompat collapsableView;

  @NonNull
  public final ImageView collapseBtn;

  @NonNull
  public final TextView titleTV;

  public ApplicationGroupedChipsGroupViewBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat chipsViewsLL, @NonNull LinearLayoutCompat collapsableView,
      @NonNull ImageView collapseBtn, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.chipsViewsLL = chipsViewsLL;
    this.collapsableView = collapsableView;
    this.collapseBtn = collapseBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
