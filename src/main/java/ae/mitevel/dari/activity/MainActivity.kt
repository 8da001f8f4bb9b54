/*
 * Builds the activity's dependency graph, wires the bottom bar, location banner and logout web
 * view, and then turns view-model output into screens. Intents reach the view model three ways:
 * the first one in onCreate, later ones in onNewIntent, and through the Branch session callback
 * started in each onStart. viewModel.effect is collected from onCreate, and handleEffect maps each
 * MainActivityEffect to navigation, an outside app, geofencing or logout. Location state lives in
 * two preference keys, and geofencing setup returns early once GeofenceManager.initialized is set.
 */
package ae.mitevel.dari.activity

import ae.mitevel.dari.R
import ae.mitevel.dari.activity.di.DaggerMainActivityComponent
import ae.mitevel.dari.activity.di.MainActivityModule
import ae.mitevel.dari.cleverTapGeofence.GeofenceEventType
import ae.mitevel.dari.cleverTapGeofence.GeofenceEventsListener
import ae.mitevel.dari.cleverTapGeofence.GeofenceManager
import ae.mitevel.dari.cleverTapGeofence.helper.LocationHelper
import ae.mitevel.dari.commons.analytic.utils.AnalyticComponentProvider
import ae.mitevel.dari.commons.ui.base.BaseActivity
import ae.mitevel.dari.core.local.entity.sticky.PermissionStatus
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.deepLinkPushNotification.DeepLinkSessionStartCallback
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks.Destination
import ae.mitevel.dari.deepLinkPushNotification.ext.navigate
import ae.mitevel.dari.deepLinkPushNotification.pushNotification.NotificationsUtils
import ae.mitevel.dari.livechat.di.LiveChatComponentProvider
import ae.mitevel.dari.localization.withLanguage

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.clevertap.android.geofence.CTGeofenceAPI
import com.clevertap.android.geofence.CTGeofenceSettings
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomnavigation.BottomNavigationView

import io.branch.referral.Branch

import kotlinx.coroutines.launch

/**
 * The app's only activity: hosts the navigation graph and the bottom bar, and carries out the
 * effects of MainActivityViewModel (links, tabs, session expiry, geofencing).
 */
class MainActivity : BaseActivity<MainActivityViewModel>() {

    /**
     * Public lateinit assigned in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomNavView: BottomNavigationView

    /**
     * The tab roots; the bar also shows on the property, contract and service lists (see
     * BottomNavDestinationListener).
     */
    val screensWithBottomNavigation = setOf(
        R.id.fragmentHome,
        R.id.fragmentApplications,
        R.id.fragmentDariServices,
        R.id.fragmentMore
    )

    /**
     * Its visibility changes only in toggleStickyLocation.
     */
    private lateinit var stickyLocationView: View
    /**
     * Used only for logout; its client is attached in onCreate before effects are collected, so no
     * page loads without it.
     */
    private lateinit var logoutWebView: WebView
    /**
     * The intent the activity was created with, kept so handleEffect can recognise it by reference
     * (!==) and not follow its link a second time. It is set only on a fresh create, so after
     * recreation it stays null and no intent is skipped.
     */
    private var launchIntent: Intent? = null

    /**
     * Looked up on every read, so it works only after setContentView has put the nav host into the
     * layout.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController

    /**
     * Fetched through application on every read, so it is usable from onCreate on but not while
     * the base context is being attached.
     */
    private val keyValueDatabase: KeyValueDatabase
        get() = (application as CoreComponentProvider).provideCoreComponent().keyValueDataBase()

    // Launchers are registered while the activity is created, before it is started.
    private val foregroundLocationPermissionRequest = LocationHelper.registerForegroundLocationPermissionRequest(
        this, permissionInitCallbackOne(this), permissionInitCallbackTwo(this)
    )
    private val backgroundLocationPermissionRequest = LocationHelper.registerBackgroundLocationPermissionRequest(
        this, permissionInitCallbackThree(this), permissionInitCallbackFour(this)
    )
    private val notificationPermissionRequest = NotificationsUtils.registerNotificationPermissionRequest(
        this, NoOpCallbackOne, NoOpCallbackTwo
    )

    /**
     * The language must wrap the context before it becomes the base, since resources come from it.
     * application is not yet set at this point, so the database is reached through newBase's
     * application context instead of the keyValueDatabase property.
     */
    override fun attachBaseContext(newBase: Context) {
        val keyValueDatabase = (newBase.applicationContext as CoreComponentProvider).provideCoreComponent().keyValueDataBase()
        super.attachBaseContext(newBase.withLanguage(keyValueDatabase.appLanguage))
    }

    /**
     * Injection comes before super.onCreate, so everything the component fills in is set before
     * the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerMainActivityComponent.builder()
            .mainActivityModule(MainActivityModule(this))
            .coreComponent((application as CoreComponentProvider).provideCoreComponent())
            .analyticComponent((application as AnalyticComponentProvider).provideAnalyticComponent())
            .liveChatComponent((application as LiveChatComponentProvider).provideLiveChatComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // requireViewById throws IllegalArgumentException if activity_main lacks one of these ids,
        // so a layout change fails here at start-up.
        bottomNavView = ActivityCompat.requireViewById(this, R.id.bottomNavView)
        stickyLocationView = ActivityCompat.requireViewById(this, R.id.stickyLocationView)
        logoutWebView = ActivityCompat.requireViewById(this, R.id.logoutWebView)

        // Registered before any intent is handled, so destinations reached from the first link
        // also pass through it.
        navController.addOnDestinationChangedListener(BottomNavDestinationListener(this))
        // The checked item follows the destination, so a tap never checks an item by itself.
        bottomNavView.setOnItemSelectedListener { item ->
            viewModel.onNavigationItemSelected(item.itemId)
            false
        }
        // Both banner buttons share MainActivityClickListener and are told apart only by the
        // number passed: 0 for the enable button, 1 for the dismiss button.
        ActivityCompat.requireViewById<View>(this, R.id.stickyLocationEnableBtn).setOnClickListener(MainActivityClickListener(this, 0))
        ActivityCompat.requireViewById<View>(this, R.id.stickyLocationDismissBtn).setOnClickListener(MainActivityClickListener(this, 1))
        logoutWebView.webViewClient = MainWebViewClient(this)
        // If geofencing was already set up, initCleverTapGeofencing would return at its guard, so
        // this is where a new activity instance becomes the event listener.
        if (GeofenceManager.initialized) GeofenceManager.eventListener = CleverTapGeofenceListener(this)

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed,
        // and a recreated activity starts a new one here.
        lifecycleScope.launch { viewModel.effect.consumeEffects(this@MainActivity) }

        // Skipped on recreation, when savedInstanceState is non-null, so the same intent is not
        // handled twice.
        if (savedInstanceState == null) {
            // The nav host has already opened a dari:// link of this intent; web links are
            // resolved by the view model.
            launchIntent = intent
            viewModel.onNewIntent(intent, this)
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33. This check sits outside the
        // savedInstanceState test, so every onCreate, recreations included, asks again while the
        // permission is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart with the current intent's data; after onNewIntent that is the new
        // intent, because setIntent has replaced it.
        Branch.sessionBuilder(this)
            .withCallback(DeepLinkSessionStartCallback(viewModel, getString(R.string.deeplink_base_url)))
            .withData(intent?.data)
            .init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, intent would still return the launch intent in the next onStart.
        setIntent(intent)
        viewModel.onNewIntent(intent, this)
    }

    /**
     * Expiration and both forced logouts pass clearBackStack = true. A link intent is followed
     * only if it is not the launch intent and the nav graph has a matching deep link; a null
     * intent, null data or an unknown link does nothing.
     */
    internal fun handleEffect(effect: MainActivityEffect) {
        when (effect) {
            is MainActivityEffect.HandleDeepLinkIntent -> {
                // A link of the app's own graph opens on top of the current screen, as the app's own
                // links do (navigate(destination, false)), so closing it returns there.
                if (effect.intent !== launchIntent) effect.intent?.data?.takeIf { navController.graph.hasDeepLink(it) }?.let { navController.navigate(it) }
            }

            is MainActivityEffect.NavigateToDestination -> navigateToDestination(effect.destination, effect.clearBackStack)

            MainActivityEffect.StartGeofencing -> startGeofencing()

            is MainActivityEffect.OpenExpirationScreen -> navigateToDestination(Destination.Expiration(effect.errorCode), true)

            // The view model has already cleared the session.
            MainActivityEffect.ForceLogOut,
            MainActivityEffect.ExceptionForceLogOut -> navigateToDestination(Destination.LoginLanding, true)

            // The UAE PASS web session is ended first; its callback (MainWebViewClient) then
            // forces the logout.
            MainActivityEffect.UAEPassForceLogOut -> logoutWebView.loadUrl(UAE_PASS_LOGOUT_URL)
        }
    }

    /**
     * Two destinations leave the app through ACTION_VIEW; all others go to the navigate extension.
     * For lat 24.45, lng 54.37 and zoom 15 the map URI is geo:24.45,54.37?z=15.
     */
    private fun navigateToDestination(destination: Destination, clearBackStack: Boolean) {
        when (destination) {
            is Destination.OpenGoogleMaps -> startActivitySafe(
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:${destination.lat},${destination.lng}?z=${destination.zoom}"))
            )

            is Destination.WebOnlyServices -> startActivitySafe(Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)))

            else -> navigate(destination, clearBackStack)
        }
    }

    /**
     * Catches only ActivityNotFoundException, so when no app can take the intent nothing visible
     * happens; other exceptions still propagate.
     */
    private fun startActivitySafe(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device can open it.
        }
    }

    /**
     * Starts geofencing when location access is already held, otherwise offers the sticky that
     * asks for it, unless the user has dismissed it.
     */
    private fun startGeofencing() {
        // The preference flag defaults to false, so on a fresh install the banner is offered. Once
        // updateStickyLocationPreferences stores true while permission is still missing, neither
        // branch runs.
        if (LocationHelper.hasLocationPermissions(this)) {
            initCleverTapGeofencing()
        } else if (!keyValueDatabase.sharedPreferences.getBoolean(STICKY_LOCATION_NEEDS_PERMISSIONS, false)) {
            toggleStickyLocation(true)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden banner takes no layout space.
     */
    fun toggleStickyLocation(show: Boolean) {
        stickyLocationView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The KTX edit applies asynchronously by default. The status is stored by enum name, for
     * example FOREGROUND.
     */
    fun updateStickyLocationPreferences(needsPermissions: Boolean, status: PermissionStatus) {
        keyValueDatabase.sharedPreferences.edit {
            putBoolean(STICKY_LOCATION_NEEDS_PERMISSIONS, needsPermissions)
            putString(STICKY_LOCATION_STATUS, status.name)
        }
    }

    /**
     * Missing foreground access gives NONE before background is checked, so background alone never
     * yields BACKGROUND. Example: foreground granted, background denied gives FOREGROUND.
     */
    fun getLocationPermissionStatus(): PermissionStatus = when {
        !LocationHelper.hasLocationPermissions(this) -> PermissionStatus.NONE
        LocationHelper.hasBackgroundLocationPermissions(this) -> PermissionStatus.BACKGROUND
        else -> PermissionStatus.FOREGROUND
    }

    /**
     * The event is logged before the system dialog appears, whatever the user answers, and fine
     * and coarse are asked for in one request.
     */
    fun requestForeGroundLocationPermissions() {
        viewModel.geofencingEventsAnalytics(GeofenceEventType.FOREGROUND_LOCATION_PERMISSIONS)
        foregroundLocationPermissionRequest.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    fun requestBackGroundLocationPermissions() {
        viewModel.geofencingEventsAnalytics(GeofenceEventType.BACKGROUND_LOCATION_PERMISSIONS)
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q). Below that the analytics event
        // is still sent, but no request is launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundLocationPermissionRequest.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    /**
     * Returns at once if GeofenceManager.initialized is set, or if there is no default CleverTap
     * instance; in that case the flag stays false and a later call tries again. The event listener
     * is set before CTGeofenceAPI is initialized, and INITIALIZED is logged only after the flag is
     * set.
     */
    fun initCleverTapGeofencing() {
        if (GeofenceManager.initialized) return
        val cleverTapAPI = CleverTapAPI.getDefaultInstance(applicationContext) ?: return
        GeofenceManager.eventListener = CleverTapGeofenceListener(this)
        CTGeofenceAPI.getInstance(applicationContext).apply {
            init(CTGeofenceSettings.Builder().build(), cleverTapAPI)
            setCTGeofenceEventsListener(GeofenceEventsListener())
        }
        GeofenceManager.initialized = true
        viewModel.geofencingEventsAnalytics(GeofenceEventType.INITIALIZED)
    }

    companion object {
        private const val UAE_PASS_LOGOUT_URL =
            "https://id.uaepass.ae/idshub/logout?redirect_uri=https://www.portal.example/mobile/UAEPassCallBack"
        /**
         * Keys in the key-value database's shared preferences; renaming them drops values already
         * stored on devices.
         */
        private const val STICKY_LOCATION_NEEDS_PERMISSIONS = "sticky_location_needs_permissions"
        private const val STICKY_LOCATION_STATUS = "sticky_location_status"
    }
}
