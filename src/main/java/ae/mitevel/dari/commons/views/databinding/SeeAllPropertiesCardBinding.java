package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the "see all" card. Its only view field is the root layout, and it has no variables.
 */
public abstract class SeeAllPropertiesCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout propertyCard;

  public SeeAllPropertiesCardBinding(Object _bindingComponent, View _root,
      ConstraintLayout propertyCard) {
    super(_bindingComponent, _root, 0);
    this.propertyCard = propertyCard;
  }
}
