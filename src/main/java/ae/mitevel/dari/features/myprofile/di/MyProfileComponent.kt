package ae.mitevel.dari.features.myprofile.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.myprofile.MyProfileFragment
import dagger.Component

@FeatureScope
@Component
interface MyProfileComponent {

    /**
     * Fills the fragment's injected fields; call this before those fields are read.
     */
    fun inject(fragment:MyProfileFragment)
}
