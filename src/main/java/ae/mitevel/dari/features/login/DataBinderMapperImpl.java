/*
 * Maps layout resource ids to concrete data-binding classes for this module's thirteen fragment
 * layouts, and provides the reverse lookups the data-binding runtime needs. A layout id is first
 * mapped to a small local number. The switch then checks the root view's tag against the one
 * expected for that layout before constructing the binding. getLayoutId turns such a tag back into
 * a layout id, convertBrIdToString turns a variable id into its name, and collectDependencies
 * lists the mappers of other modules so their layouts can be resolved through the same chain.
 */
package ae.mitevel.dari.features.login;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.login.databinding.FragmentEidBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentEmailBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentEmailConfirmationBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentEmailVerificationBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentExpirationBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentLandingBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentOtpBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentPhoneBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentResetPasswordBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentSignInUaePassBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentSignInUaePassErrorBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentSuccessBindingImpl;
import ae.mitevel.dari.features.login.databinding.FragmentUnifiedNumberBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the module's layouts to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key. A result of 0
   * therefore means the layout does not belong to this module, so these values must stay positive
   * and distinct.
   */
  private static final int LAYOUT_FRAGMENTEID = 1;

  private static final int LAYOUT_FRAGMENTEMAIL = 2;

  private static final int LAYOUT_FRAGMENTEMAILCONFIRMATION = 3;

  private static final int LAYOUT_FRAGMENTEMAILVERIFICATION = 4;

  private static final int LAYOUT_FRAGMENTEXPIRATION = 5;

  private static final int LAYOUT_FRAGMENTLANDING = 6;

  private static final int LAYOUT_FRAGMENTOTP = 7;

  private static final int LAYOUT_FRAGMENTPHONE = 8;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 9;

  private static final int LAYOUT_FRAGMENTSIGNINUAEPASS = 10;

  private static final int LAYOUT_FRAGMENTSIGNINUAEPASSERROR = 11;

  private static final int LAYOUT_FRAGMENTSUCCESS = 12;

  private static final int LAYOUT_FRAGMENTUNIFIEDNUMBER = 13;

  /**
   * Every layout registered here needs a matching case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup. Without the case, the switch falls through and the layout gets no
   * binding.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Registration runs when the class loads, before any getDataBinder call can consult the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eid, LAYOUT_FRAGMENTEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_confirmation, LAYOUT_FRAGMENTEMAILCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_verification, LAYOUT_FRAGMENTEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expiration, LAYOUT_FRAGMENTEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone, LAYOUT_FRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_uae_pass, LAYOUT_FRAGMENTSIGNINUAEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_uae_pass_error, LAYOUT_FRAGMENTSIGNINUAEPASSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unified_number, LAYOUT_FRAGMENTUNIFIEDNUMBER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_otp maps to 7. A layout from another module maps to 0, skips
    // the block and yields null, leaving that layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the expected layout variant cannot be checked, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag for its layout. Any other tag, such as
      // layout/fragment_otp_1 for the OTP layout, throws IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEID: {
          if ("layout/fragment_eid_0".equals(tag)) {
            return new FragmentEidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAIL: {
          if ("layout/fragment_email_0".equals(tag)) {
            return new FragmentEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILCONFIRMATION: {
          if ("layout/fragment_email_confirmation_0".equals(tag)) {
            return new FragmentEmailConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILVERIFICATION: {
          if ("layout/fragment_email_verification_0".equals(tag)) {
            return new FragmentEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPIRATION: {
          if ("layout/fragment_expiration_0".equals(tag)) {
            return new FragmentExpirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expiration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDING: {
          if ("layout/fragment_landing_0".equals(tag)) {
            return new FragmentLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONE: {
          if ("layout/fragment_phone_0".equals(tag)) {
            return new FragmentPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINUAEPASS: {
          if ("layout/fragment_sign_in_uae_pass_0".equals(tag)) {
            return new FragmentSignInUaePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_uae_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINUAEPASSERROR: {
          if ("layout/fragment_sign_in_uae_pass_error_0".equals(tag)) {
            return new FragmentSignInUaePassErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_uae_pass_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESS: {
          if ("layout/fragment_success_0".equals(tag)) {
            return new FragmentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIFIEDNUMBER: {
          if ("layout/fragment_unified_number_0".equals(tag)) {
            return new FragmentUnifiedNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unified_number is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module, since every local number in the lookup has
    // a case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant: an empty array gives null, and for a layout of this module the first
   * view's tag is still checked for null. No case builds a binding from several roots, so every
   * path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Reverses the tag check: a null or unknown tag gives 0, while a known one such as
   * layout/fragment_otp_0 gives R.layout.fragment_otp. The ternary also avoids unboxing a null
   * Integer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry is the mapper of another module whose bindings this one relies on. The returned
    // list lets the data-binding runtime consult those mappers too, and an entry left out here is
    // not reached through this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    // commons/views' mapper is not in the build yet; the app-level mapper
    // (androidx.databinding.DataBinderMapperImpl) adds it by name once it is.
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to their names. Id 0, _all, stands for every variable, and the other
   * ids follow the alphabetical order of the names.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "confirm");
      sKeys.put(2, "cta");
      sKeys.put(3, "ctaText");
      sKeys.put(4, "desc");
      sKeys.put(5, "disclaimer");
      sKeys.put(6, "dismiss");
      sKeys.put(7, "isEnglish");
      sKeys.put(8, "item");
      sKeys.put(9, "property");
      sKeys.put(10, "propertySystemType");
      sKeys.put(11, "showLoading");
      sKeys.put(12, "title");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Maps tags to layout ids for getLayoutId. Its keys must exactly match the strings tested in
   * getDataBinder, including the _0 suffix; otherwise a tag resolves here but fails there.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_eid_0", R.layout.fragment_eid);
      sKeys.put("layout/fragment_email_0", R.layout.fragment_email);
      sKeys.put("layout/fragment_email_confirmation_0", R.layout.fragment_email_confirmation);
      sKeys.put("layout/fragment_email_verification_0", R.layout.fragment_email_verification);
      sKeys.put("layout/fragment_expiration_0", R.layout.fragment_expiration);
      sKeys.put("layout/fragment_landing_0", R.layout.fragment_landing);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_phone_0", R.layout.fragment_phone);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_sign_in_uae_pass_0", R.layout.fragment_sign_in_uae_pass);
      sKeys.put("layout/fragment_sign_in_uae_pass_error_0", R.layout.fragment_sign_in_uae_pass_error);
      sKeys.put("layout/fragment_success_0", R.layout.fragment_success);
      sKeys.put("layout/fragment_unified_number_0", R.layout.fragment_unified_number);
    }
  }
}
