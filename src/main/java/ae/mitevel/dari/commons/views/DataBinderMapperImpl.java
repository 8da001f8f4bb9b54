/*
 * Turns inflated root views of this module's layouts into binding objects and answers the reverse
 * lookups a data binding mapper is asked for. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small LAYOUT_ index. The switch in getDataBinder then checks the
 * root view's tag against the one expected string and builds the matching binding class.
 * getLayoutId works in the opposite direction, from a tag string through InnerLayoutIdLookup to
 * the resource id. convertBrIdToString turns a variable id into its name through InnerBrLookup.
 * All three tables are static and filled by static initializers, and the two layout tables must
 * agree on the same ids and tag strings.
 */
package ae.mitevel.dari.commons.views;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.databinding.AdapterPrimaryContactSelectionItemBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DeactivateEmployeeConfirmDialogBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DialogAcknowledgementBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DialogConfirmBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DialogFilterDateBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DialogInfoBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DialogRadiogroupBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DialogSwitchLangBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DialogVerifyBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentAddContactBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentAddPartyBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentApplicationSelectedPmaBuildingsBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentEditContactBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentEditPartyBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentFiltersBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentMultiOptionFilterBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentPropertyDetailsReviewBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentPropertyValidationErrorsBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentRedirectErrorBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentSearchListBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentSelectContactBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentSelectedBuildingsDetailsBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentSelectedPropertiesAllBindingImpl;
import ae.mitevel.dari.commons.views.databinding.FragmentWebpageBindingImpl;
import ae.mitevel.dari.commons.views.databinding.HappinessMetterBindingImpl;
import ae.mitevel.dari.commons.views.databinding.PropertyCardBindingImpl;
import ae.mitevel.dari.commons.views.databinding.PropertyListPropertyCardBindingImpl;
import ae.mitevel.dari.commons.views.databinding.SeeAllPropertiesCardBindingImpl;
import ae.mitevel.dari.commons.views.databinding.SelectLeaseTypeBindingImpl;
import ae.mitevel.dari.commons.views.databinding.SingleChoiceWithSeatchBottomSheetBindingImpl;
import ae.mitevel.dari.commons.views.databinding.TerminationDateDialogBindingImpl;
import ae.mitevel.dari.commons.views.databinding.BrokerCardBindingImpl;
import ae.mitevel.dari.commons.views.databinding.ContractButtonBindingImpl;
import ae.mitevel.dari.commons.views.databinding.DownloadViewUnitDialogBindingImpl;
import ae.mitevel.dari.commons.views.databinding.EtisalatDialogBindingImpl;
import ae.mitevel.dari.commons.views.databinding.PropertyListPropertyCardBuildingBindingImpl;
import ae.mitevel.dari.commons.views.databinding.PropertyListPropertyCardLandBindingImpl;
import ae.mitevel.dari.commons.views.databinding.PropertyListPropertyCardUnitBindingImpl;
import ae.mitevel.dari.commons.views.databinding.PropertyValidationRowItemBindingImpl;
import ae.mitevel.dari.commons.views.databinding.RowHomeDirectoryBindingImpl;
import ae.mitevel.dari.commons.views.databinding.RowHomeProjectBindingImpl;
import ae.mitevel.dari.commons.views.databinding.RowHomeServiceLoggedInBindingImpl;
import ae.mitevel.dari.commons.views.databinding.SingleChoiceBottomSheetPopupWindowBindingImpl;
import ae.mitevel.dari.commons.views.databinding.TooltipPopupBindingImpl;
import ae.mitevel.dari.commons.views.databinding.WidgetApplicationOwnerSelectionItemBindingImpl;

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
 * Maps the layout resources of this module to their generated bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is both a case label in the switch of the single-view getDataBinder and
   * the value the static block stores for one layout resource id. The values must stay positive,
   * because INTERNAL_LAYOUT_ID_LOOKUP answers 0 for an id it does not hold and getDataBinder
   * treats only values above 0 as its own layouts. They must also stay distinct, since two equal
   * constants would be duplicate case labels and fail to compile.
   */
  private static final int LAYOUT_ADAPTERPRIMARYCONTACTSELECTIONITEM = 1;

  private static final int LAYOUT_DEACTIVATEEMPLOYEECONFIRMDIALOG = 2;

  private static final int LAYOUT_DIALOGACKNOWLEDGEMENT = 3;

  private static final int LAYOUT_DIALOGCONFIRM = 4;

  private static final int LAYOUT_DIALOGFILTERDATE = 5;

  private static final int LAYOUT_DIALOGINFO = 6;

  private static final int LAYOUT_DIALOGRADIOGROUP = 7;

  private static final int LAYOUT_DIALOGSWITCHLANG = 8;

  private static final int LAYOUT_DIALOGVERIFY = 9;

  private static final int LAYOUT_FRAGMENTADDCONTACT = 10;

  private static final int LAYOUT_FRAGMENTADDPARTY = 11;

  private static final int LAYOUT_FRAGMENTAPPLICATIONSELECTEDPMABUILDINGS = 12;

  private static final int LAYOUT_FRAGMENTEDITCONTACT = 13;

  private static final int LAYOUT_FRAGMENTEDITPARTY = 14;

  private static final int LAYOUT_FRAGMENTFILTERS = 15;

  private static final int LAYOUT_FRAGMENTMULTIOPTIONFILTER = 16;

  private static final int LAYOUT_FRAGMENTPROPERTYDETAILSREVIEW = 17;

  private static final int LAYOUT_FRAGMENTPROPERTYVALIDATIONERRORS = 18;

  private static final int LAYOUT_FRAGMENTREDIRECTERROR = 19;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 20;

  private static final int LAYOUT_FRAGMENTSELECTCONTACT = 21;

  private static final int LAYOUT_FRAGMENTSELECTEDBUILDINGSDETAILS = 22;

  private static final int LAYOUT_FRAGMENTSELECTEDPROPERTIESALL = 23;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 24;

  private static final int LAYOUT_HAPPINESSMETTER = 25;

  private static final int LAYOUT_PROPERTYCARD = 26;

  private static final int LAYOUT_PROPERTYLISTPROPERTYCARD = 27;

  private static final int LAYOUT_SEEALLPROPERTIESCARD = 28;

  private static final int LAYOUT_SELECTLEASETYPE = 29;

  private static final int LAYOUT_SINGLECHOICEWITHSEATCHBOTTOMSHEET = 30;

  private static final int LAYOUT_TERMINATIONDATEDIALOG = 31;

  private static final int LAYOUT_BROKERCARD = 32;

  private static final int LAYOUT_CONTRACTBUTTON = 33;

  private static final int LAYOUT_DOWNLOADVIEWUNITDIALOG = 34;

  private static final int LAYOUT_ETISALATDIALOG = 35;


  private static final int LAYOUT_PROPERTYLISTPROPERTYCARDBUILDING = 37;

  private static final int LAYOUT_PROPERTYLISTPROPERTYCARDLAND = 38;

  private static final int LAYOUT_PROPERTYLISTPROPERTYCARDUNIT = 39;

  private static final int LAYOUT_PROPERTYVALIDATIONROWITEM = 40;

  private static final int LAYOUT_ROWHOMEDIRECTORY = 41;

  private static final int LAYOUT_ROWHOMEPROJECT = 42;

  private static final int LAYOUT_ROWHOMESERVICELOGGEDIN = 43;

  private static final int LAYOUT_SINGLECHOICEBOTTOMSHEETPOPUPWINDOW = 44;

  private static final int LAYOUT_TOOLTIPPOPUP = 45;

  private static final int LAYOUT_WIDGETAPPLICATIONOWNERSELECTIONITEM = 46;

  /**
   * Keys are layout resource ids and values are the LAYOUT_ indexes above. The static block fills
   * it, and a key that was never put reads as 0. The capacity of 46 matches the number of layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  /**
   * Builds the binding for a single root view. The int argument is a layout resource id and is the
   * key into INTERNAL_LAYOUT_ID_LOOKUP. The looked-up index picks a case, and that case compares
   * the view's tag with the one string that layout's root is expected to carry. A match returns a
   * new binding built from the component and the view; any other outcome throws or returns null,
   * as the steps below show.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int sectionId) {
    // SparseIntArray.get returns 0 for a key that was never put, so an unknown id or one from
    // another module yields 0 here without any exception. Example: R.layout.dialog_confirm yields
    // LAYOUT_DIALOGCONFIRM, which is 4, while an id absent from the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(sectionId);
    // Only a positive index marks a layout this mapper handles; for 0 the whole block is skipped
    // and the method returns null without reading the view's tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's layouts, so views of
      // other layouts passing through here are never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException before the switch runs. This is a
      // different type from the IllegalArgumentException thrown for a tag that is present but
      // wrong, so a catch for IllegalArgumentException does not catch it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next one.
      // An index stored in the table but given no case here would leave the switch and end at the
      // final return null.
      switch(localizedLayoutId) {
        // Worked example for every case below: a view inflated from
        // adapter_primary_contact_selection_item has index 1 and must carry exactly the tag string
        // tested next. equals is called on the literal, so a tag of any non-String type, or a
        // String differing in any character, fails the test. It then reaches the throw, whose
        // message names the expected layout and shows the received tag.
        case  LAYOUT_ADAPTERPRIMARYCONTACTSELECTIONITEM: {
          if("layout/adapter_primary_contact_selection_item_0".equals(tag)) {
            return new AdapterPrimaryContactSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_primary_contact_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEACTIVATEEMPLOYEECONFIRMDIALOG: {
          if("layout/deactivate_employee_confirm_dialog_0".equals(tag)) {
            return new DeactivateEmployeeConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deactivate_employee_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACKNOWLEDGEMENT: {
          if("layout/dialog_acknowledgement_0".equals(tag)) {
            return new DialogAcknowledgementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_acknowledgement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERDATE: {
          if("layout/dialog_filter_date_0".equals(tag)) {
            return new DialogFilterDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if("layout/dialog_info_0".equals(tag)) {
            return new DialogInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRADIOGROUP: {
          if("layout/dialog_radiogroup_0".equals(tag)) {
            return new DialogRadiogroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_radiogroup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSWITCHLANG: {
          if("layout/dialog_switch_lang_0".equals(tag)) {
            return new DialogSwitchLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_switch_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFY: {
          if("layout/dialog_verify_0".equals(tag)) {
            return new DialogVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCONTACT: {
          if("layout/fragment_add_contact_0".equals(tag)) {
            return new FragmentAddContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPARTY: {
          if("layout/fragment_add_party_0".equals(tag)) {
            return new FragmentAddPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_party is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONSELECTEDPMABUILDINGS: {
          if("layout/fragment_application_selected_pma_buildings_0".equals(tag)) {
            return new FragmentApplicationSelectedPmaBuildingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_selected_pma_buildings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCONTACT: {
          if("layout/fragment_edit_contact_0".equals(tag)) {
            return new FragmentEditContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPARTY: {
          if("layout/fragment_edit_party_0".equals(tag)) {
            return new FragmentEditPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_party is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if("layout/fragment_filters_0".equals(tag)) {
            return new FragmentFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIOPTIONFILTER: {
          if("layout/fragment_multi_option_filter_0".equals(tag)) {
            return new FragmentMultiOptionFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_option_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYDETAILSREVIEW: {
          if("layout/fragment_property_details_review_0".equals(tag)) {
            return new FragmentPropertyDetailsReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_details_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTYVALIDATIONERRORS: {
          if("layout/fragment_property_validation_errors_0".equals(tag)) {
            return new FragmentPropertyValidationErrorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_property_validation_errors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDIRECTERROR: {
          if("layout/fragment_redirect_error_0".equals(tag)) {
            return new FragmentRedirectErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redirect_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHLIST: {
          if("layout/fragment_search_list_0".equals(tag)) {
            return new FragmentSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCONTACT: {
          if("layout/fragment_select_contact_0".equals(tag)) {
            return new FragmentSelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEDBUILDINGSDETAILS: {
          if("layout/fragment_selected_buildings_details_0".equals(tag)) {
            return new FragmentSelectedBuildingsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_buildings_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTEDPROPERTIESALL: {
          if("layout/fragment_selected_properties_all_0".equals(tag)) {
            return new FragmentSelectedPropertiesAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_properties_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if("layout/fragment_webpage_0".equals(tag)) {
            return new FragmentWebpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webpage is invalid. Received: " + tag);
        }
        case  LAYOUT_HAPPINESSMETTER: {
          if("layout/happiness_metter_0".equals(tag)) {
            return new HappinessMetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for happiness_metter is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYCARD: {
          if("layout/property_card_0".equals(tag)) {
            return new PropertyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_card is invalid. Received: " + tag);
        }
        // The comparison is exact, not a prefix test, so a view tagged for
        // property_list_property_card_building is not accepted here even though its name begins
        // with this one. The building, land and unit variants each have their own index, tag and
        // binding class further down.
        case  LAYOUT_PROPERTYLISTPROPERTYCARD: {
          if("layout/property_list_property_card_0".equals(tag)) {
            return new PropertyListPropertyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_list_property_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEALLPROPERTIESCARD: {
          if("layout/see_all_properties_card_0".equals(tag)) {
            return new SeeAllPropertiesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for see_all_properties_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTLEASETYPE: {
          if("layout/select_lease_type_0".equals(tag)) {
            return new SelectLeaseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_lease_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECHOICEWITHSEATCHBOTTOMSHEET: {
          if("layout/single_choice_with_seatch_bottom_sheet_0".equals(tag)) {
            return new SingleChoiceWithSeatchBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_choice_with_seatch_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMINATIONDATEDIALOG: {
          if("layout/termination_date_dialog_0".equals(tag)) {
            return new TerminationDateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for termination_date_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BROKERCARD: {
          if("layout/broker_card_0".equals(tag)) {
            return new BrokerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for broker_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTBUTTON: {
          if("layout/contract_button_0".equals(tag)) {
            return new ContractButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADVIEWUNITDIALOG: {
          if("layout/download_view_unit_dialog_0".equals(tag)) {
            return new DownloadViewUnitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_view_unit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ETISALATDIALOG: {
          if("layout/etisalat_dialog_0".equals(tag)) {
            return new EtisalatDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for etisalat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYLISTPROPERTYCARDBUILDING: {
          if("layout/property_list_property_card_building_0".equals(tag)) {
            return new PropertyListPropertyCardBuildingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_list_property_card_building is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYLISTPROPERTYCARDLAND: {
          if("layout/property_list_property_card_land_0".equals(tag)) {
            return new PropertyListPropertyCardLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_list_property_card_land is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYLISTPROPERTYCARDUNIT: {
          if("layout/property_list_property_card_unit_0".equals(tag)) {
            return new PropertyListPropertyCardUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_list_property_card_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYVALIDATIONROWITEM: {
          if("layout/property_validation_row_item_0".equals(tag)) {
            return new PropertyValidationRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_validation_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEDIRECTORY: {
          if("layout/row_home_directory_0".equals(tag)) {
            return new RowHomeDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMEPROJECT: {
          if("layout/row_home_project_0".equals(tag)) {
            return new RowHomeProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMESERVICELOGGEDIN: {
          if("layout/row_home_service_logged_in_0".equals(tag)) {
            return new RowHomeServiceLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_service_logged_in is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECHOICEBOTTOMSHEETPOPUPWINDOW: {
          if("layout/single_choice_bottom_sheet_popup_window_0".equals(tag)) {
            return new SingleChoiceBottomSheetPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_choice_bottom_sheet_popup_window is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLTIPPOPUP: {
          if("layout/tooltip_popup_0".equals(tag)) {
            return new TooltipPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tooltip_popup is invalid. Received: " + tag);
        }
        // The last case follows the same pattern. Adding a layout takes a new constant, a put in
        // the static block, a case here and an entry in InnerLayoutIdLookup, all using the same
        // tag string.
        case  LAYOUT_WIDGETAPPLICATIONOWNERSELECTIONITEM: {
          if("layout/widget_application_owner_selection_item_0".equals(tag)) {
            return new WidgetApplicationOwnerSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_application_owner_selection_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the id had no positive index, or when a positive index matches no case. A null
    // result tells the caller that this mapper does not handle the layout, which lets it try other
    // mappers, such as the ones collectDependencies lists.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. The int argument is again the key into
   * INTERNAL_LAYOUT_ID_LOOKUP, so callers pass the layout resource id just as in the single-view
   * overload; sectionId then holds the looked-up LAYOUT_ index.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int localizedLayoutId) {
    // An empty array returns null before any lookup, which also keeps views[0] below from being
    // read out of bounds. A null array is not guarded and fails at views.length with a
    // NullPointerException.
    if(views.length == 0) {
      return null;
    }
    // Same rule as the other overload: an id the table lacks gives 0, and 0 skips the tag check.
    int sectionId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
    if(sectionId > 0) {
      // Only the first view's tag is checked; the tags of the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so for any id, whether in the table or not, this
    // overload returns null. The only other outcome is the RuntimeException for an untagged first
    // view of one of this mapper's layouts.
    return null;
  }

  /**
   * Maps a root view's tag back to its layout resource id, the reverse direction of getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 at once and an unknown tag answers 0 below, so 0 is the single value
    // callers see for a tag this mapper does not know.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/dialog_confirm_0" gives the boxed value of R.layout.dialog_confirm.
    // Passing that id with a view carrying the same tag to the single-view getDataBinder returns a
    // DialogConfirmBindingImpl, so the two lookups agree only while each tag here equals the
    // literal in the matching case.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a missing key yields 0 rather than a
    // NullPointerException from turning a null Integer into an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put, so ids 0 through 13 give names
    // and any other id, such as 14 or -1, gives null. Example: 12 gives "title".
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers this one depends on, in the order they are added. Each call builds a fresh
   * list holding new instances, so a caller can keep or change the list without affecting any
   * state held here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 equals the number of adds below, so the list never has to grow
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // These mappers are written with fully qualified names because each class is also called
    // DataBinderMapperImpl, the same simple name as this class, so it could not be imported.
    result.add(new ae.mitevel.dari.commons.navigation.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.commons.ui.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.core.DataBinderMapperImpl());
    result.add(new ae.mitevel.dari.deepLinkPushNotification.DataBinderMapperImpl());
    // The last entry is the base adapters mapper from the androidx data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Layout resource ids mapped to their internal layout indexes
  static {
    // R here is the imported class, not the R class declared in this package, because a
    // single-type import shadows a same-package type with the same simple name; the ids therefore
    // come from that imported layout class. The block can use INTERNAL_LAYOUT_ID_LOOKUP because
    // static initializers run in textual order and the field's initializer comes earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_primary_contact_selection_item, LAYOUT_ADAPTERPRIMARYCONTACTSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deactivate_employee_confirm_dialog, LAYOUT_DEACTIVATEEMPLOYEECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_acknowledgement, LAYOUT_DIALOGACKNOWLEDGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_date, LAYOUT_DIALOGFILTERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_radiogroup, LAYOUT_DIALOGRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_lang, LAYOUT_DIALOGSWITCHLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify, LAYOUT_DIALOGVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_contact, LAYOUT_FRAGMENTADDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_party, LAYOUT_FRAGMENTADDPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_selected_pma_buildings, LAYOUT_FRAGMENTAPPLICATIONSELECTEDPMABUILDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact, LAYOUT_FRAGMENTEDITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_party, LAYOUT_FRAGMENTEDITPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_option_filter, LAYOUT_FRAGMENTMULTIOPTIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_details_review, LAYOUT_FRAGMENTPROPERTYDETAILSREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_validation_errors, LAYOUT_FRAGMENTPROPERTYVALIDATIONERRORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redirect_error, LAYOUT_FRAGMENTREDIRECTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_contact, LAYOUT_FRAGMENTSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selected_buildings_details, LAYOUT_FRAGMENTSELECTEDBUILDINGSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selected_properties_all, LAYOUT_FRAGMENTSELECTEDPROPERTIESALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webpage, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.happiness_metter, LAYOUT_HAPPINESSMETTER);
    // The order of these puts does not matter for lookups, since SparseIntArray keeps its keys
    // sorted and get searches them by binary search. If two puts used the same key, the later
    // value would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_card, LAYOUT_PROPERTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_property_card, LAYOUT_PROPERTYLISTPROPERTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.see_all_properties_card, LAYOUT_SEEALLPROPERTIESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_lease_type, LAYOUT_SELECTLEASETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_choice_with_seatch_bottom_sheet, LAYOUT_SINGLECHOICEWITHSEATCHBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.termination_date_dialog, LAYOUT_TERMINATIONDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broker_card, LAYOUT_BROKERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_button, LAYOUT_CONTRACTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_view_unit_dialog, LAYOUT_DOWNLOADVIEWUNITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.etisalat_dialog, LAYOUT_ETISALATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_property_card_building, LAYOUT_PROPERTYLISTPROPERTYCARDBUILDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_property_card_land, LAYOUT_PROPERTYLISTPROPERTYCARDLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_property_card_unit, LAYOUT_PROPERTYLISTPROPERTYCARDUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_validation_row_item, LAYOUT_PROPERTYVALIDATIONROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_directory, LAYOUT_ROWHOMEDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_project, LAYOUT_ROWHOMEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_service_logged_in, LAYOUT_ROWHOMESERVICELOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_choice_bottom_sheet_popup_window, LAYOUT_SINGLECHOICEBOTTOMSHEETPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_popup, LAYOUT_TOOLTIPPOPUP);
    // Each put pairs a resource id with the constant whose case in getDataBinder builds that
    // layout's binding. A constant put here but given no case ends in null, and a case whose
    // constant is never put cannot be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_application_owner_selection_item, LAYOUT_WIDGETAPPLICATIONOWNERSELECTIONITEM);
  }

  /**
   * Table of variable ids to their names; convertBrIdToString is its only reader in this class.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 14 equals the number of entries put below, ids 0 through 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // keys is another reference to the same SparseArray, so the puts below fill sKeys itself.
      SparseArray<String> keys = sKeys;
      // Ids are put in ascending order, so each put lands after the last stored key in
      // SparseArray's sorted key array and no existing entry has to shift.
      keys.put(0, "_all");
      keys.put(1, "confirm");
      keys.put(2, "cta");
      keys.put(3, "ctaText");
      keys.put(4, "desc");
      keys.put(5, "disclaimer");
      keys.put(6, "dismiss");
      keys.put(7, "isEnglish");
      keys.put(8, "item");
      keys.put(9, "property");
      keys.put(10, "propertySystemType");
      keys.put(11, "showLoading");
      keys.put(12, "title");
      // This is the highest id: convertBrIdToString(13) returns "viewModel", and any id above 13
      // returns null.
      keys.put(13, "viewModel");
    }
  }

  /**
   * Maps each layout tag back to its resource id. It is the reverse of the tag checks in
   * getDataBinder and must list the same 46 tags and ids as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder and values are boxed layout resource
     * ids; getLayoutId is the only reader in this class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // HashMap rounds a capacity of 46 up to 64 buckets with a resize threshold of 48 at the
      // default load factor of 0.75, so the 46 puts below fit without growing.
      HashMap<String, Integer> keys = sKeys;
      // Each key must match, character for character, the literal in the matching case of
      // getDataBinder, and each value must be the same id the outer static block puts for that
      // layout. A typo in either place would make getLayoutId and getDataBinder disagree about
      // that layout.
      keys.put("layout/adapter_primary_contact_selection_item_0", R.layout.adapter_primary_contact_selection_item);
      keys.put("layout/deactivate_employee_confirm_dialog_0", R.layout.deactivate_employee_confirm_dialog);
      keys.put("layout/dialog_acknowledgement_0", R.layout.dialog_acknowledgement);
      keys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      keys.put("layout/dialog_filter_date_0", R.layout.dialog_filter_date);
      keys.put("layout/dialog_info_0", R.layout.dialog_info);
      keys.put("layout/dialog_radiogroup_0", R.layout.dialog_radiogroup);
      keys.put("layout/dialog_switch_lang_0", R.layout.dialog_switch_lang);
      keys.put("layout/dialog_verify_0", R.layout.dialog_verify);
      keys.put("layout/fragment_add_contact_0", R.layout.fragment_add_contact);
      keys.put("layout/fragment_add_party_0", R.layout.fragment_add_party);
      keys.put("layout/fragment_application_selected_pma_buildings_0", R.layout.fragment_application_selected_pma_buildings);
      keys.put("layout/fragment_edit_contact_0", R.layout.fragment_edit_contact);
      keys.put("layout/fragment_edit_party_0", R.layout.fragment_edit_party);
      keys.put("layout/fragment_filters_0", R.layout.fragment_filters);
      keys.put("layout/fragment_multi_option_filter_0", R.layout.fragment_multi_option_filter);
      keys.put("layout/fragment_property_details_review_0", R.layout.fragment_property_details_review);
      keys.put("layout/fragment_property_validation_errors_0", R.layout.fragment_property_validation_errors);
      keys.put("layout/fragment_redirect_error_0", R.layout.fragment_redirect_error);
      keys.put("layout/fragment_search_list_0", R.layout.fragment_search_list);
      keys.put("layout/fragment_select_contact_0", R.layout.fragment_select_contact);
      keys.put("layout/fragment_selected_buildings_details_0", R.layout.fragment_selected_buildings_details);
      keys.put("layout/fragment_selected_properties_all_0", R.layout.fragment_selected_properties_all);
      keys.put("layout/fragment_webpage_0", R.layout.fragment_webpage);
      keys.put("layout/happiness_metter_0", R.layout.happiness_metter);
      keys.put("layout/property_card_0", R.layout.property_card);
      keys.put("layout/property_list_property_card_0", R.layout.property_list_property_card);
      keys.put("layout/see_all_properties_card_0", R.layout.see_all_properties_card);
      keys.put("layout/select_lease_type_0", R.layout.select_lease_type);
      keys.put("layout/single_choice_with_seatch_bottom_sheet_0", R.layout.single_choice_with_seatch_bottom_sheet);
      keys.put("layout/termination_date_dialog_0", R.layout.termination_date_dialog);
      keys.put("layout/broker_card_0", R.layout.broker_card);
      keys.put("layout/contract_button_0", R.layout.contract_button);
      keys.put("layout/download_view_unit_dialog_0", R.layout.download_view_unit_dialog);
      keys.put("layout/etisalat_dialog_0", R.layout.etisalat_dialog);
      keys.put("layout/property_list_property_card_building_0", R.layout.property_list_property_card_building);
      keys.put("layout/property_list_property_card_land_0", R.layout.property_list_property_card_land);
      keys.put("layout/property_list_property_card_unit_0", R.layout.property_list_property_card_unit);
      keys.put("layout/property_validation_row_item_0", R.layout.property_validation_row_item);
      keys.put("layout/row_home_directory_0", R.layout.row_home_directory);
      keys.put("layout/row_home_project_0", R.layout.row_home_project);
      keys.put("layout/row_home_service_logged_in_0", R.layout.row_home_service_logged_in);
      keys.put("layout/single_choice_bottom_sheet_popup_window_0", R.layout.single_choice_bottom_sheet_popup_window);
      keys.put("layout/tooltip_popup_0", R.layout.tooltip_popup);
      // All keys here are distinct. A second put with an existing key would silently replace the
      // earlier value, leaving one layout with no entry that maps its tag back to its id.
      keys.put("layout/widget_application_owner_selection_item_0", R.layout.widget_application_owner_selection_item);
    }
  }
}
