/*
 * Holds the fragment that the view model factory uses as its ViewModelProvider owner.
 */
package ae.mitevel.dari.features.notification.di

import ae.mitevel.dari.features.notification.FragmentNotifications

import dagger.Module

@Module
class NotificationModule(val fragmentHome: FragmentNotifications) {
}
