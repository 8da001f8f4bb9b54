/*
 * Declares the binding for the deactivate-employee confirmation dialog: cancel and update buttons,
 * a checkbox, a view group, and two SelectDateView pickers for the from and to dates, plus a
 * bindable DeactivateEmployeeViewModel. The concrete subclass observes the view model's dates and
 * pushes them into the pickers.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.date.SelectDateView;
import ae.mitevel.dari.commons.views.dialog.deactivateemployee.DeactivateEmployeeViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class DeactivateEmployeeConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUpdateNow;

  @NonNull
  public final Group dateGroup;

  @NonNull
  public final MaterialCheckBox deActivationDateCB;

  @NonNull
  public final SelectDateView deactivationFromDate;

  @NonNull
  public final SelectDateView deactivationToDate;

  /**
   * The view model whose toDate and fromDate feed the two pickers; it is null until setViewModel
   * runs.
   */
  @Bindable
  public DeactivateEmployeeViewModel mViewModel;

  public DeactivateEmployeeConfirmDialogBinding(Object _bindingComponent, View _root,
      AppCompatButton btnCancel, AppCompatButton btnUpdateNow, Group dateGroup,
      MaterialCheckBox deActivationDateCB, SelectDateView deactivationFromDate,
      SelectDateView deactivationToDate) {
    // The 2 reserves two observed-field slots, which the subclass fills with the toDate and
    // fromDate LiveData.
    super(_bindingComponent, _root, 2);
    this.btnCancel = btnCancel;
    this.btnUpdateNow = btnUpdateNow;
    this.dateGroup = dateGroup;
    this.deActivationDateCB = deActivationDateCB;
    this.deactivationFromDate = deactivationFromDate;
    this.deactivationToDate = deactivationToDate;
  }

  /**
   * Implementations store the view model and schedule a rebind; with null, both pickers receive a
   * null date on the next pass.
   */
  public abstract void setViewModel(@Nullable DeactivateEmployeeViewModel viewModel);

    @Nullable
    public DeactivateEmployeeViewModel getViewModel() {
        // Returns the view model set last, or null before any.
        return mViewModel;
    }
}
