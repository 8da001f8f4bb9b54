/*
 * Base data binding for a popup that holds a background view and a RecyclerView of options; the 0
 * passed to the superclass means no observable fields are tracked.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleChoiceBottomSheetPopupWindowBinding extends ViewDataBinding {

    public final View bgView;
    public final RecyclerView optionsRV;

    public SingleChoiceBottomSheetPopupWindowBinding(Object obj, View component, View bgView, RecyclerView optionsRV) {
        super(obj, component, 0);
        this.bgView = bgView;
        this.optionsRV = optionsRV;
    }
}
