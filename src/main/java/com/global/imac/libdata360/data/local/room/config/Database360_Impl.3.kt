package com.global.imac.libdata360.data.local.room.config

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import com.global.imac.libdata360.data.local.room.daos.DeviceDao
import com.global.imac.libdata360.data.local.room.daos.DeviceDao_Impl
import com.global.imac.libdata360.data.local.room.daos.MonitoringDao
import com.global.imac.libdata360.data.local.room.daos.MonitoringDao_Impl
import com.global.imac.libdata360.data.local.room.daos.Profile360Dao
import com.global.imac.libdata360.data.local.room.daos.Profile360Dao_Impl
import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao
import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao_Impl
import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.daos.RolesDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityHelpRequestApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityHelpRequestApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityEvidenceApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTypeApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTypeApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityEvidenceApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityTraceabilityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityTraceabilityApoloDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao
import com.global.imac.libdata360.data.local.room.daos.chat.ChatRequestedDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.FileMessageDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao
import com.global.imac.libdata360.data.local.room.daos.chat.MessageDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao_Impl
import com.global.imac.libdata360.data.local.room.daos.chat.UserDao
import com.global.imac.libdata360.data.local.room.daos.chat.UserDao_Impl
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.PrivateCameraDao_Impl
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoSavedDao_Impl
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao
import com.global.imac.libdata360.data.local.room.daos.video.privatecamera.VideoUserProfileDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityEvidencesLocalDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ActivityTraceabilityEvidenceDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CatalogsPocDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorActivityGroupDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.CollaboratorDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.ScheduleUserDao_Impl
import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao
import com.global.imac.libdata360.data.local.room.daos.work.poc.SubActivityDao_Impl
import com.global.imac.libdata360.data.local.room.workingday.daos.RoutesWorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.daos.RoutesWorkingDayDao_Impl
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao_Impl

import kotlin.reflect.KClass

/**
 * Single Room database for profile, roles, devices, monitoring, working day, chat, private camera
 * video, work and apolo data. Table names and migrations below must stay in step with the entity
 * set and schema version declared on Database360.
 */
public class Database360_Impl : Database360() {
    /**
     * Each DAO is built on first access and then reused. Kotlin's default lazy is synchronized, so
     * concurrent callers still share one instance per database.
     */
    private val _profile360Dao: Lazy<Profile360Dao> = lazy { Profile360Dao_Impl(this) }

    private val _rolesDao: Lazy<RolesDao> = lazy { RolesDao_Impl(this) }

    private val _propsRoleDao: Lazy<PropsRoleDao> = lazy { PropsRoleDao_Impl(this) }

    private val _deviceDao: Lazy<DeviceDao> = lazy { DeviceDao_Impl(this) }

    private val _monitoringDao: Lazy<MonitoringDao> = lazy { MonitoringDao_Impl(this) }

    /**
     * The working day DAO comes from a separate package from the other DAOs, but it shares this
     * database and its connection.
     */
    private val _workingDayDao: Lazy<WorkingDayDao> = lazy { WorkingDayDao_Impl(this) }

    private val _fileMessageDao: Lazy<FileMessageDao> = lazy { FileMessageDao_Impl(this) }

    private val _messageDao: Lazy<MessageDao> = lazy { MessageDao_Impl(this) }

    private val _chatRequestedDao: Lazy<ChatRequestedDao> = lazy { ChatRequestedDao_Impl(this) }

    private val _roomsDao: Lazy<RoomsDao> = lazy { RoomsDao_Impl(this) }

    private val _roomMembersDao: Lazy<RoomMembersDao> = lazy { RoomMembersDao_Impl(this) }

    /**
     * Every table name here must match an entity's table name exactly, or observers of that table
     * get no change notifications. The two empty maps mean no shadow tables and no views are
     * tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mutableMapOf(),
        mutableMapOf(),
        "profile360_table",
        "roles_table",
        "props_roles_table",
        "devices_table",
        "monitoring_table",
        "status_working_day_table",
        "file_message",
        "messages",
        "chat_request",
        "chat_rooms",
        "room_members",
        "users_chats",
        "private_cameras",
        "videos_saved",
        "video_user_profile",
        "activities_status",
        "activities_types",
        "sub_activity_evidence_local",
        "activity_traceability",
        "activity_traceability_evidence",
        "collaborator_activity",
        "collaborator_activity_group",
        "schedule_user",
        "collaborators",
        "sub_activities",
        "route_working_day",
        "apolo_activity",
        "apolo_activity_traceability",
        "apolo_activity_traceability_evidence",
        "apolo_subactivity",
        "apolo_subactivity_traceability",
        "apolo_subactivity_evidence",
        "apolo_activity_help_request",
        "apolo_activity_type"
    )

    /**
     * Removes all rows from every listed table but keeps the schema and the stored version, so no
     * migration runs on the next open.
     */
    public override fun clearAllTables() {
        // The true flag declares that the schema has foreign keys, so Room relaxes constraint
        // checks during the wipe. This lets child and parent tables be emptied in the order
        // listed. Any table added to the tracker should also be listed here, or its rows survive
        // the clear.
        super.performClear(
            true, "profile360_table", "roles_table", "props_roles_table", "devices_table", "monitoring_table",
            "status_working_day_table", "file_message", "messages", "chat_request", "chat_rooms", "room_members",
            "users_chats", "private_cameras","videos_saved","video_user_profile","activities_status","activities_types",
            "sub_activity_evidence_local","activity_traceability","activity_traceability_evidence",
            "collaborator_activity","collaborator_activity_group","schedule_user","collaborators",
            "sub_activities","route_working_day","apolo_activity","apolo_activity_traceability",
            "apolo_activity_traceability_evidence","apolo_subactivity",
            "apolo_subactivity_traceability","apolo_subactivity_evidence",
            "apolo_activity_help_request","apolo_activity_type"
        )
    }

    /**
     * Room checks this map against the converters given to the builder and fails at open if one a
     * DAO needs was not supplied. Keys are the DAO interfaces and values are the converter classes
     * each one uses. A DAO that needs none maps to an empty list.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().also {
            it[Profile360Dao::class] = Profile360Dao_Impl.getRequiredConverters()
            it[RolesDao::class] = RolesDao_Impl.getRequiredConverters()
            it[PropsRoleDao::class] = PropsRoleDao_Impl.getRequiredConverters()
            it[DeviceDao::class] = DeviceDao_Impl.getRequiredConverters()
            it[MonitoringDao::class] = MonitoringDao_Impl.getRequiredConverters()
            it[WorkingDayDao::class] = WorkingDayDao_Impl.getRequiredConverters()
            it[FileMessageDao::class] = FileMessageDao_Impl.getRequiredConverters()
            it[MessageDao::class] = MessageDao_Impl.getRequiredConverters()
            it[ChatRequestedDao::class] = ChatRequestedDao_Impl.getRequiredConverters()
            it[RoomsDao::class] = RoomsDao_Impl.getRequiredConverters()
            it[RoomMembersDao::class] = RoomMembersDao_Impl.getRequiredConverters()
            it[UserDao::class] = UserDao_Impl.getRequiredConverters()
            it[PrivateCameraDao::class] = PrivateCameraDao_Impl.getRequiredConverters()
            it[VideoSavedDao::class] = VideoSavedDao_Impl.getRequiredConverters()
            it[VideoUserProfileDao::class] = VideoUserProfileDao_Impl.getRequiredConverters()
            it[CatalogsPocDao::class] = CatalogsPocDao_Impl.getRequiredConverters()
            it[ActivityEvidencesLocalDao::class] = ActivityEvidencesLocalDao_Impl.getRequiredConverters()
            it[ActivityTraceabilityDao::class] = ActivityTraceabilityDao_Impl.getRequiredConverters()
            it[ActivityTraceabilityEvidenceDao::class] = ActivityTraceabilityEvidenceDao_Impl.getRequiredConverters()
            it[CollaboratorActivityDao::class] = CollaboratorActivityDao_Impl.getRequiredConverters()
            it[CollaboratorActivityGroupDao::class] = CollaboratorActivityGroupDao_Impl.getRequiredConverters()
            it[ScheduleUserDao::class] = ScheduleUserDao_Impl.getRequiredConverters()
            it[CollaboratorDao::class] = CollaboratorDao_Impl.getRequiredConverters()
            it[SubActivityDao::class] = SubActivityDao_Impl.getRequiredConverters()
            it[RoutesWorkingDayDao::class] = RoutesWorkingDayDao_Impl.getRequiredConverters()
            it[ActivityApoloDao::class] = ActivityApoloDao_Impl.getRequiredConverters()
            it[ActivityTraceabilityApoloDao::class] = ActivityTraceabilityApoloDao_Impl.getRequiredConverters()
            it[ActivityTraceabilityEvidenceApoloDao::class] = ActivityTraceabilityEvidenceApoloDao_Impl.getRequiredConverters()
            it[SubactivityApoloDao::class] = SubactivityApoloDao_Impl.getRequiredConverters()
            it[SubactivityTraceabilityApoloDao::class] = SubactivityTraceabilityApoloDao_Impl.getRequiredConverters()
            it[SubactivityEvidenceApoloDao::class] = SubactivityEvidenceApoloDao_Impl.getRequiredConverters()
            it[ActivityHelpRequestApoloDao::class] = ActivityHelpRequestApoloDao_Impl.getRequiredConverters()
            it[ActivityTypeApoloDao::class] = ActivityTypeApoloDao_Impl.getRequiredConverters()
        }

    /**
     * An empty set means none of the auto-migrations below needs an AutoMigrationSpec instance
     * from the builder. Adding a migration that renames or deletes columns or tables would require
     * listing its spec class here.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Room chains these to reach the current version from any version between 22 and 28. 23 moves
     * straight to 25 in one step. If a device's version has no complete path, opening the database
     * fails unless a manual migration or a destructive fallback is set on the builder.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // Each entry covers the version range in its name. Removing one breaks the path for
        // devices still on its starting version.
        _autoMigrations.add(Database360_AutoMigration_22_23_Impl())
        _autoMigrations.add(Database360_AutoMigration_23_25_Impl())
        _autoMigrations.add(Database360_AutoMigration_25_26_Impl())
        _autoMigrations.add(Database360_AutoMigration_26_27_Impl())
        _autoMigrations.add(Database360_AutoMigration_27_28_Impl())
        return _autoMigrations
    }

    /**
     * Every getter returns the same cached DAO for the life of this database object, so callers
     * may hold onto the result.
     */
    public override fun getProfile360Dao(): Profile360Dao = _profile360Dao.value

    public override fun getRolesDao(): RolesDao = _rolesDao.value

    public override fun getPropsRolesDao(): PropsRoleDao = _propsRoleDao.value

    public override fun getDeviceDao(): DeviceDao = _deviceDao.value

    public override fun getMonitoringDao(): MonitoringDao = _monitoringDao.value

    /**
     * The routes working day DAO has converters registered below but no cached field here, so only
     * this working day DAO is served by this class.
     */
    public override fun getWorkingDayDao(): WorkingDayDao = _workingDayDao.value

    public override fun getFileMessageDao(): FileMessageDao = _fileMessageDao.value

    public override fun getMessageDao(): MessageDao = _messageDao.value

    public override fun getChatRequestedDao(): ChatRequestedDao = _chatRequestedDao.value

    public override fun getRoomsDao(): RoomsDao = _roomsDao.value

    public override fun getRoomMembersDao(): RoomMembersDao = _roomMembersDao.value
}
