package ae.mitevel.dari.features.myprofile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout. getRoot returns the same ConstraintLayout given to the constructor.
 */
public final class AddPrimaryContactItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public AddPrimaryContactItemBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
