/*
 * Declares the view holder for the unit action layout, which has an action container, buttons to
 * renew, modify, terminate and download a contract, and the outer layout that holds them. The
 * concrete subclass fills these fields once in its constructor, and inflate creates an instance
 * from the layout resource.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class UnitActionViewBinding extends ViewDataBinding {
    public final ConstraintLayout actionContainer;

    public final MaterialButton btnDownloadContract;

    public final MaterialButton btnModifyContract;

    public final MaterialButton btnRenewContract;

    public final MaterialButton btnTerminateContract;

    public final ConstraintLayout layoutActionAndDownload;

    protected UnitActionViewBinding(Object _bindingComponent, View root_,
                                    ConstraintLayout actionContainer, MaterialButton btnDownloadContract, MaterialButton btnModifyContract,
                                    MaterialButton btnRenewContract, MaterialButton btnTerminateContract,
                                    ConstraintLayout layoutActionAndDownload) {
        // The zero means no local fields are observed, so no field change triggers a rebind.
        super(_bindingComponent, root_, 0);
        this.actionContainer = actionContainer;
        this.btnDownloadContract = btnDownloadContract;
        this.btnModifyContract = btnModifyContract;
        this.btnRenewContract = btnRenewContract;
        this.btnTerminateContract = btnTerminateContract;
        this.layoutActionAndDownload = layoutActionAndDownload;
    }

    public static UnitActionViewBinding inflate(LayoutInflater inflater,
                                                ViewGroup root) {
        // Inflation uses the parent only for layout parameters, does not attach to it, and passes
        // no binding component; the cast expects the layout to resolve to this binding type.
        return (UnitActionViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.unit_action_view, root, false, null);
    }
}
