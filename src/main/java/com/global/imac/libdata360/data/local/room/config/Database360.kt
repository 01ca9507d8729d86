package com.global.imac.libdata360.data.local.room.config

import androidx.room.RoomDatabase
import com.global.imac.libdata360.data.local.room.daos.DeviceDao
import com.global.imac.libdata360.data.local.room.daos.MonitoringDao
import com.global.imac.libdata360.data.local.room.daos.Profile360Dao
import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao
import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityHelpRequestApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTypeApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityTraceabilityApoloDao
import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao
import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao
import com.global.imac.libdata360.data.local.room.daos.chat.UserDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao
import com.global.imac.libdata360.data.local.room.workingday.daos.RoutesWorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao

/**
 * Room's generated subclass supplies each abstract DAO accessor. A DAO added here must have its
 * entities and schema known to Room, or the build fails.
 */
abstract class Database360 : RoomDatabase() {
    abstract val rolesDao: RolesDao
    abstract val deviceDao: DeviceDao
    abstract val privateCameraDao: PrivateCameraDao
    abstract val videoSavedDao: VideoSavedDao
    abstract val videoUserProfileDao: VideoUserProfileDao
    abstract val profile360Dao: Profile360Dao
    abstract val propsRolesDao: PropsRoleDao
    abstract val roomsDao: RoomsDao
    abstract val roomMembersDao: RoomMembersDao
    abstract val userDao: UserDao
    abstract val messageDao: MessageDao
    abstract val fileMessageDao: FileMessageDao
    abstract val chatRequestedDao: ChatRequestedDao
    abstract val monitoringDao: MonitoringDao
    abstract val routesWorkingDayDao: RoutesWorkingDayDao
    abstract val collaboratorDao: CollaboratorDao
    abstract val catalogsPocDao: CatalogsPocDao
    abstract val activityTraceabilityDao: ActivityTraceabilityDao
    abstract val activityTraceabilityEvidenceDao: ActivityTraceabilityEvidenceDao
    abstract val subActivityDao: SubActivityDao
    abstract val collaboratorActivityDao: CollaboratorActivityDao
    abstract val collaboratorActivityGroupDao: CollaboratorActivityGroupDao
    abstract val scheduleUserDao: ScheduleUserDao
    abstract val activityEvidencesLocalDao: ActivityEvidencesLocalDao
    abstract val workingDayDao: WorkingDayDao
    abstract val activityTraceabilityApoloDao: ActivityTraceabilityApoloDao
    abstract val activityApoloDao: ActivityApoloDao
    abstract val activityTraceabilityEvidenceApoloDao: ActivityTraceabilityEvidenceApoloDao
    abstract val subactivityApoloDao: SubactivityApoloDao
    abstract val subactivityEvidenceApoloDao: SubactivityEvidenceApoloDao
    abstract val subactivityTraceabilityApoloDao: SubactivityTraceabilityApoloDao
    abstract val activityHelpRequestApoloDao: ActivityHelpRequestApoloDao
    abstract val activityTypeApoloDao: ActivityTypeApoloDao

    /**
     * Holds the name constant for this database. If it is the file name given to the Room builder,
     * changing it opens a new, empty file and leaves existing data behind.
     */
    companion object {
        const val DB_NAME = "Database360"
    }
}
