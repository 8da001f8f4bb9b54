/*
 * A feature-scoped Dagger component built from the banner dialog module, with one inject method
 * that fills in the dialog's injected members.
 */
package ae.mitevel.dari.commons.views.dialog.etisalat.di

import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope

import dagger.Component

@FeatureScope
@Component(
        modules = [
            EtisalatBannerDialogModule::class
        ]
)
interface EtisalatDialogBannerComponent {
    fun inject(dialog: EtisalatBannerDialog)
}
