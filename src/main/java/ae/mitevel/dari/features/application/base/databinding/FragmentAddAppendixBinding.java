/*
 * Declares the typed views of the add-appendix screen (Arabic and English text inputs with their
 * number labels, submit and discard buttons, and a toolbar) together with the AddAppendixViewModel
 * they are bound to. getViewModel reads the field directly, while setViewModel is left abstract so
 * the concrete binding can make a change of view model also refresh the text inputs.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddAppendixBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton BtnDiscard;
    @NonNull
    public final AppCompatButton BtnSubmit;
    @NonNull
    public final EditText ETAppendixAr;
    @NonNull
    public final EditText ETAppendixEn;
    @NonNull
    public final TextView appendixNumberAr;
    @NonNull
    public final TextView appendixNumberEn;
    @NonNull
    public final Toolbar toolbar;
    public AddAppendixViewModel mViewModel;

    /**
     * Passing 0 as the local field count means this binding observes no observable fields; new
     * values reach it only through setViewModel.
     */
    public FragmentAddAppendixBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, EditText editText, EditText editText2, TextView textView, TextView textView2, Toolbar toolbar) {
        super(obj, view, 0);
        this.BtnDiscard = appCompatButton;
        this.BtnSubmit = appCompatButton2;
        this.ETAppendixAr = editText;
        this.ETAppendixEn = editText2;
        this.appendixNumberAr = textView;
        this.appendixNumberEn = textView2;
        this.toolbar = toolbar;
    }

    @Nullable
    public AddAppendixViewModel getViewModel() {
        // Returns null until setViewModel is called; both the click handlers and the binding pass
        // check for that case.
        return mViewModel;
    }

    public abstract void setViewModel(AddAppendixViewModel addAppendixViewModel);
}
