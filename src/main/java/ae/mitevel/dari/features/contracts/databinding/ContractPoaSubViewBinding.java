package ae.mitevel.dari.features.contracts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the power of attorney sub view. It keeps four value text views. Titles, icon and
 * guidelines are mapped but not kept.
 */
public abstract class ContractPoaSubViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVEndDateValue;
    @NonNull
    public final AppCompatTextView TVPoATypeValue;
    @NonNull
    public final AppCompatTextView TVSecondPartyName;
    @NonNull
    public final AppCompatTextView TVStartDateValue;

    /**
     * The arguments are positional: end date, type, second party, start date. The 0 means no
     * observable fields are tracked.
     */
    public ContractPoaSubViewBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(obj, view, 0);
        this.TVEndDateValue = appCompatTextView;
        this.TVPoATypeValue = appCompatTextView2;
        this.TVSecondPartyName = appCompatTextView3;
        this.TVStartDateValue = appCompatTextView4;
    }
}
