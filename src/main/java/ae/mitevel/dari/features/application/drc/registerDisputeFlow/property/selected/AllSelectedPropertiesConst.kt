/*
 * Holds only an empty nested Key class with no members.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

class AllSelectedPropertiesConst {

    class Key
}
