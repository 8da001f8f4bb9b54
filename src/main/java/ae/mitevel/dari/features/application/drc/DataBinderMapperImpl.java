/*
 * Maps layout resource ids and root view tags to the binding classes of ten layouts in this
 * package. A call to getDataBinder first turns the resource id into a local constant from 1 to 10
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before it builds the
 * matching binding, and an id that is not listed gives null. getLayoutId goes the other way, from
 * a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric variable id into its name through InnerBrLookup. collectDependencies returns new mapper
 * instances for other packages.
 */
package ae.mitevel.dari.features.application.drc;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.drc.databinding.AdapterDisputeCaseItemBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.CompanyPartyCardBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddClaimDemandBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddDrcPartyBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddPropertyManualBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddReportBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddRepresentativeBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.FragmentAllSelectedPropertiesBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.FragmentRequestExecutionStampBindingImpl;
import ae.mitevel.dari.features.application.drc.databinding.IndividualPartyCardBindingImpl;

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
  /**
   * The local layout constants run from 1 to 10 and must stay positive, because getDataBinder
   * reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_ADAPTERDISPUTECASEITEM = 1;

  private static final int LAYOUT_COMPANYPARTYCARD = 2;

  private static final int LAYOUT_FRAGMENTADDCLAIMDEMAND = 3;

  private static final int LAYOUT_FRAGMENTADDDRCPARTY = 4;

  private static final int LAYOUT_FRAGMENTADDPROPERTYMANUAL = 5;

  private static final int LAYOUT_FRAGMENTADDREPORT = 6;

  private static final int LAYOUT_FRAGMENTADDREPRESENTATIVE = 7;

  private static final int LAYOUT_FRAGMENTALLSELECTEDPROPERTIES = 8;

  private static final int LAYOUT_FRAGMENTREQUESTEXECUTIONSTAMP = 9;

  private static final int LAYOUT_INDIVIDUALPARTYCARD = 10;

  /**
   * Maps each R.layout id to its local constant and is sized for ten entries. A key that is absent
   * reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Any layout left out of this block makes both getDataBinder overloads return null for it,
    // even if a case below exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dispute_case_item, LAYOUT_ADAPTERDISPUTECASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_party_card, LAYOUT_COMPANYPARTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_claim_demand, LAYOUT_FRAGMENTADDCLAIMDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_drc_party, LAYOUT_FRAGMENTADDDRCPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_property_manual, LAYOUT_FRAGMENTADDPROPERTYMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_report, LAYOUT_FRAGMENTADDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_representative, LAYOUT_FRAGMENTADDREPRESENTATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_selected_properties, LAYOUT_FRAGMENTALLSELECTEDPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_execution_stamp, LAYOUT_FRAGMENTREQUESTEXECUTIONSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.individual_party_card, LAYOUT_INDIVIDUALPARTYCARD);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. So a layout id from another package skips
    // the whole block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen by the root view's tag, so a view inflated without one cannot be
      // bound at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag. For example, under case 2 the tag
      // "layout/company_party_card_1" fails the equals check and throws, with the received tag in
      // the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERDISPUTECASEITEM: {
          if ("layout/adapter_dispute_case_item_0".equals(tag)) {
            return new AdapterDisputeCaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dispute_case_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYPARTYCARD: {
          if ("layout/company_party_card_0".equals(tag)) {
            return new CompanyPartyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for company_party_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCLAIMDEMAND: {
          if ("layout/fragment_add_claim_demand_0".equals(tag)) {
            return new FragmentAddClaimDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_claim_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDRCPARTY: {
          if ("layout/fragment_add_drc_party_0".equals(tag)) {
            return new FragmentAddDrcPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_drc_party is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPROPERTYMANUAL: {
          if ("layout/fragment_add_property_manual_0".equals(tag)) {
            return new FragmentAddPropertyManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_property_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREPORT: {
          if ("layout/fragment_add_report_0".equals(tag)) {
            return new FragmentAddReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDREPRESENTATIVE: {
          if ("layout/fragment_add_representative_0".equals(tag)) {
            return new FragmentAddRepresentativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_representative is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSELECTEDPROPERTIES: {
          if ("layout/fragment_all_selected_properties_0".equals(tag)) {
            return new FragmentAllSelectedPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_selected_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTEXECUTIONSTAMP: {
          if ("layout/fragment_request_execution_stamp_0".equals(tag)) {
            return new FragmentRequestExecutionStampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_execution_stamp is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALPARTYCARD: {
          if ("layout/individual_party_card_0".equals(tag)) {
            return new IndividualPartyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_party_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because the switch
    // covers every value from 1 to 10.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before any lookup, so views[0] below never goes out of range.
    if(views.length == 0) {
      return null;
    }
    // For a known layout this overload only checks that the first view has a tag and then still
    // returns null. No layout here is built from several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The keys are the exact tag strings that getDataBinder accepts. Any other string, such as one
    // with a suffix other than "_0", gives null and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 31, so callers must handle a null name.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Only the mappers of modules already in the build (commons.views and properties come back
    // as they land).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each call builds a fresh instance of every mapper instead of reusing one.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable ids 0 to 31 and their names. Id 0 is "_all" and the rest are in alphabetical
   * order.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addPartyMode");
      sKeys.put(2, "building");
      sKeys.put(3, "company");
      sKeys.put(4, "companyInfo");
      sKeys.put(5, "confirm");
      sKeys.put(6, "cta");
      sKeys.put(7, "ctaText");
      sKeys.put(8, "desc");
      sKeys.put(9, "disclaimer");
      sKeys.put(10, "dismiss");
      sKeys.put(11, "document");
      sKeys.put(12, "emirateID");
      sKeys.put(13, "isActive");
      sKeys.put(14, "isEnglish");
      sKeys.put(15, "isSelectionMode");
      sKeys.put(16, "isUnitSelectionMode");
      sKeys.put(17, "isViewOnly");
      sKeys.put(18, "item");
      sKeys.put(19, "partyInfo");
      sKeys.put(20, "position");
      sKeys.put(21, "property");
      sKeys.put(22, "propertySystemType");
      sKeys.put(23, "resourcesLoader");
      sKeys.put(24, "showEmpty");
      sKeys.put(25, "showLoading");
      sKeys.put(26, "showNotification");
      sKeys.put(27, "showSelection");
      sKeys.put(28, "title");
      sKeys.put(29, "user");
      sKeys.put(30, "versionName");
      sKeys.put(31, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Each tag key here must match the string tested
   * in the switch case for the same layout.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/adapter_dispute_case_item_0", R.layout.adapter_dispute_case_item);
      sKeys.put("layout/company_party_card_0", R.layout.company_party_card);
      sKeys.put("layout/fragment_add_claim_demand_0", R.layout.fragment_add_claim_demand);
      sKeys.put("layout/fragment_add_drc_party_0", R.layout.fragment_add_drc_party);
      sKeys.put("layout/fragment_add_property_manual_0", R.layout.fragment_add_property_manual);
      sKeys.put("layout/fragment_add_report_0", R.layout.fragment_add_report);
      sKeys.put("layout/fragment_add_representative_0", R.layout.fragment_add_representative);
      sKeys.put("layout/fragment_all_selected_properties_0", R.layout.fragment_all_selected_properties);
      sKeys.put("layout/fragment_request_execution_stamp_0", R.layout.fragment_request_execution_stamp);
      sKeys.put("layout/individual_party_card_0", R.layout.individual_party_card);
    }
  }
}
