/*
 * Binds the widget_add_building_field layout: a title, a list of added properties, an add button
 * with its group, and a header that holds its own add and clear-all buttons. inflate places the
 * layout inside a caller's parent and binds that parent. bind requires ten children to exist and
 * throws with the first missing one's name; only then does it look up a collapse button that is
 * allowed to be absent. The binding only holds references and does not change the content or
 * visibility of any view.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAddBuildingFieldBinding implements ViewBinding {
  public final View rootView;

    /**
     * May be null, because bind looks it up without the presence check applied to the other views;
     * callers must test it before use.
     */
    public final ImageView collapseBtn;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  public final View addBtn;

  public final Group addBtnGroup;

  public final RecyclerView addedPropertiesRV;

  public final AppCompatTextView headerAddBtn;

  public final Group headerAddBtnGroup;

  public final AppCompatTextView headerClearAllBtn;

  public final TextView titleTV;

  /**
   * Arguments are positional and several share a type, so a call must follow this parameter order
   * exactly; collapseBtn comes last even though its field is declared first.
   */
  private WidgetAddBuildingFieldBinding(View rootView, View addBtn, Group addBtnGroup,
      RecyclerView addedPropertiesRV, AppCompatTextView headerAddBtn, Group headerAddBtnGroup,
      AppCompatTextView headerClearAllBtn, TextView titleTV, ImageView collapseBtn) {
        this.collapseBtn = collapseBtn;
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addBtnGroup = addBtnGroup;
    this.addedPropertiesRV = addedPropertiesRV;
    this.headerAddBtn = headerAddBtn;
    this.headerAddBtnGroup = headerAddBtnGroup;
    this.headerClearAllBtn = headerClearAllBtn;
    this.titleTV = titleTV;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetAddBuildingFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_add_building_field, parent);
    return bind(parent);
  }

  public static WidgetAddBuildingFieldBinding bind(View rootView) {
    int id;
    // The add button text, the divider and the header section are checked for presence only. If
    // any of them is absent, binding still fails, even though no field keeps them.
    missingId: {
      id = R.id.addBtn;
      View addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addBtnGroup;
      Group addBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (addBtnGroup == null) {
        break missingId;
      }

      id = R.id.addBtnText;
      AppCompatTextView addBtnText = ViewBindings.findChildViewById(rootView, id);
      if (addBtnText == null) {
        break missingId;
      }

      id = R.id.addedPropertiesRV;
      RecyclerView addedPropertiesRV = ViewBindings.findChildViewById(rootView, id);
      if (addedPropertiesRV == null) {
        break missingId;
      }

      id = R.id.headBtnDivider;
      View headBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (headBtnDivider == null) {
        break missingId;
      }

      id = R.id.headerAddBtn;
      AppCompatTextView headerAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerAddBtn == null) {
        break missingId;
      }

      id = R.id.headerAddBtnGroup;
      Group headerAddBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerAddBtnGroup == null) {
        break missingId;
      }

      id = R.id.headerClearAllBtn;
      AppCompatTextView headerClearAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerClearAllBtn == null) {
        break missingId;
      }

      id = R.id.headerSection;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // This lookup runs after every required check has passed and its result is passed on
      // unchecked, so a layout without this ID still binds, with collapseBtn null.
      ImageView collapseBtn = ViewBindings.findChildViewById(rootView, R.id.collapseBtn);

      return new WidgetAddBuildingFieldBinding((View) rootView, addBtn, addBtnGroup,
          addedPropertiesRV, headerAddBtn, headerAddBtnGroup, headerClearAllBtn, titleTV, collapseBtn);
    }
    // id here names the first required view that findChildViewById did not find beneath rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
