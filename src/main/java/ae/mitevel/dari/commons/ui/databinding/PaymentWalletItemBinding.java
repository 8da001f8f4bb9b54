/*
 * Binds a wallet row made of a TVAvailableFunds text, a RadioButton and a topUpBtn text view.
 * inflate adds the layout's views into an existing parent. bind then searches that parent for each
 * required id in turn and builds the binding only when all three are found. If a lookup fails, the
 * id of the first missing view is turned into its resource name and reported in a
 * NullPointerException.
 */
package ae.mitevel.dari.commons.ui.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PaymentWalletItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView TVAvailableFunds;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final AppCompatTextView topUpBtn;

  public PaymentWalletItemBinding(@NonNull View rootView, @NonNull TextView TVAvailableFunds,
      @NonNull RadioButton radioButton, @NonNull AppCompatTextView topUpBtn) {
    this.rootView = rootView;
    this.TVAvailableFunds = TVAvailableFunds;
    this.radioButton = radioButton;
    this.topUpBtn = topUpBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWalletItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks parent explicitly because the layout is inflated into it and the parent is then
    // searched; a null parent fails here with the label parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attachToRoot argument and a non-null parent, the inflated views become children of
    // parent, and the binding is built on parent rather than on a new root.
    inflater.inflate(ae.mitevel.dari.commons.ui.R.layout.payment_wallet_item, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor call, while id keeps
    // the value that was being searched so the code after the block can report it.
    missingId: {
      id = ae.mitevel.dari.commons.ui.R.id.TVAvailableFunds;
      // findChildViewById returns null when no child has this id; the result is assigned as a
      // TextView, so a view of another type fails with ClassCastException.
      TextView TVAvailableFunds = ViewBindings.findChildViewById(rootView, id);
      if (TVAvailableFunds == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ae.mitevel.dari.commons.ui.R.id.topUpBtn;
      AppCompatTextView topUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (topUpBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; rootView itself becomes the binding's
      // root.
      return new PaymentWalletItemBinding(rootView, TVAvailableFunds, radioButton, topUpBtn);
    }
    // Runs only after a break; for example, if radioButton is missing, id is R.id.radioButton and
    // its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
