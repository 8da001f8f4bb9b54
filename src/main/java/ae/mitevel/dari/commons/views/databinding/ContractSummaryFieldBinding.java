/*
 * Binds contract_summary_field, a layout merged into a parent, and exposes an image view and five
 * text views as fields. inflate attaches the layout to a non-null parent and then looks up each
 * view, while bind only looks them up in an existing tree. Both check the same six ids in the same
 * order and throw on the first one absent, so a binding exists only when all six views are
 * present.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContractSummaryFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * IVProperty is held as a plain ImageView, while two of the text views are typed
   * AppCompatTextView; each lookup is cast to the declared field type.
   */
  @NonNull
  public final ImageView IVProperty;

  @NonNull
  public final TextView TVDesc;

  @NonNull
  public final AppCompatTextView TVMortgageTag;

  @NonNull
  public final TextView TVSubInfo;

  @NonNull
  public final AppCompatTextView TVTag;

  @NonNull
  public final TextView TVTitle;

  private ContractSummaryFieldBinding(@NonNull View rootView, @NonNull ImageView IVProperty,
      @NonNull TextView TVDesc, @NonNull AppCompatTextView TVMortgageTag,
      @NonNull TextView TVSubInfo, @NonNull AppCompatTextView TVTag, @NonNull TextView TVTitle) {
    this.rootView = rootView;
    this.IVProperty = IVProperty;
    this.TVDesc = TVDesc;
    this.TVMortgageTag = TVMortgageTag;
    this.TVSubInfo = TVSubInfo;
    this.TVTag = TVTag;
    this.TVTitle = TVTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractSummaryFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required because the inflated views live inside it and it is stored as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attachToRoot argument the inflater attaches to the non-null parent, so the
    // layout's children end up directly in parent.
    inflater.inflate(R.layout.contract_summary_field, parent);
    int id;
    // All six lookups share this block; breaking out skips the constructor and falls through to
    // the throw.
    missingId: {
      id = R.id.IVProperty;
      ImageView IVProperty = ViewBindings.findChildViewById(parent, id);
      if (IVProperty == null) {
        break missingId;
      }

      id = R.id.TVDesc;
      TextView TVDesc = ViewBindings.findChildViewById(parent, id);
      if (TVDesc == null) {
        break missingId;
      }

      id = R.id.TVMortgageTag;
      AppCompatTextView TVMortgageTag = ViewBindings.findChildViewById(parent, id);
      if (TVMortgageTag == null) {
        break missingId;
      }

      id = R.id.TVSubInfo;
      TextView TVSubInfo = ViewBindings.findChildViewById(parent, id);
      if (TVSubInfo == null) {
        break missingId;
      }

      id = R.id.TVTag;
      AppCompatTextView TVTag = ViewBindings.findChildViewById(parent, id);
      if (TVTag == null) {
        break missingId;
      }

      id = R.id.TVTitle;
      TextView TVTitle = ViewBindings.findChildViewById(parent, id);
      if (TVTitle == null) {
        break missingId;
      }

      // Every argument here is non-null, since each was tested before reaching this point, which
      // matches the @NonNull fields.
      return new ContractSummaryFieldBinding(parent, IVProperty, TVDesc, TVMortgageTag, TVSubInfo,
          TVTag, TVTitle);
    }
    // Example: if TVSubInfo is missing, the first three lookups succeed, id is R.id.TVSubInfo at
    // the break, and the message gives its resource name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Use this when the layout is already inflated; it searches rootView for the same six ids and
     * attaches nothing.
     */
    @NonNull
    public static ContractSummaryFieldBinding bind(View rootView) {
        // Each missing view throws at once with its resource name, so the first absent id in this
        // order is the one reported.
        ImageView IVProperty = ViewBindings.findChildViewById(rootView, R.id.IVProperty);
        if (IVProperty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.IVProperty)));
        }
        TextView TVDesc = ViewBindings.findChildViewById(rootView, R.id.TVDesc);
        if (TVDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVDesc)));
        }
        AppCompatTextView TVMortgageTag = ViewBindings.findChildViewById(rootView, R.id.TVMortgageTag);
        if (TVMortgageTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVMortgageTag)));
        }
        TextView TVSubInfo = ViewBindings.findChildViewById(rootView, R.id.TVSubInfo);
        if (TVSubInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVSubInfo)));
        }
        AppCompatTextView TVTag = ViewBindings.findChildViewById(rootView, R.id.TVTag);
        if (TVTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVTag)));
        }
        TextView TVTitle = ViewBindings.findChildViewById(rootView, R.id.TVTitle);
        if (TVTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVTitle)));
        }
        // rootView is kept as given, so getRoot() returns the caller's view.
        return new ContractSummaryFieldBinding(rootView, IVProperty, TVDesc, TVMortgageTag, TVSubInfo, TVTag, TVTitle);
    }
}
