package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the primary contact screen's views and its view model. The views are fixed at
 * construction. mViewModel changes only through setViewModel in the subclass, which reads it when
 * a click comes.
 */
public abstract class FragmentProfilePrimaryContactBinding extends ViewDataBinding {
  /** The viewModel. */
  public ProfilePrimaryContactViewModel mViewModel;

  /** The addTv2. */
  public final TextView addTv2;

  /** The container. */
  public final ConstraintLayout container;

  /** The emptyPrimaryContactView. */
  public final ConstraintLayout emptyPrimaryContactView;

  /** The hintView. */
  public final HintView hintView;

  /** The primaryContactsRV. */
  public final RecyclerView primaryContactsRV;

  /** The toolbar. */
  public final Toolbar toolbar;

  /** The touchInterceptorView. */
  public final View touchInterceptorView;

/**
 * Creates the binding for the given views.
 *
 * @param bindingComponent The bindingComponent.
 * @param root  The root view.
 * @param addTv2 The addTv2 view.
 * @param container The container view.
 * @param emptyPrimaryContactView The emptyPrimaryContactView view.
 * @param hintView The hintView view.
 * @param primaryContactsRV The primaryContactsRV view.
 * @param toolbar The toolbar view.
 * @param touchInterceptorView The touchInterceptorView view.
 */
  public FragmentProfilePrimaryContactBinding(final Object bindingComponent, final View root,
      final TextView addTv2, final ConstraintLayout container,
      final ConstraintLayout emptyPrimaryContactView, final HintView hintView,
      final RecyclerView primaryContactsRV,
      final Toolbar toolbar, final View touchInterceptorView) {
    super(bindingComponent, root, 0);
    // Each field takes the caller's view as given; no argument is checked for null.
    this.addTv2 = addTv2;
    this.container = container;
    this.emptyPrimaryContactView = emptyPrimaryContactView;
    this.hintView = hintView;
    this.primaryContactsRV = primaryContactsRV;
    this.toolbar = toolbar;
    this.touchInterceptorView = touchInterceptorView;
  }

  /**
   * Sets the view model.
   *
   * @param ViewModel the new view model
   */
  public ProfilePrimaryContactViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(ProfilePrimaryContactViewModel ViewModel);
}
