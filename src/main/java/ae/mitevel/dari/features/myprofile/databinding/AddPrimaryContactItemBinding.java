package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    @NonNull
    public static AddPrimaryContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.add_primary_contact_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
