/*
 * Dagger factory that builds the list adapter for the property screen from the fragment's
 * navigation arguments. get reads the fragment held by the module and parses its arguments into
 * FragmentApplicationPropertyArgs. It then returns a new adapter of one of two kinds each time it
 * is called; the component wraps this factory so one instance is kept.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.di;

import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationBuildingAdapter;
import ae.mitevel.dari.features.applications.applicationbuilding.ApplicationUnitAdapter;
import ae.mitevel.dari.features.applications.applicationbuilding.FragmentApplicationPropertyArgs;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationPropertyModule_ProvideAdapterFactory implements Factory<RecyclerView.Adapter<RecyclerView.ViewHolder>> {
    public final ApplicationPropertyModule module;

    public ApplicationPropertyModule_ProvideAdapterFactory(ApplicationPropertyModule applicationPropertyModule) {
        this.module = applicationPropertyModule;
    }

    @Override // javax.inject.Provider
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> get() {
        RecyclerView.Adapter applicationUnitAdapter;
        ApplicationPropertyModule applicationPropertyModule = this.module;
        // Throws a NullPointerException if the module is null, before the fragment is touched.
        applicationPropertyModule.getClass();
        // Without a building argument the buildings are listed, otherwise the building's units.
        if (FragmentApplicationPropertyArgs.fromBundle(applicationPropertyModule.fragment.requireArguments()).getBuilding() == null) {
            applicationUnitAdapter = new ApplicationBuildingAdapter();
        } else {
            applicationUnitAdapter = new ApplicationUnitAdapter();
        }
        return applicationUnitAdapter;
    }
}
