/*
 * Loads one channel on the loader's background thread and, alongside it, the conversation for that
 * channel. getConversation returns that conversation after a load has finished. With refresh set,
 * conversations are refreshed before the lookup. A positive channel id selects that channel;
 * otherwise the first stored channel is used.
 */
package com.freshchat.consumer.sdk.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.beans.Conversation;
import com.freshchat.consumer.sdk.repository.ChannelRepository;
import com.freshchat.consumer.sdk.repository.ConversationRepository;

import java.util.List;

public class ChannelLoader extends AbstractDataLoader<Channel> {
    /**
     * Zero, the default when no id is passed, means "no specific channel".
     */
    private long channelId;
    /**
     * Written on the loading thread in loadChannel and read later through getConversation.
     */
    private Conversation conversation;
    private final boolean refresh;
    private final ChannelRepository channelRepository;
    private final ConversationRepository conversationRepository;

    public ChannelLoader(@NonNull Context context, boolean refresh) {
        super(context);
        this.channelRepository = new ChannelRepository(context);
        this.conversationRepository = new ConversationRepository(context);
        this.refresh = refresh;
    }

    public ChannelLoader(@NonNull Context context, boolean refresh, long channelId) {
        this(context, refresh);
        this.channelId = channelId;
    }

    @Override public Channel getData() {
        return loadChannel();
    }

    // Without a channel id the first stored channel is used.
    @Nullable
    public Channel loadChannel() {
        // The refresh runs first, on the loading thread, before the channel and its conversation
        // are read.
        if (refresh) {
            conversationRepository.refreshConversations();
        }

        Channel channel;
        if (channelId > 0) {
            // A null result for an unknown id skips the conversation lookup below.
            channel = channelRepository.getChannel(channelId);
        } else {
            List<Channel> channels = channelRepository.getAllChannels();

            // With no stored channels the load returns null before any conversation lookup.
            if (channels.isEmpty()) {
                return null;
            } else {
                channel = channels.get(0);
            }
        }

        if (channel != null) {
            conversation = conversationRepository.getConversationForChannel(channel.getId());
        }

        return channel;
    }

    @Nullable
    public Conversation getConversation() {
        return conversation;
    }
}
