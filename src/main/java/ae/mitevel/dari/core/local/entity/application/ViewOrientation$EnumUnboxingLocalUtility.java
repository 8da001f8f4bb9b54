/*
 * Converts between code 1 and VERTICAL and code 2 and HORIZONTAL; name and valueOf throw on
 * unknown input, stringValueOf does not.
 */
package ae.mitevel.dari.core.local.entity.application;

public final class ViewOrientation$EnumUnboxingLocalUtility {
  public static String name(int i) {
    if (i == 1) {
      return "VERTICAL";
    }
    if (i != 2) {
      throw null;
    }
    return "HORIZONTAL";
  }

  public static String stringValueOf(int i) {
    if (i == 1) {
      return "VERTICAL";
    }
    if (i == 2) {
      return "HORIZONTAL";
    }
    // Unknown codes, including 0 and negatives, give the four-letter text "null" rather than a
    // null reference.
    return "null";
  }

  public static int valueOf(String string) {
    if (string == null) {
      throw new NullPointerException("Name is null");
    }
    if (string.equals("VERTICAL")) {
      return 1;
    }
    if (string.equals("HORIZONTAL")) {
      return 2;
    }
    throw new IllegalArgumentException("No enum constant ae.mitevel.dari.core.local.entity.application.ViewOrientation.".concat(string));
  }
}
