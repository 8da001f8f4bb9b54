/*
 * Abstract data-binding holder for the UnifiedNumberViewModel screen. It keeps final references to
 * a help text view, a next button, an InputFieldWithStates input, an image view and a
 * ConstraintLayout Group, plus a view-model slot that a subclass fills in setViewModel.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.features.login.unifiednumber.UnifiedNumberViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUnifiedNumberBinding extends ViewDataBinding {
    public UnifiedNumberViewModel mViewModel;
    public final TextView BtnNeedHelp;
    public final AppCompatButton BtnNext;
    public final InputFieldWithStates ETUNifiedNumber;
    public final AppCompatImageView eidHintBtn;
    /**
     * A ConstraintLayout Group applies visibility changes to all of its referenced views together.
     */
    public final Group hintGroup;

    public FragmentUnifiedNumberBinding(Object obj, View view, TextView textView, AppCompatButton appCompatButton, InputFieldWithStates inputFieldWithStates, AppCompatImageView appCompatImageView, Group group) {
        // Zero observable local fields are registered, so this base class watches nothing inside
        // the view model.
        super(obj, view, 0);
        this.BtnNeedHelp = textView;
        this.BtnNext = appCompatButton;
        this.ETUNifiedNumber = inputFieldWithStates;
        this.eidHintBtn = appCompatImageView;
        this.hintGroup = group;
    }

    public abstract void setViewModel(UnifiedNumberViewModel unifiedNumberViewModel);

    @Nullable
    public UnifiedNumberViewModel getViewModel() {
        // Returns null until a subclass's setViewModel stores a model.
        return mViewModel;
    }
}
