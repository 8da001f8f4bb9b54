/*
 * Declares the typed views of the add-occupant screen (a submit button with a loading animation, a
 * cancel button, the container layout, a RecyclerView and a toolbar) and the AddOccupantViewModel
 * bound to them. getViewModel reads the stored field, while setViewModel is abstract so the
 * concrete binding can record the change and rebind.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.commons.views.button.ButtonWithLoadingAnimation;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAddOccupantBinding extends ViewDataBinding {

    public final ButtonWithLoadingAnimation BtnSubmit;
    public final AppCompatButton btnCancel;
    public final ConstraintLayout container;
    public final RecyclerView occupantsRecyclerView;
    public final Toolbar toolbar;
    public AddOccupantViewModel mViewModel;

    public FragmentAddOccupantBinding(Object obj, View view, ButtonWithLoadingAnimation buttonWithLoadingAnimation, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, RecyclerView recyclerView, Toolbar toolbar) {
        // The 0 local field count means no observable fields are tracked, so the view model
        // reaches the binding only through setViewModel.
        super(obj, view, 0);
        this.BtnSubmit = buttonWithLoadingAnimation;
        this.btnCancel = appCompatButton;
        this.container = constraintLayout;
        this.occupantsRecyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Nullable
    public AddOccupantViewModel getViewModel() {
        // Returns null until setViewModel is called.
        return mViewModel;
    }

    public abstract void setViewModel(AddOccupantViewModel addOccupantViewModel);
}
