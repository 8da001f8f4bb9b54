/*
 * Declares the data-binding holder for the employee details screen and the
 * DirectoryEmployeeDetailsViewModel it displays. The holder contains a details list, four text
 * views for designation, email, name and phone, call and email buttons, and a toolbar. A subclass
 * implements setViewModel. getViewModel returns the model last stored, which may be null.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDirectoryEmployeeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCall;
    @NonNull
    public final AppCompatButton btnEmail;
    @NonNull
    public final RecyclerView RVDetails;
    @NonNull
    public final AppCompatTextView TVIndividualDesignation;
    @NonNull
    public final AppCompatTextView TVIndividualEmail;
    @NonNull
    public final AppCompatTextView TVIndividualName;
    @NonNull
    public final AppCompatTextView TVIndividualPhone;
    @NonNull
    public final Toolbar toolbar;
    public DirectoryEmployeeDetailsViewModel mViewModel;
    public DirectoryEmployeeDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable DirectoryEmployeeDetailsViewModel directoryEmployeeDetailsViewModel);

    /**
     * Parameters come in a different order from the fields. The list comes first, then the
     * designation, email, name and phone views, then the two buttons and the toolbar.
     */
    public FragmentDirectoryEmployeeDetailsBinding(Object bindingComponent, View view, RecyclerView detailsView, AppCompatTextView designationView, AppCompatTextView emailView, AppCompatTextView nameView, AppCompatTextView phoneView, AppCompatButton btnCall, AppCompatButton btnEmail, Toolbar toolbar) {
        // Passing 0 registers no observable local fields, so only a setViewModel call can lead to
        // a rebind.
        super(bindingComponent, view, 0);
        this.RVDetails = detailsView;
        this.TVIndividualDesignation = designationView;
        this.TVIndividualEmail = emailView;
        this.TVIndividualName = nameView;
        this.TVIndividualPhone = phoneView;
        this.btnCall = btnCall;
        this.btnEmail = btnEmail;
        this.toolbar = toolbar;
    }
}
