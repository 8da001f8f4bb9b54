/*
 * Declares empty Action and Result classes nested inside PropertySelectionConst.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

class PropertySelectionConst {
    class Action

    class Result
}
