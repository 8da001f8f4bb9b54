/*
 * Fulfils ViewBinding with no fields and a getRoot that returns null.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
