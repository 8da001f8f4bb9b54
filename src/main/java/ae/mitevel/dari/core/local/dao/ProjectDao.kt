/*
 * Room access for projects and their child tables, linked by projectId: service charges,
 * residential room breakdowns, plot breakdowns and reports. Paged lists join page_key, which holds
 * the item ids for each source and classHash along with their page and position. Details are read
 * as ProjectDetails, whose queries are marked @Transaction so the parent and its children come
 * from one consistent read. Child rows are refreshed by deleting by projectId before inserting.
 * REPLACE alone only overwrites rows with matching keys and would leave old children in place.
 */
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
import androidx.room.Transaction

@Dao
interface ProjectDao {

    /**
     * Returns the row ids in input order. With REPLACE, a conflicting project is removed and
     * inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(projects: List<Project>): LongArray

    @Query("DELETE FROM project")
    suspend fun deleteProjects()

    /**
     * Blocking; returns the number of charges removed, which is zero when the project has none.
     */
    @Query("DELETE FROM project_service_charges WHERE projectId = :projectId")
    fun deleteProjectServiceByProjectById(projectId: Long) : Int

    /**
     * Blocking; returns how many room-breakdown rows of this project were removed.
     */
    @Query("DELETE FROM residential_rooms_breakdown WHERE projectId = :projectId")
    fun deleteResidentialRoomsBreakdownByProjectId(projectId: Long): Int

    /**
     * Blocking; returns how many plot-breakdown rows of this project were removed.
     */
    @Query("DELETE FROM breakdown_details WHERE projectId = :projectId")
    fun deletePlotsBreakdownDetailsByProjectId(projectId: Long): Int

    /**
     * page_key gives both which projects belong to the list saved under source and classHash, and
     * their order.
     */
    @Query("SELECT project.* FROM project INNER JOIN page_key ON page_key.item_id = project.id WHERE page_key.source = :source AND page_key.class_hash = :classHash ORDER BY page_key.pageKey, page_key.item_order")
    fun lisProjects(classHash: Int, source: String): PagingSource<Int, Project>

    /**
     * Returns the rowid of the inserted or replaced project.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProject(project: Project): Long

    /**
     * Emits null when no row matches and emits again whenever the project, its service charges or
     * its breakdowns change.
     */
    @Transaction
    @Query("SELECT * FROM project WHERE id = :id")
    fun getProjectDetailsByIdLiveData(id: Long) : LiveData<ProjectDetails>

    /**
     * Returns null when no project has this id; the child lists are loaded in the same
     * transaction.
     */
    @Transaction
    @Query("SELECT * FROM project WHERE id = :id")
    suspend fun getProjectDetailsByIdSuspend(id: Long) : ProjectDetails?

    @Query("DELETE FROM project_reports WHERE projectId = :projectId")
    fun deleteAllProjectReports(projectId: Long)

    /**
     * Blocking insert. Running deleteAllProjectReports for the project first removes reports
     * absent from the new list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProjectReports(element: List<ProjectReport>)

    /**
     * Blocking; REPLACE overwrites charges with the same key, so delete by projectId first to drop
     * charges that are gone.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProjectServiceCharges(projectServiceCharges: List<ProjectServiceCharges>)

    /**
     * Lists the reports saved in page_key under source and classHash, in page order.
     */
    @Query("SELECT project_reports.* FROM project_reports INNER JOIN page_key ON page_key.item_id = project_reports.id WHERE page_key.source = :source AND page_key.class_hash = :classHash ORDER BY page_key.pageKey, page_key.item_order")
    fun listAllProjectReports(classHash: Int, source: String): PagingSource<Int, ProjectReport>

    /**
     * Returns one row id per inserted breakdown, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResidentialRoomsBreakdown(residentialBreakdown: List<ProjectResidentialRoomsBreakdown>): LongArray

    /**
     * Returns one row id per plot row, in list order; REPLACE overwrites rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlotsBreakdown(plotsBreakdown: List<ProjectPlotBreakdownDetails>): LongArray

}
