/*
 * Dagger module that only carries a WebPageFragment and declares no bindings.
 */
package ae.mitevel.dari.commons.views.webpage.di

import ae.mitevel.dari.commons.views.webpage.WebPageFragment

import dagger.Module

@Module
class WebPageModule(
    val fragment: WebPageFragment
) {

}
