/*
 * Declares the views of a single-choice bottom sheet with search: a close image, a title, a
 * SearchView and a RecyclerView of options. It also declares the
 * SingleChoiceWithSearchBottomSheetViewModel variable. A concrete subclass supplies the views from
 * the layout and implements setViewModel.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch.SingleChoiceWithSearchBottomSheetViewModel;
import ae.mitevel.dari.commons.views.searchview.SearchView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleChoiceWithSeatchBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final RecyclerView optionsRV;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleTV;

  /**
   * Set through setViewModel and read when the close image is clicked; it may be null.
   */
  @Bindable
  public SingleChoiceWithSearchBottomSheetViewModel mViewModel;

  public SingleChoiceWithSeatchBottomSheetBinding(Object _bindingComponent, View _root,
      AppCompatImageView closeImg, RecyclerView optionsRV, SearchView searchView,
      TextView titleTV) {
    // 0 observable fields, so nothing in the view model is watched for rebinds.
    super(_bindingComponent, _root, 0);
    this.closeImg = closeImg;
    this.optionsRV = optionsRV;
    this.searchView = searchView;
    this.titleTV = titleTV;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable SingleChoiceWithSearchBottomSheetViewModel viewModel);

    @Nullable
    public SingleChoiceWithSearchBottomSheetViewModel getViewModel() {
        return mViewModel;
    }
}
