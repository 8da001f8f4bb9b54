/*
 * Holds direct references to the views of one party row: a name text, an avatar image, and two
 * title/value text pairs, all inside a ConstraintLayout root. Callers fill a row by reading the
 * public fields; the class does no inflation or data binding of its own.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterPartyListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView TVName;

  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final AppCompatTextView info1TV;

  @NonNull
  public final AppCompatTextView info1Title;

  @NonNull
  public final AppCompatTextView info2TV;

  @NonNull
  public final AppCompatTextView info2Title;

  /**
   * Stores each view exactly as given; the NonNull annotations are not checked at run time.
   */
  public AdapterPartyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView TVName, @NonNull AppCompatImageView avatarIMG,
      @NonNull AppCompatTextView info1TV, @NonNull AppCompatTextView info1Title,
      @NonNull AppCompatTextView info2TV, @NonNull AppCompatTextView info2Title) {
    this.rootView = rootView;
    this.TVName = TVName;
    this.avatarIMG = avatarIMG;
    this.info1TV = info1TV;
    this.info1Title = info1Title;
    this.info2TV = info2TV;
    this.info2Title = info2Title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout that contains all the other views, so a caller can attach the
    // whole row at once.
    return rootView;
  }
}
