/*
 * Assigns each bindable property name in the wallet module a fixed integer id;
 * DataBinderMapperImpl.InnerBrLookup maps the same numbers back to these names.
 */
package ae.mitevel.dari.features.wallet;

public class BR {
  /**
   * Id 0 is the data binding wildcard meaning every property changed, so named properties start at
   * 1.
   */
  public static final int _all = 0;

  public static final int company = 1;

  public static final int confirm = 2;

  public static final int confirmation = 3;

  public static final int cta = 4;

  public static final int ctaText = 5;

  public static final int desc = 6;

  public static final int disclaimer = 7;

  public static final int dismiss = 8;

  public static final int document = 9;

  public static final int emirateID = 10;

  public static final int isActive = 11;

  public static final int isEnglish = 12;

  public static final int item = 13;

  public static final int loadingScreenData = 14;

  public static final int property = 15;

  public static final int propertySystemType = 16;

  public static final int showLoading = 17;

  public static final int showNotification = 18;

  public static final int title = 19;

  public static final int transaction = 20;

  public static final int user = 21;

  public static final int versionName = 22;

  public static final int viewModel = 23;
}
