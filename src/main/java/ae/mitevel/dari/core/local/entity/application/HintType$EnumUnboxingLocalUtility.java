/*
 * Converts between the integer codes 1 to 4 and the names INFO, SUCCESS, ERROR and WARNING, in
 * both directions.
 */
package ae.mitevel.dari.core.local.entity.application;

public final class HintType$EnumUnboxingLocalUtility {
  public static String name(int i) {
    if (i == 1) {
      return "INFO";
    }
    if (i == 2) {
      return "SUCCESS";
    }
    if (i == 3) {
      return "ERROR";
    }
    // Codes outside 1 to 4 reach here; throw null raises a NullPointerException, unlike
    // stringValueOf, which returns the text "null".
    if (i != 4) {
      throw null;
    }
    return "WARNING";
  }

  public static String stringValueOf(int i) {
    if (i == 1) {
      return "INFO";
    }
    if (i == 2) {
      return "SUCCESS";
    }
    if (i == 3) {
      return "ERROR";
    }
    if (i == 4) {
      return "WARNING";
    }
    return "null";
  }

  public static int valueOf(String string) {
    if (string == null) {
      throw new NullPointerException("Name is null");
    }
    if (string.equals("INFO")) {
      return 1;
    }
    if (string.equals("SUCCESS")) {
      return 2;
    }
    if (string.equals("ERROR")) {
      return 3;
    }
    if (string.equals("WARNING")) {
      return 4;
    }
    // Matching is exact and case-sensitive, so "info" or " INFO" lands here with the bad name in
    // the message.
    throw new IllegalArgumentException("No enum constant ae.mitevel.dari.core.local.entity.application.HintType.".concat(string));
  }
}
