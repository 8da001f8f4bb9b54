/*
 * Holds typed references to the views of the happiness meter dialog layout, together with the
 * dialog view model bound to them. The views are fixed at construction, while the view model can
 * change later. Concrete subclasses implement setViewModel, and getViewModel returns whatever
 * mViewModel currently holds.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.application.CustomHorziontalRadioGroupView;
import ae.mitevel.dari.commons.views.dialog.happinesmetter.HappinessMetterDialogViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class HappinessMetterBinding extends ViewDataBinding {

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnDone;

    public final AppCompatButton btnSubmit;

    public final ImageView closeBtn;

    public final AppCompatTextView dialogSubTitle;

    public final AppCompatTextView dialogTitle;

    public final AppCompatEditText editTextFeedback;

    public final Group faceEmojiGroup;

    public final Group feedbackGroup;

    public final Group feedbackViews;

    public final ImageView icHappy;

    public final ImageView icNetural;

    public final ImageView icSad;

    public final CustomHorziontalRadioGroupView rateServiceRG;

    public final Group successFeedbackView;

    public final AppCompatTextView tvFeedbackTitle;

    public final AppCompatTextView tvHappy;

    public final AppCompatTextView tvNetural;

    public final AppCompatTextView tvSad;

    /**
     * Stays null until a subclass assigns it; read back through getViewModel.
     */
    public HappinessMetterDialogViewModel mViewModel;

    /**
     * Stores the view references exactly as passed, with no null checks; the 0 given to super
     * tells ViewDataBinding that no observable fields are tracked.
     */
    public HappinessMetterBinding(Object _bindingComponent, View _root,
        AppCompatButton btnCancel, AppCompatButton btnDone, AppCompatButton btnSubmit,
        ImageView closeBtn, AppCompatTextView dialogSubTitle, AppCompatTextView dialogTitle,
        AppCompatEditText editTextFeedback, Group faceEmojiGroup, Group feedbackGroup,
        Group feedbackViews, ImageView icHappy, ImageView icNetural, ImageView icSad,
        CustomHorziontalRadioGroupView rateServiceRG, Group successFeedbackView, AppCompatTextView tvFeedbackTitle,
        AppCompatTextView tvHappy, AppCompatTextView tvNetural, AppCompatTextView tvSad) {
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.btnSubmit = btnSubmit;
        this.closeBtn = closeBtn;
        this.dialogSubTitle = dialogSubTitle;
        this.dialogTitle = dialogTitle;
        this.editTextFeedback = editTextFeedback;
        this.faceEmojiGroup = faceEmojiGroup;
        this.feedbackGroup = feedbackGroup;
        this.feedbackViews = feedbackViews;
        this.icHappy = icHappy;
        this.icNetural = icNetural;
        this.icSad = icSad;
        this.rateServiceRG = rateServiceRG;
        this.successFeedbackView = successFeedbackView;
        this.tvFeedbackTitle = tvFeedbackTitle;
        this.tvHappy = tvHappy;
        this.tvNetural = tvNetural;
        this.tvSad = tvSad;
    }

    /**
     * Left to the concrete binding, which decides how a new view model reaches the views and
     * whether a rebind follows.
     */
    public abstract void setViewModel(@Nullable HappinessMetterDialogViewModel viewModel);

    /**
     * Returns the last stored view model, or null before one is set.
     */
    @Nullable
    public HappinessMetterDialogViewModel getViewModel() {
        return mViewModel;
    }
}
