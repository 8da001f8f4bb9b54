/*
 * Binds a section layout rooted at a plain View, keeping the root and two AppCompatTextViews,
 * headerAddBtnText and titleTV, as fields. getRoot returns the root so the section can be attached
 * to a parent view.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AddedOccupantFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView headerAddBtnText;

  @NonNull
  public final AppCompatTextView titleTV;

  public AddedOccupantFieldBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView headerAddBtnText,
      @NonNull AppCompatTextView titleTV) {
    // Only three of the constructor's arguments are kept as fields.
    this.rootView = rootView;
    this.headerAddBtnText = headerAddBtnText;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
