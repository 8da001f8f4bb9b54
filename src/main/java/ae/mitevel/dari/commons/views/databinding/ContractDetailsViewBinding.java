/*
 * Binds contract_details_view, either by inflating it into a parent or through bind on a view tree
 * that already exists, and exposes five of its views as fields. The parent or the given root
 * serves as rootView. Both entry points throw NullPointerException naming the first required id
 * they cannot find.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ContractDetailsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The field names copy the view ids in the layout, including their case.
   */
  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final ImageView applicationIdIcon;

  @NonNull
  public final AppCompatTextView applicationNumberValue;

  @NonNull
  public final AppCompatTextView contractTypeTV;

  @NonNull
  public final MaterialButton downloadBtn;

  private ContractDetailsViewBinding(@NonNull View rootView, @NonNull AppCompatTextView TVTitle,
      @NonNull ImageView applicationIdIcon, @NonNull AppCompatTextView applicationNumberValue,
      @NonNull AppCompatTextView contractTypeTV, @NonNull MaterialButton downloadBtn) {
    this.rootView = rootView;
    this.TVTitle = TVTitle;
    this.applicationIdIcon = applicationIdIcon;
    this.applicationNumberValue = applicationNumberValue;
    this.contractTypeTV = contractTypeTV;
    this.downloadBtn = downloadBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Because the layout is added into parent and parent becomes rootView, inflating without a
    // parent is refused.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; every lookup below then searches parent's subtree.
    inflater.inflate(R.layout.contract_details_view, parent);
    int id;
    // Each lookup sets id before testing, so when a break happens id always names the view that
    // was missing.
    missingId: {
      id = R.id.TVTitle;
      AppCompatTextView TVTitle = ViewBindings.findChildViewById(parent, id);
      if (TVTitle == null) {
        break missingId;
      }

      id = R.id.applicationIdIcon;
      ImageView applicationIdIcon = ViewBindings.findChildViewById(parent, id);
      if (applicationIdIcon == null) {
        break missingId;
      }

      // applicationNumberTV and later img must exist for inflate to succeed, but neither is stored
      // in the binding.
      id = R.id.applicationNumberTV;
      AppCompatTextView applicationNumberTV = ViewBindings.findChildViewById(parent, id);
      if (applicationNumberTV == null) {
        break missingId;
      }

      id = R.id.applicationNumberValue;
      AppCompatTextView applicationNumberValue = ViewBindings.findChildViewById(parent, id);
      if (applicationNumberValue == null) {
        break missingId;
      }

      id = R.id.contractTypeTV;
      AppCompatTextView contractTypeTV = ViewBindings.findChildViewById(parent, id);
      if (contractTypeTV == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      MaterialButton downloadBtn = ViewBindings.findChildViewById(parent, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(parent, id);
      if (img == null) {
        break missingId;
      }

      // parent is stored as rootView; getRoot() therefore returns the caller's container.
      return new ContractDetailsViewBinding(parent, TVTitle, applicationIdIcon,
          applicationNumberValue, contractTypeTV, downloadBtn);
    }
    // For example, if downloadBtn is absent, every earlier lookup has passed, id is
    // R.id.downloadBtn, and its name ends the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Binds to a tree the caller already has and inflates nothing; it checks only the five stored
     * views, each in turn, and throws at the first one missing, building the message inline.
     */
    @NonNull
    public static ContractDetailsViewBinding bind(View rootView) {
        // rootView is not checked for null here, so calling bind without a root is not supported.
        AppCompatTextView TVTitle = ViewBindings.findChildViewById(rootView, R.id.TVTitle);
        if (TVTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVTitle)));
        }
        ImageView applicationIdIcon = ViewBindings.findChildViewById(rootView, R.id.applicationIdIcon);
        if (applicationIdIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.applicationIdIcon)));
        }
        AppCompatTextView applicationNumberValue = ViewBindings.findChildViewById(rootView, R.id.applicationNumberValue);
        if (applicationNumberValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.applicationNumberValue)));
        }
        AppCompatTextView contractTypeTV = ViewBindings.findChildViewById(rootView, R.id.contractTypeTV);
        if (contractTypeTV == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contractTypeTV)));
        }
        MaterialButton downloadBtn = ViewBindings.findChildViewById(rootView, R.id.downloadBtn);
        if (downloadBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.downloadBtn)));
        }
        // The given rootView is returned as the root, just as parent is in inflate.
        return new ContractDetailsViewBinding(rootView, TVTitle, applicationIdIcon, applicationNumberValue, contractTypeTV, downloadBtn);
    }
}
