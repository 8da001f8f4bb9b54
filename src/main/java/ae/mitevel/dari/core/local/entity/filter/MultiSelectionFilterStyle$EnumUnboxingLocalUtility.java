/*
 * Converts between codes 1 and 2 and the names BOTTOM_SHEET and HORIZONTAL; name and valueOf throw
 * on unknown input, while stringValueOf falls back to "null".
 */
package ae.mitevel.dari.core.local.entity.filter;

public final class MultiSelectionFilterStyle$EnumUnboxingLocalUtility {
  public static String name(int i) {
    if (i == 1) {
      return "BOTTOM_SHEET";
    }
    if (i != 2) {
      throw null;
    }
    return "HORIZONTAL";
  }

  public static String stringValueOf(int i) {
    if (i == 1) {
      return "BOTTOM_SHEET";
    }
    if (i == 2) {
      return "HORIZONTAL";
    }
    return "null";
  }

  /**
   * A null name fails with a NullPointerException before any comparison; an unmatched name throws
   * IllegalArgumentException.
   */
  public static int valueOf(String string) {
    if (string == null) {
      throw new NullPointerException("Name is null");
    }
    if (string.equals("BOTTOM_SHEET")) {
      return 1;
    }
    if (string.equals("HORIZONTAL")) {
      return 2;
    }
    throw new IllegalArgumentException("No enum constant ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterStyle.".concat(string));
  }
}
