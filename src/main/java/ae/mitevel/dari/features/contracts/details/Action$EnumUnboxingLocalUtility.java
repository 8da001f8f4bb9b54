/*
 * Converts between the integer codes 1 to 7 and the contract action names RENEW, MODIFY, CLOSE,
 * TERMINATE, DOWNLOAD, DOWNLOAD_SPA and CANCEL. name and valueOf are inverses over that range, and
 * stringValueOf is the form of name that does not throw.
 */
package ae.mitevel.dari.features.contracts.details;

public final class Action$EnumUnboxingLocalUtility {
    public static String name(int value) {
        switch (value) {
            case 1:
                return "RENEW";
            case 2:
                return "MODIFY";
            case 3:
                return "CLOSE";
            case 4:
                return "TERMINATE";
            case 5:
                return "DOWNLOAD";
            case 6:
                return "DOWNLOAD_SPA";
            case 7:
                return "CANCEL";
            default:
                // Any code outside 1 to 7, including 0, lands here, and throw null raises
                // NullPointerException.
                throw null;
        }
    }

    public static String stringValueOf(int value) {
        switch (value) {
            case 1:
                return "RENEW";
            case 2:
                return "MODIFY";
            case 3:
                return "CLOSE";
            case 4:
                return "TERMINATE";
            case 5:
                return "DOWNLOAD";
            case 6:
                return "DOWNLOAD_SPA";
            case 7:
                return "CANCEL";
            default:
                // Unknown codes give the text "null" instead of throwing.
                return "null";
        }
    }

    public static int valueOf(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive, so "renew" fails every check and reaches the
        // IllegalArgumentException below, whose message ends with the given name.
        if (name.equals("RENEW")) {
            return 1;
        }
        if (name.equals("MODIFY")) {
            return 2;
        }
        if (name.equals("CLOSE")) {
            return 3;
        }
        if (name.equals("TERMINATE")) {
            return 4;
        }
        if (name.equals("DOWNLOAD")) {
            return 5;
        }
        if (name.equals("DOWNLOAD_SPA")) {
            return 6;
        }
        if (name.equals("CANCEL")) {
            return 7;
        }
        throw new IllegalArgumentException("No enum constant ae.mitevel.dari.features.contracts.details.Action.".concat(name));
    }
}
