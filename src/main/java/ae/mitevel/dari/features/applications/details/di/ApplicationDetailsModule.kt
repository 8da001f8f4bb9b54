/*
 * Puts the application details fragment into the dependency graph and holds two fixed groups of
 * application types. The view model factory tests the application type against these groups with
 * `in` to choose a details controller. The fragment held here is where the factory later reads the
 * context and navigation arguments, so the module has to be built with the same fragment instance
 * that will show the details.
 */
package ae.mitevel.dari.features.applications.details.di

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.CertificateOwnership
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanLand
import ae.mitevel.dari.core.local.entity.application.CertificateSitePlanUnit
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedLand
import ae.mitevel.dari.core.local.entity.application.CertificateTitleDeedUnit
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationLand
import ae.mitevel.dari.core.local.entity.application.CertificateVerificationUnit
import ae.mitevel.dari.core.local.entity.application.IssueValuationCertificate
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.features.applications.details.FragmentApplicationDetails

import dagger.Module

@Module
class ApplicationDetailsModule(@JvmField val fragment: FragmentApplicationDetails) {

	/**
	 * The companion arrays are created once per process and shared by every module instance. `in`
	 * checks against them use element equality.
	 */
	companion object {
		/**
		 * Any type in this array is routed to LeaseAndSellApplicationDetailsController, and
		 * SellAndPurchase is included. The factory tests this array first, so a type listed here
		 * wins over any later branch that also names it.
		 */
		@JvmField
		val leaseApplications = arrayOf<ApplicationType>(
			LeaseClosure,
			LeaseRegistration,
			LeaseRenewal,
			LeaseCancel,
			LeaseAmendment,
			LeaseTerminateByCourt,
			SellAndPurchase
		)
		/**
		 * The factory's else branch builds the same certificate controller as this group. Removing
		 * a type from here changes its routing only if a later branch in the factory matches it.
		 */
		@JvmField
		val certificatesApplicationDetails = arrayOf<ApplicationType>(
			CertificateVerificationLand, CertificateVerificationUnit,
			CertificateTitleDeedLand, CertificateTitleDeedUnit,
			CertificateOwnership, CertificateSitePlanLand,
			CertificateSitePlanUnit, IssueValuationCertificate
		)
	}
}
