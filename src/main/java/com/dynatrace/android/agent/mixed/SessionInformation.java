/*
 * Wraps a numeric visitor id and session id and hands them to the metrics interface as decimal
 * strings, alongside a flag fixed at construction.
 */
package com.dynatrace.android.agent.mixed;

import com.dynatrace.agent.metrics.SessionInformationMetrics;

public class SessionInformation implements SessionInformationMetrics {

    public final long visitorId;
    public final long sessionId;
    public final boolean isGrailEventsCanBeCaptured;

    public SessionInformation(final long visitorId, final long sessionId, final boolean isGrailEventsCanBeCaptured){
        this.visitorId = visitorId;
        this.sessionId = sessionId;
        this.isGrailEventsCanBeCaptured = isGrailEventsCanBeCaptured;
    }

    /**
     * String.valueOf on a long gives its signed decimal form, so 42 yields "42" and -7 yields
     * "-7".
     */
    @Override
    public final String getInstanceId() {
        return String.valueOf(visitorId);
    }

    @Override
    public final String getSessionId() {
        return String.valueOf(sessionId);
    }
}
