package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.features.myprofile.MyProfileItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;

/**
 * Holds one profile option row's views and the MyProfileItem.OptionItem bound to it. The view
 * fields are final and come from the constructor; mItem changes only through setItem.
 */
public abstract class RowProfileItemBinding extends ViewDataBinding {
  /** The container. */
  public final ConstraintLayout container;

  /** The countTV. */
  public final TextView countTV;

  /** The iconImg. */
  public final ImageView iconImg;

  /** The loadingImg. */
  public final AppCompatImageView loadingImg;

  /** The nextImg. */
  public final AppCompatImageView nextImg;

  /** The titleTV. */
  public final AppCompatTextView titleTV;

  /** The m item. */
  public MyProfileItem.OptionItem mItem;

/**
 * Creates the binding for the given views.
 *
 * @param bindingComponent The bindingComponent.
 * @param root  The root view.
 * @param container The container view.
 * @param countTV The countTV view.
 * @param iconImg The iconImg view.
 * @param loadingImg The loadingImg view.
 * @param nextImg The nextImg view.
 * @param titleTV The titleTV view.
 */
  public RowProfileItemBinding(final Object bindingComponent, final View root,
      final ConstraintLayout container, final TextView countTV, final ImageView iconImg,
      final AppCompatImageView loadingImg, final AppCompatImageView nextImg,
      final AppCompatTextView titleTV) {
    super(bindingComponent, root, 0);
    this.container = container;
    this.countTV = countTV;
    this.iconImg = iconImg;
    this.loadingImg = loadingImg;
    this.nextImg = nextImg;
    this.titleTV = titleTV;
  }

/**
 * Sets the item.
 *
 * @param Item the new item
 */
  public MyProfileItem.OptionItem getItem() {
      return mItem;
  }

  public abstract void setItem(MyProfileItem.OptionItem Item);

  @NonNull
  public static RowProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_profile_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
