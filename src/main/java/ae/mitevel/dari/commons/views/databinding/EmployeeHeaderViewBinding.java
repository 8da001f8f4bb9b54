/*
 * Binds employee_header_view, either by inflating it into a parent or through bind on a tree that
 * already exists, and exposes the company name, employee image, employee name and role tag views.
 * Both paths look up the same four ids in the same order and throw NullPointerException with the
 * resource name of the first one missing. The parent, or the view given to bind, becomes the root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class EmployeeHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView companyNameTV;

  @NonNull
  public final ImageView employeeIV;

  @NonNull
  public final AppCompatTextView employeeNameTV;

  /**
   * userRoleTag is typed MaterialTextView, so the view with this id must be of that class for the
   * cast in each lookup to succeed.
   */
  @NonNull
  public final MaterialTextView userRoleTag;

  private EmployeeHeaderViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView companyNameTV, @NonNull ImageView employeeIV,
      @NonNull AppCompatTextView employeeNameTV, @NonNull MaterialTextView userRoleTag) {
    this.rootView = rootView;
    this.companyNameTV = companyNameTV;
    this.employeeIV = employeeIV;
    this.employeeNameTV = employeeNameTV;
    this.userRoleTag = userRoleTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent throws at once, since the layout is attached into parent and parent serves as
    // rootView.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; later lookups find them by searching parent.
    inflater.inflate(R.layout.employee_header_view, parent);
    int id;
    // Lookups run companyNameTV, employeeIV, employeeNameTV, userRoleTag; the first one missing
    // breaks out with id still set to that view.
    missingId: {
      id = R.id.companyNameTV;
      AppCompatTextView companyNameTV = ViewBindings.findChildViewById(parent, id);
      if (companyNameTV == null) {
        break missingId;
      }

      id = R.id.employeeIV;
      ImageView employeeIV = ViewBindings.findChildViewById(parent, id);
      if (employeeIV == null) {
        break missingId;
      }

      id = R.id.employeeNameTV;
      AppCompatTextView employeeNameTV = ViewBindings.findChildViewById(parent, id);
      if (employeeNameTV == null) {
        break missingId;
      }

      id = R.id.userRoleTag;
      MaterialTextView userRoleTag = ViewBindings.findChildViewById(parent, id);
      if (userRoleTag == null) {
        break missingId;
      }

      // The constructor receives parent as the root along with the four views just verified.
      return new EmployeeHeaderViewBinding(parent, companyNameTV, employeeIV, employeeNameTV,
          userRoleTag);
    }
    // Example: if only userRoleTag is absent, the first three lookups succeed and the message
    // names userRoleTag.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Works on an already-built tree and inflates nothing; it checks the same four ids but throws
     * inline rather than through a labeled block.
     */
    @NonNull
    public static EmployeeHeaderViewBinding bind(View rootView) {
        // rootView is dereferenced only when a view is missing, to build the message; each lookup
        // searches its subtree.
        AppCompatTextView companyNameTV = ViewBindings.findChildViewById(rootView, R.id.companyNameTV);
        if (companyNameTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.companyNameTV)));
        }
        ImageView employeeIV = ViewBindings.findChildViewById(rootView, R.id.employeeIV);
        if (employeeIV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.employeeIV)));
        }
        AppCompatTextView employeeNameTV = ViewBindings.findChildViewById(rootView, R.id.employeeNameTV);
        if (employeeNameTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.employeeNameTV)));
        }
        MaterialTextView userRoleTag = ViewBindings.findChildViewById(rootView, R.id.userRoleTag);
        if (userRoleTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.userRoleTag)));
        }
        // The given rootView is kept as the root, so getRoot() returns the caller's view.
        return new EmployeeHeaderViewBinding(rootView, companyNameTV, employeeIV, employeeNameTV, userRoleTag);
    }
}
