/*
 * Holds device maker and model, a rooted flag, OS name and version, app version and a bundle
 * string for the metrics interface. Values are set on the nested Builder's public fields, copied
 * once into final fields by the constructor, and returned unchanged by the getters.
 */
package com.dynatrace.android.agent.mixed;

import com.dynatrace.agent.metrics.AppVersion;
import com.dynatrace.agent.metrics.StaticBasicMetrics;

class StaticBasicMetricsImpl implements StaticBasicMetrics {

    public final String deviceManufacturer;
    public final String deviceModelIdentifier;
    public final boolean deviceIsRooted;
    public final String osName;
    public final String osVersion;
    public final AppVersion appVersion;
    public final String bundle;

    /**
     * Copies field by field, so later reassignment of Builder fields leaves this instance
     * unchanged, while the AppVersion object is shared rather than copied; a null builder throws
     * NullPointerException.
     */
    public StaticBasicMetricsImpl(Builder builder) {
        this.deviceManufacturer = builder.deviceManufacturer;
        this.deviceModelIdentifier = builder.deviceModelIdentifier;
        this.deviceIsRooted = builder.deviceIsRooted;
        this.osName = builder.osName;
        this.osVersion = builder.osVersion;
        this.appVersion = builder.appVersion;
        this.bundle = builder.bundle;
    }

    @Override
    public final AppVersion getAppVersion() {
        return this.appVersion;
    }

    @Override
    public final String getBundle() {
        return this.bundle;
    }

    @Override
    public final boolean getDeviceIsRooted() {
        return this.deviceIsRooted;
    }

    @Override
    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    @Override
    public final String getDeviceModelIdentifier() {
        return this.deviceModelIdentifier;
    }

    @Override
    public final String getOsName() {
        return this.osName;
    }

    @Override
    public final String getOsVersion() {
        return this.osVersion;
    }

    /**
     * Has no build method and no validation; any field left unset stays null, or false for
     * deviceIsRooted, and the matching getter returns that default.
     */
    public static class Builder {

        public String deviceManufacturer;
        public String deviceModelIdentifier;
        public boolean deviceIsRooted;
        public String osName;
        public String osVersion;
        public AppVersion appVersion;
        public String bundle;
    }
}
