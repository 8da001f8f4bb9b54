/*
 * Dagger component for the edit profile screen: it takes EditProfileModule's bindings plus
 * CoreComponent's and injects them into EditProfileFragment.
 */
package ae.mitevel.dari.features.myprofile.editprfile.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileFragment

import dagger.Component

@FeatureScope
@Component(modules = [EditProfileModule::class], dependencies = [CoreComponent::class])
interface EditProfileComponent {
    fun inject(fragment: EditProfileFragment)
}
