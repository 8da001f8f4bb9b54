/*
 * Meets the ViewBinding interface with no view fields, and getRoot yields null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CheckboxBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
