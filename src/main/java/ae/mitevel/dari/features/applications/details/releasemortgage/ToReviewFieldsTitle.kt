/*
 * Returns the field name unchanged, e.g. "Owner" stays "Owner".
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

internal val ToReviewFieldsTitle: (String) -> String = { name -> name }
