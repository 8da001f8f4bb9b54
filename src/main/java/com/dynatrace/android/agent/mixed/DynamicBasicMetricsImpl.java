/*
 * Holds one snapshot of screen width, height, orientation, battery level and location for the
 * metrics interface. A caller sets the public fields of the nested Builder and passes it to the
 * constructor, which copies each value into a final field; the getters return those values
 * unchanged.
 */
package com.dynatrace.android.agent.mixed;

import android.location.Location;

import com.dynatrace.agent.metrics.DynamicBasicMetrics;

class DynamicBasicMetricsImpl implements DynamicBasicMetrics {

    public final int deviceScreenWidth;
    public final int deviceScreenHeight;
    public final int deviceScreenOrientation;
    public final int deviceBatteryLevel;
    public final Location geoLocation;

    /**
     * Each Builder field is read once, so reassigning Builder fields later leaves this instance
     * unchanged, though the Location object is shared, not copied; a null builder throws
     * NullPointerException.
     */
    public DynamicBasicMetricsImpl(Builder builder) {
        this.deviceScreenWidth = builder.deviceScreenWidth;
        this.deviceScreenHeight = builder.deviceScreenHeight;
        this.deviceScreenOrientation = builder.deviceScreenOrientation;
        this.deviceBatteryLevel = builder.deviceBatteryLevel;
        this.geoLocation = builder.geoLocation;
    }

    @Override
    public final int getDeviceBatteryLevel() {
        return this.deviceBatteryLevel;
    }

    @Override
    public final int getDeviceOrientation() {
        return this.deviceScreenOrientation;
    }

    @Override
    public final int getDeviceScreenHeight() {
        return this.deviceScreenHeight;
    }

    @Override
    public final int getDeviceScreenWidth() {
        return this.deviceScreenWidth;
    }

    @Override
    public final Location getGeoLocation() {
        return this.geoLocation;
    }

    /**
     * Has no build method or checks; unset ints stay 0 and geoLocation stays null.
     */
    public static class Builder {
        public int deviceBatteryLevel;
        public int deviceScreenHeight;
        public int deviceScreenOrientation;
        public int deviceScreenWidth;
        public Location geoLocation;
    }
}
