/*
 * Declares the binding base for the confirm-issue-certificate screen. It holds non-null references
 * to the layout's named views plus two bound variables, a view model and a loading flag. The
 * constructor only stores the views it is given, and the subclass finds them in the inflated
 * hierarchy. The abstract setters are where the subclass records changes and schedules a rebind,
 * while the getters return whatever value was last stored in mViewModel or mShowLoading, which may
 * be null.
 */
package ae.mitevel.dari.features.issuecertificate.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.issuecertificate.IssueCertificateViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConfirmIssueCertificateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnGoToProperties;

  @NonNull
  public final ImageView IVImage;

  @NonNull
  public final TextView TVSubTitle;

  @NonNull
  public final TextView TVTitle;

  @NonNull
  public final View applicationIdBG;

  @NonNull
  public final ConstraintLayout applicationIdGroup;

  @NonNull
  public final TextView applicationIdTV;

  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final View timeoutTopView;

  @NonNull
  public final Toolbar toolbar;

  public IssueCertificateViewModel mViewModel;

  /**
   * This is boxed so it can be null, and the subclass unboxes null to false when deciding whether
   * to show the loading view.
   */
  public Boolean mShowLoading;

  public FragmentConfirmIssueCertificateBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnGoToProperties, ImageView IVImage,
      TextView TVSubTitle, TextView TVTitle, View applicationIdBG, ConstraintLayout applicationIdGroup,
      TextView applicationIdTV, LinearLayout bannerView, View bottomDivider, LinearLayout fieldsLL,
      LoadingFullScreenView fullScreenLoadingView, View timeoutTopView, Toolbar toolbar) {
    // The 4 is the number of observable fields the subclass can watch; its executeBindings
    // registers four view-model LiveData values under slots 0 to 3.
    super(_bindingComponent, _root, 4);
    this.BtnGoToProperties = BtnGoToProperties;
    this.IVImage = IVImage;
    this.TVSubTitle = TVSubTitle;
    this.TVTitle = TVTitle;
    this.applicationIdBG = applicationIdBG;
    this.applicationIdGroup = applicationIdGroup;
    this.applicationIdTV = applicationIdTV;
    this.bannerView = bannerView;
    this.bottomDivider = bottomDivider;
    this.fieldsLL = fieldsLL;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.timeoutTopView = timeoutTopView;
    this.toolbar = toolbar;
  }

  @Nullable
  public IssueCertificateViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable IssueCertificateViewModel viewModel);

  @Nullable
  public Boolean getShowLoading() {
      return mShowLoading;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);
}
