package androidx.databinding;

/**
 * The app's entry point for DataBindingUtil. Each module's mapper is added by its package, so a
 * module whose classes are not in this build is skipped when the mappers are loaded.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private: only code in androidx.databinding, such as DataBindingUtil, creates it. The
   * merged mapper asks the registered mappers in turn and uses the first binding that is not null.
   */
  DataBinderMapperImpl() {
    // Each name is a package whose DataBinderMapperImpl is loaded by name when needed, not at
    // registration, which keeps this constructor cheap.
    addMapper("ae.mitevel.dari");
    addMapper("ae.mitevel.dari.cleverTapGeofence");
    addMapper("ae.mitevel.dari.commons.analytic");
    addMapper("ae.mitevel.dari.commons.navigation");
    addMapper("ae.mitevel.dari.commons.ui");
    addMapper("ae.mitevel.dari.commons.views");
    addMapper("ae.mitevel.dari.core");
    addMapper("ae.mitevel.dari.deepLinkPushNotification");
    addMapper("ae.mitevel.dari.features.application.addcompany");
    addMapper("ae.mitevel.dari.features.application.addemployee");
    addMapper("ae.mitevel.dari.features.application.addpma");
    addMapper("ae.mitevel.dari.features.application.addpoa");
    addMapper("ae.mitevel.dari.features.application.base");
    addMapper("ae.mitevel.dari.features.application.developerPermits");
    addMapper("ae.mitevel.dari.features.application.drc");
    addMapper("ae.mitevel.dari.features.application.lease");
    addMapper("ae.mitevel.dari.features.application.longleasemusataha");
    addMapper("ae.mitevel.dari.features.application.mortgage");
    addMapper("ae.mitevel.dari.features.application.musataharegistration");
    addMapper("ae.mitevel.dari.features.application.prevalidation");
    addMapper("ae.mitevel.dari.features.application.professional");
    addMapper("ae.mitevel.dari.features.application.rentPayment");
    addMapper("ae.mitevel.dari.features.application.review");
    addMapper("ae.mitevel.dari.features.application.waiverMusataha");
    addMapper("ae.mitevel.dari.features.applications");
    addMapper("ae.mitevel.dari.features.applications.applicationbuilding");
    addMapper("ae.mitevel.dari.features.appointment");
    addMapper("ae.mitevel.dari.features.companyresubmit");
    addMapper("ae.mitevel.dari.features.contractaccepted");
    addMapper("ae.mitevel.dari.features.contracts");
    addMapper("ae.mitevel.dari.features.directory");
    addMapper("ae.mitevel.dari.features.employee.details");
    addMapper("ae.mitevel.dari.features.employee.list");
    addMapper("ae.mitevel.dari.features.etisalat");
    addMapper("ae.mitevel.dari.features.forceupdate");
    addMapper("ae.mitevel.dari.features.home");
    addMapper("ae.mitevel.dari.features.issuecertificate");
    addMapper("ae.mitevel.dari.features.login");
    addMapper("ae.mitevel.dari.features.market");
    addMapper("ae.mitevel.dari.features.more");
    addMapper("ae.mitevel.dari.features.myprofile");
    addMapper("ae.mitevel.dari.features.notification");
    addMapper("ae.mitevel.dari.features.payment");
    addMapper("ae.mitevel.dari.features.properties");
    addMapper("ae.mitevel.dari.features.services");
    addMapper("ae.mitevel.dari.features.splash");
    addMapper("ae.mitevel.dari.features.transactions");
    addMapper("ae.mitevel.dari.features.wallet");
    addMapper("ae.mitevel.dari.livechat");
    // This package's mapper also brings in the base adapters mapper through its
    // collectDependencies, so that mapper joins the merged set as well.
    addMapper("ae.mitevel.dari.localization");
  }
}
