/*
 * ViewModelProvider factory that holds the profile dependencies and builds a MyProfileViewModel
 * when the provider needs a new instance, adding a ResourcesLoader over the module fragment's
 * context.
 */
package ae.mitevel.dari.features.myprofile.di

import ae.mitevel.dari.commons.analytic.manager.profile.ProfileAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.features.myprofile.MyProfileViewModel
import ae.mitevel.dari.livechat.LiveChatManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MyProfileViewModelFactory(
    private val userRepo: UserRepo,
    private val loginRepo: LoginRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val taskRepo: TaskRepo,
    private val module: MyProfileModule,
    private val profileAnalytics: ProfileAnalytics,
    private val liveChatManager: LiveChatManager
) : ViewModelProvider.Factory {

    /**
     * Builds MyProfileViewModel whatever modelClass asks for and casts it to T. requireContext
     * throws IllegalStateException unless the fragment is attached, so creation has to happen
     * while it is.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyProfileViewModel(
            userRepo,
            loginRepo,
            keyValueDatabase,
            taskRepo,
            ResourcesLoader(module.fragment.requireContext()),
            profileAnalytics,
            liveChatManager
        ) as T
    }
}
