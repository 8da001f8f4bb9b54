/*
 * A two-call lifecycle contract: init brings services up and shutdown tears them down.
 */
package com.dynatrace.android.agent.mixed;

public interface AgentServiceLocator {
    void init();

    void shutdown();
}
