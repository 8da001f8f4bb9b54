/*
 * Implements ViewBinding without holding any views; getRoot returns null.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CalculateFeesLayoutBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
