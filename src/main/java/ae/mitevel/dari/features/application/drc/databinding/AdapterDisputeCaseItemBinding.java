/*
 * Abstract binding for the dispute case item layout. It exposes four views from the layout as
 * final fields, which a subclass passes in through the constructor. The static inflate method
 * inflates the layout with the default binding component and returns the binding.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class AdapterDisputeCaseItemBinding extends ViewDataBinding {
    public final TextView initiatedTV;

    public final RadioButton radioButton;

    public final TextView submittedTV;

    public final AppCompatTextView titleTV;

    public AdapterDisputeCaseItemBinding(Object _bindingComponent, View _root, TextView initiatedTV,
            RadioButton radioButton, TextView submittedTV, AppCompatTextView titleTV) {
        // The 0 tells the base class there are no observable fields to listen to.
        super(_bindingComponent, _root, 0);
        this.initiatedTV = initiatedTV;
        this.radioButton = radioButton;
        this.submittedTV = submittedTV;
        this.titleTV = titleTV;
    }

    @NonNull
    public static AdapterDisputeCaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses the R imported from ae.mitevel.dari for the layout id. The result of inflateInternal
      // is typed to this class by the generic return.
      return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_dispute_case_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
