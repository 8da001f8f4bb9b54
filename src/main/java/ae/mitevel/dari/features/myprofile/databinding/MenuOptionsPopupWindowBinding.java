package ae.mitevel.dari.features.myprofile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The Menu options popup window binding. */
public final class MenuOptionsPopupWindowBinding implements ViewBinding {

  // no root view is kept
  @Override
  public final View getRoot() {
    // Always null: this binding exposes no view through getRoot.
    return null;
  }
}
