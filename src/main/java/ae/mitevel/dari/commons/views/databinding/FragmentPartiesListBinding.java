package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for the parties list, holding the root ConstraintLayout, the list and the
 * toolbar. It has no expressions and no rebinding.
 */
public final class FragmentPartiesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView partiesRV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getRoot returns the rootView given here.
   */
  public FragmentPartiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partiesRV, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.partiesRV = partiesRV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
