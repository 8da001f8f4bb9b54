/*
 * Groups the keys that name each directory filter field, from the name through to the plot number.
 */
package ae.mitevel.dari.core.local.entity.directory.filter

object FilterConstants {

    enum class Key{

        NAME,
        MUNICIPALITY,
        DISTRICT,
        COMMUNITY,
        PROJECT_TYPE,
        PROJECT_NUMBER,
        DEVELOPER_NAME,
        BUILDING_USAGE,
        COMPLETION_STATUS,
        COMPLETION_PERCENTAGE,
        PROJECT_STATUS,
        PLOT_NUMBER


    }
}
