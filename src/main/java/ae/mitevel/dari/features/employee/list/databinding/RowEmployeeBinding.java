/*
 * Declares the binding for one employee row. It holds final references to the name, email and
 * mobile texts, the role label, and the delete, edit and reactivate buttons, plus the bound
 * Employee item.
 */
package ae.mitevel.dari.features.employee.list.databinding;

import ae.mitevel.dari.features.employee.list.Employee;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowEmployeeBinding extends ViewDataBinding {
  public final AppCompatTextView TVEmpEmail;

  public final AppCompatTextView TVEmpMob;

  public final AppCompatTextView TVEmpName;

  public final MaterialButton btnDelete;

  public final MaterialButton btnEdit;

  public final MaterialButton btnReactivate;

  public final MaterialTextView roleTV;

  @Nullable
  public Employee mItem;

  public RowEmployeeBinding(Object _bindingComponent, View _root, AppCompatTextView TVEmpEmail,
      AppCompatTextView TVEmpMob, AppCompatTextView TVEmpName, MaterialButton btnDelete,
      MaterialButton btnEdit, MaterialButton btnReactivate, MaterialTextView roleTV) {
    // 0 reserves no observed-field slots, so this row registers no observers of its own.
    super(_bindingComponent, _root, 0);
    this.TVEmpEmail = TVEmpEmail;
    this.TVEmpMob = TVEmpMob;
    this.TVEmpName = TVEmpName;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnReactivate = btnReactivate;
    this.roleTV = roleTV;
  }
  /**
   * Returns null until an item is set, since mItem starts out unset.
   */
  public Employee getItem() {
      return mItem;
  }

  public abstract void setItem(@Nullable Employee item);
}
