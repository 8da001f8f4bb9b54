package ae.mitevel.dari.features.application.drc.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the item's views, fixed at construction, and binds no variables.
 */
public abstract class AdapterDisputeCaseItemBinding extends ViewDataBinding {
    public final TextView initiatedTV;

    public final RadioButton radioButton;

    public final TextView submittedTV;

    public final AppCompatTextView titleTV;

    public AdapterDisputeCaseItemBinding(Object _bindingComponent, View _root, TextView initiatedTV,
            RadioButton radioButton, TextView submittedTV, AppCompatTextView titleTV) {
        // No observable fields are tracked, which matches the subclass's onFieldChange always
        // returning false.
        super(0, _root, _bindingComponent);
        this.initiatedTV = initiatedTV;
        this.radioButton = radioButton;
        this.submittedTV = submittedTV;
        this.titleTV = titleTV;
    }
}
