/*
 * Holds the views of the date filter dialog (a submit button, a close view and two SelectDateView
 * inputs) plus the TransactionListFilterDateViewModel that a subclass stores through setViewModel.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateViewModel;
import ae.mitevel.dari.commons.views.date.SelectDateView;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFilterDateBinding extends ViewDataBinding {

    // views
    public final AppCompatButton BtnSubmit;
    public final View closeBtn;
    public final SelectDateView fromInput;
    public final SelectDateView toInput;
    // variables
    public TransactionListFilterDateViewModel mViewModel;

    public DialogFilterDateBinding(Object _bindingComponent, View _root
        , AppCompatButton btnSubmit, View btnclose, SelectDateView fromDate, SelectDateView toDate) {
        // Passes 2 as the local field count, so the base class reserves two observed-field slots,
        // unlike the other dialog bindings here, which pass 0.
        super(_bindingComponent, _root, 2);
        this.BtnSubmit = btnSubmit;
        this.closeBtn = btnclose;
        this.fromInput = fromDate;
        this.toInput = toDate;
    }
    public abstract void setViewModel(@Nullable TransactionListFilterDateViewModel ViewModel);

    @Nullable
    public TransactionListFilterDateViewModel getViewModel() {
        return mViewModel;
    }
}
