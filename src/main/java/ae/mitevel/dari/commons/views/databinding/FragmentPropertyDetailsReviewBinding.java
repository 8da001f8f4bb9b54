/*
 * Declares the views of the property details review layout and a bindable
 * PropertyDetailsReviewViewModel for a subclass to bind. The constructor stores eleven view
 * references passed in by the subclass. setViewModel is abstract, so the subclass marks its own
 * dirty flags and schedules the rebind. getViewModel returns whatever was last stored in
 * mViewModel.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.PropertyDetailsReviewViewModel;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPropertyDetailsReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView TVType;

  @NonNull
  public final AppCompatTextView addressTV;

  @NonNull
  public final View applicationIdBG;

  @NonNull
  public final Group applicationIdGroup;

  @NonNull
  public final TextView applicationNumberTV;

  @NonNull
  public final RecyclerView detailsRV;

  @NonNull
  public final LoadingFullScreenView loadingView;

  @NonNull
  public final AppCompatImageView propertyIcon;

  @NonNull
  public final AppCompatTextView regNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView unitNumberTV;

  /**
   * Set through the subclass's setViewModel; it may be null, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  public PropertyDetailsReviewViewModel mViewModel;

  public FragmentPropertyDetailsReviewBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVType, AppCompatTextView addressTV,
      View applicationIdBG, Group applicationIdGroup, TextView applicationNumberTV,
      RecyclerView detailsRV, LoadingFullScreenView loadingView, AppCompatImageView propertyIcon,
      AppCompatTextView regNumber, Toolbar toolbar, AppCompatTextView unitNumberTV) {
    // Passes zero observed local fields, so no field inside the view model is watched for changes;
    // the views update only when the binding is marked dirty.
    super(_bindingComponent, _root, 0);
    this.TVType = TVType;
    this.addressTV = addressTV;
    this.applicationIdBG = applicationIdBG;
    this.applicationIdGroup = applicationIdGroup;
    this.applicationNumberTV = applicationNumberTV;
    this.detailsRV = detailsRV;
    this.loadingView = loadingView;
    this.propertyIcon = propertyIcon;
    this.regNumber = regNumber;
    this.toolbar = toolbar;
    this.unitNumberTV = unitNumberTV;
  }

  /**
   * Left to the subclass, which stores the value, flags it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PropertyDetailsReviewViewModel viewModel);

    @Nullable
    public PropertyDetailsReviewViewModel getViewModel() {
        return mViewModel;
    }
}
