/*
 * Declares the data-binding type for the widget_application_owner_selection_item layout, with one
 * final field for each view that has an ID. Instances come from the static inflate, which hands
 * the work to ViewDataBinding and returns the concrete implementation for this layout. The
 * constructor passes 0 as the count of observed fields, so the binding does not watch any
 * observable values for changes.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WidgetApplicationOwnerSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final RecyclerView extraInfoRV;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final AppCompatTextView ownerIndexTV;

  /**
   * The layout's top-level ConstraintLayout, kept as a typed field next to the generic root that
   * ViewDataBinding holds.
   */
  @NonNull
  public final ConstraintLayout root;

  protected WidgetApplicationOwnerSelectionItemBinding(Object _bindingComponent, View _root,
      AppCompatImageView avatarIMG, AppCompatCheckBox checkbox,
      RecyclerView extraInfoRV, AppCompatTextView nameTV, AppCompatTextView ownerIndexTV,
      ConstraintLayout root) {
    // The last argument is the number of observable local fields to track; 0 means no observers
    // are registered.
    super(_bindingComponent, _root, 0);
    this.avatarIMG = avatarIMG;
    this.checkbox = checkbox;
    this.extraInfoRV = extraInfoRV;
    this.nameTV = nameTV;
    this.ownerIndexTV = ownerIndexTV;
    this.root = root;
  }

  @NonNull
  public static WidgetApplicationOwnerSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
    // attachToParent is false, so the row is not added to root; root only supplies layout
    // parameters. The null binding component means the default one is used.
    return ViewDataBinding.<WidgetApplicationOwnerSelectionItemBinding>inflateInternal(inflater,
        R.layout.widget_application_owner_selection_item, root, false, null);
  }
}
