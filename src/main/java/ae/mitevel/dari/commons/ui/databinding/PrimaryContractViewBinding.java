/*
 * Wraps the views for choosing a primary contract: a Group for the filled contract state, a Group
 * for the empty state, a LinearLayout of fields and a select button. inflate expands the layout
 * into a caller-supplied parent. bind then resolves each required child by id under that parent
 * and throws if any one is absent.
 */
package ae.mitevel.dari.commons.ui.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class PrimaryContractViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group contractView;

    @NonNull
    public final Group emptyContractView;

    @NonNull
    public final LinearLayout fieldsLL;

    @NonNull
    public final AppCompatButton selectContractBtn;

    public PrimaryContractViewBinding(@NonNull View rootView, @NonNull AppCompatImageView view,
            @NonNull Group contractView, @NonNull Group emptyContractView,
            @NonNull LinearLayout fieldsLL, @NonNull AppCompatButton selectContractBtn) {
        this.rootView = rootView;
        this.contractView = contractView;
        this.emptyContractView = emptyContractView;
        this.fieldsLL = fieldsLL;
        this.selectContractBtn = selectContractBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static PrimaryContractViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time, so this check turns it into an
    // immediate NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, and parent itself becomes the binding root, so bind
    // searches parent's children.
    inflater.inflate(ae.mitevel.dari.commons.ui.R.layout.primary_contract_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PrimaryContractViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      id = ae.mitevel.dari.commons.ui.R.id.view;
      AppCompatImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.contractView;
      Group contractView = ViewBindings.findChildViewById(rootView, id);
      if (contractView == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.emptyContractView;
      Group emptyContractView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContractView == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.fieldsLL;
      LinearLayout fieldsLL = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLL == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.selectContractBtn;
      AppCompatButton selectContractBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectContractBtn == null) {
        break missingId;
      }

      return new PrimaryContractViewBinding(rootView, view, contractView, emptyContractView, fieldsLL, selectContractBtn);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
