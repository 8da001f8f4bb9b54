/*
 * Abstract binding for the book appointment screen. It holds thirteen views from the layout: the
 * day and slot lists, the date, day and location texts, two dividers, the book and change buttons,
 * the empty and loading views, and the toolbar. It also holds two bound variables, showEmpty and
 * viewModel. The getters only read mShowEmpty and mViewModel, so the abstract setters must write
 * those fields; both stay null until set.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.appointment.book.BookAppointmentViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBookAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVDays;

  @NonNull
  public final View RVLocationsDivider;

  @NonNull
  public final RecyclerView RVSlots;

  @NonNull
  public final AppCompatTextView TVDate;

  @NonNull
  public final AppCompatTextView TVDay;

  @NonNull
  public final AppCompatTextView TVLocation;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatButton btnBookAppointment;

  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final AppCompatTextView locationView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentBookAppointmentBinding(Object _bindingComponent, View _root,
      RecyclerView RVDays, View RVLocationsDivider, RecyclerView RVSlots,
      AppCompatTextView TVDate, AppCompatTextView TVDay, AppCompatTextView TVLocation,
      View bottomDivider, AppCompatButton btnBookAppointment, AppCompatButton btnChange,
      EmptyView emptyView, LoadingFullScreenView fullScreenLoadingView,
      AppCompatTextView locationView, Toolbar toolbar) {
    // Passing 0 registers no observable fields, so field changes inside the view model do not
    // trigger rebinds through this binding.
    super(_bindingComponent, _root, 0);
    this.RVDays = RVDays;
    this.RVLocationsDivider = RVLocationsDivider;
    this.RVSlots = RVSlots;
    this.TVDate = TVDate;
    this.TVDay = TVDay;
    this.TVLocation = TVLocation;
    this.bottomDivider = bottomDivider;
    this.btnBookAppointment = btnBookAppointment;
    this.btnChange = btnChange;
    this.emptyView = emptyView;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.locationView = locationView;
    this.toolbar = toolbar;
  }

  @Nullable
  public Boolean getShowEmpty() {
      return mShowEmpty;
  }

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Nullable
  public BookAppointmentViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable BookAppointmentViewModel viewModel);

  /**
   * A boxed Boolean, so an unset value is null rather than false; code that unboxes getShowEmpty
   * must handle null.
   */
  @Nullable
  public Boolean mShowEmpty;

  /**
   * Filled by setViewModel implementations; null until then.
   */
  @Nullable
  public BookAppointmentViewModel mViewModel;
}
