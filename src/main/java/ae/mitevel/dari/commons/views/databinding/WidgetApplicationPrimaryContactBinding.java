/*
 * Satisfies the ViewBinding interface without holding any views; getRoot returns null.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationPrimaryContactBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
