/*
 * Holds a property row for an employee: an image, title, description and details texts, and a
 * TVRemove text. Each view arrives through the constructor and is kept as a final field, with
 * getRoot returning the root view.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class EmployeePropertyViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull ImageView IVImg;

  public final @NonNull AppCompatTextView TVDesc;

  public final @NonNull AppCompatTextView TVDetails;

  public final @NonNull AppCompatTextView TVRemove;

  public final @NonNull AppCompatTextView TVTitle;

  public EmployeePropertyViewBinding(@NonNull View rootView, @NonNull ImageView IVImg,
      @NonNull AppCompatTextView TVDesc, @NonNull AppCompatTextView TVDetails,
      @NonNull AppCompatTextView TVRemove, @NonNull AppCompatTextView TVTitle) {
    this.rootView = rootView;
    this.IVImg = IVImg;
    this.TVDesc = TVDesc;
    this.TVDetails = TVDetails;
    this.TVRemove = TVRemove;
    this.TVTitle = TVTitle;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
