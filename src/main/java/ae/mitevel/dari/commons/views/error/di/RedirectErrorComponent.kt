/*
 * Feature-scoped Dagger component that injects a RedirectErrorFragment, built with the module that
 * holds that fragment.
 */
package ae.mitevel.dari.commons.views.error.di

import ae.mitevel.dari.commons.views.error.RedirectErrorFragment
import ae.mitevel.dari.core.di.scopes.FeatureScope
import dagger.Component

@FeatureScope
@Component(modules = [RedirectErrorModule::class])
interface RedirectErrorComponent {
    fun inject(fragment: RedirectErrorFragment)
}
