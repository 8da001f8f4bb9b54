package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The Row profile item group binding. */
public final class RowProfileItemGroupBinding implements ViewBinding {

  /** The itemsRV. */
  public final RecyclerView itemsRV;

  /** The rootView. */
  public final FrameLayout rootView;

/**
 * Creates the binding for the given views.
 *
 * @param rootView the rootView view.
 * @param itemsRV the itemsRV view.
 */
  public RowProfileItemGroupBinding(final FrameLayout rootView,
      final RecyclerView itemsRV) {
    // Both views are stored as passed; getRoot returns the FrameLayout, not itemsRV.
    this.rootView = rootView;
    this.itemsRV = itemsRV;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static RowProfileItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.row_profile_item_group, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
