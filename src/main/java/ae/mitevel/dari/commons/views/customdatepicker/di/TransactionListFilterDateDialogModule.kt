/*
 * Dagger module that holds the dialog instance it is built with and exposes it through the dialog
 * field.
 */
package ae.mitevel.dari.commons.views.customdatepicker.di

import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateDialog

@dagger.Module
class TransactionListFilterDateDialogModule constructor(
    @JvmField val dialog: TransactionListFilterDateDialog
)
