package com.dynatrace.android.agent.conf;

import com.dynatrace.android.agent.util.Utility;
import com.dynatrace.android.compose.DependencyChecker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds agent settings and turns them into a Configuration. buildConfiguration returns null when
 * mode is 0, the beacon URL is invalid or the application id is blank.
 */
public final class DynatraceConfigurationBuilder {
    protected static final String LOGTAG = "dtxConfigurationBuilder";

    // mandatory and long living values
    private final int mode;
    private final String applicationId;
    private final String beaconUrl;

    // default certificate validation is true
    private boolean certificateValidation = true;

    private boolean hybridApp = false;

    private boolean fileDomainCookies = true;

    private boolean debugLogLevel = false;

    private boolean userOptIn = false;

    private String[] monitoredDomains = new String[0];
    private String[] monitoredHttpsDomains = new String[0];

    private boolean startupLoadBalancing = true;


    /**
     * These values are final and always passed to Configuration unchanged.
     */
    private final int graceTime = 500;
    private final int waitTime = 60000;

    private final boolean applicationMonitoring = true;
    private boolean activityMonitoring = true;

    private final boolean webRequestTiming = true;
    private final boolean autoStart = true;
    private boolean crashReporting = true;

    private final InstrumentationFlavor instrumentationFlavor = InstrumentationFlavor.PLAIN;
    private final boolean isRageTapDetectionEnabled = true;
    private final boolean sendEmptyAction = true;

    /**
     * @noinspection unused
     */
    public DynatraceConfigurationBuilder() {
        this.mode = 2;
        this.applicationId = "YOUR_APPLICATION_ID";
        this.beaconUrl = "https://beacon.example/mbeacon";
        final String[] domains = BuilderUtil.trimStrings(new String[0]);
        // A null result from trimStrings keeps the empty default array, so the domain arrays are
        // never null.
        if (domains != null) {
            this.monitoredDomains = domains;
        }
        final String[] httpsDomains = BuilderUtil.trimStrings(new String[0]);
        if (httpsDomains != null) {
            this.monitoredHttpsDomains = httpsDomains;
        }
    }

    /**
     * Creates new Configuration object that is used by the Dynatrace Mobile Agent.
     *
     * @return a configuration object containing all necessary information for the Dynatrace Mobile Agent or null on error
     * @noinspection unused
     */
    public final Configuration buildConfiguration() {

        // mode 0 yields no configuration
        if (this.beaconUrl == null || this.mode == 0) {
            if (this.debugLogLevel) {
                Utility.zlogE(LOGTAG, "discard invalid configuration");
            }
            // Invalid input yields null instead of an exception, and it is logged only when
            // debugLogLevel is set.
            return null;
        }

        // sanitize beacon url; every mode except 1 requires a path
        final String url = DynatraceConfigurationBuilder.validateBeaconURL(this.beaconUrl, (this.mode != 1));
        if (url == null) {
            if (this.debugLogLevel) {
                Utility.zlogE(LOGTAG, "invalid value for the beacon url \"" + this.beaconUrl + "\"");
                Utility.zlogE(LOGTAG, "discard invalid configuration");
            }
            return null;
        }

        // sanitize app id
        final String appId = this.applicationId != null ? this.applicationId.trim() : null;
        // A whitespace-only id trims to empty and is rejected like null.
        if ((appId == null || appId.length() <= 0)) {
            if (this.debugLogLevel) {
                Utility.zlogE(LOGTAG, "invalid value for application id \"" + this.applicationId + "\"");
                Utility.zlogE(LOGTAG, "discard invalid configuration");
            }
            return null;
        }

        // sanitize app ID
        final String validatedAppId = Utility.truncateString(250, appId);

        // url encode the app id and replace all _ (underscore) with url encoded %5F
        final String validatedUrlEncodedAppId = Utility.urlEncode(validatedAppId).replaceAll("_", "%5F");
        InstrumentationFlavor validatedInstrumentationFlavor = this.instrumentationFlavor;
        // Only the PLAIN flavor is upgraded, and only when DependencyChecker.check() is true; any
        // other flavor passes through unchanged.
        if (validatedInstrumentationFlavor == InstrumentationFlavor.PLAIN && DependencyChecker.check()) {
            validatedInstrumentationFlavor = InstrumentationFlavor.JETPACK_COMPOSE;
        }

        // create(!) and return the configuration
        return new Configuration(validatedAppId,
                                 validatedUrlEncodedAppId,
                                 url,
                                 this.mode,
                                 this.certificateValidation,
                                 this.graceTime,
                                 this.waitTime,
                                 this.sendEmptyAction,
                                 this.applicationMonitoring,
                                 this.activityMonitoring,
                                 this.crashReporting,
                                 this.webRequestTiming,
                                 this.monitoredDomains,
                                 this.monitoredHttpsDomains,
                                 this.hybridApp,
                                 this.fileDomainCookies,
                                 this.debugLogLevel,
                                 this.autoStart,
                                 this.userOptIn,
                                 this.startupLoadBalancing,
                                 validatedInstrumentationFlavor,
                                 isRageTapDetectionEnabled);
    }

    /**
     * Validates the beacon URL of the Dynatrace Mobile Agent configuration.
     *
     * @param beaconURLSource Input the beacon URL.
     * @param agentless       whether the URL must contain a path.
     * @return Returns the validated beacon URL.
     */
    private static String validateBeaconURL(String beaconURLSource, boolean agentless) {

        if (beaconURLSource == null) {
            return null;
        }

        // trim and return null for empty strings
        final String trimmedURL = beaconURLSource.trim();
        beaconURLSource = trimmedURL.length() > 0 ? trimmedURL : null;
        if (beaconURLSource == null) {
            return null;
        }

        // look for https scheme, domain and optional path
        final Pattern pattern = Pattern.compile("^(https?://)?([^\\s/$.?#](?::?[^\\s?]*\\@)?[^\\s/:?]*(?::[\\d]+)?)(?:/|$)([^\\s?]*)");
        final Matcher m = pattern.matcher(beaconURLSource);
        m.find();

        // matches() re-runs against the whole trimmed string, so any '?' or inner whitespace
        // rejects the URL; the find() result is not used for the groups.
        if (!m.matches()) {
            return null;
        }

        final String scheme = m.group(1);
        final String domain = m.group(2);
        final String path = m.group(3);

        if (domain == null || domain.isEmpty()) {
            return null;
        }

        // Callers pass true for every mode except 1, so those modes reject a bare host such as
        // "beacon.example".
        if (agentless) {
            if (path == null || path.isEmpty()) {
                return null;
            }
        }

        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(scheme != null ? scheme : "https://");
        urlBuilder.append(domain);

        if (path != null && !path.isEmpty()) {
            urlBuilder.append("/");

            // Removing trailing slash from beacon URL path
            if (path.endsWith("/")) {
                urlBuilder.append(path.substring(0, path.length() - 1));
            } else {
                urlBuilder.append(path);
            }
        }

        return urlBuilder.toString();
    }
}
