package com.freshchat.consumer.sdk.loader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.beans.Channel;
import com.freshchat.consumer.sdk.repository.ChannelRepository;
import com.freshchat.consumer.sdk.repository.ConversationRepository;
import com.freshchat.consumer.sdk.repository.UnreadRepository;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Loads the channels matching the tags, ordered by latest message, along with the unread counts
 * per channel.
 */
public class ChannelListLoader extends AbstractListLoader<Channel> {

    private List<String> tags;
    private boolean usingWelcome;
    private Map<Long, Integer> unreadCounts;
    private final boolean refresh;
    private final ChannelRepository channelRepository;
    private final UnreadRepository unreadRepository;
    private final ConversationRepository conversationRepository;

    public ChannelListLoader(@NonNull Context context, boolean refresh) {
        super(context);
        this.channelRepository = new ChannelRepository(context);
        this.unreadRepository = new UnreadRepository(context);
        this.conversationRepository = new ConversationRepository(context);
        this.refresh = refresh;
    }

    public ChannelListLoader(@NonNull Context context, boolean refresh, @Nullable List<String> tags) {
        this(context, refresh);
        // Unlike the other loaders, null or empty tags are passed to the repository unchanged.
        this.tags = tags;
    }

    @Override
    public List<Channel> compute() {
        if (refresh) {
            conversationRepository.refreshConversations();
        }

        List<Channel> channels = channelRepository.getChannelsByTags(tags, false);

        // With no matching channels, fall back to the default one.
        if (CollectionUtils.isEmpty(channels)) {
            Channel channel = channelRepository.getDefaultChannel();
            if (channel != null) {
                // Adding to this list requires the repository to return a mutable list even when
                // it is empty.
                channels.add(channel);
                // Marks that the list holds only the default channel.
                usingWelcome = true;
            }
        } else {
            usingWelcome = false;
        }

        Collections.sort(channels, new ChannelComparator());

        // Unread counts are read after the channels. getUnreadCounts returns null until a load has
        // completed.
        unreadCounts = unreadRepository.getUnreadCounts();
        return channels;
    }

    public Map<Long, Integer> getUnreadCounts() {
        return unreadCounts;
    }

    /**
     * Channels with no message come first and sort among themselves by ascending position.
     * Channels with a message sort newest first. For example, times 200 and 100 put the channel at
     * 200 first.
     */
    public class ChannelComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareChannels((Channel)o1, (Channel)o2);
        }

        // Orders by latest message time, falling back to position when there is none.
        public int compareChannels(Channel c1, Channel c2) {
            if (c1 != null && c2 != null) {

                if (c1.getLatestOrWelcomeMessage() == null && c2.getLatestOrWelcomeMessage() == null) {
                    // Equal positions also return 1, so a tie never yields 0.
                    return c1.getPosition() >= c2.getPosition() ? 1 : -1;
                } else if (c1.getLatestOrWelcomeMessage() == null) {
                    return -1;
                } else if (c2.getLatestOrWelcomeMessage() == null) {
                    return 1;
                }

                long order1 = c1.getLatestOrWelcomeMessage().getCreatedMillis();
                long order2 = c2.getLatestOrWelcomeMessage().getCreatedMillis();

                if (order1 <= 0 && order2 <= 0) {
                    // When both times are zero or negative, position decides. When only one is,
                    // that channel sorts after the other.
                    return c1.getPosition() >= c2.getPosition() ? 1 : -1;
                }

                return order1 <= order2 ? 1 : -1;
            }
            // A null channel compares as equal to anything.
            return 0;
        }
    }
}
