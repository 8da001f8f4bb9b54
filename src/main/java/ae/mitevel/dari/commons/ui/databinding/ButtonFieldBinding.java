/*
 * Satisfies the ViewBinding contract with no views, and its getRoot returns null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ButtonFieldBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
