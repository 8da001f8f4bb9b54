/*
 * Abstract binding for the language-choice screen. It exposes the Arabic and English buttons and
 * holds the ChooseLanguageViewModel, and subclasses implement setViewModel to mark the binding
 * dirty.
 */
package ae.mitevel.dari.features.splash.databinding;

import ae.mitevel.dari.features.splash.language.ChooseLanguageViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashChooseLanguageBinding extends ViewDataBinding {
    public final AppCompatButton BtnAr;
    public final AppCompatButton BtnEn;
    public ChooseLanguageViewModel mViewModel;

    /**
     * The Impl passes slot 2 as the Arabic button and slot 1 as the English one.
     */
    public FragmentSplashChooseLanguageBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(obj, view, 0);
        this.BtnAr = appCompatButton;
        this.BtnEn = appCompatButton2;
    }

    public abstract void setViewModel(ChooseLanguageViewModel chooseLanguageViewModel);

    public ChooseLanguageViewModel getViewModel() {
        return mViewModel;
    }
}
