package ae.mitevel.dari.core.remote.response.mortgage

/**
 * True when eidNumber is null or blank and licenseNumber is non-null. A blank license counts, so
 * eid "" with license "" is true.
 */
fun MortgageOwners.isCompany(): Boolean = eidNumber.isNullOrBlank() && licenseNumber != null
