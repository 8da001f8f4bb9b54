/*
 * Dagger component for the profile feature scope. It builds on bindings exposed by the core,
 * analytic and live chat components plus MyProfileModule, and inject fills a MyProfileFragment's
 * injected members.
 */
package ae.mitevel.dari.features.myprofile.di

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent
import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.features.myprofile.MyProfileFragment
import ae.mitevel.dari.livechat.di.LiveChatComponent
import dagger.Component

@FeatureScope
@Component(
    modules = [MyProfileModule::class],
    dependencies = [CoreComponent::class, AnalyticComponent::class, LiveChatComponent::class],
)
interface MyProfileComponent {

    fun inject(fragment:MyProfileFragment)
}
