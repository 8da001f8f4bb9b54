/*
 * Declares the Dagger component that injects MainActivity, taking bindings from MainActivityModule
 * and from the core, analytic and live chat components it depends on.
 */
package ae.mitevel.dari.activity.di

import ae.mitevel.dari.activity.MainActivity
import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.livechat.di.LiveChatComponent

import dagger.Component

@FeatureScope
@Component(
    modules = [MainActivityModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class, LiveChatComponent::class],
)
interface MainActivityComponent {

    fun inject(activity: MainActivity)
}
