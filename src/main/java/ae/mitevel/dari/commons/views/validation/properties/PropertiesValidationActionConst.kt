/*
 * Declares an empty class with no members or behaviour.
 */
package ae.mitevel.dari.commons.views.validation.properties

class PropertiesValidationActionConst
