/*
 * Implements the ViewBinding contract with only a getRoot method and no view fields.
 */
package ae.mitevel.dari.features.application.addemployee.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SkipSelectPermissionLayoutBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
