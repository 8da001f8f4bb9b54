/*
 * Dagger module that only holds the dialog it was built with; its body declares no provider
 * methods.
 */
package ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.di

import ae.mitevel.dari.features.application.base.dialog.cancelOrDraftDialog.CancelOrDraftDialog
import dagger.Module

@Module
class CancelOrDraftDialogModule(@JvmField val dialog: CancelOrDraftDialog)
