/*
 * Emits a single Boolean for whether a user is logged in. The value is read from the user DAO each
 * time the flow is collected.
 */
package ae.mitevel.dari.features.properties.list

import ae.mitevel.dari.core.usecase.user.UserUseCases

import kotlinx.coroutines.flow.FlowCollector

internal class PropertiesListViewModelLoggedInFlow(private val userUseCases: UserUseCases) {
    suspend fun collectLoggedIn(collector: FlowCollector<Boolean>) {
        collector.emit(userUseCases.isLoggedIn.userDao.isLogin())
    }
}
