/*
 * Declares the typed view handles and the single view model variable for the permit success
 * screen. The constructor stores each passed view in a final field. getViewModel returns the
 * current variable, and the abstract setter lets the implementation pair assignment with dirty
 * marking and a rebind.
 */
package ae.mitevel.dari.features.payment.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.payment.permitsuccess.PermitSuccessViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentExhiptionSuccessBinding extends ViewDataBinding {
    public final AppCompatButton BtnSubmit;
    public final View applicationIdBG;
    public final AppCompatTextView applicationIdTV;
    public final MaterialButton btnDownloadPermit;
    public final MaterialButton btnDownloadQRCode;
    public final LoadingFullScreenView fullScreenLoader;
    /**
     * Null until set; the implementation's click handlers that need it do nothing while it is
     * null.
     */
    public PermitSuccessViewModel mViewModel;
    public final AppCompatTextView titleTV;

    public FragmentExhiptionSuccessBinding(Object obj, View view, AppCompatButton appCompatButton, View view2, AppCompatTextView appCompatTextView, MaterialButton materialButton, MaterialButton materialButton2, LoadingFullScreenView loadingFullScreenView, AppCompatTextView appCompatTextView2) {
        // Reserves one observable slot, which the implementation uses for the view model's
        // application number LiveData.
        super(obj, view, 1);
        this.BtnSubmit = appCompatButton;
        this.applicationIdBG = view2;
        this.applicationIdTV = appCompatTextView;
        this.btnDownloadPermit = materialButton;
        this.btnDownloadQRCode = materialButton2;
        this.fullScreenLoader = loadingFullScreenView;
        this.titleTV = appCompatTextView2;
    }

    @Nullable
    public PermitSuccessViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(PermitSuccessViewModel permitSuccessViewModel);
}
