/*
 * Declares the data-binding holder for the directory screen: its tab strip, its toolbar and the
 * DirectoryViewModel bound to them. The subclass implements setViewModel. getViewModel returns the
 * last model set, which may be null.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.tabs.CustomTabLayout;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.DirectoryViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDirectoryBinding extends ViewDataBinding {
    @NonNull
    public final CustomTabLayout mainTabs;
    @NonNull
    public final Toolbar toolbar;
    public DirectoryViewModel mViewModel;
    public DirectoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable DirectoryViewModel directoryViewModel);

    public FragmentDirectoryBinding(Object bindingComponent, View view, CustomTabLayout customTabLayout, Toolbar toolbar) {
        // Passing 0 registers no observable local fields, so only setViewModel calls lead to a
        // rebind.
        super(bindingComponent, view, 0);
        this.mainTabs = customTabLayout;
        this.toolbar = toolbar;
    }
}
