/*
 * Reports the device's FCM token and Firebase installation ID to the backend through
 * AppConfigRepo, using the application's coroutine scope. The installation ID is fetched first.
 * With a given token the send starts at once; with null, the current token is fetched from
 * FirebaseMessaging and then sent. A failed task of either kind ends the flow without any send or
 * error report.
 */
package ae.mitevel.dari.deepLinkPushNotification.ext

import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.utils.ApplicationScopeProvider
import ae.mitevel.dari.core.utils.CoreComponentProvider

import android.app.Application

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch

fun Application.sendFCMTokenToBE(newFCMToken: String?){
    // Both casts throw ClassCastException unless the Application implements
    // ApplicationScopeProvider and CoreComponentProvider.
    val applicationScopeProvider = (this as ApplicationScopeProvider).provideScope()
    val coreComponent = (this as CoreComponentProvider).provideCoreComponent()
    val appConfigRepo: AppConfigRepo =
        coreComponent.appConfigRepo()
    FirebaseInstallations.getInstance().id.addOnCompleteListener { deviceId ->
        if (deviceId.isSuccessful) {
            newFCMToken?.let {
                applicationScopeProvider.launch {
                    appConfigRepo.sendFCMTokenToBE(it, deviceId.result)
                }
            } ?: run {
                // No token given: fetch the current FCM token first
                FirebaseMessaging.getInstance().token.addOnCompleteListener { fcmToken ->
                    if (fcmToken.isSuccessful) {
                        applicationScopeProvider.launch {
                            appConfigRepo.sendFCMTokenToBE(
                                fcmToken.result,
                                deviceId.result
                            )
                        }
                    }
                }
            }

        }
    }


}
