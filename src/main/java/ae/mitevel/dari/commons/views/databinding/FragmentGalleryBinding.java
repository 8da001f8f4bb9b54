/*
 * Meets the ViewBinding interface with no view fields and a getRoot that returns null.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentGalleryBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
