/*
 * Abstract data-binding base for a tooltip popup window layout; its constructor reorders its
 * arguments into ViewDataBinding's component, root, field-count order.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TooltipPopupWindowBinding extends ViewDataBinding {
    public TooltipPopupWindowBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
