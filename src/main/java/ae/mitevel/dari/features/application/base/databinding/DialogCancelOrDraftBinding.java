/*
 * Holds typed references to the close icon and the two action buttons of the cancel-or-draft
 * dialog, plus the view model that receives the events raised by those clicks;
 * DialogCancelOrDraftBindingImpl fills these fields and wires the clicks.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCancelOrDraftBinding extends ViewDataBinding {

    public final AppCompatButton btnRemind;
    public final AppCompatButton btnUpdateNow;
    public final AppCompatImageView closeBtn;
    public CancelOrDraftViewModel mViewModel;

    /**
     * The binding component comes last here but is passed first to the superclass; the 0 tells
     * ViewDataBinding that no observable local fields are tracked.
     */
    public DialogCancelOrDraftBinding(View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatImageView appCompatImageView, Object obj) {
        super(obj, view, 0);
        this.btnRemind = appCompatButton;
        this.btnUpdateNow = appCompatButton2;
        this.closeBtn = appCompatImageView;
    }
}
