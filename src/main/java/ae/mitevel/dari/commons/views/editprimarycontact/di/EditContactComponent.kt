/*
 * Dagger component that injects EditPrimaryContactFragment under FeatureScope, taking LeasingRepo
 * and other shared bindings from CoreComponent.
 */
package ae.mitevel.dari.commons.views.editprimarycontact.di

import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactFragment
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import dagger.Component

@FeatureScope
@Component(modules = [EditContactModule::class], dependencies = [CoreComponent::class])
interface EditContactComponent {
    /**
     * The fragment's injected fields stay unset until this runs.
     */
    fun inject(fragment: EditPrimaryContactFragment)
}
