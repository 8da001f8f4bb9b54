/*
 * Dagger component in feature scope that builds from TransactionListFilterDateDialogModule and
 * injects dependencies into the TransactionListFilterDateDialog passed to inject.
 */
package ae.mitevel.dari.commons.views.customdatepicker.di

import ae.mitevel.dari.commons.views.customdatepicker.TransactionListFilterDateDialog
import ae.mitevel.dari.core.di.scopes.FeatureScope
import dagger.Component

@FeatureScope
@Component(modules = [TransactionListFilterDateDialogModule::class])
interface TransactionListFilterDateDialogComponent {
    fun inject(target: TransactionListFilterDateDialog)
}
