/*
 * Turns a Session into the SessionInformationMetrics value used for internal events, with visitor
 * and session ids copied as they are.
 */
package com.dynatrace.android.agent.mixed;

import com.dynatrace.agent.metrics.SessionInformationMetrics;
import com.dynatrace.android.agent.data.Session;

public final class SessionInformationGenerator {

    public static SessionInformationMetrics generate(Session session) {
        return new SessionInformationMetrics(
                session.visitorId,
                session.sessionId,
                0,
                session.isActive() && session.isGrailEventsShouldBeCaptured
        );
    }
}
