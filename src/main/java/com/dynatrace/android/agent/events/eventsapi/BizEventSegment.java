/*
 * A business-event segment built on CustomSegment with null, zero and false arguments;
 * createEventData turns the inherited eventType's protocol id into a fixed query string such as
 * "et=5&pl=null&fw=0".
 */
package com.dynatrace.android.agent.events.eventsapi;

import com.dynatrace.android.agent.CustomSegment;

@SuppressWarnings("unused")
public class BizEventSegment extends CustomSegment {

    protected BizEventSegment() {
        super(null, 0, null, 0, false);
    }

    @Override
    public final StringBuilder createEventData() {
        EventWriter eventWriter = new EventWriter();

        StringBuilder eventData = new StringBuilder().
                append("et=").
                append(this.eventType.getProtocolId()).
                append("&pl=null&fw=0");

        return eventData;
    }

    public static class Builder {
    }
}
