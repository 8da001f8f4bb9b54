/*
 * A Dagger module that holds the banner dialog instance and declares no provider methods.
 */
package ae.mitevel.dari.commons.views.dialog.etisalat.di

import ae.mitevel.dari.commons.views.dialog.etisalat.EtisalatBannerDialog

import dagger.Module

@Module
class EtisalatBannerDialogModule(val dialog: EtisalatBannerDialog) {
}
