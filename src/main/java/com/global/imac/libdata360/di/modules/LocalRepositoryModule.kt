/*
 * Registers, as one Koin module, 32 singleton local repositories grouped into behavior 360, chat,
 * private camera and two work-logger sets. Each repository is built by wrapping exactly one DAO
 * taken from the same Koin container. Nothing here creates a DAO: every get<...Dao>() call expects
 * another loaded module to define that DAO type, so this module only works when loaded together
 * with it. Koin resolves a repository and its DAO only when something first asks for that
 * repository, and later requests reuse the same instance.
 */
package com.global.imac.libdata360.di.modules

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
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.MonitoringLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityHelpRequestApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityTraceabilityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityTraceabilityEvidenceApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityTypeApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityEvidenceApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityTraceabilityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.ChatRequestedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoSavedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityEvidenceLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CatalogsPocLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityGroupLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ScheduleUserLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.data.local.room.workingday.daos.WorkingDayDao
import com.global.imac.libdata360.data.local.room.workingday.repositories.StatusWorkingDayLocalRepository

import org.koin.dsl.module

/**
 * Declaring this top-level val registers nothing by itself; the application has to pass it to
 * startKoin or loadKoinModules. Each single block is a factory lambda that Koin runs at most once
 * per started container, so every repository type listed here is shared app-wide and looked up by
 * its class.
 */
val localRepositoryModule = module {

    //RP Behavior 360
    single { DevicesLocalRepository(get<DeviceDao>()) }
    // The explicit type argument on get selects the DAO definition by its exact class. If no
    // loaded module defines Profile360Dao, Koin throws when Profile360LocalRepository is first
    // requested, not when this module is loaded.
    single { Profile360LocalRepository(get<Profile360Dao>()) }
    single { RolesLocalRepository(get<RolesDao>()) }
    single { PropRolesLocalRepository(get<PropsRoleDao>()) }
    single { MonitoringLocalRepository(get<MonitoringDao>()) }
    // WorkingDayDao and StatusWorkingDayLocalRepository come from the workingday package rather
    // than room.daos, yet they are resolved the same way. Listing them under this group does not
    // affect lookup, because Koin keys definitions by type, not by where they appear.
    single { StatusWorkingDayLocalRepository(get<WorkingDayDao>()) }

    //RP Chat
    single { ChatMessageLocalRepository(get<MessageDao>()) }
    // Every chat repository wraps its own DAO class. Because each one is a single, all consumers
    // of FileMessageLocalRepository share one instance and therefore one FileMessageDao reference.
    single { FileMessageLocalRepository(get<FileMessageDao>()) }
    single { ChatRequestedLocalRepository(get<ChatRequestedDao>()) }
    single { RoomLocalRepository(get<RoomsDao>()) }
    single { RoomMembersLocalRepository(get<RoomMembersDao>()) }
    // The UserDao requested here is the one from the chat package, as the import fixes. A class
    // with the same simple name in another package would be a separate Koin key.
    single { UserChatLocalRepository(get<UserDao>()) }

    //RP Private Cam
    single { PrivateCameraLocalRepository(get<PrivateCameraDao>()) }
    // Private camera repositories follow the same shape. A missing VideoSavedDao definition
    // therefore surfaces only when VideoSavedLocalRepository is first injected somewhere.
    single { VideoSavedLocalRepository(get<VideoSavedDao>()) }
    single { VideoUserProfileLocalRepository(get<VideoUserProfileDao>()) }

    // RP PoC Work Logger
    single { ActivityEvidencesLocalLocalRepository(get<ActivityEvidencesLocalDao>()) }
    // This block keeps the one-DAO-per-repository pattern. Adding a repository means adding a
    // matching DAO definition in another module plus one new single line here. Declaring a second
    // single for a repository type that already exists would register the same type key twice.
    single { ActivityTraceabilityEvidenceLocalRepository(get<ActivityTraceabilityEvidenceDao>()) }
    single { ActivityTraceabilityLocalRepository(get<ActivityTraceabilityDao>()) }
    single { CatalogsPocLocalRepository(get<CatalogsPocDao>()) }
    single { CollaboratorActivityGroupLocalRepository(get<CollaboratorActivityGroupDao>()) }
    single { CollaboratorActivityLocalRepository(get<CollaboratorActivityDao>()) }
    // Declaration order inside the module does not matter for resolution, since each lambda runs
    // only on demand. ScheduleUserLocalRepository can sit before CollaboratorLocalRepository
    // because neither one requests the other.
    single { ScheduleUserLocalRepository(get<ScheduleUserDao>()) }
    single { CollaboratorLocalRepository(get<CollaboratorDao>()) }
    // SubActivityLocalRepository is the last PoC definition. It depends only on SubActivityDao,
    // not on any other repository in this module.
    single { SubActivityLocalRepository(get<SubActivityDao>()) }

    // RP Apolo Work Logger
    single { ActivityApoloLocalRepository(get<ActivityApoloDao>()) }
    // The Apolo work logger has its own DAO classes from the apolo packages, and its repository
    // classes differ from the PoC ones. The two loggers therefore never resolve to the same
    // repository or DAO instance.
    single { ActivityTraceabilityApoloLocalRepository(get<ActivityTraceabilityApoloDao>()) }
    single { ActivityTraceabilityEvidenceApoloLocalRepository(get<ActivityTraceabilityEvidenceApoloDao>()) }
    single { SubactivityApoloLocalRepository(get<SubactivityApoloDao>()) }
    // SubactivityTraceabilityApoloLocalRepository and SubactivityEvidenceApoloLocalRepository each
    // take a single DAO. Any link between subactivity, traceability and evidence data is left to
    // code outside this module.
    single { SubactivityTraceabilityApoloLocalRepository(get<SubactivityTraceabilityApoloDao>()) }
    single { SubactivityEvidenceApoloLocalRepository(get<SubactivityEvidenceApoloDao>()) }
    single { ActivityHelpRequestApoloLocalRepository(get<ActivityHelpRequestApoloDao>()) }
    // ActivityTypeApoloLocalRepository closes the module. Any repository added after it must still
    // name its DAO type explicitly in get, so that Koin can pick the right definition.
    single { ActivityTypeApoloLocalRepository(get<ActivityTypeApoloDao>()) }

}
