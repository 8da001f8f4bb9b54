/*
 * Provides a ViewBinding with no stored views, whose getRoot returns null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CheckboxGroupBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
