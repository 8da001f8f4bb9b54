/*
 * Abstract binding that holds the four text views of a header row: designation, guest, login and
 * name. It declares no variables and no inflate method, and it passes zero local observable fields
 * to the base class.
 */
package ae.mitevel.dari.features.home.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HomePageHeaderRowBinding extends ViewDataBinding
{
    public final AppCompatTextView TVDesignation;
    public final AppCompatTextView TVGuest;
    public final AppCompatTextView TVLogin;
    public final AppCompatTextView TVName;

    public HomePageHeaderRowBinding(Object obj, View view, AppCompatTextView tVDesignation, AppCompatTextView tVGuest, AppCompatTextView tVLogin, AppCompatTextView tVName) {
        super(obj, view, 0);
        this.TVDesignation = tVDesignation;
        this.TVGuest = tVGuest;
        this.TVLogin = tVLogin;
        this.TVName = tVName;
    }
}
