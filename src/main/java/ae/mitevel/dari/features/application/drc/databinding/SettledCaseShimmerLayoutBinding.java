/*
 * A ViewBinding implementation that holds no views; getRoot returns null.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SettledCaseShimmerLayoutBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
