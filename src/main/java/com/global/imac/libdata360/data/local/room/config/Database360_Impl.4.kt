package com.global.imac.libdata360.data.local.room.config

import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityHelpRequestApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTraceabilityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.ActivityTypeApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityEvidenceApoloDao
import com.global.imac.libdata360.data.local.room.daos.apolo.SubactivityTraceabilityApoloDao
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

/**
 * Both the Kotlin and the Java-style suppression lists are present, so unchecked casts and
 * deprecated calls in this class stay quiet under either checker.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ACTUAL_FUNCTION_WITH_DEFAULT_ARGUMENTS"])
@SuppressWarnings(
  "unchecked",
  "deprecation",
  "KotlinRedundantDiagnosticSuppress"
)
/**
 * Every abstract DAO accessor of Database360 is backed here by one lazily built instance. A DAO is
 * therefore created at most once per database object and shares its lifetime. A database that is
 * opened but only partly used never builds the DAOs nobody asks for.
 */
public class Database360_Impl : Database360() {
  /**
   * The default lazy mode is synchronized, so if two threads call getUserDao() at the same time,
   * both still get the one UserDao_Impl. The block runs on first access, not while this class is
   * being built, so each DAO is given a database whose constructor has already finished.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  /**
   * Each DAO below follows the same pattern. Adding a DAO to Database360 needs both a lazy field
   * and a matching override here, or this class no longer satisfies the abstract parent.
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

  private val _routesWorkingDayDao: Lazy<RoutesWorkingDayDao> = lazy {
    RoutesWorkingDayDao_Impl(this)
  }

  private val _activityApoloDao: Lazy<ActivityApoloDao> = lazy {
    ActivityApoloDao_Impl(this)
  }

  private val _activityTraceabilityApoloDao: Lazy<ActivityTraceabilityApoloDao> = lazy {
    ActivityTraceabilityApoloDao_Impl(this)
  }

  private val _activityTraceabilityEvidenceApoloDao: Lazy<ActivityTraceabilityEvidenceApoloDao> = lazy {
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

  /**
   * Repeated calls return the same cached object. Callers may keep the reference or fetch it again
   * each time, and the result is the same.
   */
  public override fun getUserDao(): UserDao = _userDao.value

  public override fun getPrivateCameraDao(): PrivateCameraDao = _privateCameraDao.value

  public override fun getVideoSavedDao(): VideoSavedDao = _videoSavedDao.value

  public override fun getVideoUserProfileDao(): VideoUserProfileDao = _videoUserProfileDao.value

  public override fun getCatalogsPocDao(): CatalogsPocDao = _catalogsPocDao.value

  public override fun getActivityEvidencesLocalDao(): ActivityEvidencesLocalDao =
      _activityEvidencesLocalDao.value

  public override fun getActivityTraceabilityDao(): ActivityTraceabilityDao =
      _activityTraceabilityDao.value

  public override fun getActivityTraceabilityEvidenceDao(): ActivityTraceabilityEvidenceDao =
      _activityTraceabilityEvidenceDao.value

  public override fun getCollaboratorActivityDao(): CollaboratorActivityDao =
      _collaboratorActivityDao.value

  public override fun getCollaboratorActivityGroupDao(): CollaboratorActivityGroupDao =
      _collaboratorActivityGroupDao.value

  public override fun getScheduleUserDao(): ScheduleUserDao = _scheduleUserDao.value

  public override fun getCollaboratorDao(): CollaboratorDao = _collaboratorDao.value

  public override fun getSubActivityDao(): SubActivityDao = _subActivityDao.value

  /**
   * This DAO comes from a different package tree from the rest, but it is cached and shared in the
   * same way.
   */
  public override fun getRoutesWorkingDayDao(): RoutesWorkingDayDao = _routesWorkingDayDao.value

  public override fun getActivityApoloDao(): ActivityApoloDao = _activityApoloDao.value

  public override fun getActivityTraceabilityApoloDao(): ActivityTraceabilityApoloDao =
      _activityTraceabilityApoloDao.value

  public override fun getActivityTraceabilityEvidenceApoloDao():
      ActivityTraceabilityEvidenceApoloDao = _activityTraceabilityEvidenceApoloDao.value

  public override fun getSubactivityApoloDao(): SubactivityApoloDao = _subactivityApoloDao.value

  public override fun getSubactivityTraceabilityApoloDao(): SubactivityTraceabilityApoloDao =
      _subactivityTraceabilityApoloDao.value

  public override fun getSubactivityEvidenceApoloDao(): SubactivityEvidenceApoloDao =
      _subactivityEvidenceApoloDao.value

  public override fun getActivityHelpRequestApoloDao(): ActivityHelpRequestApoloDao =
      _activityHelpRequestApoloDao.value

  public override fun getActivityTypeApoloDao(): ActivityTypeApoloDao =
      _activityTypeApoloDao.value
}
