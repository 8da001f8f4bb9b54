/*
 * Base binding for the contract details screen: it holds the apply button, the fields container,
 * the loading overlay, the apply group and the toolbar, plus the details view model. Subclasses
 * implement setViewModel and read the model when they bind the title and handle clicks.
 */
package ae.mitevel.dari.features.contracts.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.contracts.details.ContractsDetailsViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContractDetailsBinding extends ViewDataBinding {
    public final AppCompatButton btnInitApplication;
    public final LinearLayout fieldsLL;
    public final LoadingFullScreenView fullScreenLoadingView;
    public final Group initApplicationGroup;
    /**
     * Details view model read for the title and by the click handlers; null until setViewModel is
     * called.
     */
    public ContractsDetailsViewModel mViewModel;
    public final Toolbar toolbar;

    public FragmentContractDetailsBinding(Object bindingComponent, View root, AppCompatButton btnInitApplication2, LinearLayout fieldsLL2, LoadingFullScreenView fullScreenLoadingView2, Group initApplicationGroup2, Toolbar toolbar2) {
        // One observed field slot is reserved here; the implementation uses slot 0 for the view
        // model's title LiveData.
        super(bindingComponent, root, 1);
        this.btnInitApplication = btnInitApplication2;
        this.fieldsLL = fieldsLL2;
        this.fullScreenLoadingView = fullScreenLoadingView2;
        this.initApplicationGroup = initApplicationGroup2;
        this.toolbar = toolbar2;
    }

    @Nullable
    public ContractsDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ContractsDetailsViewModel contractsDetailsViewModel);
}
