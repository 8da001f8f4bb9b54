/*
 * Base binding for the search-result row. It holds the result text view and the bound Service and
 * leaves setItem to the subclass, while inflate builds an instance from the row_service_search
 * layout using the default binding component.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.Service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RowServiceSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVSearchResult;

  public Service mItem;

  public RowServiceSearchBinding(final Object _bindingComponent, final View _root,
      final AppCompatTextView TVSearchResult) {
    // The 0 tells the base class this binding observes no local fields, which matches the
    // subclass's onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.TVSearchResult = TVSearchResult;
  }

  @Nullable
  public Service getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable final Service Item);

  @NonNull
  public static RowServiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_service_search, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
