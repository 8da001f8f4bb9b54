/*
 * Holds the three views of the redirect error screen, a submit button, a message text view and the
 * toolbar, as final fields the constructor sets once. The 0 passed to the base constructor means
 * no observable fields are tracked.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRedirectErrorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton BtnSubmit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView TVMessage;
    @NonNull
    public final Toolbar toolbar;

    public FragmentRedirectErrorBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatButton BtnSubmit, androidx.appcompat.widget.AppCompatTextView TVMessage
        , Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.BtnSubmit = BtnSubmit;
        this.TVMessage = TVMessage;
        this.toolbar = toolbar;
    }
}
