/*
 * Abstract data-binding base for an owner selection item: avatar image, checkbox, owner index and
 * name texts, an extra-info list and a ConstraintLayout. It passes the component and root to
 * ViewDataBinding with zero observable local fields and stores the given views.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WidgetApplicationOwnerSelectionItemBinding extends ViewDataBinding {
    public final AppCompatImageView avatarIMG;
    public final AppCompatCheckBox checkbox;
    /**
     * RecyclerView listing extra details for the owner.
     */
    public final RecyclerView extraInfoRV;
    public final AppCompatTextView nameTV;
    public final AppCompatTextView ownerIndexTV;
    /**
     * A separate child ConstraintLayout field, distinct from the root view given to the base
     * constructor.
     */
    public final ConstraintLayout root;

    public WidgetApplicationOwnerSelectionItemBinding(Object _bindingComponent, View _root, AppCompatImageView avatarIMG, AppCompatCheckBox checkbox, RecyclerView extraInfoRV, AppCompatTextView nameTV, AppCompatTextView ownerIndexTV, ConstraintLayout root) {
        // Zero local fields means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.avatarIMG = avatarIMG;
        this.checkbox = checkbox;
        this.extraInfoRV = extraInfoRV;
        this.nameTV = nameTV;
        this.ownerIndexTV = ownerIndexTV;
        this.root = root;
    }
}
