/*
 * Supplies device and app metrics to the agent in two forms. Dynamic values (screen size,
 * orientation, battery, mock location) are read from the AndroidMetrics singleton and re-collected
 * when they are older than 5000 ms or after invalidateMetrics has been called. Static values
 * (manufacturer, model, root state, OS, package, app version) are gathered on the first request
 * and then served from the cached staticMetricsProvider field. Session info for internal events
 * comes from the current Session via SessionInformationGenerator.
 */
package com.dynatrace.android.agent.mixed;

import android.content.Context;
import android.os.Build;

import com.dynatrace.agent.metrics.AppVersion;
import com.dynatrace.agent.metrics.BasicMetricsProvider;
import com.dynatrace.agent.metrics.DynamicBasicMetrics;
import com.dynatrace.agent.metrics.SessionInformationMetrics;
import com.dynatrace.agent.metrics.StaticBasicMetrics;
import com.dynatrace.agent.util.RootDetector;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.metrics.AndroidMetrics;
import com.dynatrace.android.agent.metrics.AppVersionTracker;
import com.dynatrace.android.agent.util.SdkVersionProviderImpl;
import com.dynatrace.android.lifecycle.activitytracking.metrics.ScreenMetrics;

public class BasicMetricsProviderImpl implements BasicMetricsProvider {
    public final Context applicationContext;
    /**
     * Stays null until the first obtainStaticBasicMetrics call fills it; it is never recomputed
     * after that.
     */
    public StaticBasicMetrics staticMetricsProvider = null;
    // forces a refresh of the common metrics on the next read
    public volatile boolean metricsInvalid = false;

    public BasicMetricsProviderImpl(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public final SessionInformationMetrics getSessionForInternalEvent() {
        return SessionInformationGenerator.generate(Session.currentSession);
    }

    @Override
    public final void invalidateMetrics()
    {
        metricsInvalid = true;
    }

    @Override
    public final DynamicBasicMetrics obtainDynamicBasicMetrics() {
        AndroidMetrics androidMetrics = AndroidMetrics.getInstance();
        // A refresh happens when the flag is set or the cached values are stale: with
        // commonMetricsTimestamp 10,000 and now() 15,001 the gap is 5,001 > 5000, so
        // updateCommonMetrics runs; at now() 15,000 it does not.
        if (metricsInvalid || (androidMetrics.timeLineProvider.now() - androidMetrics.commonMetricsTimestamp > 5000)) {
            androidMetrics.updateCommonMetrics();
            // The flag is cleared only after the update, so the next read within 5000 ms reuses
            // the fresh values.
            metricsInvalid = false;
        }

        ScreenMetrics screenMetrics = androidMetrics.screenMetrics;
        // Width and height fall back to -1 when no screen metrics have been collected yet.
        return new DynamicBasicMetrics(screenMetrics == null ? -1 : screenMetrics.screenWidth,
                screenMetrics == null ? -1 : screenMetrics.screenHeight,
                androidMetrics.deviceOrientation,
                androidMetrics.batteryLevel,
                androidMetrics.mockDeviceLocation);
    }

    @Override
    public final StaticBasicMetrics obtainStaticBasicMetrics() {
        // Lazy, one-time build. Later changes to build or package values are not picked up until a
        // new instance is created.
        if (staticMetricsProvider == null) {
            final SdkVersionProviderImpl sdkVersionProvider = new SdkVersionProviderImpl();
            AppVersion appVersion = new AppVersionTracker(applicationContext, sdkVersionProvider).determineAppVersion();

            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Root detection runs once here and is not repeated on later calls, because the result
            // is cached.
            boolean deviceRooted = RootDetector.isDeviceRooted(applicationContext);
            String osName = "Android";
            String osVersion = Build.VERSION.RELEASE;
            String packageName = this.applicationContext.getPackageName();

            staticMetricsProvider = new StaticBasicMetrics(manufacturer, model, deviceRooted, osName, osVersion, packageName, appVersion);
        }
        return staticMetricsProvider;
    }
}
