/*
 * Declares the views of one occupant row and its two bound variables, the row position and an
 * AddOccupantViewModel, with abstract setters that the row's implementation fills in. inflate
 * builds the row from the item_occupant layout through the default binding component. The root is
 * attached to the parent only when attachToRoot is true.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemOccupantBinding extends ViewDataBinding {
    public Integer mPosition;
    public AddOccupantViewModel mViewModel;
    @NonNull
    public final MaterialTextView OccupantHeader;
    @NonNull
    public final InputFieldWithStates eid;
    @NonNull
    public final InputFieldWithStates occupantName;
    @NonNull
    public final RadioGroup occupantRadioGroup;
    @NonNull
    public final DropdownView occupantRelation;
    @NonNull
    public final AppCompatRadioButton other;
    @NonNull
    public final AppCompatImageView removeOccupantButton;
    @NonNull
    public final AppCompatRadioButton tenantIsTheOccupant;
    public ItemOccupantBinding(Object _bindingComponent, View _root, MaterialTextView OccupantHeader, InputFieldWithStates eid, InputFieldWithStates occupantName, RadioGroup occupantRadioGroup, DropdownView occupantRelation, AppCompatRadioButton other, AppCompatImageView removeOccupantButton, AppCompatRadioButton tenantIsTheOccupant) {
        // Zero observable local fields means the row registers no observers, so it changes only
        // when position or viewModel is set.
        super(_bindingComponent, _root, 0);
        this.OccupantHeader = OccupantHeader;
        this.eid = eid;
        this.occupantName = occupantName;
        this.occupantRadioGroup = occupantRadioGroup;
        this.occupantRelation = occupantRelation;
        this.other = other;
        this.removeOccupantButton = removeOccupantButton;
        this.tenantIsTheOccupant = tenantIsTheOccupant;
    }
    @Nullable
    public Integer getPosition() {
        // This is null until setPosition is called, and the implementation treats null as position
        // 0.
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public AddOccupantViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AddOccupantViewModel viewModel);

    @NonNull
    public static ItemOccupantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // inflateInternal inflates the layout and returns the binding tied to its root view. The
      // parent may be null when attachToRoot is false.
      return ViewDataBinding.inflateInternal(inflater, R.layout.item_occupant, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
