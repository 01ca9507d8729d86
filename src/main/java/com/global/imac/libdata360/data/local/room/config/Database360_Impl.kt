package com.global.imac.libdata360.data.local.room.config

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

/**
 * Database class that wires up the generated DAO implementations. Each DAO is
 * held in a lazily created field, built from this database instance when first
 * requested.
 */
public class Database360_Impl : Database360() {
  /**
   * Kotlin's default lazy mode is synchronized, so if two threads ask for the same DAO at once,
   * only one builds it and both get the same instance. Inside each lambda, this is the database
   * object, not the Lazy wrapper. Every DAO is handed that same instance, so no DAO ever holds its
   * own database.
   */
  private val _profile360Dao: Lazy<Profile360Dao> = lazy {
    // This runs on first access, not while the database is being constructed. No DAO sees a
    // database whose constructor has not finished, and a DAO that is never asked for is never
    // built. If this constructor throws, nothing is cached and the next access tries again.
    Profile360Dao_Impl(this)
  }

  private val _rolesDao: Lazy<RolesDao> = lazy {
    RolesDao_Impl(this)
  }

  private val _propsRoleDao: Lazy<PropsRoleDao> = lazy {
    PropsRoleDao_Impl(this)
  }

  private val _deviceDao: Lazy<DeviceDao> = lazy {
    DeviceDao_Impl(this)
  }

  private val _monitoringDao: Lazy<MonitoringDao> = lazy {
    MonitoringDao_Impl(this)
  }

  /**
   * The working-day DAOs come from a separate package from the other DAOs, but they are wired the
   * same way and share this database.
   */
  private val _workingDayDao: Lazy<WorkingDayDao> = lazy {
    WorkingDayDao_Impl(this)
  }

  /**
   * Chat DAOs are held apart from each other but built against the same database, so each one
   * reaches the same stored data as the other chat DAOs.
   */
  private val _fileMessageDao: Lazy<FileMessageDao> = lazy {
    FileMessageDao_Impl(this)
  }

  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  private val _chatRequestedDao: Lazy<ChatRequestedDao> = lazy {
    ChatRequestedDao_Impl(this)
  }

  private val _roomsDao: Lazy<RoomsDao> = lazy {
    RoomsDao_Impl(this)
  }

  private val _roomMembersDao: Lazy<RoomMembersDao> = lazy {
    RoomMembersDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  /**
   * The three video DAOs are created independently. Asking for one never builds the others.
   */
  private val _privateCameraDao: Lazy<PrivateCameraDao> = lazy {
    PrivateCameraDao_Impl(this)
  }

  private val _videoSavedDao: Lazy<VideoSavedDao> = lazy {
    VideoSavedDao_Impl(this)
  }

  private val _videoUserProfileDao: Lazy<VideoUserProfileDao> = lazy {
    VideoUserProfileDao_Impl(this)
  }

  /**
   * These DAOs and the apolo group further down have similar names but are distinct types with
   * their own implementations. Each field must be paired with its matching _Impl class.
   */
  private val _catalogsPocDao: Lazy<CatalogsPocDao> = lazy {
    CatalogsPocDao_Impl(this)
  }

  private val _activityEvidencesLocalDao: Lazy<ActivityEvidencesLocalDao> = lazy {
    ActivityEvidencesLocalDao_Impl(this)
  }

  private val _activityTraceabilityDao: Lazy<ActivityTraceabilityDao> = lazy {
    ActivityTraceabilityDao_Impl(this)
  }

  private val _activityTraceabilityEvidenceDao: Lazy<ActivityTraceabilityEvidenceDao> = lazy {
    ActivityTraceabilityEvidenceDao_Impl(this)
  }

  private val _collaboratorActivityDao: Lazy<CollaboratorActivityDao> = lazy {
    CollaboratorActivityDao_Impl(this)
  }

  private val _collaboratorActivityGroupDao: Lazy<CollaboratorActivityGroupDao> = lazy {
    CollaboratorActivityGroupDao_Impl(this)
  }

  private val _scheduleUserDao: Lazy<ScheduleUserDao> = lazy {
    ScheduleUserDao_Impl(this)
  }

  private val _collaboratorDao: Lazy<CollaboratorDao> = lazy {
    CollaboratorDao_Impl(this)
  }

  private val _subActivityDao: Lazy<SubActivityDao> = lazy {
    SubActivityDao_Impl(this)
  }

  /**
   * This lives in the working-day package alongside WorkingDayDao but has its own field, so one
   * can be built without the other.
   */
  private val _routesWorkingDayDao: Lazy<RoutesWorkingDayDao> = lazy {
    RoutesWorkingDayDao_Impl(this)
  }

  private val _activityApoloDao: Lazy<ActivityApoloDao> = lazy {
    ActivityApoloDao_Impl(this)
  }

  private val _activityTraceabilityApoloDao: Lazy<ActivityTraceabilityApoloDao> = lazy {
    ActivityTraceabilityApoloDao_Impl(this)
  }

  /**
   * The initializer sits on the next line only because the declared type is long. It follows the
   * same lazy pattern as every other field.
   */
  private val _activityTraceabilityEvidenceApoloDao: Lazy<ActivityTraceabilityEvidenceApoloDao>
      = lazy {
    ActivityTraceabilityEvidenceApoloDao_Impl(this)
  }

  private val _subactivityApoloDao: Lazy<SubactivityApoloDao> = lazy {
    SubactivityApoloDao_Impl(this)
  }

  private val _subactivityTraceabilityApoloDao: Lazy<SubactivityTraceabilityApoloDao> = lazy {
    SubactivityTraceabilityApoloDao_Impl(this)
  }

  private val _subactivityEvidenceApoloDao: Lazy<SubactivityEvidenceApoloDao> = lazy {
    SubactivityEvidenceApoloDao_Impl(this)
  }

  private val _activityHelpRequestApoloDao: Lazy<ActivityHelpRequestApoloDao> = lazy {
    ActivityHelpRequestApoloDao_Impl(this)
  }

  private val _activityTypeApoloDao: Lazy<ActivityTypeApoloDao> = lazy {
    ActivityTypeApoloDao_Impl(this)
  }
}
