/*
 * Turns More-screen item clicks into navigation effects. The screen sends MoreAction values
 * through processAction, and a single collector started in init maps each one to a MoreEffect and
 * emits it on effect for the screen to collect. The login flag is read from UserDao once, before
 * that collector starts, and it only changes one case: a guest tapping Contracts is sent to the
 * login landing.
 */
package ae.mitevel.dari.features.more.list

import ae.mitevel.dari.commons.ui.model.MoreItemType
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.dao.UserDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MoreViewModel(
    private val userDao: UserDao,
    val resourcesLoader: ResourcesLoader
) : ViewModel() {
    private val _action = MutableSharedFlow<MoreAction>()
    internal val processAction: (MoreAction) -> Unit = {
        viewModelScope.launch {
            _action.emit(it)
        }
    }

    private val _effect = MutableSharedFlow<MoreEffect>()
    internal val effect: SharedFlow<MoreEffect> = _effect
    private val processEffect: (MoreEffect) -> Unit = {
        viewModelScope.launch {
            _effect.emit(it)
        }
    }
    /**
     * Stays true until userDao.isLogin() returns in init and is never read again, so a later login
     * or logout is not seen by this instance.
     */
    private var isLogin = true

    init {
        viewModelScope.launch {
            isLogin = userDao.isLogin()
            // collectLatest would cancel a handler still running when a new action arrives, but
            // each handler here only launches an emit and returns at once.
            _action.collectLatest {
                when (it) {
                    is MoreAction.ItemClicked -> {
                        // Guests are sent to the login landing instead of the contracts screen
                        if (!isLogin && it.itemType == MoreItemType.Contracts) {
                            processEffect(MoreEffect.OpenLoginLanding)
                        } else {
                            processEffect(MoreEffect.OpenScreen(it.itemType))
                        }
                    }
                }
            }
        }
    }
}
