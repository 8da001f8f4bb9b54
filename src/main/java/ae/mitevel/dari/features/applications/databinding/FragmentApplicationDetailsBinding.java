/*
 * Declares the typed view handles and the bindable ViewModel slot for the application details
 * layout, leaving setViewModel to a concrete subclass. The constructor receives views that are
 * already located and stores them in final fields, so the handles never change for the life of the
 * binding. It also tells the parent to reserve listener slots for seven observable fields.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithBottomSheet;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.applications.details.ApplicationDetailsViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentApplicationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDownloadCertificate;

  @NonNull
  public final MaterialButton btnDownloadContract;

  @NonNull
  public final MaterialButton btnDownloadDisputeLetter;

  @NonNull
  public final ButtonWithBottomSheet btnDownloadMortgageFiles;

  @NonNull
  public final MaterialButton btnDownloadReceipt;

  @NonNull
  public final MaterialButton btnEditApplication;

  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final LoadingFullScreenView fullScreenLoadingView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the last ViewModel handed over; it stays null until a subclass assigns it, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public ApplicationDetailsViewModel mViewModel;

  public FragmentApplicationDetailsBinding(Object _bindingComponent, View _root,
      MaterialButton btnCancel, MaterialButton btnDownloadCertificate,
      MaterialButton btnDownloadContract, MaterialButton btnDownloadDisputeLetter,
      ButtonWithBottomSheet btnDownloadMortgageFiles, MaterialButton btnDownloadReceipt,
      MaterialButton btnEditApplication, LinearLayout fieldsLL, LoadingFullScreenView fullScreenLoadingView,
      Toolbar toolbar) {
    // ViewDataBinding uses this count to size its array of observable field listeners, so it must
    // equal the number of observable expressions the layout binds, seven here.
    super(_bindingComponent, _root, 7);
    this.btnCancel = btnCancel;
    this.btnDownloadCertificate = btnDownloadCertificate;
    this.btnDownloadContract = btnDownloadContract;
    this.btnDownloadDisputeLetter = btnDownloadDisputeLetter;
    this.btnDownloadMortgageFiles = btnDownloadMortgageFiles;
    this.btnDownloadReceipt = btnDownloadReceipt;
    this.btnEditApplication = btnEditApplication;
    this.fieldsLL = fieldsLL;
    this.fullScreenLoadingView = fullScreenLoadingView;
    this.toolbar = toolbar;
  }

  @Nullable
  public ApplicationDetailsViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Kept abstract so the concrete binding decides how a new ViewModel is stored and when the views
   * are refreshed.
   */
  public abstract void setViewModel(@Nullable ApplicationDetailsViewModel viewModel);

}
