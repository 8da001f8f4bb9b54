package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.core.remote.response.Appointment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a day row's name and number views. Its single variable is visitDay, typed as
 * Appointment.
 */
public abstract class RowDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVDayName;

  @NonNull
  public final AppCompatTextView TVDayNumber;

  public RowDayBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVDayName, AppCompatTextView TVDayNumber) {
    super(_bindingComponent, _root, 0);
    this.TVDayName = TVDayName;
    this.TVDayNumber = TVDayNumber;
  }

  public abstract void setVisitDay(@Nullable Appointment visitDay);

  /**
   * Null until setVisitDay is called. The binding holds only the last value set.
   */
  @Nullable
  public Appointment mVisitDay;
}
