/*
 * Declares the data-binding base for a single-choice bottom sheet, which exposes no views and no
 * variables beyond its root.
 */
package ae.mitevel.dari.commons.views.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleChoiceBottomSheetBinding extends ViewDataBinding {
    protected SingleChoiceBottomSheetBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
