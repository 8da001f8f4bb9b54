/*
 * Holds the single ConstraintLayout of the see-all properties card and inflates that layout
 * through the data binding library; it declares no bindable variables.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeeAllPropertiesCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout propertyCard;

  public SeeAllPropertiesCardBinding(Object _bindingComponent, View _root,
      ConstraintLayout propertyCard) {
    // The 0 is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, 0);
    this.propertyCard = propertyCard;
  }

    @NonNull
    public static SeeAllPropertiesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SeeAllPropertiesCardBinding>inflateInternal(inflater, R.layout.see_all_properties_card, root, attachToRoot, null);
    }
}
