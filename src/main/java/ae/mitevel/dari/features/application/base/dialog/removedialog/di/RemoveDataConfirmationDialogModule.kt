/*
 * Dagger module that only holds the dialog it was built with; it provides nothing.
 */
package ae.mitevel.dari.features.application.base.dialog.removedialog.di

import ae.mitevel.dari.features.application.base.dialog.removedialog.RemoveDataConfirmationDialog
import dagger.Module

@Module
class RemoveDataConfirmationDialogModule(@JvmField val dialog: RemoveDataConfirmationDialog)
