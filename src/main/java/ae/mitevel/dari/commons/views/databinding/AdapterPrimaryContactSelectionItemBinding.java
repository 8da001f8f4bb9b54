/*
 * Declares the data-binding contract for a contact selection row: a card, a radio button, a name
 * text, an Emirates ID text and a nationality text, plus a bindable ContactItem. A subclass
 * implements setItem to store the item and schedule a rebind. inflate builds the concrete binding
 * from the layout resource through DataBindingUtil's default component.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.selectprimarycontact.ContactItem;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AdapterPrimaryContactSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVNationality;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final AppCompatTextView tvEmiratesId;

  /**
   * The row's current item; setItem writes it, and the binding pass reads it to fill the views.
   */
  @Bindable
  public ContactItem mItem;

  public AdapterPrimaryContactSelectionItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVNationality, MaterialCardView card,
      TextView nameTV, AppCompatRadioButton radio, AppCompatTextView tvEmiratesId) {
    // The trailing 0 tells ViewDataBinding that this layout observes no LiveData or observable
    // fields.
    super(_bindingComponent, _root, 0);
    this.TVNationality = TVNationality;
    this.card = card;
    this.nameTV = nameTV;
    this.radio = radio;
    this.tvEmiratesId = tvEmiratesId;
  }

  /**
   * Implementations store the item and schedule a rebind; null is allowed and blanks the row.
   */
  public abstract void setItem(@Nullable ContactItem item);

    @Nullable
    public ContactItem getItem() {
        // Returns whatever setItem stored last, or null before the first call.
        return mItem;
    }

  @NonNull
  public static AdapterPrimaryContactSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_primary_contact_selection_item,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
