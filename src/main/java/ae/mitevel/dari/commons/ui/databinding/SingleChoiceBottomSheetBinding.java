/*
 * Base data binding for a bottom sheet that holds one RecyclerView of options; the 0 passed to the
 * superclass means no observable fields are tracked.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleChoiceBottomSheetBinding extends ViewDataBinding {
    @NonNull

    public final RecyclerView optionsRV;

    public SingleChoiceBottomSheetBinding(Object obj, View rootView, RecyclerView recyclerView) {
        super(obj, rootView, 0);
        this.optionsRV = recyclerView;
    }
}
