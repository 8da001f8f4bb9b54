/*
 * Holds the views of the profession-employees screen: a RecyclerView, a SearchView and a Toolbar,
 * passed in by the subclass constructor. It also holds a view-model slot whose setter the subclass
 * implements.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.searchview.SearchView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesViewModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDirectoryProfessionEmployeesBinding extends ViewDataBinding {

    public final RecyclerView employeesRV;

    public final SearchView searchView;

    public final Toolbar toolbar;

    public DirectoryProfessionEmployeesViewModel mViewModel;

    public FragmentDirectoryProfessionEmployeesBinding(Object _bindingComponent, View _root, RecyclerView employeesRV, SearchView searchView, Toolbar toolbar) {
        // The 0 is the count of local observable fields, so none are tracked.
        super(_bindingComponent, _root, 0);
        this.employeesRV = employeesRV;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
    public DirectoryProfessionEmployeesViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model, sets a dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(DirectoryProfessionEmployeesViewModel viewModel);
}
