/*
 * Declares the binding for the employee details screen. It holds direct references to the three
 * action buttons, the field container, the full-screen loading view, the toolbar and the
 * touch-intercepting view, plus the view model the layout is bound to. A concrete subclass finds
 * the views, passes them in through the constructor and implements setViewModel. getViewModel only
 * returns the stored field.
 */
package ae.mitevel.dari.features.employee.details.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.employee.details.EmployeeDetailsViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentEmployeeDetailsBinding extends ViewDataBinding {
  /**
   * Holds null until a subclass's setViewModel stores a model; nothing in this class assigns it.
   */
  public EmployeeDetailsViewModel mViewModel;

  @NonNull
  public final MaterialButton btnDeactivate;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnReactivate;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View touchInterceptorView;

  public FragmentEmployeeDetailsBinding(Object _bindingComponent, View _root,
      MaterialButton btnDeactivate, MaterialButton btnDelete, MaterialButton btnReactivate,
      LinearLayout fieldsLL, LoadingFullScreenView fullScreenLoadingView, Toolbar toolbar,
      View touchInterceptorView) {
    // The final 0 is the count of observable local fields, so this binding registers no
    // property-change listeners on any bound object.
    super(_bindingComponent, _root, 0);
    this.btnDeactivate = btnDeactivate;
    this.btnDelete = btnDelete;
    this.btnReactivate = btnReactivate;
    this.fieldsLL = fieldsLL;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.toolbar = toolbar;
    this.touchInterceptorView = touchInterceptorView;
  }
  public EmployeeDetailsViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable EmployeeDetailsViewModel viewModel);
}
