/*
 * Binds a layout rooted at a plain View holding a Material ChipGroup, a subtitle TextView and a
 * divider View. Chips go into chipsGroup, which lays them out and can manage their checked state.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class ApplicationChipsGroupViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A bare View, not a text view or image view.
   */
  @NonNull
  public final View Divider;

  @NonNull
  public final ChipGroup chipsGroup;

  @NonNull
  public final TextView subTitleTV;

  public ApplicationChipsGroupViewBinding(@NonNull View rootView, @NonNull View Divider,
      @NonNull ChipGroup chipsGroup, @NonNull TextView subTitleTV) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.chipsGroup = chipsGroup;
    this.subTitleTV = subTitleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
