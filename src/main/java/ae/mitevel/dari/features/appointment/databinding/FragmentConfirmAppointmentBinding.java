/*
 * Abstract binding for the appointment confirmation screen. It holds the add-to-calendar and
 * go-to-applications buttons, the title and description texts, the fields container and the
 * toolbar, with ConfirmAppointmentViewModel as its one variable. getViewModel only returns
 * mViewModel, so setViewModel implementations must store into it.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.appointment.success.ConfirmAppointmentViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConfirmAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnAddToCalendar;

  @NonNull
  public final AppCompatButton BtnGoToApplications;

  @NonNull
  public final TextView TVConfirmTitle;

  @NonNull
  public final TextView TVDesc;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final Toolbar toolbar;

  public FragmentConfirmAppointmentBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnAddToCalendar, AppCompatButton BtnGoToApplications,
      TextView TVConfirmTitle, TextView TVDesc, LinearLayout fieldsLL, Toolbar toolbar) {
    // 0 observable fields, so changes inside the view model do not rebind this layout.
    super(_bindingComponent, _root, 0);
    this.BtnAddToCalendar = BtnAddToCalendar;
    this.BtnGoToApplications = BtnGoToApplications;
    this.TVConfirmTitle = TVConfirmTitle;
    this.TVDesc = TVDesc;
    this.fieldsLL = fieldsLL;
    this.toolbar = toolbar;
  }

  @Nullable
  public ConfirmAppointmentViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable ConfirmAppointmentViewModel viewModel);

  /**
   * Null until setViewModel runs; the click handlers in the Impl read it at click time.
   */
  @Nullable
  public ConfirmAppointmentViewModel mViewModel;
}
