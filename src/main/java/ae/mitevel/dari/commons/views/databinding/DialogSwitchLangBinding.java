/*
 * Declares the language-switch dialog's views, which the concrete binding supplies once through
 * the constructor, plus two bindable variables: the view model and the isEnglish flag. The
 * concrete binding implements both setters so that each marks a dirty bit and requests a rebind.
 * The getters return the fields as last set, so either can be null before its setter runs.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.switchlangdialig.SwitchLangDialogViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSwitchLangBinding extends ViewDataBinding {
    @NonNull
    public final View ArabicView;
    @NonNull
    public final ImageView IVSelectArabic;
    @NonNull
    public final ImageView IVSelectEnglish;
    @NonNull
    public final AppCompatTextView TVEnglish;
    @NonNull
    public final ImageView closeBtn;
    @Bindable
    public SwitchLangDialogViewModel mViewModel;
    /**
     * The flag is boxed so it can be null; the concrete binding unboxes a null to false when it
     * binds.
     */
    @Bindable
    public Boolean mIsEnglish;

    public DialogSwitchLangBinding(Object _bindingComponent, View _root,
            View ArabicView, ImageView IVSelectArabic, ImageView IVSelectEnglish,
            AppCompatTextView TVEnglish, ImageView closeBtn) {
        // Passing 0 means no observable fields are tracked, which is why the concrete
        // onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.ArabicView = ArabicView;
        this.IVSelectArabic = IVSelectArabic;
        this.IVSelectEnglish = IVSelectEnglish;
        this.TVEnglish = TVEnglish;
        this.closeBtn = closeBtn;
    }

    /**
     * This is abstract so the concrete binding can pair storing the model with a dirty bit and a
     * rebind request.
     */
    public abstract void setViewModel(@Nullable SwitchLangDialogViewModel viewModel);

    public abstract void setIsEnglish(@Nullable Boolean isEnglish);

    @Nullable
    public SwitchLangDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getIsEnglish() {
        return mIsEnglish;
    }
}
