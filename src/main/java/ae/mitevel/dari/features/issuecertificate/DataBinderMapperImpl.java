/*
 * Resolves data-binding classes for this module's two fragment layouts and lists the mappers of
 * the modules it depends on. A layout resource id is first turned into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the layout's
 * expected tag before the matching binding implementation is built. getLayoutId maps the other
 * way, from a tag to a resource id, and convertBrIdToString turns a variable id into its name
 * using lazily initialized lookup classes.
 */
package ae.mitevel.dari.features.issuecertificate;

import ae.mitevel.dari.R;
import ae.mitevel.dari.features.issuecertificate.databinding.FragmentConfirmIssueCertificateBindingImpl;
import ae.mitevel.dari.features.issuecertificate.databinding.FragmentIssueValuationCertificateBindingImpl;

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
  private static final int LAYOUT_FRAGMENTCONFIRMISSUECERTIFICATE = 1;

  private static final int LAYOUT_FRAGMENTISSUEVALUATIONCERTIFICATE = 2;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * both getDataBinder methods read 0 as a layout this module does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_issue_certificate, LAYOUT_FRAGMENTCONFIRMISSUECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue_valuation_certificate, LAYOUT_FRAGMENTISSUEVALUATIONCERTIFICATE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from outside this module gives 0, which skips everything and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCONFIRMISSUECERTIFICATE: {
          // The root must carry exactly this layout's tag. Any other non-null tag raises
          // IllegalArgumentException instead of building a binding over the wrong views.
          if ("layout/fragment_confirm_issue_certificate_0".equals(tag)) {
            return new FragmentConfirmIssueCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_issue_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTISSUEVALUATIONCERTIFICATE: {
          if ("layout/fragment_issue_valuation_certificate_0".equals(tag)) {
            return new FragmentIssueValuationCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_issue_valuation_certificate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags give 0. For example, "layout/fragment_confirm_issue_certificate_0"
    // gives R.layout.fragment_confirm_issue_certificate.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so 13 gives "viewModel" and 14 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list of seven mapper instances is built on every call, and the initial capacity
    // matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new ae.mitevel.dari.commons.analytic.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.views.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because it is nested, this table is filled only when the class is first used, on the first
   * convertBrIdToString call.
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

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_confirm_issue_certificate_0", R.layout.fragment_confirm_issue_certificate);
      sKeys.put("layout/fragment_issue_valuation_certificate_0", R.layout.fragment_issue_valuation_certificate);
    }
  }
}
