/*
 * Holds direct references to the views of a layout rooted at a ConstraintLayout, so code that
 * fills it can set owner, location and address text without looking views up by id. The
 * constructor only stores each reference, and getRoot hands back the root for attaching to a
 * parent. The five Group fields let whole rows, such as address, Onwani, plot address, street name
 * and entrance number, be shown or hidden together, while the value text views hold the text.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class AdapterManuallyAddedPropertyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the outermost view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call hides or shows the whole address row.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final AppCompatTextView addressValueTV;

  @NonNull
  public final AppCompatTextView communityValueTV;

  @NonNull
  public final AppCompatTextView countTV;

  /**
   * An ImageView rather than a text view; any click handling is attached by the caller.
   */
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final AppCompatTextView districtValueTV;

  @NonNull
  public final Group entranceNumberGroup;

  @NonNull
  public final AppCompatTextView entranceNumberValueTV;

  @NonNull
  public final AppCompatTextView municipalityValueTV;

  @NonNull
  public final AppCompatTextView nationalityValueTV;

  @NonNull
  public final Group onwaniGroup;

  @NonNull
  public final AppCompatTextView onwaniValueTV;

  /**
   * A nested ConstraintLayout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout ownerCard;

  @NonNull
  public final AppCompatTextView ownerEIDValueTV;

  @NonNull
  public final Group plotAddressGroup;

  @NonNull
  public final AppCompatTextView plotAddressValueTV;

  @NonNull
  public final AppCompatTextView plotNumberValueTV;

  @NonNull
  public final AppCompatTextView propertyOwnerValueTV;

  @NonNull
  public final Group streetNameGroup;

  @NonNull
  public final AppCompatTextView streetNameValueTV;

  /**
   * All 21 views are passed in by position. Swapping two parameters of the same type, such as two
   * AppCompatTextViews, still compiles but binds the wrong view.
   */
  public AdapterManuallyAddedPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addressGroup, @NonNull AppCompatTextView addressValueTV,
      @NonNull AppCompatTextView communityValueTV, @NonNull AppCompatTextView countTV,
      @NonNull ImageView deleteBtn, @NonNull AppCompatTextView districtValueTV,
      @NonNull Group entranceNumberGroup, @NonNull AppCompatTextView entranceNumberValueTV,
      @NonNull AppCompatTextView municipalityValueTV, @NonNull AppCompatTextView nationalityValueTV,
      @NonNull Group onwaniGroup, @NonNull AppCompatTextView onwaniValueTV,
      @NonNull ConstraintLayout ownerCard, @NonNull AppCompatTextView ownerEIDValueTV,
      @NonNull Group plotAddressGroup, @NonNull AppCompatTextView plotAddressValueTV,
      @NonNull AppCompatTextView plotNumberValueTV,
      @NonNull AppCompatTextView propertyOwnerValueTV, @NonNull Group streetNameGroup,
      @NonNull AppCompatTextView streetNameValueTV) {
    this.rootView = rootView;
    this.addressGroup = addressGroup;
    this.addressValueTV = addressValueTV;
    this.communityValueTV = communityValueTV;
    this.countTV = countTV;
    this.deleteBtn = deleteBtn;
    this.districtValueTV = districtValueTV;
    this.entranceNumberGroup = entranceNumberGroup;
    this.entranceNumberValueTV = entranceNumberValueTV;
    this.municipalityValueTV = municipalityValueTV;
    this.nationalityValueTV = nationalityValueTV;
    this.onwaniGroup = onwaniGroup;
    this.onwaniValueTV = onwaniValueTV;
    this.ownerCard = ownerCard;
    this.ownerEIDValueTV = ownerEIDValueTV;
    this.plotAddressGroup = plotAddressGroup;
    this.plotAddressValueTV = plotAddressValueTV;
    this.plotNumberValueTV = plotNumberValueTV;
    this.propertyOwnerValueTV = propertyOwnerValueTV;
    this.streetNameGroup = streetNameGroup;
    this.streetNameValueTV = streetNameValueTV;
  }

  /**
   * Returns rootView, the same object on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
