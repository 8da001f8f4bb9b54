/*
 * Turns activity callbacks (new intents, bottom-navigation taps, Branch referral results and
 * token-expiry events) into MainActivityAction values on the shared actions flow. Collectors
 * started in init filter that flow by action type, compute a MainActivityEffect or nothing, and
 * emit it on the effect flow the activity observes. The collectors share mutable state:
 * webOnlyDestination is written by new-intent handling and read and reset by token-expiry
 * handling, and loginIntent is held until tryRedirectAfterLogin resolves it. For the view model's
 * lifetime a migration uncaught-exception handler is installed as the process default, and
 * onCleared puts the earlier one back.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import ae.mitevel.dari.cleverTapGeofence.GeofenceEventType
import ae.mitevel.dari.cleverTapGeofence.utils.GeofenceInterface
import ae.mitevel.dari.commons.analytic.manager.geofence.GeofenceAnalytic
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.analytic.manager.navigation.NavigationAnalytic
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.database.delete
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.core.local.entity.user.LoginMethod
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.local.migrations.MigrationUncaughtExceptionHandler
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.usecase.user.IsUserLoggedInUseCase
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkPushNotificationManager
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkError
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkRedirectAfterLoginInterface
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinkReferralInitListener
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks.Destination
import ae.mitevel.dari.livechat.LiveChatManager

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.freshchat.consumer.sdk.Freshchat

import io.branch.referral.Branch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import org.json.JSONObject

class MainActivityViewModel(
    private val navigationAnalytic: NavigationAnalytic,
    private val loginAnalytic: LoginAnalytic,
    private val db: DariDatabase,
    private val isLoggedInUseCase: IsUserLoggedInUseCase,
    tokenExpirationFlow: Flow<SingleEvent<Long>>,
    appConfigRepo: AppConfigRepo,
    private val loginRepo: LoginRepo,
    private val liveChatManager: LiveChatManager,
    private val application: Application,
    private val keyValueDatabase: KeyValueDatabase,
    private val geofenceAnalytic: GeofenceAnalytic
) : ViewModel(), DeepLinkReferralInitListener, DeepLinkRedirectAfterLoginInterface,
    GeofenceInterface {

    /**
     * Intent whose deep link resolved to LoginLanding; tryRedirectAfterLogin resolves it again
     * later and clears it only once that yields a destination.
     */
    private var loginIntent: Intent? = null
    /**
     * Written on every new intent that resolves to a destination (null unless it is web-only);
     * while set, it suppresses the next token-expiry effect.
     */
    private var webOnlyDestination: Destination.WebOnlyServices? = null
    /**
     * Captured during construction, before init replaces the default; it is handed to the
     * migration handler and restored by onCleared.
     */
    private val previousUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Kept so onCleared can check whether the process default is still the handler installed here.
     */
    private var migrationUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Id of the last selected bottom-navigation tab, -1 for none; selecting this same id again
     * yields no effect. Only read in this class.
     */
    var lastSelectedItemId: Int = -1

    private val _effect = CustomMutableSharedFlow<MainActivityEffect>()
    /**
     * Emits in a new coroutine so non-suspending callers can use it; the trailing Unit makes the
     * lambda return Unit instead of the launched Job.
     */
    val onApplyEffect = { effect: MainActivityEffect ->
        viewModelScope.launch {
            _effect.emit(effect)
        }
        Unit
    }

    val actions = CustomMutableSharedFlow<MainActivityAction>()
    /**
     * Same pattern as onApplyEffect; every action goes through this shared flow to the collectors
     * started in init.
     */
    val applyAction = { action: MainActivityAction ->
        viewModelScope.launch {
            actions.emit(action)
        }
        Unit
    }

    /**
     * shareIn with its default replay of 0 and an eager start, so a collector of effect only
     * receives effects emitted after it subscribes.
     */
    val effect = _effect.shareIn(viewModelScope, SharingStarted.Eagerly)

    init {

        // The lambda given to the handler records a forced logout with MIGRATION_ERROR, deletes
        // the database, resets the Freshchat user and emits ExceptionForceLogOut; the earlier
        // handler is passed along with it.
        Thread.setDefaultUncaughtExceptionHandler(
            MigrationUncaughtExceptionHandler({
                viewModelScope.launch {
                    loginAnalytic.onForceLogout(ErrorCode.MIGRATION_ERROR)
                    db.delete()
                    Freshchat.resetUser(liveChatManager.app)
                    onApplyEffect(MainActivityEffect.ExceptionForceLogOut)
                }

            }, previousUncaughtExceptionHandler).also { migrationUncaughtExceptionHandler = it }
        )

        // Checks run in order: LINK_EXPIRED or UN_AUTHORIZED opens the expiration screen without
        // clearing data; TOO_MANY_REQUESTS deletes the whole database; a first app open yields no
        // effect; any other code clears users and tokens. For example, a code mapping to
        // UN_AUTHORIZED takes the first branch, not the else branch that logs UN_AUTHORIZED.
        actions.filterIsInstance<MainActivityAction.TokenExpired>().onEach { action ->
            val routeEffect: MainActivityEffect? = when {

                ErrorCode.getErrorCode(action.errorCode) in arrayOf(
                    ErrorCode.LINK_EXPIRED,
                    ErrorCode.UN_AUTHORIZED
                ) -> MainActivityEffect.OpenExpirationScreen(action.errorCode)

                ErrorCode.getErrorCode(action.errorCode) == ErrorCode.TOO_MANY_REQUESTS -> {
                    loginAnalytic.onForceLogout(ErrorCode.TOO_MANY_REQUESTS)
                    db.delete()
                    Freshchat.resetUser(liveChatManager.app)
                    MainActivityEffect.ExceptionForceLogOut
                }

                // Checked only after the error codes, so the expiration screen and the
                // too-many-requests logout still happen on a first open.
                appConfigRepo.isFirstTimeAppOpened() -> null

                else -> {
                    loginAnalytic.onForceLogout(ErrorCode.UN_AUTHORIZED)
                    // Unlike the TOO_MANY_REQUESTS branch, only the user and auth-token data is
                    // removed here, not the whole database.
                    db.userDao().deleteAllUser()
                    db.authDao().deleteAllAuthTokensSuspend()
                    Freshchat.resetUser(liveChatManager.app)
                    // UAE_PASS logins get their own logout effect; every other login method gets
                    // ForceLogOut.
                    when (loginRepo.getLoginMethod()) {
                        LoginMethod.UAE_PASS -> MainActivityEffect.UAEPassForceLogOut
                        else -> MainActivityEffect.ForceLogOut
                    }
                }
            }

            // The effect is only applied while no web-only destination is pending
            if (webOnlyDestination == null) {
                // The logging, deletions and Freshchat reset in the branches above have already
                // run, even when the effect itself is suppressed here.
                routeEffect?.let { onApplyEffect(it) }
            }
            // Reset unconditionally, so one web-only destination suppresses at most one
            // token-expiry effect.
            webOnlyDestination = null
        }.launchIn(viewModelScope)

        // A forced new Branch session re-initialises Branch with a listener that reports back
        // through onReferralInitFinish and yields no effect here; otherwise the intent's data URI
        // is resolved to a destination.
        actions.filterIsInstance<MainActivityAction.NewIntent>().map { action ->
            val baseUrl = action.activity.getString(R.string.deeplink_base_url)

            if (action.intent?.getBooleanExtra("branch_force_new_session", false) == true) {
                // Re-initialise the Branch session when the intent forces a new one
                Branch.sessionBuilder(action.activity)
                    .withCallback(
                        DeepLinkPushNotificationManager.getReferralInitListener(
                            this,
                            baseUrl
                        )
                    )
                    .reInit()
                null
            } else {

                // Holds the data URI as a string; a null intent or missing data leaves it null,
                // which leads to HandleDeepLinkIntent.
                val intent = action.intent?.data?.toString()

                val destinationUrl = intent?.let {
                    DeepLinkPushNotificationManager.getDestinationUrl(
                        application,
                        intent,
                        baseUrl,
                        action.isLoggedIn
                    )
                }

                if (destinationUrl != null) {
                    // The safe cast leaves null for any destination that is not web-only, clearing
                    // an earlier pending one.
                    webOnlyDestination =
                        destinationUrl as? Destination.WebOnlyServices
                    if (destinationUrl is Destination.LoginLanding) {
                        // Kept so tryRedirectAfterLogin can continue to the original link once the
                        // user has logged in.
                        loginIntent = action.intent
                    }

                    MainActivityEffect.NavigateToDestination(
                        destinationUrl,
                        getBottomNavigationItemId(destinationUrl)
                    )
                } else {
                    // No destination could be resolved, so the raw intent, possibly null, is
                    // passed to the activity to handle.
                    MainActivityEffect.HandleDeepLinkIntent(action.intent)
                }
            }

        }.onEach { effect ->
            effect?.let {
                onApplyEffect(it)
            }
        }.launchIn(viewModelScope)

        // Re-selecting the current tab yields nothing. Home and More are checked before login
        // state, so they open for everyone; any other tab sends a logged-out user to LoginLanding
        // with the tapped item id. Logged in, unmatched ids fall through to Properties.
        actions.filterIsInstance<MainActivityAction.NavigationItemSelected>().map { action ->
            when {
                action.itemId == lastSelectedItemId -> {
                    null
                }

                action.itemId == R.id.nav_home -> {
                    navigationAnalytic.navigateToHome()
                    MainActivityEffect.NavigateToDestination(Destination.Home, action.itemId, true)
                }

                action.itemId == R.id.nav_more -> {
                    navigationAnalytic.navigateToMore()
                    MainActivityEffect.NavigateToDestination(Destination.More, action.itemId, true)
                }

                !action.isLoggedIn -> {
                    MainActivityEffect.NavigateToDestination(
                        Destination.LoginLanding,
                        action.itemId
                    )
                }

                else -> {
                    val destination = when {
                        action.itemId == R.id.nav_applications -> {
                            navigationAnalytic.navigateToApplications()
                            Destination.Applications
                        }

                        action.itemId == R.id.nav_dari_services -> {
                            navigationAnalytic.navigateToServices()
                            Destination.ServicesList()
                        }

                        else -> {
                            navigationAnalytic.navigateToProperties()
                            Destination.Properties()
                        }
                    }
                    MainActivityEffect.NavigateToDestination(destination, action.itemId, true)
                }
            }
        }.onEach { action ->
            action?.let {
                onApplyEffect(it)
            }
        }.launchIn(viewModelScope)

        // A destination is resolved only when the Branch data has +clicked_branch_link set to
        // true; the link's path field is then resolved using the login state captured in the
        // action.
        actions.filterIsInstance<MainActivityAction.ReferralInitFinished>().map { action ->
            val baseUrl = action.baseUrl
            val destinationUrl = action.data
                ?.takeIf { it.optBoolean("+clicked_branch_link") }
                ?.let {
                    DeepLinkPushNotificationManager.getDestinationUrl(
                        application,
                        it.optString("path"),
                        baseUrl,
                        action.isLoggedIn
                    )
                }

            // A resolved destination is still ignored when Branch reported an error, since
            // isSuccess is false then.
            if (action.isSuccess && destinationUrl != null) {
                //This is Branch
                onApplyEffect(
                    MainActivityEffect.NavigateToDestination(
                        destinationUrl, getBottomNavigationItemId(
                            destinationUrl
                        )
                    )
                )
            }
        }.launchIn(viewModelScope)

        // Only unhandled events become TokenExpired actions; each event is then marked handled, so
        // one delivered again is not acted on twice.
        tokenExpirationFlow.onEach { event ->
            if (!event.isHandled) {
                applyAction(MainActivityAction.TokenExpired(event.data))
            }
            event.isHandled = true
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        // Restores the earlier handler only if ours is still the default, so a handler installed
        // later elsewhere is not replaced.
        if (Thread.getDefaultUncaughtExceptionHandler() === migrationUncaughtExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousUncaughtExceptionHandler)
        }
        super.onCleared()
    }

    /**
     * Maps a destination to the tab that should appear selected; LoginLanding, Home and every
     * destination not listed fall to nav_home.
     */
    private fun getBottomNavigationItemId(destinationUrl: Destination): Int =
        when (destinationUrl) {

            is Destination.ApplicationDetails,
            is Destination.Applications,
            is Destination.TaskDetails,
            is Destination.Tasks,
            -> R.id.nav_applications

            is Destination.ServicesList,
            -> R.id.nav_dari_services

            is Destination.PropertyDetails,
            is Destination.Properties,
            -> R.id.nav_properties

            is Destination.ContractDetails,
            is Destination.Contracts,
            is Destination.More,
            -> R.id.nav_more

            else -> {
                R.id.nav_home
            }
        }

    fun onNavigationItemSelected(itemId: Int) {
        // Login state is read when the tap happens and carried in the action, so the collector
        // does not query it.
        viewModelScope.launch {
            applyAction(
                MainActivityAction.NavigationItemSelected(itemId, isLoggedInUseCase.userDao.isLogin())
            )
        }
    }

    fun onNewIntent(intent: Intent?, activity: Activity) {

        viewModelScope.launch {
            // Login state is captured here so that destination resolution in the collector uses
            // the state at the time the intent arrived.
            val nextMainAction = MainActivityAction.NewIntent(
                intent = intent,
                activity = activity,
                isLoggedIn = isLoggedInUseCase.userDao.isLogin()
            )
            applyAction(nextMainAction)

            // Cancel the notification that opened the app when it should be dismissed on click
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && intent != null) {
                val extras = intent.extras
                if (extras != null) {
                    var autoCancel = true
                    var notificationId = -1
                    // autoCancel and notificationId keep their defaults unless actionId is
                    // present. For example, with actionId set, notificationId 7 and no autoCancel
                    // extra, notification 7 is cancelled; without actionId the id stays -1 and
                    // nothing is cancelled.
                    if (extras.getString("actionId") != null) {
                        autoCancel = extras.getBoolean("autoCancel", true)
                        notificationId = extras.getInt("notificationId", -1)
                    }

                    val ptDismissOnClick = extras.getString("pt_dismiss_on_click", "")

                    // A non-empty pt_dismiss_on_click extra also prevents cancelling here.
                    if (autoCancel && notificationId > -1 && ptDismissOnClick.isNullOrEmpty()) {
                        val manager =
                            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.cancel(notificationId)
                    }
                }
            }
        }
    }

    /**
     * Branch callback; a null baseUrl becomes an empty string, and success means no error was
     * reported.
     */
    override fun onReferralInitFinish(
        baseUrl: String?,
        data: JSONObject?,
        error: DeepLinkError?
    ) {
        viewModelScope.launch {
            applyAction(
                MainActivityAction.ReferralInitFinished(
                    baseUrl = baseUrl.orEmpty(),
                    data = data,
                    isLoggedIn = isLoggedInUseCase.userDao.isLogin(),
                    isSuccess = error == null
                )
            )
        }
    }
    /**
     * Maps each geofence event type to an analytics event name; isPermission is forwarded only for
     * the two permission events, and INITIALIZED always logs true.
     */
    fun geofencingEventsAnalytics(eventType: GeofenceEventType, isPermission: Boolean? = null) {
        when (eventType) {
            GeofenceEventType.INITIALIZED -> geofenceAnalytic.geofencingLogger(
                "geofencing_initialized",
                true
            )
            GeofenceEventType.FOREGROUND_LOCATION_PERMISSIONS -> geofenceAnalytic.geofencingLogger(
                "foreground_location_permissions",
                isPermission
            )

            GeofenceEventType.BACKGROUND_LOCATION_PERMISSIONS -> geofenceAnalytic.geofencingLogger(
                "background_location_permissions",
                isPermission
            )

            GeofenceEventType.ENTERED -> geofenceAnalytic.geofencingLogger(
                "geofencing_entered"
            )

            GeofenceEventType.EXITED -> geofenceAnalytic.geofencingLogger(
                "geofencing_exited"
            )

            GeofenceEventType.LOCATION_UPDATED -> geofenceAnalytic.geofencingLogger(
                "geofencing_location_updated"
            )
        }
    }
    /**
     * Only emits StartGeofencing; onApplyEffect itself launches the emission.
     */
    override fun startGeofencing() {
        viewModelScope.launch {
            onApplyEffect(MainActivityEffect.StartGeofencing)
        }
    }
    /**
     * Does nothing when no login-landing intent is stored. The stored link is resolved again with
     * the current login state; if that still yields no destination, the intent is kept for a later
     * call.
     */
    override fun tryRedirectAfterLogin() {
        loginIntent?.let {
            viewModelScope.launch {
                val baseUrl = application.getString(R.string.deeplink_base_url)
                val uri = it.data
                val isLoggedIn = isLoggedInUseCase.userDao.isLogin()
                val destinationUrl = uri?.toString()?.let { link ->
                    DeepLinkPushNotificationManager.getDestinationUrl(
                        application,
                        link,
                        baseUrl,
                        isLoggedIn
                    )
                }

                if (destinationUrl != null) {
                    loginIntent = null
                    onApplyEffect(
                        MainActivityEffect.NavigateToDestination(
                            destinationUrl,
                            getBottomNavigationItemId(destinationUrl)
                        )
                    )
                }
            }
        }
    }
}
