/*
 * Abstract data binding for a tooltip layout exposing one text view; the Impl subclass supplies
 * the concrete view mapping.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TooltipPopupBinding extends ViewDataBinding {

    public final AppCompatTextView toolTipTV;

    protected TooltipPopupBinding(Object _bindingComponent, View _root, AppCompatTextView toolTipTV) {
        super(_bindingComponent, _root, 0);
        this.toolTipTV = toolTipTV;
    }

    /**
     * Inflates with no parent and no attachment, so the caller hosts the returned root; the
     * binding component passed is null.
     */
    public static TooltipPopupBinding inflate(LayoutInflater layoutInflater) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.tooltip_popup, null, false, null);
    }
}
