/*
 * Abstract binding for the employee details edit screen that holds the cancel button, save button,
 * fields container and toolbar, plus the bindable view model. The views are handed in through the
 * constructor, while storing the view model and triggering a rebind is left to the subclass's
 * setViewModel.
 */
package ae.mitevel.dari.features.employee.edit.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.employee.edit.employeedetails.EmployeeEditDetailsViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentEmployeeEditDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ButtonWithLoadingAnimation btnSave;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewModel and by the subclass's click handling; it stays null until setViewModel
   * assigns it.
   */
  @Bindable
  public EmployeeEditDetailsViewModel mViewModel;

  public FragmentEmployeeEditDetailsBinding(Object _bindingComponent, View _root,
      MaterialButton btnCancel, ButtonWithLoadingAnimation btnSave,
      LinearLayout fieldsLL, Toolbar toolbar) {
    // The 0 passed up is the count of observable fields this binding tracks, so no field listeners
    // are registered.
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.fieldsLL = fieldsLL;
    this.toolbar = toolbar;
  }

  public EmployeeEditDetailsViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable EmployeeEditDetailsViewModel viewModel);
}
