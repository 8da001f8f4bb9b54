/*
 * Abstract data-binding base for a tooltip popup layout: it hands the component and root to
 * ViewDataBinding with zero observable local fields and keeps the tooltip text view.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TooltipPopupBinding extends ViewDataBinding {
    public final AppCompatTextView toolTipTV;

    public TooltipPopupBinding(Object _bindingComponent, View _root, AppCompatTextView toolTipTV) {
        super(_bindingComponent, _root, 0);
        this.toolTipTV = toolTipTV;
    }
}
