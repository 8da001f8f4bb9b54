/*
 * Declares no navigation actions for the company details screen, and it cannot be instantiated.
 */
package ae.mitevel.dari.features.myprofile.companyDetails

class CompanyDetailsFragmentDirections private constructor() {
    companion object {
    }
}
