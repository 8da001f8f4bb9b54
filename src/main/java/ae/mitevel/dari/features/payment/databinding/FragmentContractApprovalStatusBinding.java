/*
 * Declares the typed view handles and the two bindable variables for the contract approval status
 * screen: a nullable loading flag and the contract approval view model. The constructor receives
 * each inflated view and stores it in a final field, so those references stay fixed for the life
 * of the binding. Reads go through the plain getters here. Writes go through the abstract setters,
 * whose implementation marks the variable dirty and schedules a rebind so the views pick up the
 * change.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.payment.status.ContractApprovalStatusViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentContractApprovalStatusBinding extends ViewDataBinding {
    public final AppCompatButton BtnGoToProperties;
    public final ImageView IVImage;
    public final LottieAnimationView IVImageSuccess;
    public final View applicationIdBG;
    public final TextView applicationIdTV;
    public final LinearLayout bannerView;
    public final MaterialButton btnDownloadPaymentReceipt;
    public final AppCompatButton btnTerminateByCourt;
    public final TextView descTV;
    public final LinearLayout downloadButtons;
    public final LinearLayout fieldsLL;
    public final LoadingFullScreenView fullScreenLoadingView;
    public final AppCompatTextView hintTV;
    public final ConstraintLayout hintView;
    /**
     * Nullable; the implementation reads it through safeUnbox, so null behaves as false and keeps
     * the loader hidden.
     */
    public Boolean mShowLoading;
    /**
     * Supplies the application number and receives click events; it stays null until a setter
     * assigns it, and click paths that need it do nothing meanwhile.
     */
    public ContractApprovalStatusViewModel mViewModel;
    public final Group timeoutGroup;
    public final TextView titleTV;
    public final Toolbar toolbar;

    public FragmentContractApprovalStatusBinding(Object obj, View view, AppCompatButton appCompatButton, ImageView imageView, LottieAnimationView lottieAnimationView, View view2, TextView textView, LinearLayout linearLayout, MaterialButton materialButton, AppCompatButton appCompatButton2, TextView textView2, LinearLayout linearLayout2, LinearLayout linearLayout3, LoadingFullScreenView loadingFullScreenView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, Group group, TextView textView3, Toolbar toolbar) {
        // The last argument reserves one observable slot, which the implementation fills with the
        // view model's application number LiveData.
        super(obj, view, 1);
        this.BtnGoToProperties = appCompatButton;
        this.IVImage = imageView;
        this.IVImageSuccess = lottieAnimationView;
        this.applicationIdBG = view2;
        this.applicationIdTV = textView;
        this.bannerView = linearLayout;
        this.btnDownloadPaymentReceipt = materialButton;
        this.btnTerminateByCourt = appCompatButton2;
        this.descTV = textView2;
        this.downloadButtons = linearLayout2;
        this.fieldsLL = linearLayout3;
        this.fullScreenLoadingView = loadingFullScreenView;
        this.hintTV = appCompatTextView;
        this.hintView = constraintLayout;
        this.timeoutGroup = group;
        this.titleTV = textView3;
        this.toolbar = toolbar;
    }

    @Nullable
    public Boolean getShowLoading() {
        return mShowLoading;
    }

    /**
     * Abstract so that storing the value can be paired with dirty marking and a rebind; the
     * implementation in this package does both and leaves the view updates to the next binding
     * pass.
     */
    public abstract void setShowLoading(Boolean bool);

    @Nullable
    public ContractApprovalStatusViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ContractApprovalStatusViewModel contractApprovalStatusViewModel);
}
