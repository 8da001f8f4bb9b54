/*
 * Groups two empty nested classes, Action and Result, with no members.
 */
package ae.mitevel.dari.features.properties.building.selection

class BuildingUnitSelectionConst {
    class Action
    class Result
}
