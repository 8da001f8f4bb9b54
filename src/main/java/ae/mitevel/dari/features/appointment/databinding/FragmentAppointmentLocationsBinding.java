/*
 * Abstract binding for the appointment locations screen, holding its RecyclerView, SearchView and
 * Toolbar plus the bound AppointmentLocationsViewModel. getViewModel only reads mViewModel, so
 * each setViewModel implementation must store its argument there.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.appointment.location.AppointmentLocationsViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAppointmentLocationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView RVLocations;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAppointmentLocationsBinding(Object _bindingComponent, View _root,
      RecyclerView RVLocations, SearchView searchView, Toolbar toolbar) {
    // The 0 tells ViewDataBinding that this binding observes no fields, so no observable field can
    // trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.RVLocations = RVLocations;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Nullable
  public AppointmentLocationsViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable AppointmentLocationsViewModel viewModel);

  /**
   * Null until setViewModel runs.
   */
  @Nullable
  public AppointmentLocationsViewModel mViewModel;
}
