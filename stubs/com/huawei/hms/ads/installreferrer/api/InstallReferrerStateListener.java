// Stands in for the listener type of Huawei's install-referrer library (not served by the registry).
// Branch names it in its Huawei AppGallery referrer class, which the JVM verifies when Branch starts a
// session; Branch asks Huawei's client only when that client class exists, and it does not here.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
