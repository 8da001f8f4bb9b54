/*
 * Binds the widget_add_unit_field layout: a list of added properties, change and collapse buttons,
 * a title, header add text, and three header views that may be absent. inflate attaches the layout
 * to a given parent and binds that parent. bind demands six children in a fixed order and throws
 * with the name of the first one missing. It then fetches headerAddBtnGroup, headerAddBtn and
 * headerTV without checking them, so those three fields can be null.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetAddUnitFieldBinding implements ViewBinding {
  public final View rootView;

    /**
     * Null when the layout has no view with this ID; the same holds for headerAddBtn and
     * headerAddBtnGroup below.
     */
    public final AppCompatTextView headerTV;

    public final AppCompatTextView headerAddBtn;

    public final Group headerAddBtnGroup;

  public final RecyclerView addedPropertiesRV;

  public final AppCompatTextView changeBtn;

  /**
   * Required by bind, so unlike the optional header views it is never null once a binding is
   * returned.
   */
  public final ImageView collapseBtn;

  public final AppCompatTextView headerAddBtnText;

  public final TextView titleTV;

  /**
   * Arguments are positional and several are AppCompatTextView, so swapping headerAddBtn and
   * headerTV in a call would compile and yet bind the wrong views.
   */
  private WidgetAddUnitFieldBinding(View rootView, RecyclerView addedPropertiesRV,
      AppCompatTextView changeBtn, ImageView collapseBtn, AppCompatTextView headerAddBtnText,
      TextView titleTV, Group headerAddBtnGroup, AppCompatTextView headerAddBtn, AppCompatTextView headerTV) {
        this.headerTV = headerTV;
        this.headerAddBtn = headerAddBtn;
        this.headerAddBtnGroup = headerAddBtnGroup;
    this.rootView = rootView;
    this.addedPropertiesRV = addedPropertiesRV;
    this.changeBtn = changeBtn;
    this.collapseBtn = collapseBtn;
    this.headerAddBtnText = headerAddBtnText;
    this.titleTV = titleTV;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetAddUnitFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_add_unit_field, parent);
    return bind(parent);
  }

  public static WidgetAddUnitFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addedPropertiesRV;
      RecyclerView addedPropertiesRV = ViewBindings.findChildViewById(rootView, id);
      if (addedPropertiesRV == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      AppCompatTextView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.collapseBtn;
      ImageView collapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.headerAddBtnText;
      AppCompatTextView headerAddBtnText = ViewBindings.findChildViewById(rootView, id);
      if (headerAddBtnText == null) {
        break missingId;
      }

      // headerSection must exist for binding to succeed, but it is not stored in a field.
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

      // These three lookups run only after every required check has passed, and they never break
      // out of the block, so the absence of any of them is not reported.
      Group headerAddBtnGroup = ViewBindings.findChildViewById(rootView, R.id.headerAddBtnGroup);

      AppCompatTextView headerAddBtn = ViewBindings.findChildViewById(rootView, R.id.headerAddBtn);

      AppCompatTextView headerTV = ViewBindings.findChildViewById(rootView, R.id.headerTV);

      return new WidgetAddUnitFieldBinding((View) rootView, addedPropertiesRV, changeBtn,
          collapseBtn, headerAddBtnText, titleTV, headerAddBtnGroup, headerAddBtn, headerTV);
    }
    // id is left at the first required ID whose lookup returned null, which is the name the
    // exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
