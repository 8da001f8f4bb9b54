/*
 * Converts between codes 1 to 5 and the names TEXT, NUMBER, PHONE, EMAIL and CHARACTERS. name and
 * valueOf are inverses over that range and throw on anything else, while stringValueOf returns
 * "null" for unknown codes.
 */
package ae.mitevel.dari.core.local.entity.filter;

public final class TextInputFilterInputType$EnumUnboxingLocalUtility {
  public static String name(int i) {
    if (i == 1) {
      return "TEXT";
    }
    if (i == 2) {
      return "NUMBER";
    }
    if (i == 3) {
      return "PHONE";
    }
    if (i == 4) {
      return "EMAIL";
    }
    // For example, name(0) or name(6) gets here and throws a NullPointerException.
    if (i != 5) {
      throw null;
    }
    return "CHARACTERS";
  }

  public static String stringValueOf(int i) {
    if (i == 1) {
      return "TEXT";
    }
    if (i == 2) {
      return "NUMBER";
    }
    if (i == 3) {
      return "PHONE";
    }
    if (i == 4) {
      return "EMAIL";
    }
    if (i == 5) {
      return "CHARACTERS";
    }
    return "null";
  }

  public static int valueOf(String string) {
    if (string == null) {
      throw new NullPointerException("Name is null");
    }
    if (string.equals("TEXT")) {
      return 1;
    }
    if (string.equals("NUMBER")) {
      return 2;
    }
    if (string.equals("PHONE")) {
      return 3;
    }
    if (string.equals("EMAIL")) {
      return 4;
    }
    if (string.equals("CHARACTERS")) {
      return 5;
    }
    // For example, valueOf("Phone") throws here, since comparisons use equals and are
    // case-sensitive.
    throw new IllegalArgumentException("No enum constant ae.mitevel.dari.core.local.entity.filter.TextInputFilterInputType.".concat(string));
  }
}
