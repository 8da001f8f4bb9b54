/*
 * Describes the current session as two string ids and a flag. The secondary constructor builds
 * both ids from numeric parts.
 */
package com.dynatrace.agent.metrics

data class SessionInformationMetrics(
    @JvmField val instanceId: String,
    @JvmField val sessionId: String,
    @JvmField val isGrailEventsCanBeCaptured: Boolean,
) {
    /**
     * Example: the inputs 42, 3 and 1 give instanceId "42" and sessionId "42_3-1".
     */
    constructor(
        dtxSessionId: Long,
        intraSessionId: Int,
        intraSessionInstance: Int,
        isGrailEventsCanBeCaptured: Boolean,
    ) : this(
        instanceId = "$dtxSessionId",
        sessionId = "${dtxSessionId}_$intraSessionId-$intraSessionInstance",
        isGrailEventsCanBeCaptured = isGrailEventsCanBeCaptured,
    )
}
