package ae.mitevel.dari.features.directory.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.directory.DirectoryFragment
import dagger.Component

/**
 * Instances live for the FeatureScope this component is built under.
 */
@FeatureScope
@Component
interface DirectoryComponent {
    /**
     * Fills the fragment's injected members; call before reading them.
     */
    fun inject(fragment: DirectoryFragment)
}
