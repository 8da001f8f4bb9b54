/*
 * Builds a TimeProvider that turns the monotonic elapsed-realtime clock into wall-clock
 * milliseconds by adding the device start time kept by TimeLineProvider.
 */
package com.dynatrace.android.agent.mixed;

import android.os.SystemClock;

import com.dynatrace.agent.common.time.TimeProvider;
import com.dynatrace.android.agent.DeviceStartTimeProvider;
import com.dynatrace.android.agent.TimeLineProvider;

public class TimeProviderFactory {


    public static TimeProvider createTimelineProvider(){

        return new SystemTimeProvider(TimeLineProvider.DEVICE_START_TIME_PROVIDER);
    }


    /**
     * Millisecond time taken from time since boot rather than from the system wall clock.
     */
    public static class SystemTimeProvider implements TimeProvider {

        public final DeviceStartTimeProvider deviceStartTimeProvider;

        public SystemTimeProvider(DeviceStartTimeProvider deviceStartTimeProvider) {
            this.deviceStartTimeProvider = deviceStartTimeProvider;
        }

        @Override
        public final long millisSinceEpoch() {
            // The field is read on every call, so any change to the start time shows up in the
            // next result.
            long deviceStartTimeMillis = this.deviceStartTimeProvider.deviceStartTimeMillis;
            // Example: with a device start of 1,000,000 ms since epoch and 5,000 ms since boot,
            // the result is 1,005,000.
            return SystemClock.elapsedRealtime() + deviceStartTimeMillis;
        }
    }

}
