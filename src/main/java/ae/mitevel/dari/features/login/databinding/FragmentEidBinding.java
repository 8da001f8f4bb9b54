/*
 * Holds the views of the EID login layout as final fields assigned once in the constructor: the
 * help and next buttons, the input field with states, a nested error binding, a hint icon and a
 * hint Group. The view model lives in mViewModel. It is written through the abstract setViewModel,
 * which a concrete subclass implements, and read through getViewModel, which may return null.
 */
package ae.mitevel.dari.features.login.databinding;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.features.login.eid.EIDViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEidBinding extends ViewDataBinding {

    @NonNull
    public final TextView BtnNeedHelp;

    @NonNull
    public final AppCompatButton BtnNext;

    @NonNull
    public final InputFieldWithStates ETEID;

    /**
     * A nested binding object for the included error layout rather than a plain View.
     */
    @NonNull
    public final WidgetEidLoginErrorBinding ViewEIDVerify;

    @NonNull
    public final AppCompatImageView eidHintBtn;

    /**
     * A ConstraintLayout Group, so one visibility change applies to every view it references.
     */
    @NonNull
    public final Group hintGroup;

    public EIDViewModel mViewModel;

    public FragmentEidBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            @NonNull TextView BtnNeedHelp,
            @NonNull AppCompatButton BtnNext,
            @NonNull InputFieldWithStates ETEID,
            @NonNull WidgetEidLoginErrorBinding ViewEIDVerify,
            @NonNull AppCompatImageView eidHintBtn,
            @NonNull Group hintGroup
    ) {
        // The last argument is the count of observed local fields; zero means this binding watches
        // no observable fields of its variables.
        super(_bindingComponent, _root, 0);
        this.BtnNeedHelp = BtnNeedHelp;
        this.BtnNext = BtnNext;
        this.ETEID = ETEID;
        this.ViewEIDVerify = ViewEIDVerify;
        this.eidHintBtn = eidHintBtn;
        this.hintGroup = hintGroup;
    }

    /**
     * Left abstract so that the concrete subclass both stores the model in mViewModel and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable EIDViewModel viewModel);

    @Nullable
    public EIDViewModel getViewModel() {
        return mViewModel;
    }
}
