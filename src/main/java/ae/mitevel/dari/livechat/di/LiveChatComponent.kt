/*
 * Dagger singleton component exposing the one LiveChatManager. The Application it needs comes
 * through the CoreComponent dependency.
 */
package ae.mitevel.dari.livechat.di

import ae.mitevel.dari.core.di.CoreComponent
import ae.mitevel.dari.livechat.LiveChatManager
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [LiveChatModule::class], dependencies = [CoreComponent::class])
interface LiveChatComponent {
    fun liveChatManager(): LiveChatManager
}
