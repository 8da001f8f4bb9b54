/*
 * Holds a payment summary row's root view and two text views, one for a fee's name and one for its
 * amount, assigned once in the constructor. getRoot returns the root as ViewBinding requires.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetPaymentSummaryItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView feeAmountTV;
    @NonNull
    public final TextView feeNameTV;

    /**
     * The amount comes before the name in the argument list.
     */
    public WidgetPaymentSummaryItemBinding(@NonNull View rootView,
            @NonNull TextView feeAmountTV, @NonNull TextView feeNameTV) {
        this.rootView = rootView;
        this.feeAmountTV = feeAmountTV;
        this.feeNameTV = feeNameTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
