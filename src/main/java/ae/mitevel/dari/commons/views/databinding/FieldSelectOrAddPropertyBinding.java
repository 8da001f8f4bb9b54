/*
 * Binds the field_select_or_add_property layout's views to typed fields, with two entry points.
 * inflate adds the layout into a required parent and then checks ten IDs in order inside a labeled
 * block. The first missing ID breaks out and is reported by resource name in a
 * NullPointerException; otherwise six views are kept and the parent is the root. bind instead
 * takes an existing root view and checks only the six stored views, throwing on the first that is
 * absent. A view hierarchy that passes bind can therefore still fail inflate's stricter checks.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FieldSelectOrAddPropertyBinding implements ViewBinding {
  /**
   * For inflate this is the parent the layout was attached into; for bind it is the view passed
   * in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final AppCompatButton addMoreBtn;

  @NonNull
  public final Group addMoreGroup;

  @NonNull
  public final RecyclerView addedPropertiesRV;

  @NonNull
  public final Group emptyView;

  @NonNull
  public final AppCompatButton selectBtn;

  private FieldSelectOrAddPropertyBinding(@NonNull View rootView,
      @NonNull AppCompatButton addBtn, @NonNull AppCompatButton addMoreBtn,
      @NonNull Group addMoreGroup, @NonNull RecyclerView addedPropertiesRV,
      @NonNull Group emptyView, @NonNull AppCompatButton selectBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addMoreBtn = addMoreBtn;
    this.addMoreGroup = addMoreGroup;
    this.addedPropertiesRV = addedPropertiesRV;
    this.emptyView = emptyView;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSelectOrAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the attach target and the search root, so a null parent is rejected
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without a flag attaches the inflated views to the parent, which is
    // why the lookups below search the parent.
    inflater.inflate(R.layout.field_select_or_add_property, parent);
    int id;
    // A failed lookup breaks out of this block while id still holds the missing ID, and that ID is
    // used for the message after the block.
    missingId: {
      id = R.id.addBtn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(parent, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addMoreBtn;
      AppCompatButton addMoreBtn = ViewBindings.findChildViewById(parent, id);
      if (addMoreBtn == null) {
        break missingId;
      }

      id = R.id.addMoreGroup;
      Group addMoreGroup = ViewBindings.findChildViewById(parent, id);
      if (addMoreGroup == null) {
        break missingId;
      }

      // addMoreTV, leftDivider, orTV and rightDivider are required here but are not stored, and
      // bind does not check them.
      id = R.id.addMoreTV;
      AppCompatTextView addMoreTV = ViewBindings.findChildViewById(parent, id);
      if (addMoreTV == null) {
        break missingId;
      }

      id = R.id.addedPropertiesRV;
      RecyclerView addedPropertiesRV = ViewBindings.findChildViewById(parent, id);
      if (addedPropertiesRV == null) {
        break missingId;
      }

      id = R.id.emptyView;
      Group emptyView = ViewBindings.findChildViewById(parent, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      View leftDivider = ViewBindings.findChildViewById(parent, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.orTV;
      AppCompatTextView orTV = ViewBindings.findChildViewById(parent, id);
      if (orTV == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      View rightDivider = ViewBindings.findChildViewById(parent, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      AppCompatButton selectBtn = ViewBindings.findChildViewById(parent, id);
      if (selectBtn == null) {
        break missingId;
      }

      // The parent is cast to View only to match the constructor; no new root view is created.
      return new FieldSelectOrAddPropertyBinding((View) parent, addBtn, addMoreBtn, addMoreGroup,
          addedPropertiesRV, emptyView, selectBtn);
    }
    // Reached only through a break, so id is the first missing view in check order.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Binds an already inflated hierarchy without inflating anything: it checks addBtn,
     * addMoreBtn, addMoreGroup, addedPropertiesRV, emptyView and selectBtn in that order and stops
     * at the first missing one. rootView must be non-null, since its resources are read to build
     * any error message.
     */
    @NonNull
    public static FieldSelectOrAddPropertyBinding bind(View rootView) {
        AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, R.id.addBtn);
        if (addBtn == null) {
            // Each check builds its own message from the resource name of the specific ID it
            // looked up, instead of sharing an id variable as inflate does.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.addBtn)));
        }
        AppCompatButton addMoreBtn = ViewBindings.findChildViewById(rootView, R.id.addMoreBtn);
        if (addMoreBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.addMoreBtn)));
        }
        Group addMoreGroup = ViewBindings.findChildViewById(rootView, R.id.addMoreGroup);
        if (addMoreGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.addMoreGroup)));
        }
        RecyclerView addedPropertiesRV = ViewBindings.findChildViewById(rootView, R.id.addedPropertiesRV);
        if (addedPropertiesRV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.addedPropertiesRV)));
        }
        Group emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.emptyView)));
        }
        AppCompatButton selectBtn = ViewBindings.findChildViewById(rootView, R.id.selectBtn);
        if (selectBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selectBtn)));
        }
        return new FieldSelectOrAddPropertyBinding(rootView, addBtn, addMoreBtn, addMoreGroup, addedPropertiesRV, emptyView, selectBtn);
    }
}
