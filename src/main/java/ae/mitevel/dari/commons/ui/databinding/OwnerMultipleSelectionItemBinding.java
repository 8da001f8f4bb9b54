/*
 * Gathers the views of a selectable row under a plain View root. The row has a checkbox, an avatar
 * image, name and index texts and a delete image. It also has tvEmiratesId and TVNationality
 * values with their headers, a TVAlert text inside the consAlert ConstraintLayout, a second
 * ConstraintLayout named consOwner, and a GRPInfo Group. Callers get a typed reference to each of
 * these through a public final field, so populating the row or reacting to it needs no view
 * lookups. The constructor only assigns the fields, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class OwnerMultipleSelectionItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group, so its visibility setting is applied to every view it references in
   * the layout.
   */
  @NonNull
  public final Group GRPInfo;

  @NonNull
  public final AppCompatTextView TVAlert;

  @NonNull
  public final AppCompatTextView TVEmiratesIdHeader;

  @NonNull
  public final AppCompatTextView TVNationality;

  @NonNull
  public final AppCompatTextView TVNationalityHeader;

  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * consAlert and consOwner share the ConstraintLayout type, so the compiler cannot catch them if
   * they are swapped in the constructor call.
   */
  @NonNull
  public final ConstraintLayout consAlert;

  @NonNull
  public final ConstraintLayout consOwner;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView ownerIndexTV;

  @NonNull
  public final AppCompatTextView tvEmiratesId;

  /**
   * Takes fourteen arguments, many of them AppCompatTextView, so their order carries the meaning;
   * for example TVNationality is the fifth argument and TVNationalityHeader the sixth, and
   * reversing them would put the value into the header field without any compile error.
   */
  public OwnerMultipleSelectionItemBinding(@NonNull View rootView, @NonNull Group GRPInfo,
      @NonNull AppCompatTextView TVAlert, @NonNull AppCompatTextView TVEmiratesIdHeader,
      @NonNull AppCompatTextView TVNationality, @NonNull AppCompatTextView TVNationalityHeader,
      @NonNull AppCompatImageView avatarIMG, @NonNull AppCompatCheckBox checkbox,
      @NonNull ConstraintLayout consAlert, @NonNull ConstraintLayout consOwner,
      @NonNull AppCompatImageView imgDelete, @NonNull TextView nameTV,
      @NonNull TextView ownerIndexTV, @NonNull AppCompatTextView tvEmiratesId) {
    this.rootView = rootView;
    this.GRPInfo = GRPInfo;
    this.TVAlert = TVAlert;
    this.TVEmiratesIdHeader = TVEmiratesIdHeader;
    this.TVNationality = TVNationality;
    this.TVNationalityHeader = TVNationalityHeader;
    this.avatarIMG = avatarIMG;
    this.checkbox = checkbox;
    this.consAlert = consAlert;
    this.consOwner = consOwner;
    this.imgDelete = imgDelete;
    this.nameTV = nameTV;
    this.ownerIndexTV = ownerIndexTV;
    this.tvEmiratesId = tvEmiratesId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
