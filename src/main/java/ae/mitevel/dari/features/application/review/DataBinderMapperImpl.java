/*
 * Turns an inflated layout root into its typed binding object for the seven layouts of this
 * package, and answers the reverse lookups the data binding runtime asks for. getDataBinder first
 * maps the app-wide layout resource id to a local index 1–7 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag before calling the matching binding constructor. getLayoutId and
 * convertBrIdToString read the two nested static tables, and collectDependencies hands back the
 * mappers of other modules so the runtime can consult them too. All tables are filled once in
 * static initializers and only read afterwards.
 */
package ae.mitevel.dari.features.application.review;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.application.review.databinding.ContractClosureOptionsDialogBindingImpl;
import ae.mitevel.dari.features.application.review.databinding.FragmentContractReviewBindingImpl;
import ae.mitevel.dari.features.application.review.databinding.FragmentLeaseClosureDocumentBindingImpl;
import ae.mitevel.dari.features.application.review.databinding.FragmentReturnContractBindingImpl;
import ae.mitevel.dari.features.application.review.databinding.SignContractConfirmDialogBindingImpl;
import ae.mitevel.dari.features.application.review.databinding.TerminationAcknowledgementDialogBindingImpl;
import ae.mitevel.dari.features.application.review.databinding.TerminationApproveDialogBindingImpl;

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
   * Local layout indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not one of this package's.
   */
  private static final int LAYOUT_CONTRACTCLOSUREOPTIONSDIALOG = 1;

  private static final int LAYOUT_FRAGMENTCONTRACTREVIEW = 2;

  private static final int LAYOUT_FRAGMENTLEASECLOSUREDOCUMENT = 3;

  private static final int LAYOUT_FRAGMENTRETURNCONTRACT = 4;

  private static final int LAYOUT_SIGNCONTRACTCONFIRMDIALOG = 5;

  private static final int LAYOUT_TERMINATIONACKNOWLEDGEMENTDIALOG = 6;

  private static final int LAYOUT_TERMINATIONAPPROVEDIALOG = 7;

  /**
   * Sized for the seven entries added below; keys are layout resource ids from ae.mitevel.dari.R,
   * values are the LAYOUT_ constants.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  // maps layout resource ids to the local layout indices used below
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_closure_options_dialog, LAYOUT_CONTRACTCLOSUREOPTIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_review, LAYOUT_FRAGMENTCONTRACTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lease_closure_document, LAYOUT_FRAGMENTLEASECLOSUREDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_contract, LAYOUT_FRAGMENTRETURNCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_contract_confirm_dialog, LAYOUT_SIGNCONTRACTCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.termination_acknowledgement_dialog, LAYOUT_TERMINATIONACKNOWLEDGEMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.termination_approve_dialog, LAYOUT_TERMINATIONAPPROVEDIALOG);
  }

  /**
   * Returns null for a layout id this mapper does not know. It throws RuntimeException if the root
   * has no tag, and IllegalArgumentException if the tag differs from the expected
   * "layout/<name>_0" string. For example, R.layout.fragment_return_contract looks up to 4, and
   * only a root tagged "layout/fragment_return_contract_0" yields a
   * FragmentReturnContractBindingImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with equals against a String, so it must match exactly; a tag of
      // another type reaches the IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTRACTCLOSUREOPTIONSDIALOG: {
          if ("layout/contract_closure_options_dialog_0".equals(tag)) {
            return new ContractClosureOptionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_closure_options_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTREVIEW: {
          if ("layout/fragment_contract_review_0".equals(tag)) {
            return new FragmentContractReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEASECLOSUREDOCUMENT: {
          if ("layout/fragment_lease_closure_document_0".equals(tag)) {
            return new FragmentLeaseClosureDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lease_closure_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETURNCONTRACT: {
          if ("layout/fragment_return_contract_0".equals(tag)) {
            return new FragmentReturnContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNCONTRACTCONFIRMDIALOG: {
          if ("layout/sign_contract_confirm_dialog_0".equals(tag)) {
            return new SignContractConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_contract_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMINATIONACKNOWLEDGEMENTDIALOG: {
          if ("layout/termination_acknowledgement_dialog_0".equals(tag)) {
            return new TerminationAcknowledgementDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for termination_acknowledgement_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMINATIONAPPROVEDIALOG: {
          if ("layout/termination_approve_dialog_0".equals(tag)) {
            return new TerminationApproveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for termination_approve_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Also the exit if the switch matched no case, which cannot happen because the lookup only
    // returns 0 or one of the seven indices.
    return null;
  }

  /**
   * The multi-root variant looks only at views[0]. An empty array gives null, and a known layout
   * whose first view lacks a tag throws. Every other path, including a known layout with a tag,
   * returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root-view tag string to its layout resource id, with 0 for a
   * null or unrecognised tag. The Integer is unboxed only after the null check, so a missing key
   * cannot throw.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id; for example, 34 gives "viewModel". SparseArray.get
   * returns null for any id outside 0–34.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call; 17 is the exact number of mappers added, so the ArrayList
   * never has to grow.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Only the mappers of modules in the build (addpma, professional, terminatepma and waiverMusataha are not).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.views.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.addemployee.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.base.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.drc.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.lease.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.longleasemusataha.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.mortgage.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.application.musataharegistration.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.applications.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.applications.applicationbuilding.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.payment.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexes binding variable names by id. Ids run densely from 0 ("_all") to 34, and the capacity
   * of 35 matches that count.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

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
      sKeys.put(22, "propertyEntity");
      sKeys.put(23, "propertySystemType");
      sKeys.put(24, "resourcesLoader");
      sKeys.put(25, "screenTxt");
      sKeys.put(26, "showEmpty");
      sKeys.put(27, "showLoading");
      sKeys.put(28, "showNotification");
      sKeys.put(29, "showSelection");
      sKeys.put(30, "task");
      sKeys.put(31, "title");
      sKeys.put(32, "user");
      sKeys.put(33, "versionName");
      sKeys.put(34, "viewModel");
    }
  }

  /**
   * Holds the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP but keyed by the root tag string.
   * Each key equals the tag getDataBinder demands for that layout, so the two tables and the
   * switch must be changed together.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/contract_closure_options_dialog_0", R.layout.contract_closure_options_dialog);
      sKeys.put("layout/fragment_contract_review_0", R.layout.fragment_contract_review);
      sKeys.put("layout/fragment_lease_closure_document_0", R.layout.fragment_lease_closure_document);
      sKeys.put("layout/fragment_return_contract_0", R.layout.fragment_return_contract);
      sKeys.put("layout/sign_contract_confirm_dialog_0", R.layout.sign_contract_confirm_dialog);
      sKeys.put("layout/termination_acknowledgement_dialog_0", R.layout.termination_acknowledgement_dialog);
      sKeys.put("layout/termination_approve_dialog_0", R.layout.termination_approve_dialog);
    }
  }
}
