/*
 * Dagger module carrying the dialog instance for bindings to read.
 */
package ae.mitevel.dari.features.payment.dialog.ccv.di

import ae.mitevel.dari.features.payment.dialog.ccv.CVVDialog
import dagger.Module

@Module
class CVVDialogModule(val dialog: CVVDialog)
