/*
 * Declares typed references to the views of the property-details layout, which the concrete
 * binding fills from views found by id. Each field is final and set once in the constructor, so an
 * instance is tied to one inflated view tree.
 */
package ae.mitevel.dari.features.application.mortgage.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMortgagePropertyDetailsBinding extends ViewDataBinding {

  /**
   * The NonNull annotations promise callers a view in each field, but the constructor does not
   * check its arguments.
   */
  @NonNull
  public final AppCompatTextView TVType;

  @NonNull
  public final AppCompatTextView addressTV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView detailsRV;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final ImageView propertyDetailsArrow;

  @NonNull
  public final ConstraintLayout propertyDetailsHeader;

  @NonNull
  public final ConstraintLayout propertyDetailsLayout;

  @NonNull
  public final AppCompatImageView propertyIcon;

  @NonNull
  public final AppCompatTextView regNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView unitNumberTV;

  public FragmentMortgagePropertyDetailsBinding(Object _bindingComponent, View _root,
      AppCompatTextView TVType, AppCompatTextView addressTV,
      LinearLayout contentLayout, RecyclerView detailsRV, LoadingFullScreenView fullScreenLoadingView,
      ImageView propertyDetailsArrow, ConstraintLayout propertyDetailsHeader,
      ConstraintLayout propertyDetailsLayout, AppCompatImageView propertyIcon,
      AppCompatTextView regNumber, Toolbar toolbar, AppCompatTextView unitNumberTV) {
    // The third argument is the local field count. A value of 0 means no observable fields are
    // registered, so field-change callbacks have nothing to report.
    super(_bindingComponent, _root, 0);
    this.TVType = TVType;
    this.addressTV = addressTV;
    this.contentLayout = contentLayout;
    this.detailsRV = detailsRV;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.propertyDetailsArrow = propertyDetailsArrow;
    this.propertyDetailsHeader = propertyDetailsHeader;
    this.propertyDetailsLayout = propertyDetailsLayout;
    this.propertyIcon = propertyIcon;
    this.regNumber = regNumber;
    this.toolbar = toolbar;
    this.unitNumberTV = unitNumberTV;
  }

  /**
   * Takes no argument. The subclass supplies the body, and its setVariable calls this for the
   * viewModel id.
   */
  public abstract void setViewModel();
}
