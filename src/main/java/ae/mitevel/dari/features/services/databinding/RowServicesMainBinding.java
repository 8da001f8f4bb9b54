/*
 * Base binding for the main services row. It exposes the image, count, description and title views
 * as fields and keeps the bound Service in mItem for getItem. Subclasses supply setItem and the
 * actual binding work, and inflate creates an instance from the row_services_main layout through
 * the default binding component.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.Service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RowServicesMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView IVImg;

  @NonNull
  public final TextView TVCount;

  @NonNull
  public final AppCompatTextView TVDesc;

  @NonNull
  public final AppCompatTextView TVTitle;

  public Service mItem;

  public RowServicesMainBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageView IVImg, final TextView TVCount, final AppCompatTextView TVDesc,
      final AppCompatTextView TVTitle) {
    // No local fields are observed, so view updates come only from setItem and invalidateAll
    // marking dirty bits.
    super(_bindingComponent, _root, 0);
    this.IVImg = IVImg;
    this.TVCount = TVCount;
    this.TVDesc = TVDesc;
    this.TVTitle = TVTitle;
  }

  @Nullable
  public Service getItem() {
      return mItem;
  }

  /**
   * Implementations store the item; RowServicesMainBindingImpl also flags it dirty and schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable final Service Item);

  @NonNull
  public static RowServicesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_services_main, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
