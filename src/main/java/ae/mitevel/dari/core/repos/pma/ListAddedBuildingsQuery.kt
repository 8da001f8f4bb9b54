/*
 * Loads the locally stored properties for a source through the property DAO.
 */
package ae.mitevel.dari.core.repos.pma

private fun PMARepoImpl.listAddedBuildingsQuery(source: String) = database.propertyDao().getAllProperties(828931129, source)
