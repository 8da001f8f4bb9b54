/*
 * Holds a contract summary row: a property image, title, description and sub-info texts, and two
 * tag texts, TVTag and TVMortgageTag. The constructor takes six views plus the root, each marked
 * NonNull, and stores them as passed, with getRoot returning the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ContractSummaryFieldBinding implements ViewBinding {
  public final @NonNull View rootView;

  public final @NonNull ImageView IVProperty;

  public final @NonNull TextView TVDesc;

  /**
   * An AppCompatTextView like TVTag, while the title, description and sub-info are plain
   * TextViews.
   */
  public final @NonNull AppCompatTextView TVMortgageTag;

  public final @NonNull TextView TVSubInfo;

  public final @NonNull AppCompatTextView TVTag;

  public final @NonNull TextView TVTitle;

  public ContractSummaryFieldBinding(@NonNull View rootView, @NonNull ImageView IVProperty,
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
  public @NonNull View getRoot() {
    return rootView;
  }
}
