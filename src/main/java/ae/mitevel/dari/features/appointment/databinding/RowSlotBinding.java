/*
 * Abstract binding for a slot row that holds the slot text view, its enclosing card view and a
 * nullable Slot variable. inflate builds the row from its layout with the default binding
 * component; subclasses implement setSlot, and getSlot returns whatever mSlot holds.
 */
package ae.mitevel.dari.features.appointment.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.core.remote.response.Slot;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;

public abstract class RowSlotBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVslot;
    @NonNull
    public final MaterialCardView cardView;

    public RowSlotBinding(Object _bindingComponent, View _root, AppCompatTextView TVslot, MaterialCardView cardView) {
        // Zero observable local fields are tracked by the base class for this row.
        super(_bindingComponent, _root, 0);
        this.TVslot = TVslot;
        this.cardView = cardView;
    }

    @Nullable
    public Slot getSlot() {
        return mSlot;
    }

    public abstract void setSlot(@Nullable Slot slot);

    @Nullable
    public Slot mSlot;

    @NonNull
    public static RowSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.row_slot, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
