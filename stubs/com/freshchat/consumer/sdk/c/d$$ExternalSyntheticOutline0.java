// Stands in for a helper that the code shrinker outlined out of the app's binding classes into
// Freshchat's obfuscated package c.d: it sets a TitleValueTextView's title from a string resource,
// as FragmentCheckTradeLicenseBindingImpl does inline.
package com.freshchat.consumer.sdk.c;

import ae.mitevel.dari.commons.views.application.TitleValueTextView;

public final class d$$ExternalSyntheticOutline0 {

    private d$$ExternalSyntheticOutline0() {
    }

    public static void m(TitleValueTextView view, int titleRes) {
        view.setTitle(view.getResources().getString(titleRes));
    }
}
