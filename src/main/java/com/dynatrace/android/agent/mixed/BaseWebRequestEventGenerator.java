/*
 * A mutable holder for web-request details that subclasses fill in; only name is fixed at
 * construction.
 */
package com.dynatrace.android.agent.mixed;

public abstract class BaseWebRequestEventGenerator {

    public String url;

    /**
     * -1 means no status code has been recorded yet.
     */
    public int statusCode = -1;

    public String reasonPhrase;

    public String networkProtocolName;

    public final String name;

    public BaseWebRequestEventGenerator(String name) {
        this.name = name;
    }


}
