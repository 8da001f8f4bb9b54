/*
 * Abstract binding for the prevalidation fragment layout. It keeps final references to the views
 * the layout exposes, plus the view model currently bound. The constructor takes views the
 * subclass has already resolved and passes 0 as the observed-field count to ViewDataBinding, so no
 * observable fields are tracked. setViewModel is left to the subclass, which stores the model and
 * schedules a rebind; getViewModel returns the stored field.
 */
package ae.mitevel.dari.features.application.prevalidation.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.prevalidation.PreValidationViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPrevalidationBinding extends ViewDataBinding {
  public final View Divider;

  public final AppCompatButton btnErrorGoToServices;

  public final AppCompatButton btnGoToServices;

  public final Group notTechErrorGroup;

  public final RecyclerView RVPendingItems;

  public final ConstraintLayout techErrorView;

  public final AppCompatTextView TVClearBlock;

  public final AppCompatTextView TVPendingTitle;

  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel runs. The subclass reads it when a click happens, not when
   * bindings execute.
   */
  public PreValidationViewModel mViewModel;

  /**
   * The parameter order differs from the field order. A subclass must pass the views in exactly
   * this order: Divider, RecyclerView, clear-block text, title text, the two buttons, group, error
   * view, then toolbar.
   */
  public FragmentPrevalidationBinding(Object _bindingComponent, View _root,
      View Divider, RecyclerView RVPendingItems, AppCompatTextView TVClearBlock,
      AppCompatTextView TVPendingTitle, AppCompatButton btnErrorGoToServices,
      AppCompatButton btnGoToServices, Group notTechErrorGroup, ConstraintLayout techErrorView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.Divider = Divider;
    this.RVPendingItems = RVPendingItems;
    this.TVClearBlock = TVClearBlock;
    this.TVPendingTitle = TVPendingTitle;
    this.btnErrorGoToServices = btnErrorGoToServices;
    this.btnGoToServices = btnGoToServices;
    this.notTechErrorGroup = notTechErrorGroup;
    this.techErrorView = techErrorView;
    this.toolbar = toolbar;
  }

  /**
   * Returns null if no model has been set yet.
   */
  @Nullable
  public PreValidationViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(PreValidationViewModel viewModel);

}
