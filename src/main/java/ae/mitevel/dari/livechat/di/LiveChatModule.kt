/*
 * Provides a LiveChatManager built from the Application. @Singleton makes it one instance per
 * LiveChatComponent.
 */
package ae.mitevel.dari.livechat.di

import ae.mitevel.dari.livechat.LiveChatManager
import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LiveChatModule {

    @Singleton
    @Provides
    fun provideLiveChatManager(application: Application): LiveChatManager = LiveChatManager(application)
}
