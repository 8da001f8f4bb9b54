package ae.mitevel.dari.features.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the projects row binding. It declares no views or variables of its own.
 */
public abstract class RowProjectsBinding extends ViewDataBinding {

    public RowProjectsBinding(int _localFieldCount, View _root, Object _bindingComponent
        ) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
