/*
 * Dagger component for the notifications feature in FeatureScope. It builds from
 * NotificationModule, takes its dependencies from CoreComponent and injects FragmentNotifications.
 */
package ae.mitevel.dari.features.notification.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.notification.FragmentNotifications

import dagger.Component

@Component(modules = [NotificationModule::class], dependencies = [CoreComponent::class])
@FeatureScope
interface NotificationComponent {
    fun inject(fragment:FragmentNotifications)
}
