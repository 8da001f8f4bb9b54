package ae.mitevel.dari.core.local.dao

import ae.mitevel.dari.core.local.entity.project.Project
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.project.ProjectPlotBreakdownDetails
import ae.mitevel.dari.core.local.entity.project.ProjectReport
import ae.mitevel.dari.core.local.entity.project.ProjectResidentialRoomsBreakdown
import ae.mitevel.dari.core.local.entity.project.ProjectServiceCharges
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProjectDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(projects: List<Project>): LongArray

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
    @Query("SELECT * FROM property WHERE projectName LIKE :source ORDER BY projectName ASC")
    fun lisProjects(classHash: Int, source: String): PagingSource<Int, Project>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProject(project: Project): Long

    /**
     * Emits null when no row matches and emits again whenever the matching row changes.
     */
    @Query("SELECT * FROM property WHERE projectID LIKE :id")
    fun getProjectDetailsByIdLiveData(id: Long) : LiveData<ProjectDetails>

    @Query("SELECT * FROM property WHERE projectID LIKE :id")
    suspend fun getProjectDetailsByIdSuspend(id: Long) : ProjectDetails?

    @Query("DELETE FROM project_reports WHERE projectID LIKE :projectId")
    fun deleteAllProjectReports(projectId: Long)

    /**
     * REPLACE overwrites a report that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProjectReports(element: List<ProjectReport>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProjectServiceCharges(projectServiceCharges: List<ProjectServiceCharges>)

    /**
     * Filters only by reportName, so reports of every project are listed.
     */
    @Query("SELECT * FROM project_reports WHERE reportName LIKE :source ORDER BY reportName ASC")
    fun listAllProjectReports(classHash: Int, source: String): PagingSource<Int, ProjectReport>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResidentialRoomsBreakdown(residentialBreakdown: List<ProjectResidentialRoomsBreakdown>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlotsBreakdown(plotsBreakdown: List<ProjectPlotBreakdownDetails>): LongArray

}
