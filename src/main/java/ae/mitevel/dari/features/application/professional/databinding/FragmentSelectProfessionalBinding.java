/*
 * Holds the views of the select-professional screen and the SelectProfessionalViewModel that feeds
 * them. The subclass supplies the views through the constructor and implements setViewModel.
 * Unlike the broker registration binding, it reserves no observed field slots, so any view update
 * depends on an explicit rebind rather than on a watched flow.
 */
package ae.mitevel.dari.features.application.professional.databinding;

import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.professional.selectProfessional.SelectProfessionalViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectProfessionalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnNext;

  @NonNull
  public final LoadingFullScreenView fullScreenLoader;

  @NonNull
  public final ApplicationGroupHeader headerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView typesRV;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  public SelectProfessionalViewModel mViewModel;

  public FragmentSelectProfessionalBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnNext, LoadingFullScreenView fullScreenLoader,
      ApplicationGroupHeader headerView, Toolbar toolbar, RecyclerView typesRV) {
    // The 0 means this binding watches no observable fields or flows through slots, so
    // onFieldChange has nothing to report.
    super(_bindingComponent, _root, 0);
    this.BtnNext = BtnNext;
    this.fullScreenLoader = fullScreenLoader;
    this.headerView = headerView;
    this.toolbar = toolbar;
    this.typesRV = typesRV;
  }

  @Nullable
  public SelectProfessionalViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable SelectProfessionalViewModel viewModel);
}
