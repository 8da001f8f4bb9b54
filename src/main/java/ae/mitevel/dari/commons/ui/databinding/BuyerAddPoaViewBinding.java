/*
 * Keeps a buyer row's root together with its index text, name text and the Group addPOAGroup, so
 * callers can set the texts and toggle the grouped views as one.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class BuyerAddPoaViewBinding implements ViewBinding {
  public final @NonNull View rootView;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references at once.
   */
  public final @NonNull Group addPOAGroup;

  public final @NonNull TextView buyerIndexTV;

  public final @NonNull TextView nameTV;

  public BuyerAddPoaViewBinding(@NonNull View rootView, @NonNull View container,
      @NonNull Group addPOAGroup, @NonNull TextView buyerIndexTV, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.addPOAGroup = addPOAGroup;
    this.buyerIndexTV = buyerIndexTV;
    this.nameTV = nameTV;
  }

  @Override
  public @NonNull View getRoot() {
    return rootView;
  }
}
