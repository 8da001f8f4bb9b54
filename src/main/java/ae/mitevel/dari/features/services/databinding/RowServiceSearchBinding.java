package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.commons.ui.model.Service;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the search result view and the bound item. The subclass decides whether setItem touches
 * the view.
 */
public abstract class RowServiceSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVSearchResult;

  /**
   * Writing this directly instead of through setItem skips any rebind logic.
   */
  public Service mItem;

  public RowServiceSearchBinding(final Object _bindingComponent, final View _root,
      final AppCompatTextView TVSearchResult) {
    super(_bindingComponent, _root, 0);
    this.TVSearchResult = TVSearchResult;
  }

  public abstract void setItem(@Nullable final Service Item);
}
