package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.Property
import ae.mitevel.dari.core.local.entity.project.PlotsBreakdown
import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectReport
import ae.mitevel.dari.core.local.entity.project.ResidentialRoomsTypeBreakdown
import ae.mitevel.dari.core.local.entity.project.ServiceCharges
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(properties: List<Property>)

    @Query("DELETE FROM property WHERE 1")
    suspend fun deleteProjects()

    /**
     * Returns the number of deleted rows. It is not suspending, so run it off the main thread.
     */
    @Query("DELETE FROM property WHERE projectID LIKE :projectId")
    fun deleteProjectServiceByProjectById(projectId: Long) : Int

    /**
     * Returns the number of deleted rows and blocks the calling thread.
     */
    @Query("DELETE FROM units_breakdown_residential_elm WHERE projectId LIKE :projectId")
    fun deleteResidentialRoomsBreakdownByProjectId(projectId: Long): Int

    /**
     * Returns the number of deleted rows and blocks the calling thread.
     */
    @Query("DELETE FROM plots_breakdown_elms WHERE projectId LIKE :projectId")
    fun deletePlotsBreakdownDetailsByProjectId(projectId: Long): Int

    /**
     * Lists come from the property table, not from the table Project rows are written to.
     */
    @Query("SELECT * FROM property WHERE projectName LIKE :name ORDER BY projectName ASC")
    fun lisProjects(limit: Int, name: String): PagingSource<Int, Property>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProject(project: Project)

    /**
     * Emits null when no row matches and emits again whenever the matching row changes.
     */
    @Query("SELECT * FROM property WHERE projectID LIKE :projectId")
    fun getProjectDetailsByIdLiveData(projectId: Long) : LiveData<Property?>

    @Query("SELECT * FROM property WHERE projectID LIKE :projectId")
    suspend fun getProjectDetailsByIdSuspend(projectId: Long) : Property?

    @Query("DELETE FROM project_reports WHERE projectID LIKE :projectId")
    fun deleteAllProjectReports(projectId: Long)

    /**
     * REPLACE overwrites a report that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProjectReports(element: List<ProjectReport>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProjectServiceCharges(element: List<ServiceCharges>)

    /**
     * Filters only by reportName, so reports of every project are listed.
     */
    @Query("SELECT * FROM project_reports WHERE reportName LIKE :name ORDER BY reportName ASC")
    fun listAllProjectReports(limit: Int, name: String): PagingSource<Int, ProjectReport>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResidentialRoomsBreakdown(element: List<ResidentialRoomsTypeBreakdown>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlotsBreakdown(element: List<PlotsBreakdown>)

}
