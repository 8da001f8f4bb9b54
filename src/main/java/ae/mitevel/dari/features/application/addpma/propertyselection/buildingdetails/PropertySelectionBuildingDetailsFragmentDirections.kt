/*
 * Exposes no navigation actions; the private constructor prevents instances.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails

public class PropertySelectionBuildingDetailsFragmentDirections private constructor() {
  public companion object {
  }
}
