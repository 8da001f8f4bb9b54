package ae.mitevel.dari.features.myprofile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The Menu option popup item binding. */
public final class MenuOptionPopupItemBinding implements ViewBinding {

  // no root view is kept
  @Override
  public final View getRoot() {
    // Always null: this binding exposes no view through getRoot.
    return null;
  }
}
