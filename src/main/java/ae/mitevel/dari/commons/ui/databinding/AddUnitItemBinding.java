package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AddUnitItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
