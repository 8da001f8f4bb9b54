/*
 * Holds an employee header: the root view, an employee image, employee and company name texts, and
 * a MaterialTextView userRoleTag. Callers set these fields directly; getRoot returns the root
 * given to the constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class EmployeeHeaderViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull AppCompatTextView companyNameTV;

  public final @NonNull ImageView employeeIV;

  public final @NonNull AppCompatTextView employeeNameTV;

  /**
   * Typed as the material library's MaterialTextView, unlike the two AppCompat name texts.
   */
  public final @NonNull MaterialTextView userRoleTag;

  public EmployeeHeaderViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView companyNameTV, @NonNull ImageView employeeIV,
      @NonNull AppCompatTextView employeeNameTV, @NonNull MaterialTextView userRoleTag) {
    this.rootView = rootView;
    this.companyNameTV = companyNameTV;
    this.employeeIV = employeeIV;
    this.employeeNameTV = employeeNameTV;
    this.userRoleTag = userRoleTag;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
