/*
 * Registers the library's use cases in a Koin module, each as one shared instance built from
 * repositories, Android context objects and other use cases that are looked up by type through
 * get. Nothing is built when the module is declared: Koin runs a definition the first time
 * something asks for that type, and in doing so it builds every use case that definition depends
 * on. For that reason the order of definitions inside the block does not matter, but no use case
 * may depend on itself, directly or indirectly. Several use cases are passed into others, so
 * consumers share one instance; for example, a single SyncActivitiesApoloUseCase backs five Apolo
 * use cases. This module requests repositories, Database360, S3Manager, Application and Context
 * but defines none of them, so the Koin setup has to load definitions for those types as well.
 */
package com.global.imac.libdata360.di.modules

import android.app.Application
import android.content.Context

import com.global.imac.libdata360.data.local.room.config.Database360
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
import com.global.imac.libdata360.data.local.room.repositories.chat.room.UserChatLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.PrivateCameraLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoSavedLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.video.privatecamera.VideoUserProfileLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityEvidenceLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityTraceabilityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityGroupLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ScheduleUserLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.SubActivityLocalRepository
import com.global.imac.libdata360.data.local.room.workingday.repositories.StatusWorkingDayLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.ActivitiesHelpApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.CashRegisterApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.IaApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PriceChangesApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PromotionsApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.UsersManagerApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Empresas360Repository
import com.global.imac.libdata360.data.repositories.claro360.manager.claro360.Claro360Repository
import com.global.imac.libdata360.data.repositories.claro360.manager.empresa.Empresa360Repository
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.meeting.managers.Meeting360Repository
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosRepository
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers.VideoClaro360Repository
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.usecases.account.GetAccessTokenUseCase
import com.global.imac.libdata360.domain.usecases.account.GetAuthorizationTokenUseCase
import com.global.imac.libdata360.domain.usecases.account.GetInfoProfile360UseCase
import com.global.imac.libdata360.domain.usecases.account.LogOutUseCase
import com.global.imac.libdata360.domain.usecases.account.PasswordUpdate360AccountUseCase
import com.global.imac.libdata360.domain.usecases.account.VerifyExistEmailUseCase
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlSocketCoordinator
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlsApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.ActivityHelpApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.AssignPriceChangeApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.AssignPromotionApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.CashRegisterApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.CheckApoloRolesUseCase
import com.global.imac.libdata360.domain.usecases.apolo.GetActivitiesApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.GetPriceChangeMetricsApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SaveActivityApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SubactivityEvidenceApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SubstitutesApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SyncActivitiesApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.ValidatePriceChangeIaApoloUseCase
import com.global.imac.libdata360.domain.usecases.app.GetUrlOfNewAppVersionUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.meeting.CreateCall360UseCase
import com.global.imac.libdata360.domain.usecases.meeting.RequestMeetingUseCase
import com.global.imac.libdata360.domain.usecases.sos.RequestSosUseCase
import com.global.imac.libdata360.domain.usecases.user.ClearDataStoreAndDatabaseUseCase
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.GetPasswordSharedPreferencesUseCase
import com.global.imac.libdata360.domain.usecases.user.GetUserRolesUseCase
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateModuleDeviceUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateProfile360LocalUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateProfileUseCase
import com.global.imac.libdata360.domain.usecases.user.UserHaveActiveSessionUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.DeletePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.EditPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.GetPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.RegisterPrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.SyncLinkedHouseCamerasUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.ValidatePrivateCameraUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.VideoAnalyticsLoginUseCase
import com.global.imac.libdata360.domain.usecases.work.GetDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetActivitiesWithoutAssigningUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetGenericKpisBossUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetKpiCollaboratorsActivitiesUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetSubActivityEvidencesLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.GetWeekScheduleUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SaveAndEvaluateEvidenceLocalUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCollaboratorActivitiesWithServerUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.UpdateStatusEvidenceIAUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.AddOrRejectedDelaysWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.ChangeStatusWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.GetStatusWorkingDayStatusUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RegisterActivitiesWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.RemoveActivityWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.SendMonitoringWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.ChangeStatusPocWorkingDayUseCase
import com.global.imac.libdata360.domain.usecases.work.workingday.poc.GetStatusPocWorkingDayUseCase

import org.koin.dsl.module

/**
 * The value has no effect until it is passed to Koin's startup or module-loading call. Every entry
 * is declared with single, so each lambda runs at most once per Koin context, and every later get
 * or inject of that type receives the same object.
 */
val useCaseModule = module {
    // This is the only consumer of Meeting360Repository in the module.
    single { RequestMeetingUseCase(get<Meeting360Repository>()) }
    // The same five local repositories, for profile, devices, roles, role properties and
    // monitoring, are also passed to LoginUserUseCase below.
    single { GetDataLocalUserUseCase(get<Profile360LocalRepository>(), get<DevicesLocalRepository>(), get<RolesLocalRepository>(), get<PropRolesLocalRepository>(), get<MonitoringLocalRepository>()) }
    // This use case has the largest dependency list here. Resolving it builds
    // VideoAnalyticsLoginUseCase, GetAuthorizationTokenUseCase, RegisterModuleDeviceUseCase and
    // the two chat synchronize use cases if they do not exist yet. The first request for login
    // therefore pays for creating that whole subtree.
    single { LoginUserUseCase(
        get<ControlRepository>(),
        get<Profile360LocalRepository>(),
        get<DevicesLocalRepository>(),
        get<RolesLocalRepository>(),
        get<PropRolesLocalRepository>(),
        get<MonitoringLocalRepository>(),
        get<Application>(),
        get<SynchronizeUserRoomsUseCase>(),
        get<SynchronizeDirectoryUseCase>(),
        get<VideoAnalyticsLoginUseCase>(),
        get<GetAuthorizationTokenUseCase>(),
        get<RegisterModuleDeviceUseCase>()
    ) }
    // Both this use case and CheckApoloRolesUseCase further down read RolesLocalRepository. Only
    // this one also receives PropRolesLocalRepository.
    single { GetUserRolesUseCase(get<RolesLocalRepository>(), get<PropRolesLocalRepository>()) }
    single { RequestSosUseCase(get<SosRepository>()) }
    // ControlRepository is the remote dependency for this use case and also for the profile,
    // access-token, app-version and module-device use cases below. If its definition is absent,
    // every one of them fails when it is first created.
    single { VerifyExistEmailUseCase(get<ControlRepository>()) }
    // This use case combines the local profile store with the remote ControlRepository. The others
    // that use ControlRepository, apart from login and the two module-device use cases, receive
    // only the remote repository.
    single { UpdateProfile360LocalUseCase(get<Profile360LocalRepository>(), get<ControlRepository>()) }
    // One instance is shared by UserHaveActiveSessionUseCase and LogOutUseCase. Koin treats
    // Context and Application as separate type keys, so get<Context>() here and get<Application>()
    // elsewhere each need their own definition or binding.
    single { ClearDataStoreAndDatabaseUseCase(get<Context>(),get<Database360>()) }
    single { UpdateProfileUseCase(get<ControlRepository>()) }
    single { GetInfoProfile360UseCase(get<ControlRepository>()) }
    // Empresas360Repository is a different type from Empresa360Repository, which
    // GetAuthorizationTokenUseCase uses below. Koin matches on the exact type, so swapping the two
    // names would either fail to resolve or inject the other repository.
    single { CreateCall360UseCase(get<Empresas360Repository>()) }
    // The only dependency is the Application instance. It reaches no repository through this
    // module.
    single { GetPasswordSharedPreferencesUseCase(get<Application>()) }
    single { GetAccessTokenUseCase(get<ControlRepository>()) }
    // This use case receives the shared clear-data use case along with the local profile
    // repository, so it can empty local storage without getting a separate instance.
    single { UserHaveActiveSessionUseCase(get<Profile360LocalRepository>(),get<ClearDataStoreAndDatabaseUseCase>()) }
    single { GetUrlOfNewAppVersionUseCase(get<ControlRepository>()) }
    // This is the only use case in the module that depends on Claro360Repository.
    single { PasswordUpdate360AccountUseCase(
        get<Context>(),
        get<Claro360Repository>()
    ) }
    // The instance created here is the one LoginUserUseCase receives. Creating login first
    // triggers this definition, even though it appears later in the block.
    single { GetAuthorizationTokenUseCase(get<Empresa360Repository>()) }
    // This use case gets the same RegisterModuleDeviceUseCase instance as LoginUserUseCase,
    // together with the shared ClearDataStoreAndDatabaseUseCase.
    single { LogOutUseCase(get<RegisterModuleDeviceUseCase>(),get<ClearDataStoreAndDatabaseUseCase>()) }
    //WorkingDay
    single{ AddOrRejectedDelaysWorkingDayUseCase(get<WorkingDayRepository>()) }
    // Each working-day use case here wraps only WorkingDayRepository, except the status getter on
    // the next lines, which also gets a local repository.
    single{ ChangeStatusWorkingDayUseCase(get<WorkingDayRepository>()) }
    single{ GetActivitiesWorkingDayUseCase(get<WorkingDayRepository>()) }
    // This is the only working-day use case that also receives StatusWorkingDayLocalRepository, so
    // it is the one that can combine the remote status with a stored one.
    single{ GetStatusWorkingDayStatusUseCase(get<WorkingDayRepository>(), get<StatusWorkingDayLocalRepository>())}
    single{ RegisterActivitiesWorkingDayUseCase(get<WorkingDayRepository>())}
    single{ RemoveActivityWorkingDayUseCase(get<WorkingDayRepository>())}
    single{ SendMonitoringWorkingDayUseCase(get<WorkingDayRepository>())}
    // The update and register module-device use cases take the same pair of dependencies: the
    // remote ControlRepository and the local devices store.
    single{ UpdateModuleDeviceUseCase(get<ControlRepository>(), get<DevicesLocalRepository>())}
    // The instance created here is injected into both LoginUserUseCase and LogOutUseCase, so the
    // two share it.
    single{ RegisterModuleDeviceUseCase(get<ControlRepository>(), get<DevicesLocalRepository>())}
    // This use case reads only UserChatLocalRepository and has no remote repository in its
    // dependencies.
    single { GetDirectoryUseCase(get<UserChatLocalRepository>()) }
    //CAMERA PRIVATE
    single { DeletePrivateCameraUseCase(
        get<VideoClaro360Repository>(),
        get<VideoUserProfileLocalRepository>(),
        get<PrivateCameraLocalRepository  >()
    ) }
    // Editing, deleting, registering and syncing house cameras all take the same three
    // dependencies: the remote video repository, the video user profile store and the private
    // camera store.
    single { EditPrivateCameraUseCase(
        get<VideoClaro360Repository>(),
        get<VideoUserProfileLocalRepository>(),
        get<PrivateCameraLocalRepository>()
    ) }
    // This is the only camera use case that also gets VideoSavedLocalRepository. The trailing
    // comma after the last argument is legal Kotlin and changes nothing.
    single { GetPrivateCameraUseCase(
        get<VideoClaro360Repository>(),
        get<VideoUserProfileLocalRepository>(),
        get<PrivateCameraLocalRepository>(),
        get<VideoSavedLocalRepository>(),
    ) }
    // Registering a camera receives the same three dependencies as editing and deleting one.
    single { RegisterPrivateCameraUseCase(
        get<VideoClaro360Repository>(),
        get<VideoUserProfileLocalRepository>(),
        get<PrivateCameraLocalRepository>()
    ) }
    // Syncing linked house cameras uses the same three dependencies as editing and deleting, so it
    // writes to the same local stores.
    single { SyncLinkedHouseCamerasUseCase(
        get<VideoClaro360Repository>(),
        get<VideoUserProfileLocalRepository>(),
        get<PrivateCameraLocalRepository>()
    ) }
    // This is the only camera use case that receives no local repository; it depends on
    // VideoClaro360Repository alone.
    single { ValidatePrivateCameraUseCase(
        get<VideoClaro360Repository>()
    ) }
    // Because LoginUserUseCase also receives this instance, creating login builds it as well. Its
    // constructor additionally takes the Application, unlike the other camera use cases.
    single { VideoAnalyticsLoginUseCase(
        get<Application>(),
        get<VideoClaro360Repository>(),
        get<VideoUserProfileLocalRepository>(),
        get<PrivateCameraLocalRepository>()
    ) }
    //POC
    single { AddSubActivityEvidenceLocalUseCase(
        get<Application>(),
        get<SubActivityLocalRepository>(),
        get<ActivityEvidencesLocalLocalRepository>(),
        get<SaveAndEvaluateEvidenceLocalUseCase>()
    ) }
    // This use case shares the single SyncCollaboratorActivitiesWithServerUseCase instance with
    // GetCollaboratorActivitiesUseCase and ChangeStatusSubActivityUseCase.
    single { ChangeStatusActivityUseCase(
        get<PocRepository>(),
        get<SyncCollaboratorActivitiesWithServerUseCase>()
    ) }
    // This use case reads evidences through ActivityEvidencesLocalLocalRepository, the same local
    // evidence store that the add, save-and-evaluate, status-change and IA-status use cases
    // receive.
    single { GetSubActivityEvidencesLocalUseCase(
        get<ActivityEvidencesLocalLocalRepository>()
    ) }
    // Besides PocRepository, this use case gets the local collaborator and collaborator-activity
    // stores plus the shared sync use case.
    single { GetCollaboratorActivitiesUseCase(
        get<PocRepository>(),
        get<CollaboratorActivityLocalRepository>(),
        get<SyncCollaboratorActivitiesWithServerUseCase>(),
        get<CollaboratorLocalRepository>()
    ) }
    // The weekly schedule uses PocRepository and ScheduleUserLocalRepository. No other use case
    // here receives ScheduleUserLocalRepository.
    single { GetWeekScheduleUseCase(
        get<PocRepository>(),
        get<ScheduleUserLocalRepository>()
    ) }
    // Seven repositories go into this use case: PocRepository and six local stores for groups,
    // activities, subactivities, evidences, traceability and traceability evidences. Because it is
    // a singleton, the first of its three consumers to be resolved creates it, and the other two
    // receive that same object.
    single { SyncCollaboratorActivitiesWithServerUseCase(
        get<PocRepository>(),
        get<CollaboratorActivityGroupLocalRepository>(),
        get<CollaboratorActivityLocalRepository>(),
        get<SubActivityLocalRepository>(),
        get<ActivityEvidencesLocalLocalRepository>(),
        get<ActivityTraceabilityLocalRepository>(),
        get<ActivityTraceabilityEvidenceLocalRepository>()
    ) }
    // The remaining POC use cases from here down to the activities-without-assigning entry depend
    // on PocRepository alone, except this one, which also gets CollaboratorLocalRepository.
    single { GetCollaboratorsUseCase(get<PocRepository>(), get<CollaboratorLocalRepository>()) }
    single { GetGenericKpisBossUseCase(get<PocRepository>()) }
    single { GetKpiCollaboratorsActivitiesUseCase(get<PocRepository>()) }
    single { ChangeStatusPocWorkingDayUseCase(get<PocRepository>()) }
    single { GetStatusPocWorkingDayUseCase(get<PocRepository>()) }
    single { GetActivitiesWithoutAssigningUseCase(get<PocRepository>()) }
    // Resolving this use case builds SyncCollaboratorActivitiesWithServerUseCase and
    // SaveAndEvaluateEvidenceLocalUseCase if needed. Later requests for
    // ChangeStatusActivityUseCase or AddSubActivityEvidenceLocalUseCase reuse those same
    // instances.
    single { ChangeStatusSubActivityUseCase(
        get<Application>(),
        get<PocRepository>(),
        get<SubActivityLocalRepository>(),
        get<ActivityEvidencesLocalLocalRepository>(),
        get<SyncCollaboratorActivitiesWithServerUseCase>(),
        get<SaveAndEvaluateEvidenceLocalUseCase>()
    ) }
    // This use case receives only the local evidence store.
    single { UpdateStatusEvidenceIAUseCase(get<ActivityEvidencesLocalLocalRepository>()) }
    // This instance is injected into AddSubActivityEvidenceLocalUseCase and
    // ChangeStatusSubActivityUseCase. It is also the only consumer of IAPgcRepository in this
    // module.
    single { SaveAndEvaluateEvidenceLocalUseCase(get<ActivityEvidencesLocalLocalRepository>(), get<IAPgcRepository>()) }
    //APOLO
    single { SaveActivityApoloUseCase(
        get<ActivityApoloLocalRepository>(),
        get<SubactivityApoloLocalRepository>(),
        get<SubactivityEvidenceApoloLocalRepository>(),
        get<SubactivityTraceabilityApoloLocalRepository>(),
        get<ActivityTraceabilityApoloLocalRepository>(),
        get<ActivityTraceabilityEvidenceApoloLocalRepository>(),
        get<ActivityHelpRequestApoloLocalRepository>(),
        get<ActivityTypeApoloLocalRepository>(),
        get<Database360>()
    ) }
    // SyncActivitiesApoloUseCase receives the single SaveActivityApoloUseCase defined just above.
    // That use case takes eight Apolo local repositories plus Database360, which is also the type
    // given to ClearDataStoreAndDatabaseUseCase. The sync use case in turn is shared by the
    // controls, help, price-change, promotion and IA-validation use cases.
    single { SyncActivitiesApoloUseCase(
        get<ActivitiesApoloRepository>(),
        get<SaveActivityApoloUseCase>()
    ) }
    // Reading Apolo activities uses only the activity, activity-type and subactivity local stores.
    // This instance is shared by the controls, help, price-change and promotion use cases.
    single { GetActivitiesApoloUseCase(
        get<ActivityApoloLocalRepository>(),
        get<ActivityTypeApoloLocalRepository>(),
        get<SubactivityApoloLocalRepository>()
    ) }
    // The coordinator is built with no arguments, and this one instance goes to
    // ActivityControlsApoloUseCase, its only consumer here.
    single { ActivityControlSocketCoordinator() }
    // This use case receives both remote Apolo activity repositories and the shared read, sync and
    // coordinator instances.
    single { ActivityControlsApoloUseCase(
        get<ActivitiesApoloRepository>(),
        get<ActivitiesHelpApoloRepository>(),
        get<GetActivitiesApoloUseCase>(),
        get<SyncActivitiesApoloUseCase>(),
        get<ActivityControlSocketCoordinator>()
    ) }
    // This is the only use case in the module that needs S3Manager.
    single { SubactivityEvidenceApoloUseCase(
        get<SubactivityApoloLocalRepository>(),
        get<SubactivityEvidenceApoloLocalRepository>(),
        get<S3Manager>()
    ) }
    // This use case uses the same local help-request store that SaveActivityApoloUseCase receives,
    // along with the shared read and sync instances.
    single { ActivityHelpApoloUseCase(
        get<ActivitiesHelpApoloRepository>(),
        get<ActivityHelpRequestApoloLocalRepository>(),
        get<GetActivitiesApoloUseCase>(),
        get<SyncActivitiesApoloUseCase>()
    ) }
    // Price-change assignment and promotion assignment both follow the same pattern: one remote
    // repository plus the shared read and sync use cases.
    single { AssignPriceChangeApoloUseCase(
        get<PriceChangesApoloRepository>(),
        get<GetActivitiesApoloUseCase>(),
        get<SyncActivitiesApoloUseCase>()
    ) }
    // Promotion assignment has the same dependency shape as price-change assignment, differing
    // only in the remote repository.
    single { AssignPromotionApoloUseCase(
        get<PromotionsApoloRepository>(),
        get<GetActivitiesApoloUseCase>(),
        get<SyncActivitiesApoloUseCase>()
    ) }
    // This use case depends only on RolesLocalRepository. Its single instance goes to the
    // substitutes, cash-register and price-change-metrics use cases.
    single { CheckApoloRolesUseCase(get<RolesLocalRepository>()) }
    // This use case pairs UsersManagerApoloRepository with the shared role check.
    single { SubstitutesApoloUseCase(
        get<UsersManagerApoloRepository>(),
        get<CheckApoloRolesUseCase>()
    ) }
    // This use case pairs CashRegisterApoloRepository with the shared role check.
    single { CashRegisterApoloUseCase(
        get<CashRegisterApoloRepository>(),
        get<CheckApoloRolesUseCase>()
    ) }
    // This use case takes the remote IA repository and the shared sync use case but no role check.
    single { ValidatePriceChangeIaApoloUseCase(
        get<IaApoloRepository>(),
        get<SyncActivitiesApoloUseCase>()
    ) }
    // PriceChangesApoloRepository is requested both here and by the price-change assignment use
    // case.
    single { GetPriceChangeMetricsApoloUseCase(
        get<PriceChangesApoloRepository>(),
        get<CheckApoloRolesUseCase>()
    ) }
}
