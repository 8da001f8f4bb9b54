/*
 * Dagger module carrying the fragment whose navigation arguments the view model factory reads.
 */
package ae.mitevel.dari.commons.views.error.di

import ae.mitevel.dari.commons.views.error.RedirectErrorFragment
import dagger.Module

@Module
class RedirectErrorModule(val fragment: RedirectErrorFragment) {
}
