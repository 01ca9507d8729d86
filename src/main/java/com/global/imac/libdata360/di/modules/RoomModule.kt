/*
 * Builds a single Room database for the app through Koin and registers each of its DAOs as its own
 * singleton, so every consumer shares one database connection. When code asks Koin for a DAO, Koin
 * first resolves the Database360 singleton, building it if needed, and then calls the matching
 * getter on it. The Context used to open the database must already be registered in the Koin graph
 * by another module, or the first resolution fails.
 */
package com.global.imac.libdata360.di.modules

import android.content.Context
import androidx.room.Room
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.local.room.config.MIGRATION_28_29
import com.global.imac.libdata360.data.local.room.config.MIGRATION_29_30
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
import org.koin.dsl.module

val roomModule = module {

    // Koin creates this instance once and caches it. Each DAO definition below resolves it, so all
    // DAOs talk to the same Room database.
    single {
        // The third argument is the on-disk file name. Renaming it makes Room open a new, empty
        // file and leaves the existing data behind.
        Room.databaseBuilder(
            get<Context>(),
            Database360::class.java,
            "Database360"
        )
            .addMigrations(MIGRATION_28_29, MIGRATION_29_30)
            .fallbackToDestructiveMigration(true)
            .build()
    }
    // Each DAO is bound to its own interface type, so consumers inject the DAO directly without
    // touching Database360. A new DAO needs a getter on the database class and a matching line
    // here.
    single<Profile360Dao> { get<Database360>().getProfile360Dao() }
    single<RolesDao> { get<Database360>().getRolesDao() }
    single<PropsRoleDao> { get<Database360>().getPropsRolesDao() }
    single<DeviceDao> { get<Database360>().getDeviceDao() }
    single<MonitoringDao> { get<Database360>().getMonitoringDao() }
    single<WorkingDayDao> { get<Database360>().getWorkingDayDao() }

    //Chat
    single<FileMessageDao> { get<Database360>().getFileMessageDao() }
    // The chat DAOs read the same database instance as the profile and role DAOs above, so their
    // writes are visible to each other through that shared database.
    single<MessageDao> { get<Database360>().getMessageDao() }
    single<ChatRequestedDao> { get<Database360>().getChatRequestedDao() }
    single<RoomsDao> { get<Database360>().getRoomsDao() }
    single<RoomMembersDao> { get<Database360>().getRoomMembersDao() }
    single<UserDao> { get<Database360>().getUserDao() }

    //Camara
    single<PrivateCameraDao> { get<Database360>().getPrivateCameraDao() }
    // Like every definition here, this DAO is created on first request and then reused for the
    // life of the Koin container.
    single<VideoSavedDao> { get<Database360>().getVideoSavedDao() }
    single<VideoUserProfileDao> { get<Database360>().getVideoUserProfileDao() }

    //POC
    single<CatalogsPocDao> { get<Database360>().getCatalogsPocDao() }
    single<ActivityEvidencesLocalDao> { get<Database360>().getActivityEvidencesLocalDao() }
    single<ActivityTraceabilityDao> { get<Database360>().getActivityTraceabilityDao() }
    single<ActivityTraceabilityEvidenceDao> { get<Database360>().getActivityTraceabilityEvidenceDao() }
    single<CollaboratorActivityDao> { get<Database360>().getCollaboratorActivityDao() }
    single<CollaboratorActivityGroupDao> { get<Database360>().getCollaboratorActivityGroupDao() }
    single<ScheduleUserDao> { get<Database360>().getScheduleUserDao() }
    single<CollaboratorDao> { get<Database360>().getCollaboratorDao() }
    single<SubActivityDao> { get<Database360>().getSubActivityDao() }

    // Rutas module
    single<RoutesWorkingDayDao> { get<Database360>().getRoutesWorkingDayDao() }

    // Apolo module
    single<ActivityApoloDao> { get<Database360>().getActivityApoloDao() }
    // The Apolo DAOs follow the same pattern. Each one resolves the shared database and calls its
    // getter once, and Koin reuses the result on later requests.
    single<ActivityTraceabilityApoloDao> { get<Database360>().getActivityTraceabilityApoloDao() }
    single<ActivityTraceabilityEvidenceApoloDao> { get<Database360>().getActivityTraceabilityEvidenceApoloDao() }
    single<SubactivityApoloDao> { get<Database360>().getSubactivityApoloDao() }
    single<SubactivityTraceabilityApoloDao> { get<Database360>().getSubactivityTraceabilityApoloDao() }
    single<SubactivityEvidenceApoloDao> { get<Database360>().getSubactivityEvidenceApoloDao() }
    single<ActivityHelpRequestApoloDao> { get<Database360>().getActivityHelpRequestApoloDao() }
    // A missing or misnamed getter on Database360 surfaces here at compile time, not when the DAO
    // is first injected.
    single<ActivityTypeApoloDao> { get<Database360>().getActivityTypeApoloDao() }
}
