/*
 * Abstract binding for one day row, exposing the day-name and day-number texts and the Appointment
 * bound as visitDay. getVisitDay only returns mVisitDay, which setVisitDay implementations must
 * fill.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.core.remote.response.Appointment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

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

  @Nullable
  public Appointment getVisitDay() {
      return mVisitDay;
  }

  public abstract void setVisitDay(@Nullable Appointment visitDay);

  /**
   * Null until setVisitDay runs.
   */
  @Nullable
  public Appointment mVisitDay;

  @NonNull
  public static RowDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.row_day with the default binding component; root may be null, and with
    // attachToRoot false the caller adds the returned root to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_day, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
