/*
 * Base binding for the empty search result view, exposing its description text and search button.
 * The constructor takes the root first and the binding component last, and registers no observed
 * fields.
 */
package ae.mitevel.dari.features.contracts.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyContractsSearchBinding extends ViewDataBinding {
    public final AppCompatTextView descTV;
    public final AppCompatTextView searchBtn;

    public EmptyContractsSearchBinding(View root, AppCompatTextView descTV2, AppCompatTextView searchBtn2, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.descTV = descTV2;
        this.searchBtn = searchBtn2;
    }
}
