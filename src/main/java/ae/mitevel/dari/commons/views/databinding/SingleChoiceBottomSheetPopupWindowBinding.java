/*
 * Abstract data binding for a bottom-sheet popup layout that holds a background view and a
 * RecyclerView of options. The concrete mapping of the layout's views onto these two fields is
 * done by the Impl subclass.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleChoiceBottomSheetPopupWindowBinding extends ViewDataBinding {

    public final View bgView;
    public final RecyclerView optionsRV;

    protected SingleChoiceBottomSheetPopupWindowBinding(Object _bindingComponent, View _root, View bgView, RecyclerView optionsRV) {
        super(_bindingComponent, _root, 0);
        this.bgView = bgView;
        this.optionsRV = optionsRV;
    }

    /**
     * Inflates the layout with no parent and attachToParent false, so the caller must host the
     * returned root. The binding component passed is null.
     */
    public static SingleChoiceBottomSheetPopupWindowBinding inflate(LayoutInflater layoutInflater) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.single_choice_bottom_sheet_popup_window, null, false, null);
    }
}
