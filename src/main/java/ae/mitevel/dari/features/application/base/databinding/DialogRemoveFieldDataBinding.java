/*
 * Declares the typed view fields of the remove-data confirmation dialog (title, message, the two
 * action buttons and the close icon) and the view model that receives their click events. Reads go
 * through getViewModel, while setViewModel is left abstract so the concrete binding can also
 * schedule a rebind.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialogViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRemoveFieldDataBinding extends ViewDataBinding {

    public final AppCompatTextView TVConfirmMessage;
    public final AppCompatTextView TVTitle;
    public final AppCompatButton btnRemind;
    public final AppCompatButton btnUpdateNow;
    public final ImageView closeBtn;
    public RemoveDataConfirmationDialogViewModel mViewModel;

    /**
     * The 0 passed to ViewDataBinding means that no observable local fields are tracked.
     */
    public DialogRemoveFieldDataBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ImageView imageView) {
        super(obj, view, 0);
        this.TVConfirmMessage = appCompatTextView;
        this.TVTitle = appCompatTextView2;
        this.btnRemind = appCompatButton;
        this.btnUpdateNow = appCompatButton2;
        this.closeBtn = imageView;
    }

    @Nullable
    public RemoveDataConfirmationDialogViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    public abstract void setViewModel(RemoveDataConfirmationDialogViewModel removeDataConfirmationDialogViewModel);
}
