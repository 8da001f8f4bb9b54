/*
 * Dagger component for the search list screen at FeatureScope: it draws bindings from
 * CoreComponent and SearchTaskModule and injects them into FragmentSearchList.
 */
package ae.mitevel.dari.commons.views.search.di

import ae.mitevel.dari.commons.views.search.FragmentSearchList
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import dagger.Component

@FeatureScope
@Component(modules = [SearchTaskModule::class], dependencies = [CoreComponent::class])
interface SearchTaskComponent {
    fun inject(fragment: FragmentSearchList)
}
