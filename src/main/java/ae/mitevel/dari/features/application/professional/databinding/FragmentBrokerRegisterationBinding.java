/*
 * Holds the views of the broker registration screen and the BrokerRegistrationViewModel that feeds
 * them. FragmentBrokerRegisterationBindingImpl does the work. Its constructor casts entries of the
 * bindings array into these final view fields, and its setViewModel, declared abstract here,
 * stores mViewModel and schedules a rebind. Callers read the views directly from the fields and
 * the model through getViewModel.
 */
package ae.mitevel.dari.features.application.professional.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.application.brokerregisterations.BrokerRegistrationViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentBrokerRegisterationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton BtnSubmit;

  @NonNull
  public final View applicationIdBG;

  @NonNull
  public final AppCompatTextView applicationIdTV;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnDownloadPaymentReceipt;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final RecyclerView documentsRV;

  @NonNull
  public final LoadingFullScreenView fullScreenLoader;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ImageView successImg;

  @NonNull
  public final AppCompatTextView titleTV;

  @Bindable
  public BrokerRegistrationViewModel mViewModel;

  public FragmentBrokerRegisterationBinding(Object _bindingComponent, View _root,
      AppCompatButton BtnSubmit, View applicationIdBG, AppCompatTextView applicationIdTV,
      MaterialButton btnDownload, MaterialButton btnDownloadPaymentReceipt, AppCompatTextView descTV,
      RecyclerView documentsRV, LoadingFullScreenView fullScreenLoader, ConstraintLayout headerView,
      ImageView successImg, AppCompatTextView titleTV) {
    // The 1 reserves one observed field slot, which the subclass uses at index 0 for the view
    // model's state StateFlow.
    super(_bindingComponent, _root, 1);
    this.BtnSubmit = BtnSubmit;
    this.applicationIdBG = applicationIdBG;
    this.applicationIdTV = applicationIdTV;
    this.btnDownload = btnDownload;
    this.btnDownloadPaymentReceipt = btnDownloadPaymentReceipt;
    this.descTV = descTV;
    this.documentsRV = documentsRV;
    this.fullScreenLoader = fullScreenLoader;
    this.headerView = headerView;
    this.successImg = successImg;
    this.titleTV = titleTV;
  }

  @Nullable
  public BrokerRegistrationViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Implementations must store the model and request a rebind; storing it alone would leave the
   * views showing old values.
   */
  public abstract void setViewModel(@Nullable BrokerRegistrationViewModel viewModel);
}
