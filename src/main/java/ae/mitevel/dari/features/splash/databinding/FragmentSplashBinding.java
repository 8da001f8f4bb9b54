/*
 * Abstract binding for the splash layout; it has no views or variables of its own, and its
 * constructor reorders its arguments for the superclass.
 */
package ae.mitevel.dari.features.splash.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    public FragmentSplashBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
