/*
 * Gives each data-binding variable name used by this module's layouts a fixed integer id.
 * DataBinderMapperImpl.InnerBrLookup maps the same ids back to their names, so the two tables must
 * change together.
 */
package ae.mitevel.dari.features.services;

public class BR {
  /**
   * Id 0 is kept for the catch-all entry that data binding uses to report that every property
   * changed at once, so real variables start at 1.
   */
  public static final int _all = 0;

  /**
   * Names are numbered in alphabetical order from 1 to 35, and InnerBrLookup uses these same
   * numbers.
   */
  public static final int addPartyMode = 1;

  public static final int building = 2;

  public static final int company = 3;

  public static final int companyInfo = 4;

  public static final int confirm = 5;

  public static final int cta = 6;

  public static final int ctaText = 7;

  public static final int desc = 8;

  public static final int disclaimer = 9;

  public static final int dismiss = 10;

  public static final int document = 11;

  public static final int emirateID = 12;

  public static final int isActive = 13;

  public static final int isEmpty = 14;

  public static final int isEnglish = 15;

  public static final int isSelectionMode = 16;

  public static final int isUnitSelectionMode = 17;

  public static final int isViewOnly = 18;

  public static final int item = 19;

  public static final int partyInfo = 20;

  public static final int position = 21;

  public static final int project = 22;

  public static final int property = 23;

  public static final int propertyEntity = 24;

  public static final int propertySystemType = 25;

  public static final int resourcesLoader = 26;

  public static final int showEmpty = 27;

  public static final int showLoading = 28;

  public static final int showNotification = 29;

  public static final int showSelection = 30;

  public static final int title = 31;

  public static final int totalCount = 32;

  public static final int user = 33;

  public static final int versionName = 34;

  public static final int viewModel = 35;
}
