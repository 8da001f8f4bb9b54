/*
 * Answers data binding lookups for this package without resolving any layout itself. It lists the
 * mappers of the app's other modules, plus the androidx base adapters, as dependencies. A binding
 * request checks for a view tag only when the layout id is registered, then returns null.
 * Layout-tag lookups use an empty map and return 0, while binding-id lookups turn numeric ids into
 * property names through a fixed table of 47 entries.
 */
package ae.mitevel.dari;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and the lookup table is created empty, so for
    // any layoutId this condition is false and the tag check is skipped.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Returns null for every layout id, so this class never builds a binding object.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to inspect, so null is returned before views[0] is read;
    // reading it would throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. The empty lookup table makes this condition false here
    // too, as in the single-view overload.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. InnerLayoutIdLookup holds no entries, so every tag
    // reaches 0 through the null branch below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry. For example, 45 gives viewModel,
    // while 47 or -1 gives null, which is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 49 equals the number of mappers added below, so the list never has
    // to grow. Each call builds a new list holding new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(49);
    result.add(new ae.mitevel.dari.cleverTapGeofence.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.views.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.addcompany.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.addemployee.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.addpma.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.addpoa.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.developerPermits.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.drc.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.lease.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.longleasemusataha.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.mortgage.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.musataharegistration.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.professional.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.rentPayment.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.review.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.waiverMusataha.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.applications.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.applications.applicationbuilding.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.appointment.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.companyresubmit.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.contractaccepted.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.contracts.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.directory.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.employee.details.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.employee.list.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.etisalat.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.forceupdate.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.home.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.issuecertificate.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.login.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.market.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.more.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.myprofile.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.notification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.payment.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.properties.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.services.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.splash.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.transactions.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.wallet.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.livechat.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.localization.DataBinderMapperImpl());
    // The androidx base adapters mapper is added last, after every app module mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from layout id to an internal value. It is created with capacity 0 and filled nowhere in
   * this class, so every get returns the SparseIntArray default of 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Fixed table from local binding ids to property names. The static initializer fills it once,
   * when the class first loads.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      // Ids run from 0 to 46 with no gaps: 0 is _all and the rest follow in alphabetical order, 47
      // entries to match the capacity. Keys are inserted in ascending order, so SparseArray
      // appends each one instead of shifting its arrays.
      sKeys.put(0, "_all");
      sKeys.put(1, "addPartyMode");
      sKeys.put(2, "building");
      sKeys.put(3, "callback");
      sKeys.put(4, "company");
      sKeys.put(5, "companyInfo");
      sKeys.put(6, "confirm");
      sKeys.put(7, "confirmation");
      sKeys.put(8, "cta");
      sKeys.put(9, "ctaText");
      sKeys.put(10, "desc");
      sKeys.put(11, "disclaimer");
      sKeys.put(12, "dismiss");
      sKeys.put(13, "document");
      sKeys.put(14, "emirateID");
      sKeys.put(15, "isActive");
      sKeys.put(16, "isEmpty");
      sKeys.put(17, "isEnglish");
      sKeys.put(18, "isLogin");
      sKeys.put(19, "isSelectionMode");
      sKeys.put(20, "isUnitSelectionMode");
      sKeys.put(21, "isViewOnly");
      sKeys.put(22, "isWeekly");
      sKeys.put(23, "item");
      sKeys.put(24, "loadingScreenData");
      sKeys.put(25, "location");
      sKeys.put(26, "partyInfo");
      sKeys.put(27, "position");
      sKeys.put(28, "project");
      sKeys.put(29, "property");
      sKeys.put(30, "propertyEntity");
      sKeys.put(31, "propertySystemType");
      sKeys.put(32, "resourcesLoader");
      sKeys.put(33, "screenTxt");
      sKeys.put(34, "showEmpty");
      sKeys.put(35, "showLoading");
      sKeys.put(36, "showNotification");
      sKeys.put(37, "showSelection");
      sKeys.put(38, "slot");
      sKeys.put(39, "task");
      sKeys.put(40, "title");
      sKeys.put(41, "totalCount");
      sKeys.put(42, "transaction");
      sKeys.put(43, "user");
      sKeys.put(44, "versionName");
      sKeys.put(45, "viewModel");
      sKeys.put(46, "visitDay");
    }
  }

  /**
   * Map from tag to layout id. It is created empty with capacity 0 and never filled here, so
   * getLayoutId returns 0 for every tag.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
