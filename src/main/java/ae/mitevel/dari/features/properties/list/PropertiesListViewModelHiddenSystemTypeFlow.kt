/*
 * Emits the list of property system types to hide, once for each collection. Mortgaged properties
 * are hidden for every user except bank users.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.usecase.user.UserUseCases

import kotlinx.coroutines.flow.FlowCollector

internal class PropertiesListViewModelHiddenSystemTypeFlow(private val userUseCases: UserUseCases) {
    suspend fun collectHiddenSystemTypes(
        collector: FlowCollector<List<PropertySystemType>>,
    ) {
        // A new list is built on each call. For a bank user the result is therefore empty, and for
        // anyone else it holds only MORTGAGED.
        val systemsToHide = mutableListOf<PropertySystemType>()
        if (userUseCases.isBankUser()) {
            systemsToHide.remove(PropertySystemType.MORTGAGED)
        } else {
            if ((!systemsToHide.contains(PropertySystemType.MORTGAGED))) {
                systemsToHide.add(PropertySystemType.MORTGAGED)
            }
        }
        collector.emit(systemsToHide)
    }
}
