/*
 * Holds the view handles and the view model slot for the permit success layout. The generated
 * subclass fills these handles from the inflated hierarchy and implements setViewModel to bind
 * them. The constructor stores each view it is given and passes 1 to the base class as the count
 * of observed fields. That count matches the single app-number LiveData that the subclass
 * registers at local id 0.
 */
package ae.mitevel.dari.features.application.developerPermits.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.application.success.PermitSuccessViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentPermitSuccessBinding extends ViewDataBinding {
    public final AppCompatButton BtnSubmit;
    public final View applicationIdBG;
    public final AppCompatTextView applicationIdTV;
    public final MaterialButton btnDownloadPermit;
    public final MaterialButton btnDownloadQRCode;
    public final LinearLayout fieldsLL;
    public final LoadingFullScreenView fullScreenLoader;
    /**
     * Set only through setViewModel in the subclass, so getViewModel returns null until then.
     */
    protected PermitSuccessViewModel mViewModel;
    public final AppCompatTextView titleTV;

    protected FragmentPermitSuccessBinding(Object bindingComponent, View root, AppCompatButton btnSubmit, View applicationIdBG, AppCompatTextView applicationIdTV, MaterialButton btnDownloadPermit, MaterialButton btnDownloadQRCode, LinearLayout fieldsLL, LoadingFullScreenView fullScreenLoader, AppCompatTextView titleTV) {
        super(bindingComponent, root, 1);
        this.BtnSubmit = btnSubmit;
        this.applicationIdBG = applicationIdBG;
        this.applicationIdTV = applicationIdTV;
        this.btnDownloadPermit = btnDownloadPermit;
        this.btnDownloadQRCode = btnDownloadQRCode;
        this.fieldsLL = fieldsLL;
        this.fullScreenLoader = fullScreenLoader;
        this.titleTV = titleTV;
    }

    public final PermitSuccessViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind instead of
     * updating the views immediately.
     */
    public abstract void setViewModel(PermitSuccessViewModel viewModel);
}
