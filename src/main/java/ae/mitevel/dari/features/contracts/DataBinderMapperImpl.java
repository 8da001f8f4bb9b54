/*
 * Maps this module's layout resources to their generated data-binding classes. getDataBinder turns
 * a layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks that
 * the root view carries the matching tag before constructing the binding. getLayoutId does the
 * reverse lookup from tag string to resource id, and convertBrIdToString turns a numeric property
 * id into its name. collectDependencies returns other modules' mappers for the caller to consult
 * on layouts not handled here. All three tables are filled in static initializers and only read
 * afterwards.
 */
package ae.mitevel.dari.features.contracts;

import ae.mitevel.dari.features.contracts.databinding.ContractLeaseSubViewBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.ContractMortgageSubViewBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.ContractMusatahaSubViewBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.ContractOffPlanSubViewBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.ContractPmaSubViewBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.ContractPoaSubViewBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.ContractRowBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.EmptyContractsSearchBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.FragmentContractDetailsBindingImpl;
import ae.mitevel.dari.features.contracts.databinding.FragmentContractsBindingImpl;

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
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, leaving 0 to
   * mean the layout is not owned by this module.
   */
  private static final int LAYOUT_CONTRACTLEASESUBVIEW = 1;

  private static final int LAYOUT_CONTRACTMORTGAGESUBVIEW = 2;

  private static final int LAYOUT_CONTRACTMUSATAHASUBVIEW = 3;

  private static final int LAYOUT_CONTRACTOFFPLANSUBVIEW = 4;

  private static final int LAYOUT_CONTRACTPMASUBVIEW = 5;

  private static final int LAYOUT_CONTRACTPOASUBVIEW = 6;

  private static final int LAYOUT_CONTRACTROW = 7;

  private static final int LAYOUT_EMPTYCONTRACTSSEARCH = 8;

  private static final int LAYOUT_FRAGMENTCONTRACTDETAILS = 9;

  private static final int LAYOUT_FRAGMENTCONTRACTS = 10;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_lease_sub_view, LAYOUT_CONTRACTLEASESUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_mortgage_sub_view, LAYOUT_CONTRACTMORTGAGESUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_musataha_sub_view, LAYOUT_CONTRACTMUSATAHASUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_off_plan_sub_view, LAYOUT_CONTRACTOFFPLANSUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_pma_sub_view, LAYOUT_CONTRACTPMASUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_poa_sub_view, LAYOUT_CONTRACTPOASUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_row, LAYOUT_CONTRACTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_contracts_search, LAYOUT_EMPTYCONTRACTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_details, LAYOUT_FRAGMENTCONTRACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contracts, LAYOUT_FRAGMENTCONTRACTS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.contract_row yields 7, while a layout id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code means this module owns the layout; any other id falls through to null
    // so the caller can try another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched to any layout, so it is rejected with an
        // exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTRACTLEASESUBVIEW: {
          // The tag must equal the exact string with the "_0" suffix; a tag that names something
          // else throws instead of returning null, so a mismatched view never gets a binding.
          if ("layout/contract_lease_sub_view_0".equals(tag)) {
            return new ContractLeaseSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_lease_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTMORTGAGESUBVIEW: {
          if ("layout/contract_mortgage_sub_view_0".equals(tag)) {
            return new ContractMortgageSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_mortgage_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTMUSATAHASUBVIEW: {
          if ("layout/contract_musataha_sub_view_0".equals(tag)) {
            return new ContractMusatahaSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_musataha_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTOFFPLANSUBVIEW: {
          if ("layout/contract_off_plan_sub_view_0".equals(tag)) {
            return new ContractOffPlanSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_off_plan_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTPMASUBVIEW: {
          if ("layout/contract_pma_sub_view_0".equals(tag)) {
            return new ContractPmaSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_pma_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTPOASUBVIEW: {
          if ("layout/contract_poa_sub_view_0".equals(tag)) {
            return new ContractPoaSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_poa_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTROW: {
          if ("layout/contract_row_0".equals(tag)) {
            return new ContractRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_row is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYCONTRACTSSEARCH: {
          if ("layout/empty_contracts_search_0".equals(tag)) {
            return new EmptyContractsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_contracts_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTDETAILS: {
          if ("layout/fragment_contract_details_0".equals(tag)) {
            return new FragmentContractDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTS: {
          if ("layout/fragment_contracts_0".equals(tag)) {
            return new FragmentContractsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contracts is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, which keeps views[0] below from throwing an
    // index error.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a layout owned here, only the first view's tag is checked; every path of this
    // method returns null, so no binding is built from a view array.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing;
    // "layout/contract_row_0", for example, returns R.layout.contract_row.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 through 25 is absent from the table and comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Trimmed to the mappers of modules in the build (the app-level mapper adds every module's
    // mapper by name as well); others come back as their modules land.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // Each call builds a new list holding new mapper instances.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.views.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.prevalidation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.applications.applicationbuilding.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.etisalat.DataBinderMapperImpl());
    // This mapper comes from the androidx data-binding library itself rather than from an app
    // module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property names indexed by id, with the 26 keys running densely from 0 to 25 to match the
   * initial capacity.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // By data-binding convention, id 0 stands for every property of the bound object.
      sKeys.put(0, "_all");
      sKeys.put(1, "building");
      sKeys.put(2, "company");
      sKeys.put(3, "confirm");
      sKeys.put(4, "cta");
      sKeys.put(5, "ctaText");
      sKeys.put(6, "desc");
      sKeys.put(7, "disclaimer");
      sKeys.put(8, "dismiss");
      sKeys.put(9, "document");
      sKeys.put(10, "emirateID");
      sKeys.put(11, "isActive");
      sKeys.put(12, "isEnglish");
      sKeys.put(13, "isUnitSelectionMode");
      sKeys.put(14, "isViewOnly");
      sKeys.put(15, "item");
      sKeys.put(16, "position");
      sKeys.put(17, "property");
      sKeys.put(18, "propertySystemType");
      sKeys.put(19, "showEmpty");
      sKeys.put(20, "showLoading");
      sKeys.put(21, "showNotification");
      sKeys.put(22, "title");
      sKeys.put(23, "user");
      sKeys.put(24, "versionName");
      sKeys.put(25, "viewModel");
    }
  }

  /**
   * Holds the inverse of the path getDataBinder takes, from tag string to resource id; its keys
   * are the same strings getDataBinder compares tags against, so a layout added to one table has
   * to be added to the other and to INTERNAL_LAYOUT_ID_LOOKUP too.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key is "layout/" plus the layout's resource name plus "_0", the same form of tag that
      // getDataBinder expects on the root view.
      sKeys.put("layout/contract_lease_sub_view_0", R.layout.contract_lease_sub_view);
      sKeys.put("layout/contract_mortgage_sub_view_0", R.layout.contract_mortgage_sub_view);
      sKeys.put("layout/contract_musataha_sub_view_0", R.layout.contract_musataha_sub_view);
      sKeys.put("layout/contract_off_plan_sub_view_0", R.layout.contract_off_plan_sub_view);
      sKeys.put("layout/contract_pma_sub_view_0", R.layout.contract_pma_sub_view);
      sKeys.put("layout/contract_poa_sub_view_0", R.layout.contract_poa_sub_view);
      sKeys.put("layout/contract_row_0", R.layout.contract_row);
      sKeys.put("layout/empty_contracts_search_0", R.layout.empty_contracts_search);
      sKeys.put("layout/fragment_contract_details_0", R.layout.fragment_contract_details);
      sKeys.put("layout/fragment_contracts_0", R.layout.fragment_contracts);
    }
  }
}
