/*
 * Maps this payment module's layouts to their binding classes. A layout resource id is first
 * turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then
 * match the expected "layout/<name>_0" string before the matching BindingImpl is built.
 * getLayoutId does the reverse lookup from tag string to resource id, convertBrIdToString turns a
 * numeric variable id into its name, and collectDependencies returns the other mappers this one
 * depends on. All lookup tables are static and filled once in static initialisers.
 */
package ae.mitevel.dari.features.payment;

import ae.mitevel.dari.features.payment.databinding.DialogCancelApplicationBindingImpl;
import ae.mitevel.dari.features.payment.databinding.DialogCardSelectionBindingImpl;
import ae.mitevel.dari.features.payment.databinding.DialogCvvBindingImpl;
import ae.mitevel.dari.features.payment.databinding.DialogRemoveCardBindingImpl;
import ae.mitevel.dari.features.payment.databinding.FragmentAdPayBindingImpl;
import ae.mitevel.dari.features.payment.databinding.FragmentAddCardBindingImpl;
import ae.mitevel.dari.features.payment.databinding.FragmentContractApprovalStatusBindingImpl;
import ae.mitevel.dari.features.payment.databinding.FragmentExhiptionSuccessBindingImpl;
import ae.mitevel.dari.features.payment.databinding.FragmentOwnerPaymentBindingImpl;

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
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder relies on 0 meaning the layout is not one of these.
   */
  private static final int LAYOUT_DIALOGCANCELAPPLICATION = 1;

  private static final int LAYOUT_DIALOGCARDSELECTION = 2;

  private static final int LAYOUT_DIALOGCVV = 3;

  private static final int LAYOUT_DIALOGREMOVECARD = 4;

  private static final int LAYOUT_FRAGMENTADPAY = 5;

  private static final int LAYOUT_FRAGMENTADDCARD = 6;

  private static final int LAYOUT_FRAGMENTCONTRACTAPPROVALSTATUS = 7;

  private static final int LAYOUT_FRAGMENTEXHIPTIONSUCCESS = 8;

  private static final int LAYOUT_FRAGMENTOWNERPAYMENT = 9;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; sized for its nine entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.dialog_cancel_application, LAYOUT_DIALOGCANCELAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.dialog_card_selection, LAYOUT_DIALOGCARDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.dialog_cvv, LAYOUT_DIALOGCVV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.dialog_remove_card, LAYOUT_DIALOGREMOVECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.fragment_ad_pay, LAYOUT_FRAGMENTADPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.fragment_contract_approval_status, LAYOUT_FRAGMENTCONTRACTAPPROVALSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.fragment_exhiption_success, LAYOUT_FRAGMENTEXHIPTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.mitevel.dari.features.payment.R.layout.fragment_owner_payment, LAYOUT_FRAGMENTOWNERPAYMENT);
  }

  /**
   * Returns null when layoutId is not one of the nine layouts here. For a known layout a null tag
   * throws RuntimeException, and a tag other than the expected string throws
   * IllegalArgumentException. Example: R.layout.dialog_cvv maps to 3, so case LAYOUT_DIALOGCVV
   * checks for "layout/dialog_cvv_0" and on a match returns a new DialogCvvBindingImpl for the
   * view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked before the switch, so a missing tag fails for every known layout with this
        // RuntimeException rather than the per-layout IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCANCELAPPLICATION: {
          // equals is called on the literal, so a tag of any object type is accepted without error
          // and fails the comparison unless it is exactly this string.
          if ("layout/dialog_cancel_application_0".equals(tag)) {
            return new DialogCancelApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_application is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARDSELECTION: {
          if ("layout/dialog_card_selection_0".equals(tag)) {
            return new DialogCardSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_card_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCVV: {
          if ("layout/dialog_cvv_0".equals(tag)) {
            return new DialogCvvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cvv is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVECARD: {
          if ("layout/dialog_remove_card_0".equals(tag)) {
            return new DialogRemoveCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADPAY: {
          if ("layout/fragment_ad_pay_0".equals(tag)) {
            return new FragmentAdPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARD: {
          if ("layout/fragment_add_card_0".equals(tag)) {
            return new FragmentAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTRACTAPPROVALSTATUS: {
          if ("layout/fragment_contract_approval_status_0".equals(tag)) {
            return new FragmentContractApprovalStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contract_approval_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXHIPTIONSUCCESS: {
          if ("layout/fragment_exhiption_success_0".equals(tag)) {
            return new FragmentExhiptionSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exhiption_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOWNERPAYMENT: {
          if ("layout/fragment_owner_payment_0".equals(tag)) {
            return new FragmentOwnerPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_owner_payment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP, since every case in
    // the switch either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: an empty array returns null before any lookup, so views[0] is never read
   * out of range. For a known layout it throws if the first view has no tag; in every other case
   * it returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the layout lookup: a null tag or a tag missing from InnerLayoutIdLookup gives 0,
   * while "layout/dialog_cvv_0" gives R.layout.dialog_cvv.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check avoids an unboxing NullPointerException for
    // unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0 to 20, since SparseArray.get yields null for a missing key;
   * for example, 17 gives "title".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Trimmed to the mappers of modules in the build (the app-level mapper adds every module's
    // mapper by name as well); others come back as their modules land.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each call creates new instances of all nine mappers and returns them in this fixed order.
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.applications.applicationbuilding.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.etisalat.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.features.myprofile.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-name table indexed from 0 to 20. Index 0 holds "_all" and the other names follow in
   * alphabetical order, with the initial capacity matching the 21 entries.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "company");
      sKeys.put(2, "confirm");
      sKeys.put(3, "cta");
      sKeys.put(4, "ctaText");
      sKeys.put(5, "desc");
      sKeys.put(6, "disclaimer");
      sKeys.put(7, "dismiss");
      sKeys.put(8, "document");
      sKeys.put(9, "emirateID");
      sKeys.put(10, "isActive");
      sKeys.put(11, "isEnglish");
      sKeys.put(12, "item");
      sKeys.put(13, "property");
      sKeys.put(14, "propertySystemType");
      sKeys.put(15, "showLoading");
      sKeys.put(16, "showNotification");
      sKeys.put(17, "title");
      sKeys.put(18, "user");
      sKeys.put(19, "versionName");
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Keys are exactly the tag strings that the switch in getDataBinder accepts, each mapped to its
   * R.layout id, so a tag added in one place needs a matching entry in the other.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dialog_cancel_application_0", ae.mitevel.dari.features.payment.R.layout.dialog_cancel_application);
      sKeys.put("layout/dialog_card_selection_0", ae.mitevel.dari.features.payment.R.layout.dialog_card_selection);
      sKeys.put("layout/dialog_cvv_0", ae.mitevel.dari.features.payment.R.layout.dialog_cvv);
      sKeys.put("layout/dialog_remove_card_0", ae.mitevel.dari.features.payment.R.layout.dialog_remove_card);
      sKeys.put("layout/fragment_ad_pay_0", ae.mitevel.dari.features.payment.R.layout.fragment_ad_pay);
      sKeys.put("layout/fragment_add_card_0", ae.mitevel.dari.features.payment.R.layout.fragment_add_card);
      sKeys.put("layout/fragment_contract_approval_status_0", ae.mitevel.dari.features.payment.R.layout.fragment_contract_approval_status);
      sKeys.put("layout/fragment_exhiption_success_0", ae.mitevel.dari.features.payment.R.layout.fragment_exhiption_success);
      sKeys.put("layout/fragment_owner_payment_0", ae.mitevel.dari.features.payment.R.layout.fragment_owner_payment);
    }
  }
}
