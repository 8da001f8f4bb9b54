/*
 * Declares the binding for the employee list screen. It holds final references to the recycler,
 * the total-result text, the empty view, the full-screen loader, the search view and the toolbar,
 * plus three bindable variables whose setters subclasses implement. Each getter returns the last
 * value set, which is null until a setter runs.
 */
package ae.mitevel.dari.features.employee.list.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.employee.list.EmployeesViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEmployeeListBinding extends ViewDataBinding {
  public Boolean mShowEmpty;

  public Boolean mShowLoading;

  public EmployeesViewModel mViewModel;

  public final RecyclerView RVEmployees;

  public final androidx.appcompat.widget.AppCompatTextView TVTotalResult;

  public final EmptyView emptyView;

  public final LoadingFullScreenView fullScreenLoadingView;

  public final SearchView searchView;

  public final Toolbar toolbar;

  public FragmentEmployeeListBinding(Object _bindingComponent, View _root, RecyclerView RVEmployees,
      androidx.appcompat.widget.AppCompatTextView TVTotalResult, EmptyView emptyView,
      LoadingFullScreenView fullScreenLoadingView, SearchView searchView, Toolbar toolbar) {
    // The 1 reserves one observed-field slot in the base class; the implementation uses slot 0 for
    // the view model's total-count LiveData.
    super(_bindingComponent, _root, 1);
    this.RVEmployees = RVEmployees;
    this.TVTotalResult = TVTotalResult;
    this.emptyView = emptyView;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }
  public Boolean getShowEmpty() {
      return mShowEmpty;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than at once.
   */
  public abstract void setShowEmpty(Boolean showEmpty);
  public Boolean getShowLoading() {
      return mShowLoading;
  }

  public abstract void setShowLoading(Boolean showLoading);
  public EmployeesViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(EmployeesViewModel viewModel);
}
