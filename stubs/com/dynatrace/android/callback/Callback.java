// Stands in for Dynatrace OneAgent's Callback (com.dynatrace.android.callback), which no registry
// serves. The Dynatrace build plugin put these calls into the app: onCreate at app start and
// onClick_enter/onClick_exit around every click. Monitoring is not rebuilt here, so the calls
// record nothing and never throw.
package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

public final class Callback {

    private Callback() {
    }

    public static void onCreate(Application application) {
    }

    public static void onClick_enter(View view) {
    }

    public static void onClick_exit() {
    }
}
