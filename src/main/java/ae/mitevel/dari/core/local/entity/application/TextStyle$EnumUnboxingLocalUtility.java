/*
 * Converts between codes 1 to 3 and the names REGULAR, BOLD and SEMI_BOLD; valueOf inverts name,
 * so valueOf(name(2)) is 2.
 */
package ae.mitevel.dari.core.local.entity.application;

public final class TextStyle$EnumUnboxingLocalUtility {
  public static String name(int i) {
    if (i == 1) {
      return "REGULAR";
    }
    if (i == 2) {
      return "BOLD";
    }
    // Any code other than 1 to 3 throws a NullPointerException here, whereas stringValueOf returns
    // "null" for the same input.
    if (i != 3) {
      throw null;
    }
    return "SEMI_BOLD";
  }

  public static String stringValueOf(int i) {
    if (i == 1) {
      return "REGULAR";
    }
    if (i == 2) {
      return "BOLD";
    }
    if (i == 3) {
      return "SEMI_BOLD";
    }
    return "null";
  }

  public static int valueOf(String string) {
    if (string == null) {
      throw new NullPointerException("Name is null");
    }
    if (string.equals("REGULAR")) {
      return 1;
    }
    if (string.equals("BOLD")) {
      return 2;
    }
    if (string.equals("SEMI_BOLD")) {
      return 3;
    }
    throw new IllegalArgumentException("No enum constant ae.mitevel.dari.core.local.entity.application.TextStyle.".concat(string));
  }
}
