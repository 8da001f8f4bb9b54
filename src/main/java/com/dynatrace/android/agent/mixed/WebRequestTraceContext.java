/*
 * Holds a randomly generated trace id and span id for one web request and formats them as a W3C
 * traceparent header value.
 */
package com.dynatrace.android.agent.mixed;

import com.dynatrace.agent.util.HexGenerator;

public class WebRequestTraceContext {
    public final String traceId;
    public final String spanId;

    /**
     * The ids are generated once per instance, so every header built from the same context carries
     * the same trace and span.
     */
    public WebRequestTraceContext() {
        this.traceId = HexGenerator.generateRandomHex(16);
        this.spanId = HexGenerator.generateRandomHex(8);
    }

    public final String getTraceparentId(boolean notSampled) {
        String trace_id = "00-" + traceId + "-";
        // The format is "00-<traceId>-<spanId>-<flags>". notSampled true gives flags "00" and
        // false gives "01".
        return notSampled ? trace_id + spanId + "-00" : trace_id + spanId + "-01";
    }
}
