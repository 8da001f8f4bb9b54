/*
 * Maps the profile option codes 1 to 12 to their names, from MY_PROFILE to LIVE_CHAT, and exposes
 * the list of codes.
 */
package ae.mitevel.dari.features.myprofile;

import ae.mitevel.dari.commons.views.adapter.PropertiesListAdapter$CardState$EnumUnboxingSharedUtility;

public final class Option$EnumUnboxingLocalUtility {
    public static int[] _values() {
        // Delegates to a shared helper with the count 12, which is the number of codes that
        // stringValueOf names.
        return PropertiesListAdapter$CardState$EnumUnboxingSharedUtility.values(12);
    }

    public static String stringValueOf(int value) {
        switch (value) {
            case 1:
                return "MY_PROFILE";
            case 2:
                return "MY_WALLET";
            case 3:
                return "PRIMARY_CONTACT";
            case 4:
                return "MY_DOCUMENT";
            case 5:
                return "NOTIFICATION";
            case 6:
                return "LANGUAGE";
            case 7:
                return "SUPPORT";
            case 8:
                return "TERM_CONDITION";
            case 9:
                return "PRIVACY_POLICY";
            case 10:
                return "LOGOUT";
            case 11:
                return "COMPANY_MANAGEMENT";
            case 12:
                return "LIVE_CHAT";
            default:
                // Codes outside 1 to 12 return the text "null" instead of throwing.
                return "null";
        }
    }
}
