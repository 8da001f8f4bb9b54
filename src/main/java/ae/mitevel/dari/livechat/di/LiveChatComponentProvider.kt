/*
 * Gives callers the LiveChatComponent held by the implementing class.
 */
package ae.mitevel.dari.livechat.di

interface LiveChatComponentProvider {
    fun provideLiveChatComponent(): LiveChatComponent
}
