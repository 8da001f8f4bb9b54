/*
 * Maps the integer codes 1, 2 and 3 to the names SUCCESS, FAILURE and INFO; any other code yields
 * the text "null".
 */
package ae.mitevel.dari.commons.views.popup;

public final class MicroInteractionType$EnumUnboxingLocalUtility {
  public static String stringValueOf(int i) {
    if (i == 1) {
      return "SUCCESS";
    }
    if (i == 2) {
      return "FAILURE";
    }
    if (i == 3) {
      return "INFO";
    }
    return "null";
  }
}
