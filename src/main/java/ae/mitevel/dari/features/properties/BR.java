/*
 * Gives each bindable property name a small fixed integer that bindings use in place of the name.
 * The same numbers reappear as keys in DataBinderMapperImpl.InnerBrLookup, so a value changed here
 * must change there too, or name lookups report the wrong name.
 */
package ae.mitevel.dari.features.properties;

public class BR {
  /**
   * Zero is the id named _all; it sits before the alphabetically ordered names, which run from 1
   * to 27.
   */
  public static final int _all = 0;

  public static final int building = 1;

  public static final int company = 2;

  public static final int confirm = 3;

  public static final int cta = 4;

  public static final int ctaText = 5;

  public static final int desc = 6;

  public static final int disclaimer = 7;

  public static final int dismiss = 8;

  public static final int document = 9;

  public static final int emirateID = 10;

  public static final int isActive = 11;

  public static final int isEnglish = 12;

  public static final int isSelectionMode = 13;

  public static final int isUnitSelectionMode = 14;

  public static final int isViewOnly = 15;

  public static final int item = 16;

  public static final int position = 17;

  public static final int property = 18;

  public static final int propertySystemType = 19;

  public static final int showEmpty = 20;

  public static final int showLoading = 21;

  public static final int showNotification = 22;

  public static final int showSelection = 23;

  public static final int title = 24;

  public static final int user = 25;

  public static final int versionName = 26;

  public static final int viewModel = 27;
}
