/*
 * Declares the binding for the project-selection screen: seven views fixed at construction and
 * three variables, two Boolean flags for the empty and loading states and a
 * SelectElmsProjectViewModel. The setters are abstract, so how each variable reaches the views
 * depends on the concrete subclass, while the getters only return the stored fields.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import ae.mitevel.dari.commons.views.emptyscreen.EmptyView;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.elmsProjectSelection.SelectElmsProjectViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectElmsProjectsBinding extends ViewDataBinding {
  public final AppCompatButton BtnProceed;

  @NonNull
  public final Group actionsGRP;

  public final AppCompatButton dismissBtn;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView projectsRV;

  @NonNull
  public final ShimmerWrapper shimmer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public Boolean mShowEmpty;

  /**
   * No initializer, so both flags read null until assigned; callers unboxing getShowEmpty or
   * getShowLoading must handle null.
   */
  @Bindable
  public Boolean mShowLoading;

  @Bindable
  public SelectElmsProjectViewModel mViewModel;

  public FragmentSelectElmsProjectsBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnProceed, Group actionsGRP,
      AppCompatButton dismissBtn, EmptyView emptyView, RecyclerView projectsRV, ShimmerWrapper shimmer,
      Toolbar toolbar) {
    // 2 observed fields: selectedCount and selectionMode.
    super(_bindingComponent, _root, 2);
    this.BtnProceed = BtnProceed;
    this.actionsGRP = actionsGRP;
    this.dismissBtn = dismissBtn;
    this.emptyView = emptyView;
    this.projectsRV = projectsRV;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
  }

  @Nullable
  public Boolean getShowEmpty() {
      return mShowEmpty;
  }

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Nullable
  public Boolean getShowLoading() {
      return mShowLoading;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);

  @Nullable
  public SelectElmsProjectViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * A subclass must store the argument in mViewModel for getViewModel to return it, since the
   * getter reads only that field.
   */
  public abstract void setViewModel(@Nullable SelectElmsProjectViewModel viewModel);
}
