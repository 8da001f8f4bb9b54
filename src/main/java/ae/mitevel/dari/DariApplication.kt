/*
 * Sets up the app's SDKs at process start, builds the core, analytic and live chat Dagger
 * components, and hands them out through the provider interfaces along with one shared coroutine
 * scope. The analytic and live chat components are built from the core component, so the core one
 * must be assigned first. The live chat manager is started after its component exists. On
 * termination, the same manager's job and receivers are shut down, and on low memory, the scope's
 * running coroutines are cancelled.
 */
package ae.mitevel.dari

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.commons.analytic.manager.di.DaggerAnalyticComponent
import ae.mitevel.dari.commons.analytic.utils.AnalyticComponentProvider
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.DaggerCoreComponent
import ae.mitevel.dari.core.di.modules.ContextModule
import ae.mitevel.dari.core.utils.ApplicationScopeProvider
import ae.mitevel.dari.core.utils.CoreComponentProvider
import ae.mitevel.dari.deepLinkPushNotification.ext.sendFCMTokenToBE
import ae.mitevel.dari.livechat.LiveChatManager
import ae.mitevel.dari.livechat.di.DaggerLiveChatComponent
import ae.mitevel.dari.livechat.di.LiveChatComponent
import ae.mitevel.dari.livechat.di.LiveChatComponentProvider

import android.app.Application
import android.app.NotificationManager

import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.CleverTapAPI
import com.dynatrace.android.callback.Callback
import com.google.firebase.FirebaseApp
import com.lokalise.sdk.Lokalise

import io.branch.referral.Branch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

open class DariApplication : Application(), CoreComponentProvider, AnalyticComponentProvider,
    LiveChatComponentProvider, ApplicationScopeProvider {
    override fun onCreate() {
        Callback.onCreate(this)
        super.onCreate()

        Lokalise.init(
            applicationContext,
            "YOUR_LOKALISE_SDK_TOKEN",
            "YOUR_LOKALISE_PROJECT_ID"
        )

        Lokalise.updateTranslations()

        // This must run before the two builders below, because they read coreComponent through
        // provideCoreComponent(), and reading a lateinit field before it is assigned throws
        // UninitializedPropertyAccessException.
        coreComponent = DaggerCoreComponent.builder()
            .contextModule(ContextModule(this))
            .build()

        analyticComponent = DaggerAnalyticComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()

        liveChatComponent = DaggerLiveChatComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()


        FirebaseApp.initializeApp(this);
        // Logger settings go in before getAutoInstance so they already apply when the instance is
        // created. The served Branch SDK has one switch for its (verbose) logging.
        Branch.enableLogging()
        Branch.getAutoInstance(this)

        // getDefaultInstance can return null, and then the push listener and ID fetch are skipped,
        // while the channel and handler below are still set up.
        CleverTapAPI.getDefaultInstance(this)?.apply {
            // Push amplification payloads arrive as extras and are turned straight into a
            // notification.
            coreState.callbackManager.setPushAmpListener { extras ->
                CleverTapAPI.createNotification(applicationContext, extras)
            }
            getCleverTapID { }
        }
        // The channel ID comes from the companion constant, and the app name serves as both the
        // channel name and its description.
        CleverTapAPI.createNotificationChannel(
            this, NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), getString(R.string.app_name),
            NotificationManager.IMPORTANCE_MAX, true
        )
        CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())


        sendFCMTokenToBE(null)

        // This runs last, so the live chat component is already built.
        liveChatComponent.liveChatManager().init()
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this teardown does not
     * run when a device kills the process.
     */
    override fun onTerminate() {
        val liveChatManager: LiveChatManager = liveChatComponent.liveChatManager()
        liveChatManager.scopeJob.cancel(null)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so both receivers must have been registered by the manager.
        liveChatManager.app.unregisterReceiver(liveChatManager.restoreIdReceiver)
        liveChatManager.app.unregisterReceiver(liveChatManager.unReadCountReceiver)

        super.onTerminate()
    }


    override fun onLowMemory() {
        super.onLowMemory()

        // Cancels the running coroutines only; the scope stays active, so coroutines launched on it
        // later through provideScope() still start.
        applicationScope.coroutineContext.cancelChildren()
    }

    lateinit var coreComponent: CoreComponent
    lateinit var analyticComponent: AnalyticComponent
    lateinit var liveChatComponent: LiveChatComponent

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope, and
     * children run on the main thread unless they switch dispatchers.
     */
    val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Calling any of these providers before onCreate has assigned the field throws.
     */
    override fun provideCoreComponent(): CoreComponent = coreComponent
    override fun provideAnalyticComponent(): AnalyticComponent = analyticComponent
    override fun provideLiveChatComponent(): LiveChatComponent = liveChatComponent

    override fun provideScope(): CoroutineScope = applicationScope

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "dari"
    }
}
