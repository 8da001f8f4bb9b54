/*
 * Holds the four views of the filters layout for a subclass to bind; it declares no bindable
 * variables and passes zero observed fields to ViewDataBinding.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnSearch;

  @NonNull
  public final RecyclerView RVFilters;

  @NonNull
  public final AppCompatButton clearAllBtn;

  @NonNull
  public final Toolbar toolbar;

  public FragmentFiltersBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnSearch, RecyclerView RVFilters, AppCompatButton clearAllBtn,
      Toolbar toolbar) {
    // The 0 is the count of observed local fields, so no field change ever marks this binding
    // dirty.
    super(_bindingComponent, _root, 0);
    this.BtnSearch = BtnSearch;
    this.RVFilters = RVFilters;
    this.clearAllBtn = clearAllBtn;
    this.toolbar = toolbar;
  }
}
