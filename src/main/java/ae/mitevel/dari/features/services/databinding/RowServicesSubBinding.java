/*
 * Base binding for the sub-services row. It exposes title and description text views and holds the
 * bound Service in mItem; inflate builds it from row_services_sub with the default binding
 * component, and the subclass supplies setItem.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RowServicesSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView TVDesc;

  @NonNull
  public final TextView TVTitle;

  public Service mItem;

  public RowServicesSubBinding(final Object _bindingComponent, final View _root,
      final TextView TVDesc, final TextView TVTitle) {
    // Zero observed local fields: the views change only when setItem or invalidateAll marks the
    // binding dirty.
    super(_bindingComponent, _root, 0);
    this.TVDesc = TVDesc;
    this.TVTitle = TVTitle;
  }

  @Nullable
  public Service getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable final Service Item);

  @NonNull
  public static RowServicesSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_services_sub, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
