/*
 * Feature-scoped Dagger component whose graph comes from WebPageModule; calling inject fills the
 * injectable members of a WebPageFragment.
 */
package ae.mitevel.dari.commons.views.webpage.di

import ae.mitevel.dari.commons.views.webpage.WebPageFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(modules = [WebPageModule::class])
interface WebPageComponent {

    fun inject(fragment: WebPageFragment)

}
