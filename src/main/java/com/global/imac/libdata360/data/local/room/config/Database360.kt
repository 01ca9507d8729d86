/*
 * Declares the Room database for the library: the @Database annotation binds each listed entity
 * class to a table in one SQLite file at schema version 30, and the abstract getters hand callers
 * the DAOs through which they read and write those tables. Room supplies the concrete subclass, so
 * this class holds no state of its own beyond what Room manages. When an existing file has a lower
 * version, Room upgrades it by chaining migrations, including the automatic steps named here,
 * whose SQL appears in the Database360_AutoMigration classes of this package.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.global.imac.libdata360.data.local.room.converters.Converters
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
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityHelpRequestApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs.ActivityTypeApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity
import com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity
import com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity
import com.global.imac.libdata360.data.local.room.workingday.daos.RoutesWorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.entities.RouteWorkingDayEntity
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity

/**
 * Adding, removing or changing a listed entity changes the schema, so version must rise with it
 * and a migration must cover the new step, or Room rejects the existing file on open because its
 * stored identity hash no longer matches. exportSchema = true makes Room write a schema JSON for
 * each version, and every AutoMigration needs the exported schemas of both its from and to
 * versions. The automatic chain here runs 22→23→25→26→27→28, so a file at 24 gets no step from
 * this list, and reaching 30 from 28 depends on migrations given to the builder; with no path,
 * Room fails the open or, under destructive fallback, discards the data.
 */
@Database(
    entities = [
        Profile360Entity::class,
        RolesEntity::class,
        PropsRolesEntity::class,
        DeviceEntity::class,
        MonitoringEntity::class,
        StatusWorkingDayEntity::class,
        FileMessageEntity::class,
        MessageEntity::class,
        ChatRequestEntity::class,
        RoomEntity::class,
        RoomMembersEntity::class,
        UserChatEntity::class,
        PrivateCameraEntity::class,
        VideoSavedEntity::class,
        VideoUserProfileEntity::class,
        ActivityStatusEntity::class,
        ActivityTypeEntity::class,
        ActivityEvidenceLocalEntity::class,
        ActivityTraceabilityEntity::class,
        ActivityTraceabilityEvidenceEntity::class,
        CollaboratorActivityEntity::class,
        CollaboratorActivityGroupEntity::class,
        ScheduleUserEntity::class,
        CollaboratorEntity::class,
        SubActivityEntity::class,
        RouteWorkingDayEntity::class,
        ActivityApoloEntity::class,
        ActivityTraceabilityApoloEntity::class,
        ActivityTraceabilityEvidenceApoloEntity::class,
        SubactivityApoloEntity::class,
        SubactivityTraceabilityApoloEntity::class,
        SubactivityEvidenceApoloEntity::class,
        ActivityHelpRequestApoloEntity::class,
        ActivityTypeApoloEntity::class,
    ],
    version = 30,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 22, to = 23),
        AutoMigration(from = 23, to = 25),
        AutoMigration(from = 25, to = 26),
        AutoMigration(from = 26, to = 27),
        AutoMigration(from = 27, to = 28),
    ],
)
/**
 * Registers the converters for every entity, DAO and query of this database, so a field type
 * SQLite cannot store directly is translated by the methods of Converters wherever it appears.
 */
@TypeConverters(Converters::class)
abstract class Database360 : RoomDatabase() {
    // Room implements each abstract getter; a DAO must be taken from an opened instance of this
    // database, and every DAO works against the same SQLite file, so rows committed through one
    // DAO are visible to queries through another.
    abstract fun getRolesDao(): RolesDao
    abstract fun getDeviceDao(): DeviceDao
    abstract fun getPrivateCameraDao(): PrivateCameraDao
    abstract fun getVideoSavedDao(): VideoSavedDao
    abstract fun getVideoUserProfileDao(): VideoUserProfileDao
    abstract fun getProfile360Dao(): Profile360Dao
    abstract fun getPropsRolesDao(): PropsRoleDao
    // The chat DAOs for rooms, members, users, messages, file messages and chat requests share
    // this file, so a transaction opened on this database can span writes to all of them.
    abstract fun getRoomsDao(): RoomsDao
    abstract fun getRoomMembersDao(): RoomMembersDao
    abstract fun getUserDao(): UserDao
    abstract fun getMessageDao(): MessageDao
    abstract fun getFileMessageDao(): FileMessageDao
    abstract fun getChatRequestedDao(): ChatRequestedDao
    abstract fun getMonitoringDao(): MonitoringDao
    abstract fun getRoutesWorkingDayDao(): RoutesWorkingDayDao
    // The getters from here through getActivityEvidencesLocalDao come from the work.poc DAO
    // package, matching the work.poc entities declared in the list above.
    abstract fun getCollaboratorDao(): CollaboratorDao
    abstract fun getCatalogsPocDao(): CatalogsPocDao
    abstract fun getActivityTraceabilityDao(): ActivityTraceabilityDao
    abstract fun getActivityTraceabilityEvidenceDao(): ActivityTraceabilityEvidenceDao
    abstract fun getSubActivityDao(): SubActivityDao
    abstract fun getCollaboratorActivityDao(): CollaboratorActivityDao
    abstract fun getCollaboratorActivityGroupDao(): CollaboratorActivityGroupDao
    abstract fun getScheduleUserDao(): ScheduleUserDao
    abstract fun getActivityEvidencesLocalDao(): ActivityEvidencesLocalDao
    abstract fun getWorkingDayDao(): WorkingDayDao
    // The remaining getters come from the daos.apolo package and sit beside the apolo entities
    // listed last in the entity list.
    abstract fun getActivityTraceabilityApoloDao(): ActivityTraceabilityApoloDao
    abstract fun getActivityApoloDao(): ActivityApoloDao
    abstract fun getActivityTraceabilityEvidenceApoloDao(): ActivityTraceabilityEvidenceApoloDao
    abstract fun getSubactivityApoloDao(): SubactivityApoloDao
    abstract fun getSubactivityEvidenceApoloDao(): SubactivityEvidenceApoloDao
    abstract fun getSubactivityTraceabilityApoloDao(): SubactivityTraceabilityApoloDao
    abstract fun getActivityHelpRequestApoloDao(): ActivityHelpRequestApoloDao
    abstract fun getActivityTypeApoloDao(): ActivityTypeApoloDao

    // Holds the database name for whatever code opens this database.
    companion object {
        /**
         * Changing this string makes any builder that passes it open or create a differently named
         * file, leaving existing data in the old file unread; it is separate from the schema
         * version and needs no migration.
         */
        const val DB_NAME = "Database360"
    }
}
