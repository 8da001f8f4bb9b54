/*
 * Implements the second-generation service locator. Its only method hands back a new
 * self-monitoring object built with the argument 20 on every call.
 */
package com.dynatrace.android.agent.mixed;

import com.dynatrace.agent.di.SecondGenServiceLocator;
import com.facebook.FacebookSdk$$ExternalSyntheticLambda1;

public class SecondGenServiceLocatorImpl implements SecondGenServiceLocator {
    @Override
    public final FacebookSdk$$ExternalSyntheticLambda1 locateSelfMonitoring() {
        // A new instance is created per call, so callers do not share one object.
        return new FacebookSdk$$ExternalSyntheticLambda1(20);
    }
}
