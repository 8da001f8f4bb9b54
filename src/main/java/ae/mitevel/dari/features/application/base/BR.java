/*
 * Holds the integer ids that data binding uses for bindable property names.
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to these names, so the two must
 * change together.
 */
package ae.mitevel.dari.features.application.base;

public class BR {
  /**
   * Id 0 is the data binding id for a change to all properties at once.
   */
  public static final int _all = 0;

  public static final int company = 1;

  public static final int confirm = 2;

  public static final int cta = 3;

  public static final int ctaText = 4;

  public static final int desc = 5;

  public static final int disclaimer = 6;

  public static final int dismiss = 7;

  public static final int document = 8;

  public static final int emirateID = 9;

  public static final int isActive = 10;

  public static final int isEnglish = 11;

  public static final int item = 12;

  public static final int position = 13;

  public static final int property = 14;

  public static final int propertySystemType = 15;

  public static final int showLoading = 16;

  public static final int showNotification = 17;

  public static final int title = 18;

  public static final int user = 19;

  public static final int versionName = 20;

  public static final int viewModel = 21;
}
