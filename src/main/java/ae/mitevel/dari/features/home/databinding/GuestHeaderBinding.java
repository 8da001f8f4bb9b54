package ae.mitevel.dari.features.home.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class GuestHeaderBinding extends ViewDataBinding
{
    public static final int clinitFlag = 0;
    public final AppCompatTextView TVLogin;
    public final AppCompatImageView imgPerson;

    /**
     * Argument order differs from the sibling bindings: the view comes first and the component
     * last.
     */
    public GuestHeaderBinding(View view, AppCompatImageView imgPerson, AppCompatTextView tvLogin, Object obj) {
        super(0, view, obj);
        this.TVLogin = tvLogin;
        this.imgPerson = imgPerson;
    }
}
