package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the guest service row. It exposes no views and declares no variables.
 */
public abstract class RowHomeServiceGuestBinding extends ViewDataBinding {
    public static final int classInitFlag;

    public RowHomeServiceGuestBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    static {
        classInitFlag = 0;
    }
}
