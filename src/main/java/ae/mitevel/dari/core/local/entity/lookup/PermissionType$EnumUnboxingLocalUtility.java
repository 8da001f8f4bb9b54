/*
 * Maps codes 1, 2 and 3 to GROUP, SERVICE and STEP; any other code gives the text "null".
 */
package ae.mitevel.dari.core.local.entity.lookup;

public final class PermissionType$EnumUnboxingLocalUtility {
  public static String stringValueOf(int i) {
    if (i == 1) {
      return "GROUP";
    }
    if (i == 2) {
      return "SERVICE";
    }
    if (i == 3) {
      return "STEP";
    }
    return "null";
  }
}
