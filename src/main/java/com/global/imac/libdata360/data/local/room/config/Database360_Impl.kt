/*
 * Describes the SQLite schema of a Room database with 34 entity tables and hands out one DAO per
 * entity group. When a connection opens, Room calls createOpenDelegate. On a new file
 * createAllTables builds every table and stores the identity hash, onOpen turns on foreign keys,
 * and after creation or migration onValidateSchema compares each table with what the file reports.
 * Each DAO getter reads a lazy field, so its implementation is built on first use around this same
 * database instance. The same table names appear in the create, drop, tracker and clear lists, and
 * those lists must change together when a table is added or renamed.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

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
 * Database class that wires up the generated DAO implementations. Each DAO is
 * held in a lazily created field, built from this database instance when first
 * requested.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ACTUAL_FUNCTION_WITH_DEFAULT_ARGUMENTS"])
@SuppressWarnings(
  "unchecked",
  "deprecation",
  "KotlinRedundantDiagnosticSuppress"
)
/**
 * Room's builder creates this class for Database360, and the overrides below fill in that class's
 * abstract getters. Construction runs no SQL: tables are touched only when Room opens a connection
 * through the delegate or a DAO runs a query.
 */
public class Database360_Impl : Database360() {
  /**
   * Kotlin's lazy defaults to synchronized initialization, so two threads calling getProfile360Dao
   * at once still build one Profile360Dao_Impl, and both get that instance; every later call
   * returns it. Each field below follows the same pattern with its own DAO type.
   */
  private val _profile360Dao: Lazy<Profile360Dao> = lazy {
    // Passing this gives the DAO the database it runs against, so the DAO keeps a reference to
    // this instance for as long as the DAO is cached.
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

  private val _workingDayDao: Lazy<WorkingDayDao> = lazy {
    WorkingDayDao_Impl(this)
  }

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

  /**
   * Room asks for this delegate while opening the database and uses it to create, migrate and
   * check the schema. A new anonymous object is built on each call, and it keeps no state between
   * calls.
   */
  @Suppress(names = arrayOf("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION"))
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 30 is the schema version this code targets, and the first string is the identity hash that
    // createAllTables writes. On open Room compares the hash stored in room_master_table with
    // these two strings and fails with an integrity error if it matches neither. This is how a
    // schema change made without a version bump is caught.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(30,
        "2b67d4c9e3a6dabaffa283ec6c1b3c0f", "8ca115401f113c96b7987ccd76bfe226") {
      // Runs on a new, empty file, and also after dropAllTables during a destructive migration.
      // Every CREATE uses IF NOT EXISTS, so tables that already exist are skipped instead of
      // raising an error. Creation order ignores dependencies: SQLite resolves a REFERENCES clause
      // only when rows are written, so file_message can name messages, and activity_traceability
      // can name collaborator_activity, before those parent tables exist.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL with no DEFAULT, so an insert must supply a value for each one.
        // user_id alone is the key, while id is an ordinary TEXT column. Columns such as
        // hypertension and smoking are INTEGER, but heart_disease and renal_disease are TEXT, so
        // the entity properties behind them have different types.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `profile360_table` (`user_id` TEXT NOT NULL, `email` TEXT NOT NULL, `municipality_of_birth` TEXT NOT NULL, `hypertension` INTEGER NOT NULL, `time_spent` TEXT NOT NULL, `entity_of_birth` TEXT NOT NULL, `nationality` TEXT NOT NULL, `gender` TEXT NOT NULL, `organ_donor` INTEGER NOT NULL, `time_created` TEXT NOT NULL, `id` TEXT NOT NULL, `obesity` INTEGER NOT NULL, `medical_condition` TEXT NOT NULL, `pregnant` INTEGER NOT NULL, `landline_telephone` TEXT NOT NULL, `weight` TEXT NOT NULL, `address` TEXT NOT NULL, `add_without_request` INTEGER NOT NULL, `phone_contact` TEXT NOT NULL, `rh` TEXT NOT NULL, `platform` TEXT NOT NULL, `heart_disease` TEXT NOT NULL, `active` INTEGER NOT NULL, `url_image` TEXT NOT NULL, `date_updated` TEXT NOT NULL, `renal_disease` TEXT NOT NULL, `medical_conditions` TEXT NOT NULL, `smoking` INTEGER NOT NULL, `icon` TEXT NOT NULL, `date_of_birth` TEXT NOT NULL, `marital_status` TEXT NOT NULL, `height` TEXT NOT NULL, `favorite_food` TEXT NOT NULL, `favorite_dessert` TEXT NOT NULL, `name` TEXT NOT NULL, `contact_name` TEXT NOT NULL, `place_of_birth` TEXT NOT NULL, `drug` TEXT NOT NULL, `pulmonary_disease` INTEGER NOT NULL, `date_created` TEXT NOT NULL, `waist_measurement` TEXT NOT NULL, `none` INTEGER NOT NULL, `postal_code` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `allergies` TEXT NOT NULL, `segment` TEXT NOT NULL, `last_name` TEXT NOT NULL, `mother_name` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `cancer` INTEGER NOT NULL, `diabetes` INTEGER NOT NULL, `account` TEXT NOT NULL, `work_area` TEXT NOT NULL, `position` TEXT NOT NULL, `company` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `work_center` TEXT NOT NULL, PRIMARY KEY(`user_id`))")
        // Only id, rol and local_rol_type_id are NOT NULL; the other columns may hold NULL. The
        // INTEGER columns such as asesor and supervisor can therefore be null rather than 0 when
        // the value is unknown.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `roles_table` (`id` TEXT NOT NULL, `rol` TEXT NOT NULL, `local_rol_type_id` TEXT NOT NULL, `web_view` TEXT, `soporte_remoto` INTEGER, `asesor` INTEGER, `rechazos_programaciones` INTEGER, `consulta_historica` INTEGER, `supervisor` INTEGER, `seguimiento_programacion` INTEGER, `contratista_id` TEXT, `tipo_solicitante` TEXT, `departamentos` TEXT, `bloquear_carga` INTEGER, `regiones` TEXT, `nivel` TEXT, `contratista` TEXT, PRIMARY KEY(`id`))")
        // Because this index is UNIQUE, a second role with the same local_rol_type_id is rejected.
        // Under REPLACE conflict handling the older row is deleted instead, even though its id
        // differs. Example: rows A and B both carry X, and inserting B removes A.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_roles_table_local_rol_type_id` ON `roles_table` (`local_rol_type_id`)")
        // Keyed by role_id alone, so the table holds at most one property row per role id. Apart
        // from the key, only name is required. There is no foreign key to roles_table, so these
        // rows stay when a role is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `props_roles_table` (`role_id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `url` TEXT, `description` TEXT, `urlIcon` TEXT, `appId` TEXT, PRIMARY KEY(`role_id`))")
        // device_id is the key. session_active is INTEGER while active is TEXT, and the validation
        // block below expects exactly these affinities.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `devices_table` (`device_id` TEXT NOT NULL, `module_device_id` TEXT NOT NULL, `module` TEXT NOT NULL, `firebase_token` TEXT NOT NULL, `id360` TEXT NOT NULL, `session_active` INTEGER NOT NULL, `so` TEXT NOT NULL, `model` TEXT NOT NULL, `origin` TEXT NOT NULL, `active` TEXT NOT NULL, `module_id` TEXT NOT NULL, `project_id` TEXT NOT NULL, PRIMARY KEY(`device_id`))")
        // Twenty TEXT columns, all NOT NULL, keyed by id. Date and time values such as date_update
        // and time_created are kept as text rather than numbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `monitoring_table` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `date_update` TEXT NOT NULL, `date_created` TEXT NOT NULL, `crum` TEXT NOT NULL, `exchange` TEXT NOT NULL, `speciality` TEXT NOT NULL, `codeId` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `url` TEXT NOT NULL, `health` TEXT NOT NULL, `userId` TEXT NOT NULL, `workstation` TEXT NOT NULL, `platform` TEXT NOT NULL, `time_created` TEXT NOT NULL, `alias` TEXT NOT NULL, `gc` TEXT NOT NULL, `user_type` TEXT NOT NULL, `service_type` TEXT NOT NULL, `active` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The DEFAULT on breakdownOfTimeConnected is a JSON object with false flags, zero
        // counters, empty strings and an empty segments array. Rows inserted without that column
        // receive it. The validation block repeats the same literal, so the two copies must be
        // edited together or opening fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `status_working_day_table` (`id360` TEXT NOT NULL, `date_updated` TEXT NOT NULL, `date_created` TEXT NOT NULL, `timezone` TEXT NOT NULL, `time_updated` TEXT NOT NULL, `id_status` INTEGER NOT NULL, `date_finished` TEXT NOT NULL, `time_finished` TEXT NOT NULL, `time_created` TEXT NOT NULL, `id` INTEGER NOT NULL, `status` TEXT NOT NULL, `breakdownOfTimeConnected` TEXT NOT NULL DEFAULT '{\"journalActive\":false,\"journalMinutes\":0,\"journalPaused\":false,\"pauseMinutes\":0,\"startJournal\":\"\",\"timezone\":\"\",\"idRegJournal\":0,\"endCalculation\":\"\",\"segments\":[]}', PRIMARY KEY(`id360`))")
        // message_id points to messages.message_id with ON DELETE CASCADE: deleting message 7 also
        // removes every file_message row whose message_id is 7, but only while foreign keys are on
        // (see onOpen). The id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never hands out an
        // id again, even after its row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `file_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `typeFile` TEXT NOT NULL, `name` TEXT, `size` INTEGER, `duration` INTEGER, `extension` TEXT, `uriFileLocal` TEXT, `original_uri_file` TEXT, `total_bytes` INTEGER, `current_bytes` INTEGER, `indeterminate` INTEGER NOT NULL, `percentage` INTEGER, `status` TEXT NOT NULL, FOREIGN KEY(`message_id`) REFERENCES `messages`(`message_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign key's child column, so the cascade on message delete and lookups by
        // message find their rows without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_file_message_message_id` ON `file_message` (`message_id`)")
        // url is unique across the whole table, so two attachments with the same url cannot both
        // be stored, even when they belong to different messages.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_message_url` ON `file_message` (`url`)")
        // message_id is the local autoincrement key. room_id is required text with no foreign key,
        // while android_id and server_id are nullable and each gets a unique index below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`message_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type_message` TEXT NOT NULL, `type_message_id` TEXT NOT NULL, `status_message_id` TEXT NOT NULL, `text_of_message` TEXT, `who_sent_message_user_id` TEXT, `android_id` TEXT, `name_user_who_sent_message` TEXT, `email_who_sent_message` TEXT, `server_id` TEXT, `automatic` TEXT, `room_id` TEXT NOT NULL, `socket_id` TEXT, `create_at` INTEGER, `update_at` INTEGER, `forwarded` INTEGER NOT NULL, `id_of_message_answer` TEXT, `deleted` INTEGER NOT NULL, `active` INTEGER NOT NULL, `time_zone` TEXT NOT NULL)")
        // SQLite treats NULLs as distinct inside a unique index, so any number of messages may
        // have a null android_id, but each non-null value can appear only once.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_android_id` ON `messages` (`android_id`)")
        // The same rule applies to server_id: many rows can keep null, and a second row with an
        // existing non-null server_id is rejected, or replaces the first row under REPLACE
        // conflict handling.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_server_id` ON `messages` (`server_id`)")
        // The composite index is ordered create_at, room_id, message_id. SQLite can use it only
        // from the leftmost column, so a filter on create_at benefits but a filter on room_id
        // alone does not.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_create_at_room_id_message_id` ON `messages` (`create_at`, `room_id`, `message_id`)")
        // Keyed by a TEXT id. updated_at is the only nullable column, and canRetry is kept in
        // camelCase as an INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_request` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `type_request` INTEGER NOT NULL, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER, `canRetry` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // local_id is the local autoincrement key, while server_id is NOT NULL and unique (next
        // statement). unread_count, muted, pinned, archived, closed and deleted are NOT NULL with
        // no default, so every insert must set them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_rooms` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` TEXT NOT NULL, `android_id` TEXT, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `photo_url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_activity_at` INTEGER NOT NULL, `last_message_server_id` TEXT, `last_message_preview` TEXT, `unread_count` INTEGER NOT NULL, `last_read_at` INTEGER, `muted` INTEGER NOT NULL, `muted_until` INTEGER, `pinned` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `closed` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
        // Each server_id maps to exactly one local row, and a second insert with the same
        // server_id conflicts instead of creating a duplicate room.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_rooms_server_id` ON `chat_rooms` (`server_id`)")
        // Lets SQLite order or range-filter rooms by last_activity_at without sorting the whole
        // table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_rooms_last_activity_at` ON `chat_rooms` (`last_activity_at`)")
        // This index has the same leading column as the previous one, with pinned and archived
        // added, so a query that also reads those two flags can be answered from the index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_rooms_last_activity_at_pinned_archived` ON `chat_rooms` (`last_activity_at`, `pinned`, `archived`)")
        // The composite key (room_server_id, user_id) lets a user appear once per room. No foreign
        // key ties it to chat_rooms, so member rows stay when their room row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_members` (`room_server_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `role` TEXT NOT NULL, `joined_at` INTEGER, `is_active` INTEGER NOT NULL, PRIMARY KEY(`room_server_id`, `user_id`))")
        // A separate index whose only column is room_server_id, for queries that look up members
        // by room.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_room_members_room_server_id` ON `room_members` (`room_server_id`)")
        // user_id is the second key column, so without this index a query for all the rooms of one
        // user would scan the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_room_members_user_id` ON `room_members` (`user_id`)")
        // Keyed by user_id; url_icon_marker is the only column that may be null. favorite and
        // active are INTEGER columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users_chats` (`user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `url_photo` TEXT NOT NULL, `url_icon_marker` TEXT, `favorite` INTEGER NOT NULL, `active` INTEGER NOT NULL, `department` TEXT NOT NULL, `update_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))")
        // The (active, name) order suits queries that filter on active and then order or filter by
        // name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_chats_active_name` ON `users_chats` (`active`, `name`)")
        // camera_id is an INTEGER key with no AUTOINCREMENT, so the caller supplies the id. Only
        // camera_id, camera_name and create_at are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `private_cameras` (`camera_id` INTEGER NOT NULL, `serial_number` TEXT, `username` TEXT, `password` TEXT, `firmware` TEXT, `is_user_online` INTEGER, `is_streaming_enabled` INTEGER, `is_linked` INTEGER, `streaming_server_url` TEXT, `project_name` TEXT, `share_streaming` TEXT, `live_stream_url` TEXT, `input_port` INTEGER, `output_port` INTEGER, `camera_name` TEXT NOT NULL, `description` TEXT, `user_id` INTEGER, `provider_id` INTEGER, `catalog_id` INTEGER, `address` TEXT, `local_ip` TEXT, `longitude` TEXT, `latitude` TEXT, `viewers` INTEGER, `socket_server` TEXT, `geom` TEXT, `state_code` TEXT, `brand` TEXT, `resolution` TEXT, `fps` TEXT, `model` TEXT, `url_stream_live` TEXT, `image_camera` TEXT, `create_at` INTEGER NOT NULL, `last_activity_at` INTEGER, PRIMARY KEY(`camera_id`))")
        // Composite index led by create_at, then last_activity_at, which may be null.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_private_cameras_create_at_last_activity_at` ON `private_cameras` (`create_at`, `last_activity_at`)")
        // Keyed by a TEXT local_id. camera_id is a plain NOT NULL column with no foreign key, so a
        // saved video row stays when its private_cameras row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `videos_saved` (`local_id` TEXT NOT NULL, `saved_id` INTEGER NOT NULL, `camera_id` INTEGER NOT NULL, `create_at` INTEGER NOT NULL, `video_url` TEXT NOT NULL, PRIMARY KEY(`local_id`))")
        // Keyed by an INTEGER user_id. user_type, current_cameras_count and new_cameras_count are
        // required, and the token, company and status columns may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_user_profile` (`user_id` INTEGER NOT NULL, `user_type` INTEGER NOT NULL, `email_token` TEXT, `password_token` TEXT, `company` TEXT, `income_status` INTEGER, `current_cameras_count` INTEGER NOT NULL, `new_cameras_count` INTEGER NOT NULL, `status` INTEGER, `url_base_instance` TEXT, PRIMARY KEY(`user_id`))")
        // Two-column lookup table keyed by an INTEGER id that the caller supplies.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activities_status` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Same shape as activities_status: id plus a required name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activities_types` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // local_id autoincrements, and sub_activity_id has no foreign key, only the index below.
        // percentage_ia is REAL, the only floating-point column in this table. id360 is TEXT here,
        // while several work tables below keep id360 as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sub_activity_evidence_local` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `sub_activity_id` INTEGER NOT NULL, `id360` TEXT NOT NULL, `url` TEXT, `file_uri` TEXT, `comment` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `percentage_ia` REAL NOT NULL, `error` TEXT, `exist_person` INTEGER NOT NULL, `create_at` INTEGER NOT NULL, `update_at` INTEGER)")
        // Lets the evidence rows of one sub-activity be found without a table scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_activity_evidence_local_sub_activity_id` ON `sub_activity_evidence_local` (`sub_activity_id`)")
        // Led by update_at, which may be NULL; SQLite sorts NULLs first in ascending order, so
        // rows never updated come first in an index-ordered scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_activity_evidence_local_update_at_create_at` ON `sub_activity_evidence_local` (`update_at`, `create_at`)")
        // activity_id points to collaborator_activity.id with ON DELETE CASCADE. The id key has no
        // AUTOINCREMENT and is NOT NULL, so the inserted value becomes the id. Name and payroll
        // columns repeat the collaborator data in each row instead of referring to collaborators.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activity_traceability` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `traceability_date_time_millis` INTEGER NOT NULL, `comments` TEXT NOT NULL, `id360` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `payroll_number` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`activity_id`) REFERENCES `collaborator_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the foreign-key column, so deleting a collaborator_activity row finds its
        // traceability children quickly.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_activity_id` ON `activity_traceability` (`activity_id`)")
        // Separate single-column indexes on state_id, id360 and the timestamp let queries filter
        // on any one of them.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_state_id` ON `activity_traceability` (`state_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_id360` ON `activity_traceability` (`id360`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_traceability_date_time_millis` ON `activity_traceability` (`traceability_date_time_millis`)")
        // Evidence rows hang off activity_traceability through a cascading foreign key. Example:
        // deleting collaborator_activity 5 removes its activity_traceability rows, and each
        // removed row takes its evidence rows here with it, all within one DELETE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `activity_traceability_evidence` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `traceability_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `comment` TEXT NOT NULL, FOREIGN KEY(`traceability_id`) REFERENCES `activity_traceability`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_activity_traceability_evidence_traceability_id` ON `activity_traceability_evidence` (`traceability_id`)")
        // The parent of activity_traceability. group_activity_id is only indexed and has no
        // foreign key to collaborator_activity_group. Every column is NOT NULL with no default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collaborator_activity` (`id` INTEGER NOT NULL, `group_activity_id` INTEGER NOT NULL, `id360` INTEGER NOT NULL, `gestion` INTEGER NOT NULL, `activity_type_id` INTEGER NOT NULL, `assignment_origin_id` INTEGER NOT NULL, `assignment_origin` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `state_id` INTEGER NOT NULL, `state` TEXT NOT NULL, `attention_time_seconds` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `origin_priority` INTEGER NOT NULL, `state_date_time_millis` INTEGER NOT NULL, `date_start_activity_millis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Six single-column indexes start here, one for each filter or sort column, including the
        // start-time column in milliseconds.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_group_activity_id` ON `collaborator_activity` (`group_activity_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_id360` ON `collaborator_activity` (`id360`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_activity_type_id` ON `collaborator_activity` (`activity_type_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_state_id` ON `collaborator_activity` (`state_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_priority` ON `collaborator_activity` (`priority`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_date_start_activity_millis` ON `collaborator_activity` (`date_start_activity_millis`)")
        // Keyed by activity_type_id; priority has its own index, which SQLite can use to return
        // groups in priority order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collaborator_activity_group` (`activity_type_id` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`activity_type_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_group_activity_type_id` ON `collaborator_activity_group` (`activity_type_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_collaborator_activity_group_priority` ON `collaborator_activity_group` (`priority`)")
        // Every column is a NOT NULL INTEGER or TEXT. The *_millis columns hold whole numbers, and
        // meal_time_minutes and overtime_hours are whole numbers too, so fractional hours cannot
        // be stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `schedule_user` (`id` INTEGER NOT NULL, `id_360` INTEGER NOT NULL, `entry_date_time_millis` INTEGER NOT NULL, `exit_date_time_millis` INTEGER NOT NULL, `meal_date_time_millis` INTEGER NOT NULL, `break_status` TEXT NOT NULL, `meal_time_minutes` INTEGER NOT NULL, `worked_break_status` TEXT NOT NULL, `overtime_hours` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This index covers id, which is also the table's primary key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_schedule_user_id` ON `schedule_user` (`id`)")
        // Keyed by id360 stored as INTEGER. is_in_working_day is a required INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collaborators` (`id360` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `payroll_number` INTEGER NOT NULL, `is_in_working_day` INTEGER NOT NULL, PRIMARY KEY(`id360`))")
        // activity_id has no foreign key and no index of its own. The only index is
        // (status_created_at, created_at), and product_icon_url is the one nullable column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sub_activities` (`id` INTEGER NOT NULL, `sub_activity_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `comments` TEXT NOT NULL, `activity_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `status_created_at` INTEGER NOT NULL, `product_icon_url` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_activities_status_created_at_created_at` ON `sub_activities` (`status_created_at`, `created_at`)")
        // id is INTEGER PRIMARY KEY without NOT NULL or AUTOINCREMENT, so it is the rowid.
        // Inserting a null id assigns the largest id plus one. Unlike AUTOINCREMENT, ids can be
        // reused: with rows 1, 2, 3, deleting 3 and inserting null gives 3 again. Coordinates and
        // create_at are stored as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `route_working_day` (`id` INTEGER, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `create_at` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The parent of apolo_activity_traceability and apolo_subactivity. group_activity_type_id,
        // group_activity_type, description, the three user name columns and is_subordinate have
        // DEFAULT 0 or empty string, so SQL that leaves them out still satisfies NOT NULL.
        // bulk_uuid, request_help_id and activity_help_id are the nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_activity` (`id` INTEGER NOT NULL, `id360` INTEGER NOT NULL, `date` TEXT NOT NULL, `date_millis` INTEGER NOT NULL, `activity_type_id` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `group_activity_type_id` INTEGER NOT NULL DEFAULT 0, `group_activity_type` TEXT NOT NULL DEFAULT '', `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `priority` INTEGER NOT NULL, `status_at_millis` INTEGER NOT NULL, `created_at_millis` INTEGER NOT NULL, `subactivities_count` INTEGER NOT NULL, `description` TEXT NOT NULL DEFAULT '', `user_name` TEXT NOT NULL DEFAULT '', `user_paternal_last_name` TEXT NOT NULL DEFAULT '', `user_maternal_last_name` TEXT NOT NULL DEFAULT '', `is_subordinate` INTEGER NOT NULL DEFAULT 0, `activity_type_priority` INTEGER NOT NULL, `assignment_source_id` INTEGER NOT NULL, `assignment_source` TEXT NOT NULL, `assignment_source_priority` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `accumulated_attention_time` INTEGER NOT NULL, `last_start_at_millis` INTEGER NOT NULL, `accumulated_pause_time` INTEGER NOT NULL, `last_resume_at_millis` INTEGER NOT NULL, `restart_count` INTEGER NOT NULL, `is_managed` INTEGER NOT NULL, `comments` TEXT NOT NULL, `subactivities_generated` INTEGER NOT NULL, `bulk_uuid` TEXT, `bulk_row_number` INTEGER NOT NULL, `requires_startup` INTEGER NOT NULL, `requires_completion` INTEGER NOT NULL, `can_be_paused` INTEGER NOT NULL, `can_request_help` INTEGER NOT NULL, `request_help_id` INTEGER, `activity_help_id` INTEGER, `detail_synced_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Six single-column indexes, one each on id360, type, status, priority, date_millis and
        // is_subordinate; a query that combines two of them can use only one index per table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_id360` ON `apolo_activity` (`id360`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_activity_type_id` ON `apolo_activity` (`activity_type_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_status_id` ON `apolo_activity` (`status_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_priority` ON `apolo_activity` (`priority`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_date_millis` ON `apolo_activity` (`date_millis`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_is_subordinate` ON `apolo_activity` (`is_subordinate`)")
        // activity_id points to apolo_activity.id with cascade. The person's name and employee
        // number are stored in each row, and there is no link to collaborators.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_activity_traceability` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `created_at_millis` INTEGER NOT NULL, `comments` TEXT NOT NULL, `id360` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `paternal_last_name` TEXT NOT NULL, `maternal_last_name` TEXT NOT NULL, `employee_number` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`activity_id`) REFERENCES `apolo_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The foreign-key column index, followed by an index on the is_active flag.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_traceability_activity_id` ON `apolo_activity_traceability` (`activity_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_traceability_is_active` ON `apolo_activity_traceability` (`is_active`)")
        // Evidence keyed by a supplied id that cascades from apolo_activity_traceability.
        // ai_approved may be NULL, which is distinct from any stored number.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_activity_traceability_evidence` (`id` INTEGER NOT NULL, `traceability_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `created_at_millis` INTEGER NOT NULL, `ai_approved` INTEGER, `comment` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`traceability_id`) REFERENCES `apolo_activity_traceability`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_traceability_evidence_traceability_id` ON `apolo_activity_traceability_evidence` (`traceability_id`)")
        // Cascade example: deleting apolo_activity 10 removes its traceability rows and its
        // subactivities, and those removals delete their evidence and subactivity traceability
        // rows in turn. detail, activity_type_id, id360, requires_validation_ia and attachments
        // have defaults. The extend_* columns, including two REAL prices, are nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_subactivity` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `subactivity` TEXT NOT NULL, `detail` TEXT NOT NULL DEFAULT '', `is_active` INTEGER NOT NULL, `created_at_millis` INTEGER NOT NULL, `readonly` INTEGER NOT NULL, `require_evidence` INTEGER NOT NULL, `requires_completion` INTEGER NOT NULL, `amount_evidence` INTEGER NOT NULL, `subactivity_help_id` INTEGER, `activity_type_id` INTEGER NOT NULL DEFAULT 0, `id360` INTEGER NOT NULL DEFAULT 0, `requires_validation_ia` INTEGER NOT NULL DEFAULT 0, `process_ia_id` INTEGER, `extend_id` INTEGER, `extend_sku` TEXT, `extend_name` TEXT, `extend_price` REAL, `extend_promotion_price` REAL, `attachments` TEXT NOT NULL DEFAULT '', `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `status_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`activity_id`) REFERENCES `apolo_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_activity_id` ON `apolo_subactivity` (`activity_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_status_id` ON `apolo_subactivity` (`status_id`)")
        // subactivity_help_id is nullable and has no foreign key; this index only speeds up
        // lookups by it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_subactivity_help_id` ON `apolo_subactivity` (`subactivity_help_id`)")
        // Cascades from apolo_subactivity. Unlike apolo_activity_traceability, id360 here may be
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_subactivity_traceability` (`id` INTEGER NOT NULL, `subactivity_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `id360` INTEGER, `created_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`subactivity_id`) REFERENCES `apolo_subactivity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_traceability_subactivity_id` ON `apolo_subactivity_traceability` (`subactivity_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_traceability_is_active` ON `apolo_subactivity_traceability` (`is_active`)")
        // local_id autoincrements locally, while server_id is a separate nullable column. Both url
        // and file_uri may be NULL, upload_status_id is required, and created_at_millis is
        // required while updated_at_millis is not.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_subactivity_evidence` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER, `subactivity_id` INTEGER NOT NULL, `url` TEXT, `file_uri` TEXT, `comment` TEXT NOT NULL, `ai_approved` INTEGER, `upload_status_id` INTEGER NOT NULL, `error` TEXT, `created_at_millis` INTEGER NOT NULL, `updated_at_millis` INTEGER, FOREIGN KEY(`subactivity_id`) REFERENCES `apolo_subactivity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_evidence_subactivity_id` ON `apolo_subactivity_evidence` (`subactivity_id`)")
        // Because NULLs do not collide in a unique index, many evidence rows can have no
        // server_id, while each non-null server id belongs to one row only.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_apolo_subactivity_evidence_server_id` ON `apolo_subactivity_evidence` (`server_id`)")
        // Lets rows be selected by upload status without a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_evidence_upload_status_id` ON `apolo_subactivity_evidence` (`upload_status_id`)")
        // activity_id and generated_activity_id are both plain columns without foreign keys, so
        // deleting an apolo_activity leaves its help requests in place. The response columns are
        // all nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_activity_help_request` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `reason` TEXT NOT NULL, `created_at_millis` INTEGER NOT NULL, `response_id360` INTEGER, `response_at_millis` INTEGER, `response` INTEGER, `generated_activity_id` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_help_request_activity_id` ON `apolo_activity_help_request` (`activity_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_apolo_activity_help_request_generated_activity_id` ON `apolo_activity_help_request` (`generated_activity_id`)")
        // Small lookup table keyed by a supplied id, with activity_type, is_active and priority
        // all required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `apolo_activity_type` (`id` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Room's own bookkeeping table. It is absent from dropAllTables, clearAllTables and the
        // invalidation tracker, so it survives both of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any earlier hash.
        // The string must equal the first hash passed to RoomOpenDelegate, or the next open fails
        // the identity check.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b67d4c9e3a6dabaffa283ec6c1b3c0f')")
      }

      // Room calls this for a destructive migration and then calls createAllTables, so all data is
      // lost. IF EXISTS keeps the statements from failing when an older file lacks a table. The 34
      // drops match the 34 CREATE TABLE statements for entities.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `profile360_table`")
        connection.execSQL("DROP TABLE IF EXISTS `roles_table`")
        connection.execSQL("DROP TABLE IF EXISTS `props_roles_table`")
        connection.execSQL("DROP TABLE IF EXISTS `devices_table`")
        connection.execSQL("DROP TABLE IF EXISTS `monitoring_table`")
        connection.execSQL("DROP TABLE IF EXISTS `status_working_day_table`")
        connection.execSQL("DROP TABLE IF EXISTS `file_message`")
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `chat_request`")
        connection.execSQL("DROP TABLE IF EXISTS `chat_rooms`")
        connection.execSQL("DROP TABLE IF EXISTS `room_members`")
        connection.execSQL("DROP TABLE IF EXISTS `users_chats`")
        connection.execSQL("DROP TABLE IF EXISTS `private_cameras`")
        connection.execSQL("DROP TABLE IF EXISTS `videos_saved`")
        connection.execSQL("DROP TABLE IF EXISTS `video_user_profile`")
        connection.execSQL("DROP TABLE IF EXISTS `activities_status`")
        connection.execSQL("DROP TABLE IF EXISTS `activities_types`")
        connection.execSQL("DROP TABLE IF EXISTS `sub_activity_evidence_local`")
        connection.execSQL("DROP TABLE IF EXISTS `activity_traceability`")
        connection.execSQL("DROP TABLE IF EXISTS `activity_traceability_evidence`")
        connection.execSQL("DROP TABLE IF EXISTS `collaborator_activity`")
        connection.execSQL("DROP TABLE IF EXISTS `collaborator_activity_group`")
        connection.execSQL("DROP TABLE IF EXISTS `schedule_user`")
        connection.execSQL("DROP TABLE IF EXISTS `collaborators`")
        connection.execSQL("DROP TABLE IF EXISTS `sub_activities`")
        connection.execSQL("DROP TABLE IF EXISTS `route_working_day`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_activity`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_activity_traceability`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_activity_traceability_evidence`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_subactivity`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_subactivity_traceability`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_subactivity_evidence`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_activity_help_request`")
        connection.execSQL("DROP TABLE IF EXISTS `apolo_activity_type`")
      }

      // Room calls this after createAllTables on a new file. It is left empty, so a new database
      // starts with no rows at all.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each open, after creation or migration has finished.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Installs the change tracking for the tables listed in createInvalidationTracker, which
        // lets observed queries run again after writes to those tables.
        internalInitInvalidationTracker(connection)
      }

      // Runs once before the migration steps that move the file to version 30.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes triggers Room created to keep full-text tables in sync, before migrations change
        // the tables they watch.
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migrations here; onValidateSchema then checks their result table by
      // table.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Room calls this after creating or migrating the file. Tables are checked in the same order
      // as createAllTables, and the method returns at the first mismatch, so a failure report
      // names only one table even when several differ. Room turns a false result into an exception
      // while opening.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Each TableInfo.Column gives name, SQLite type affinity, notNull, position in the primary
        // key (0 when not part of it), default SQL text and origin. Here user_id gets position 1
        // because it alone is the key, while the ordinary id column gets 0.
        val _columnsProfile360: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProfile360.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("municipality_of_birth", TableInfo.Column("municipality_of_birth",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("hypertension", TableInfo.Column("hypertension", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("time_spent", TableInfo.Column("time_spent", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("entity_of_birth", TableInfo.Column("entity_of_birth", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("nationality", TableInfo.Column("nationality", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("organ_donor", TableInfo.Column("organ_donor", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("time_created", TableInfo.Column("time_created", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("id", TableInfo.Column("id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("obesity", TableInfo.Column("obesity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("medical_condition", TableInfo.Column("medical_condition", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("pregnant", TableInfo.Column("pregnant", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("landline_telephone", TableInfo.Column("landline_telephone", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("weight", TableInfo.Column("weight", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("add_without_request", TableInfo.Column("add_without_request",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("phone_contact", TableInfo.Column("phone_contact", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("rh", TableInfo.Column("rh", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("heart_disease", TableInfo.Column("heart_disease", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("url_image", TableInfo.Column("url_image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("date_updated", TableInfo.Column("date_updated", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("renal_disease", TableInfo.Column("renal_disease", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("medical_conditions", TableInfo.Column("medical_conditions", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("smoking", TableInfo.Column("smoking", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("date_of_birth", TableInfo.Column("date_of_birth", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("marital_status", TableInfo.Column("marital_status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("height", TableInfo.Column("height", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("favorite_food", TableInfo.Column("favorite_food", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("favorite_dessert", TableInfo.Column("favorite_dessert", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("contact_name", TableInfo.Column("contact_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("place_of_birth", TableInfo.Column("place_of_birth", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("drug", TableInfo.Column("drug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("pulmonary_disease", TableInfo.Column("pulmonary_disease", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("date_created", TableInfo.Column("date_created", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("waist_measurement", TableInfo.Column("waist_measurement", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("none", TableInfo.Column("none", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("postal_code", TableInfo.Column("postal_code", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("time_updated", TableInfo.Column("time_updated", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("allergies", TableInfo.Column("allergies", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("segment", TableInfo.Column("segment", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("mother_name", TableInfo.Column("mother_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("cancer", TableInfo.Column("cancer", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("diabetes", TableInfo.Column("diabetes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("account", TableInfo.Column("account", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("work_area", TableInfo.Column("work_area", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("position", TableInfo.Column("position", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("company", TableInfo.Column("company", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProfile360.put("work_center", TableInfo.Column("work_center", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean profile360_table is expected to have no foreign keys and no named
        // indexes.
        val _foreignKeysProfile360: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProfile360: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProfile360: TableInfo = TableInfo("profile360_table", _columnsProfile360,
            _foreignKeysProfile360, _indicesProfile360)
        // read queries SQLite for the live columns, foreign keys and indexes of the named table. A
        // missing table yields no columns, so the comparison below fails for it.
        val _existingProfile360: TableInfo = read(connection, "profile360_table")
        // The expected and found descriptions both go into the message, so a failed migration
        // shows which column or index differs. The entity class named in the message tells the
        // reader which Kotlin type to update.
        if (!_infoProfile360.equals(_existingProfile360)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |profile360_table(com.global.imac.libdata360.data.local.room.entitites.Profile360Entity).
              | Expected:
              |${_infoProfile360}
              | Found:
              |${_existingProfile360}
              """.trimMargin())
        }
        // Columns are kept in a map keyed by name, so their insertion order here does not affect
        // the comparison; only each column's attributes do.
        val _columnsRolesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRolesTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("rol", TableInfo.Column("rol", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("local_rol_type_id", TableInfo.Column("local_rol_type_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false matches the CREATE statement, where web_view has no NOT NULL; making the
        // entity property non-null would flip this flag and fail validation until a migration
        // rebuilds the column.
        _columnsRolesTable.put("web_view", TableInfo.Column("web_view", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Nullable INTEGER columns such as soporte_remoto and asesor are expected with notNull
        // false, matching their declarations.
        _columnsRolesTable.put("soporte_remoto", TableInfo.Column("soporte_remoto", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("asesor", TableInfo.Column("asesor", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("rechazos_programaciones",
            TableInfo.Column("rechazos_programaciones", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("consulta_historica", TableInfo.Column("consulta_historica", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("supervisor", TableInfo.Column("supervisor", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("seguimiento_programacion",
            TableInfo.Column("seguimiento_programacion", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("contratista_id", TableInfo.Column("contratista_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("tipo_solicitante", TableInfo.Column("tipo_solicitante", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("departamentos", TableInfo.Column("departamentos", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("bloquear_carga", TableInfo.Column("bloquear_carga", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("regiones", TableInfo.Column("regiones", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("nivel", TableInfo.Column("nivel", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRolesTable.put("contratista", TableInfo.Column("contratista", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRolesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRolesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique, column list and sort orders. This entry must stay
        // unique with ASC order to match CREATE UNIQUE INDEX, so changing either side alone breaks
        // the check.
        _indicesRolesTable.add(TableInfo.Index("index_roles_table_local_rol_type_id", true,
            listOf("local_rol_type_id"), listOf("ASC")))
        val _infoRolesTable: TableInfo = TableInfo("roles_table", _columnsRolesTable,
            _foreignKeysRolesTable, _indicesRolesTable)
        val _existingRolesTable: TableInfo = read(connection, "roles_table")
        if (!_infoRolesTable.equals(_existingRolesTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |roles_table(com.global.imac.libdata360.data.local.room.entitites.RolesEntity).
              | Expected:
              |${_infoRolesTable}
              | Found:
              |${_existingRolesTable}
              """.trimMargin())
        }
        // role_id is the only key column; type, url, description, urlIcon and appId are expected
        // with notNull false.
        val _columnsPropsRolesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPropsRolesTable.put("role_id", TableInfo.Column("role_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("type", TableInfo.Column("type", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("urlIcon", TableInfo.Column("urlIcon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPropsRolesTable.put("appId", TableInfo.Column("appId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPropsRolesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPropsRolesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPropsRolesTable: TableInfo = TableInfo("props_roles_table",
            _columnsPropsRolesTable, _foreignKeysPropsRolesTable, _indicesPropsRolesTable)
        val _existingPropsRolesTable: TableInfo = read(connection, "props_roles_table")
        if (!_infoPropsRolesTable.equals(_existingPropsRolesTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |props_roles_table(com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity).
              | Expected:
              |${_infoPropsRolesTable}
              | Found:
              |${_existingPropsRolesTable}
              """.trimMargin())
        }
        // Twelve TEXT or INTEGER columns, all required, with device_id at key position 1.
        val _columnsDevicesTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDevicesTable.put("device_id", TableInfo.Column("device_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("module_device_id", TableInfo.Column("module_device_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("module", TableInfo.Column("module", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("firebase_token", TableInfo.Column("firebase_token", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // id360 is expected as TEXT in this table, while several work tables later in the file use
        // INTEGER for a column with the same name.
        _columnsDevicesTable.put("id360", TableInfo.Column("id360", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("session_active", TableInfo.Column("session_active", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("so", TableInfo.Column("so", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("model", TableInfo.Column("model", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("origin", TableInfo.Column("origin", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // active is expected with TEXT affinity while session_active is INTEGER. Changing the
        // Kotlin type of either changes the expected affinity.
        _columnsDevicesTable.put("active", TableInfo.Column("active", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("module_id", TableInfo.Column("module_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDevicesTable.put("project_id", TableInfo.Column("project_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDevicesTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDevicesTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDevicesTable: TableInfo = TableInfo("devices_table", _columnsDevicesTable,
            _foreignKeysDevicesTable, _indicesDevicesTable)
        val _existingDevicesTable: TableInfo = read(connection, "devices_table")
        if (!_infoDevicesTable.equals(_existingDevicesTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |devices_table(com.global.imac.libdata360.data.local.room.entitites.DeviceEntity).
              | Expected:
              |${_infoDevicesTable}
              | Found:
              |${_existingDevicesTable}
              """.trimMargin())
        }
        // All twenty columns are expected as TEXT and NOT NULL, with id at key position 1 and no
        // indexes.
        val _columnsMonitoringTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMonitoringTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("date_update", TableInfo.Column("date_update", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("date_created", TableInfo.Column("date_created", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("crum", TableInfo.Column("crum", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("exchange", TableInfo.Column("exchange", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("speciality", TableInfo.Column("speciality", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("codeId", TableInfo.Column("codeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("time_updated", TableInfo.Column("time_updated", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("health", TableInfo.Column("health", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("workstation", TableInfo.Column("workstation", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("time_created", TableInfo.Column("time_created", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("alias", TableInfo.Column("alias", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("gc", TableInfo.Column("gc", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("user_type", TableInfo.Column("user_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("service_type", TableInfo.Column("service_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMonitoringTable.put("active", TableInfo.Column("active", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMonitoringTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMonitoringTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMonitoringTable: TableInfo = TableInfo("monitoring_table", _columnsMonitoringTable,
            _foreignKeysMonitoringTable, _indicesMonitoringTable)
        val _existingMonitoringTable: TableInfo = read(connection, "monitoring_table")
        if (!_infoMonitoringTable.equals(_existingMonitoringTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |monitoring_table(com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity).
              | Expected:
              |${_infoMonitoringTable}
              | Found:
              |${_existingMonitoringTable}
              """.trimMargin())
        }
        // id360 TEXT is the key at position 1.
        val _columnsStatusWorkingDayTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatusWorkingDayTable.put("id360", TableInfo.Column("id360", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("date_updated", TableInfo.Column("date_updated", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("date_created", TableInfo.Column("date_created", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("timezone", TableInfo.Column("timezone", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("time_updated", TableInfo.Column("time_updated", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("id_status", TableInfo.Column("id_status", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("date_finished", TableInfo.Column("date_finished", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("time_finished", TableInfo.Column("time_finished", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("time_created", TableInfo.Column("time_created", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // The separate INTEGER id column sits at key position 0 because it is not part of the
        // primary key.
        _columnsStatusWorkingDayTable.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusWorkingDayTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected default is written in quoted SQL form, with single quotes around the JSON,
        // because it is compared with the DEFAULT clause as SQLite reports it.
        _columnsStatusWorkingDayTable.put("breakdownOfTimeConnected",
            TableInfo.Column("breakdownOfTimeConnected", "TEXT", true, 0,
            "'{\"journalActive\":false,\"journalMinutes\":0,\"journalPaused\":false,\"pauseMinutes\":0,\"startJournal\":\"\",\"timezone\":\"\",\"idRegJournal\":0,\"endCalculation\":\"\",\"segments\":[]}'",
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatusWorkingDayTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatusWorkingDayTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatusWorkingDayTable: TableInfo = TableInfo("status_working_day_table",
            _columnsStatusWorkingDayTable, _foreignKeysStatusWorkingDayTable,
            _indicesStatusWorkingDayTable)
        // If the default or any column differs, the message names StatusWorkingDayEntity under the
        // workingday entities package.
        val _existingStatusWorkingDayTable: TableInfo = read(connection, "status_working_day_table")
        if (!_infoStatusWorkingDayTable.equals(_existingStatusWorkingDayTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |status_working_day_table(com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity).
              | Expected:
              |${_infoStatusWorkingDayTable}
              | Found:
              |${_existingStatusWorkingDayTable}
              """.trimMargin())
        }
        // Fifteen columns; nullable ones such as name, size and percentage are expected with
        // notNull false.
        val _columnsFileMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is expected with notNull false even though it is the key, because the INTEGER PRIMARY
        // KEY AUTOINCREMENT declaration in createAllTables has no NOT NULL, so SQLite reports the
        // column as nullable.
        _columnsFileMessage.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("message_id", TableInfo.Column("message_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("typeFile", TableInfo.Column("typeFile", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("size", TableInfo.Column("size", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("extension", TableInfo.Column("extension", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("uriFileLocal", TableInfo.Column("uriFileLocal", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("original_uri_file", TableInfo.Column("original_uri_file", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("total_bytes", TableInfo.Column("total_bytes", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("current_bytes", TableInfo.Column("current_bytes", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("indeterminate", TableInfo.Column("indeterminate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("percentage", TableInfo.Column("percentage", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFileMessage.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFileMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns. So this reads: file_message.message_id points to
        // messages.message_id, CASCADE on delete, NO ACTION on update.
        _foreignKeysFileMessage.add(TableInfo.ForeignKey(
            "messages", "CASCADE", "NO ACTION", listOf("message_id"),
            listOf("message_id")))
        val _indicesFileMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        // Two indexes are expected: a non-unique one on message_id and a unique one on url,
        // matching the CREATE INDEX statements.
        _indicesFileMessage.add(TableInfo.Index("index_file_message_message_id", false,
            listOf("message_id"), listOf("ASC")))
        _indicesFileMessage.add(TableInfo.Index("index_file_message_url", true, listOf("url"),
            listOf("ASC")))
        val _infoFileMessage: TableInfo = TableInfo("file_message", _columnsFileMessage,
            _foreignKeysFileMessage, _indicesFileMessage)
        val _existingFileMessage: TableInfo = read(connection, "file_message")
        if (!_infoFileMessage.equals(_existingFileMessage)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |file_message(com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity).
              | Expected:
              |${_infoFileMessage}
              | Found:
              |${_existingFileMessage}
              """.trimMargin())
        }
        // Twenty columns expected for messages, which has no foreign keys of its own but is the
        // parent in file_message's key.
        val _columnsMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same autoincrement rule as file_message.id: key position 1 with notNull false.
        _columnsMessages.put("message_id", TableInfo.Column("message_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("type_message", TableInfo.Column("type_message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("type_message_id", TableInfo.Column("type_message_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("status_message_id", TableInfo.Column("status_message_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("text_of_message", TableInfo.Column("text_of_message", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("who_sent_message_user_id",
            TableInfo.Column("who_sent_message_user_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("android_id", TableInfo.Column("android_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("name_user_who_sent_message",
            TableInfo.Column("name_user_who_sent_message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("email_who_sent_message", TableInfo.Column("email_who_sent_message",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("server_id", TableInfo.Column("server_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("automatic", TableInfo.Column("automatic", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("room_id", TableInfo.Column("room_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("socket_id", TableInfo.Column("socket_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("create_at", TableInfo.Column("create_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("update_at", TableInfo.Column("update_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("forwarded", TableInfo.Column("forwarded", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("id_of_message_answer", TableInfo.Column("id_of_message_answer", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessages.put("time_zone", TableInfo.Column("time_zone", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both unique indexes must be expected with unique=true; otherwise the set read from the
        // file differs.
        _indicesMessages.add(TableInfo.Index("index_messages_android_id", true,
            listOf("android_id"), listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_server_id", true, listOf("server_id"),
            listOf("ASC")))
        // The column list and the order list match position by position, so (create_at, room_id,
        // message_id) must keep this order to match the file.
        _indicesMessages.add(TableInfo.Index("index_messages_create_at_room_id_message_id", false,
            listOf("create_at", "room_id", "message_id"), listOf("ASC", "ASC", "ASC")))
        val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages,
            _indicesMessages)
        // Only reached when the five tables before it matched; a failure here names MessageEntity
        // in the chat message package.
        val _existingMessages: TableInfo = read(connection, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |messages(com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity).
              | Expected:
              |${_infoMessages}
              | Found:
              |${_existingMessages}
              """.trimMargin())
        }
        // Seven columns with id as the TEXT key; only updated_at is expected nullable.
        val _columnsChatRequest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChatRequest.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("type_request", TableInfo.Column("type_request", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRequest.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Column names are compared exactly, so renaming canRetry to can_retry in the entity would
        // need a migration.
        _columnsChatRequest.put("canRetry", TableInfo.Column("canRetry", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatRequest: TableInfo = TableInfo("chat_request", _columnsChatRequest,
            _foreignKeysChatRequest, _indicesChatRequest)
        val _existingChatRequest: TableInfo = read(connection, "chat_request")
        if (!_infoChatRequest.equals(_existingChatRequest)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |chat_request(com.global.imac.libdata360.data.local.room.entitites.chat.room.ChatRequestEntity).
              | Expected:
              |${_infoChatRequest}
              | Found:
              |${_existingChatRequest}
              """.trimMargin())
        }
        // local_id is the autoincrement key, expected with notNull false at position 1.
        val _columnsChatRooms: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChatRooms.put("local_id", TableInfo.Column("local_id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // server_id is expected NOT NULL; combined with its unique index, every local room must
        // carry a distinct server id.
        _columnsChatRooms.put("server_id", TableInfo.Column("server_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("android_id", TableInfo.Column("android_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("photo_url", TableInfo.Column("photo_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_activity_at", TableInfo.Column("last_activity_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_message_server_id", TableInfo.Column("last_message_server_id",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_message_preview", TableInfo.Column("last_message_preview", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("unread_count", TableInfo.Column("unread_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("last_read_at", TableInfo.Column("last_read_at", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("muted", TableInfo.Column("muted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("muted_until", TableInfo.Column("muted_until", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("archived", TableInfo.Column("archived", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatRooms.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatRooms: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatRooms: MutableSet<TableInfo.Index> = mutableSetOf()
        // unique=true matches CREATE UNIQUE INDEX on server_id; the other two chat_rooms indexes
        // are non-unique.
        _indicesChatRooms.add(TableInfo.Index("index_chat_rooms_server_id", true, listOf("server_id"),
            listOf("ASC")))
        _indicesChatRooms.add(TableInfo.Index("index_chat_rooms_last_activity_at", false,
            listOf("last_activity_at"), listOf("ASC")))
        // Three columns with three ASC orders; the list lengths must match.
        _indicesChatRooms.add(TableInfo.Index("index_chat_rooms_last_activity_at_pinned_archived",
            false, listOf("last_activity_at", "pinned", "archived"), listOf("ASC", "ASC", "ASC")))
        val _infoChatRooms: TableInfo = TableInfo("chat_rooms", _columnsChatRooms,
            _foreignKeysChatRooms, _indicesChatRooms)
        val _existingChatRooms: TableInfo = read(connection, "chat_rooms")
        if (!_infoChatRooms.equals(_existingChatRooms)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |chat_rooms(com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity).
              | Expected:
              |${_infoChatRooms}
              | Found:
              |${_existingChatRooms}
              """.trimMargin())
        }
        // Positions 1 and 2 encode the composite key order. Swapping them would not match PRIMARY
        // KEY(room_server_id, user_id) and would fail validation.
        val _columnsRoomMembers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomMembers.put("room_server_id", TableInfo.Column("room_server_id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        // user_id is at key position 2.
        _columnsRoomMembers.put("user_id", TableInfo.Column("user_id", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomMembers.put("role", TableInfo.Column("role", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomMembers.put("joined_at", TableInfo.Column("joined_at", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomMembers.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomMembers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomMembers: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both single-column indexes on the key columns are expected, alongside the composite key.
        _indicesRoomMembers.add(TableInfo.Index("index_room_members_room_server_id", false,
            listOf("room_server_id"), listOf("ASC")))
        _indicesRoomMembers.add(TableInfo.Index("index_room_members_user_id", false,
            listOf("user_id"), listOf("ASC")))
        val _infoRoomMembers: TableInfo = TableInfo("room_members", _columnsRoomMembers,
            _foreignKeysRoomMembers, _indicesRoomMembers)
        val _existingRoomMembers: TableInfo = read(connection, "room_members")
        if (!_infoRoomMembers.equals(_existingRoomMembers)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |room_members(com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity).
              | Expected:
              |${_infoRoomMembers}
              | Found:
              |${_existingRoomMembers}
              """.trimMargin())
        }
        // Ten columns with user_id at key position 1.
        val _columnsUsersChats: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUsersChats.put("user_id", TableInfo.Column("user_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("phone_number", TableInfo.Column("phone_number", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("url_photo", TableInfo.Column("url_photo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // url_icon_marker is the only column expected with notNull false.
        _columnsUsersChats.put("url_icon_marker", TableInfo.Column("url_icon_marker", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("active", TableInfo.Column("active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("department", TableInfo.Column("department", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsersChats.put("update_at", TableInfo.Column("update_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsersChats: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsersChats: MutableSet<TableInfo.Index> = mutableSetOf()
        // One composite index, active then name, both ascending.
        _indicesUsersChats.add(TableInfo.Index("index_users_chats_active_name", false,
            listOf("active", "name"), listOf("ASC", "ASC")))
        val _infoUsersChats: TableInfo = TableInfo("users_chats", _columnsUsersChats,
            _foreignKeysUsersChats, _indicesUsersChats)
        val _existingUsersChats: TableInfo = read(connection, "users_chats")
        if (!_infoUsersChats.equals(_existingUsersChats)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |users_chats(com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity).
              | Expected:
              |${_infoUsersChats}
              | Found:
              |${_existingUsersChats}
              """.trimMargin())
        }
        val _columnsPrivateCameras: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // camera_id is expected NOT NULL at key position 1, unlike the autoincrement keys above
        // that report notNull false.
        _columnsPrivateCameras.put("camera_id", TableInfo.Column("camera_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("serial_number", TableInfo.Column("serial_number", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("username", TableInfo.Column("username", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // username and password are nullable TEXT columns.
        _columnsPrivateCameras.put("password", TableInfo.Column("password", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("firmware", TableInfo.Column("firmware", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("is_user_online", TableInfo.Column("is_user_online", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("is_streaming_enabled", TableInfo.Column("is_streaming_enabled",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("is_linked", TableInfo.Column("is_linked", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("streaming_server_url", TableInfo.Column("streaming_server_url",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("project_name", TableInfo.Column("project_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("share_streaming", TableInfo.Column("share_streaming", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("live_stream_url", TableInfo.Column("live_stream_url", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("input_port", TableInfo.Column("input_port", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("output_port", TableInfo.Column("output_port", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("camera_name", TableInfo.Column("camera_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("provider_id", TableInfo.Column("provider_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("catalog_id", TableInfo.Column("catalog_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("address", TableInfo.Column("address", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("local_ip", TableInfo.Column("local_ip", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("viewers", TableInfo.Column("viewers", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("socket_server", TableInfo.Column("socket_server", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("geom", TableInfo.Column("geom", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("state_code", TableInfo.Column("state_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("resolution", TableInfo.Column("resolution", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("fps", TableInfo.Column("fps", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("model", TableInfo.Column("model", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("url_stream_live", TableInfo.Column("url_stream_live", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("image_camera", TableInfo.Column("image_camera", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("create_at", TableInfo.Column("create_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPrivateCameras.put("last_activity_at", TableInfo.Column("last_activity_at", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrivateCameras: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPrivateCameras: MutableSet<TableInfo.Index> = mutableSetOf()
        // Only the composite index on create_at and last_activity_at is expected; no foreign keys.
        _indicesPrivateCameras.add(TableInfo.Index("index_private_cameras_create_at_last_activity_at",
            false, listOf("create_at", "last_activity_at"), listOf("ASC", "ASC")))
        val _infoPrivateCameras: TableInfo = TableInfo("private_cameras", _columnsPrivateCameras,
            _foreignKeysPrivateCameras, _indicesPrivateCameras)
        val _existingPrivateCameras: TableInfo = read(connection, "private_cameras")
        if (!_infoPrivateCameras.equals(_existingPrivateCameras)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |private_cameras(com.global.imac.libdata360.data.local.room.entitites.video.privatecamera.PrivateCameraEntity).
              | Expected:
              |${_infoPrivateCameras}
              | Found:
              |${_existingPrivateCameras}
              """.trimMargin())
        }
        // Five required columns with a TEXT key and no indexes or foreign keys.
        val _columnsVideosSaved: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideosSaved.put("local_id", TableInfo.Column("local_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("saved_id", TableInfo.Column("saved_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("camera_id", TableInfo.Column("camera_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("create_at", TableInfo.Column("create_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideosSaved.put("video_url", TableInfo.Column("video_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideosSaved: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideosSaved: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideosSaved: TableInfo = TableInfo("videos_saved", _columnsVideosSaved,
            _foreignKeysVideosSaved, _indicesVideosSaved)
        val _existingVideosSaved: TableInfo = read(connection, "videos_saved")
        if (!_infoVideosSaved.equals(_existingVideosSaved)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |videos_saved(com.global.imac.libdata360.data.local.room.entitites.video.VideoSavedEntity).
              | Expected:
              |${_infoVideosSaved}
              | Found:
              |${_existingVideosSaved}
              """.trimMargin())
        }
        // user_id INTEGER at key position 1, with the token and company columns nullable and both
        // camera counters required.
        val _columnsVideoUserProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoUserProfile.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("user_type", TableInfo.Column("user_type", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("email_token", TableInfo.Column("email_token", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("password_token", TableInfo.Column("password_token", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("company", TableInfo.Column("company", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("income_status", TableInfo.Column("income_status", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("current_cameras_count",
            TableInfo.Column("current_cameras_count", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("new_cameras_count", TableInfo.Column("new_cameras_count",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("status", TableInfo.Column("status", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoUserProfile.put("url_base_instance", TableInfo.Column("url_base_instance", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoUserProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoUserProfile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideoUserProfile: TableInfo = TableInfo("video_user_profile",
            _columnsVideoUserProfile, _foreignKeysVideoUserProfile, _indicesVideoUserProfile)
        val _existingVideoUserProfile: TableInfo = read(connection, "video_user_profile")
        if (!_infoVideoUserProfile.equals(_existingVideoUserProfile)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |video_user_profile(com.global.imac.libdata360.data.local.room.entitites.user.VideoUserProfileEntity).
              | Expected:
              |${_infoVideoUserProfile}
              | Found:
              |${_existingVideoUserProfile}
              """.trimMargin())
        }
        // The same two-column shape as activities_types below; the two are checked separately
        // because each maps to its own entity class.
        val _columnsActivitiesStatus: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActivitiesStatus.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesStatus.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivitiesStatus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActivitiesStatus: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActivitiesStatus: TableInfo = TableInfo("activities_status",
            _columnsActivitiesStatus, _foreignKeysActivitiesStatus, _indicesActivitiesStatus)
        val _existingActivitiesStatus: TableInfo = read(connection, "activities_status")
        if (!_infoActivitiesStatus.equals(_existingActivitiesStatus)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |activities_status(com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityStatusEntity).
              | Expected:
              |${_infoActivitiesStatus}
              | Found:
              |${_existingActivitiesStatus}
              """.trimMargin())
        }
        // Same id and name columns as activities_status.
        val _columnsActivitiesTypes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActivitiesTypes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivitiesTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivitiesTypes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActivitiesTypes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActivitiesTypes: TableInfo = TableInfo("activities_types",
            _columnsActivitiesTypes, _foreignKeysActivitiesTypes, _indicesActivitiesTypes)
        val _existingActivitiesTypes: TableInfo = read(connection, "activities_types")
        if (!_infoActivitiesTypes.equals(_existingActivitiesTypes)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |activities_types(com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.ActivityTypeEntity).
              | Expected:
              |${_infoActivitiesTypes}
              | Found:
              |${_existingActivitiesTypes}
              """.trimMargin())
        }
        // local_id is the autoincrement key, expected nullable at position 1.
        val _columnsSubActivityEvidenceLocal: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSubActivityEvidenceLocal.put("local_id", TableInfo.Column("local_id", "INTEGER", false,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("sub_activity_id",
            TableInfo.Column("sub_activity_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("id360", TableInfo.Column("id360", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("file_uri", TableInfo.Column("file_uri", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("comment", TableInfo.Column("comment", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("status_id", TableInfo.Column("status_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // percentage_ia is expected with REAL affinity and NOT NULL, so a missing score must be
        // stored as a number rather than null.
        _columnsSubActivityEvidenceLocal.put("percentage_ia", TableInfo.Column("percentage_ia", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("exist_person", TableInfo.Column("exist_person",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("create_at", TableInfo.Column("create_at", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivityEvidenceLocal.put("update_at", TableInfo.Column("update_at", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubActivityEvidenceLocal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubActivityEvidenceLocal: MutableSet<TableInfo.Index> = mutableSetOf()
        // Two indexes are expected, on sub_activity_id and on (update_at, create_at); there are no
        // foreign keys, so there is no cascade from any sub-activity table.
        _indicesSubActivityEvidenceLocal.add(TableInfo.Index("index_sub_activity_evidence_local_sub_activity_id",
            false, listOf("sub_activity_id"), listOf("ASC")))
        _indicesSubActivityEvidenceLocal.add(TableInfo.Index("index_sub_activity_evidence_local_update_at_create_at",
            false, listOf("update_at", "create_at"), listOf("ASC", "ASC")))
        val _infoSubActivityEvidenceLocal: TableInfo = TableInfo("sub_activity_evidence_local",
            _columnsSubActivityEvidenceLocal, _foreignKeysSubActivityEvidenceLocal,
            _indicesSubActivityEvidenceLocal)
        val _existingSubActivityEvidenceLocal: TableInfo = read(connection, "sub_activity_evidence_local")
        if (!_infoSubActivityEvidenceLocal.equals(_existingSubActivityEvidenceLocal)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |sub_activity_evidence_local(com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity).
              | Expected:
              |${_infoSubActivityEvidenceLocal}
              | Found:
              |${_existingSubActivityEvidenceLocal}
              """.trimMargin())
        }
        // Eleven required columns with id at key position 1.
        val _columnsActivityTraceability: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsActivityTraceability.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("activity_id", TableInfo.Column("activity_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("traceability_date_time_millis",
            TableInfo.Column("traceability_date_time_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("comments", TableInfo.Column("comments", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("id360", TableInfo.Column("id360", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("middle_name", TableInfo.Column("middle_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceability.put("payroll_number", TableInfo.Column("payroll_number",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivityTraceability: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Expects the cascade from collaborator_activity.id. If a migration recreated this table
        // without the REFERENCES clause, the read set would be empty and validation would fail
        // here.
        _foreignKeysActivityTraceability.add(TableInfo.ForeignKey(
            "collaborator_activity", "CASCADE", "NO ACTION", listOf("activity_id"),
            listOf("id")))
        val _indicesActivityTraceability: MutableSet<TableInfo.Index> = mutableSetOf()
        // Four single-column indexes are expected, matching the four CREATE INDEX statements for
        // this table.
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_activity_id",
            false, listOf("activity_id"), listOf("ASC")))
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_state_id", false,
            listOf("state_id"), listOf("ASC")))
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_id360", false,
            listOf("id360"), listOf("ASC")))
        _indicesActivityTraceability.add(TableInfo.Index("index_activity_traceability_traceability_date_time_millis",
            false, listOf("traceability_date_time_millis"), listOf("ASC")))
        val _infoActivityTraceability: TableInfo = TableInfo("activity_traceability",
            _columnsActivityTraceability, _foreignKeysActivityTraceability,
            _indicesActivityTraceability)
        val _existingActivityTraceability: TableInfo = read(connection, "activity_traceability")
        if (!_infoActivityTraceability.equals(_existingActivityTraceability)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |activity_traceability(com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEntity).
              | Expected:
              |${_infoActivityTraceability}
              | Found:
              |${_existingActivityTraceability}
              """.trimMargin())
        }
        // local_id autoincrements, while traceability_id, url and comment are required.
        val _columnsActivityTraceabilityEvidence: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsActivityTraceabilityEvidence.put("local_id", TableInfo.Column("local_id", "INTEGER",
            false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceabilityEvidence.put("traceability_id",
            TableInfo.Column("traceability_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceabilityEvidence.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsActivityTraceabilityEvidence.put("comment", TableInfo.Column("comment", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActivityTraceabilityEvidence: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Expects the cascade from activity_traceability.id; together with the previous table's
        // key, this forms the chain that starts at collaborator_activity.
        _foreignKeysActivityTraceabilityEvidence.add(TableInfo.ForeignKey(
            "activity_traceability", "CASCADE", "NO ACTION", listOf("traceability_id"),
            listOf("id")))
        val _indicesActivityTraceabilityEvidence: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesActivityTraceabilityEvidence.add(TableInfo.Index("index_activity_traceability_evidence_traceability_id",
            false, listOf("traceability_id"), listOf("ASC")))
        val _infoActivityTraceabilityEvidence: TableInfo = TableInfo("activity_traceability_evidence",
            _columnsActivityTraceabilityEvidence, _foreignKeysActivityTraceabilityEvidence,
            _indicesActivityTraceabilityEvidence)
        val _existingActivityTraceabilityEvidence: TableInfo = read(connection,
            "activity_traceability_evidence")
        if (!_infoActivityTraceabilityEvidence.equals(_existingActivityTraceabilityEvidence)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |activity_traceability_evidence(com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityTraceabilityEvidenceEntity).
              | Expected:
              |${_infoActivityTraceabilityEvidence}
              | Found:
              |${_existingActivityTraceabilityEvidence}
              """.trimMargin())
        }
        // Sixteen required columns keyed by id, with no foreign keys of its own.
        val _columnsCollaboratorActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCollaboratorActivity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("group_activity_id", TableInfo.Column("group_activity_id",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("id360", TableInfo.Column("id360", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("gestion", TableInfo.Column("gestion", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("activity_type_id", TableInfo.Column("activity_type_id",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("assignment_origin_id",
            TableInfo.Column("assignment_origin_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("assignment_origin", TableInfo.Column("assignment_origin",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("minutes", TableInfo.Column("minutes", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("activity_type", TableInfo.Column("activity_type", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("state_id", TableInfo.Column("state_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("attention_time_seconds",
            TableInfo.Column("attention_time_seconds", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("priority", TableInfo.Column("priority", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("origin_priority", TableInfo.Column("origin_priority",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("state_date_time_millis",
            TableInfo.Column("state_date_time_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivity.put("date_start_activity_millis",
            TableInfo.Column("date_start_activity_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollaboratorActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollaboratorActivity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Six non-unique indexes are expected, matching the six CREATE INDEX statements.
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_group_activity_id",
            false, listOf("group_activity_id"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_id360", false,
            listOf("id360"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_activity_type_id",
            false, listOf("activity_type_id"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_state_id", false,
            listOf("state_id"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_priority", false,
            listOf("priority"), listOf("ASC")))
        _indicesCollaboratorActivity.add(TableInfo.Index("index_collaborator_activity_date_start_activity_millis",
            false, listOf("date_start_activity_millis"), listOf("ASC")))
        val _infoCollaboratorActivity: TableInfo = TableInfo("collaborator_activity",
            _columnsCollaboratorActivity, _foreignKeysCollaboratorActivity,
            _indicesCollaboratorActivity)
        val _existingCollaboratorActivity: TableInfo = read(connection, "collaborator_activity")
        if (!_infoCollaboratorActivity.equals(_existingCollaboratorActivity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |collaborator_activity(com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity).
              | Expected:
              |${_infoCollaboratorActivity}
              | Found:
              |${_existingCollaboratorActivity}
              """.trimMargin())
        }
        // Three required columns with activity_type_id at key position 1.
        val _columnsCollaboratorActivityGroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCollaboratorActivityGroup.put("activity_type_id",
            TableInfo.Column("activity_type_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivityGroup.put("activity_type",
            TableInfo.Column("activity_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaboratorActivityGroup.put("priority", TableInfo.Column("priority", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollaboratorActivityGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollaboratorActivityGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        // An index on the key column and one on priority are both expected.
        _indicesCollaboratorActivityGroup.add(TableInfo.Index("index_collaborator_activity_group_activity_type_id",
            false, listOf("activity_type_id"), listOf("ASC")))
        _indicesCollaboratorActivityGroup.add(TableInfo.Index("index_collaborator_activity_group_priority",
            false, listOf("priority"), listOf("ASC")))
        val _infoCollaboratorActivityGroup: TableInfo = TableInfo("collaborator_activity_group",
            _columnsCollaboratorActivityGroup, _foreignKeysCollaboratorActivityGroup,
            _indicesCollaboratorActivityGroup)
        val _existingCollaboratorActivityGroup: TableInfo = read(connection,
            "collaborator_activity_group")
        if (!_infoCollaboratorActivityGroup.equals(_existingCollaboratorActivityGroup)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |collaborator_activity_group(com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity).
              | Expected:
              |${_infoCollaboratorActivityGroup}
              | Found:
              |${_existingCollaboratorActivityGroup}
              """.trimMargin())
        }
        // Nine required columns; break_status and worked_break_status are TEXT, and the rest are
        // INTEGER.
        val _columnsScheduleUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsScheduleUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("id_360", TableInfo.Column("id_360", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("entry_date_time_millis", TableInfo.Column("entry_date_time_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("exit_date_time_millis", TableInfo.Column("exit_date_time_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("meal_date_time_millis", TableInfo.Column("meal_date_time_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("break_status", TableInfo.Column("break_status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("meal_time_minutes", TableInfo.Column("meal_time_minutes", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("worked_break_status", TableInfo.Column("worked_break_status", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScheduleUser.put("overtime_hours", TableInfo.Column("overtime_hours", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScheduleUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesScheduleUser: MutableSet<TableInfo.Index> = mutableSetOf()
        // The named index on id is expected even though id is also the primary key.
        _indicesScheduleUser.add(TableInfo.Index("index_schedule_user_id", false, listOf("id"),
            listOf("ASC")))
        val _infoScheduleUser: TableInfo = TableInfo("schedule_user", _columnsScheduleUser,
            _foreignKeysScheduleUser, _indicesScheduleUser)
        val _existingScheduleUser: TableInfo = read(connection, "schedule_user")
        if (!_infoScheduleUser.equals(_existingScheduleUser)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |schedule_user(com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity).
              | Expected:
              |${_infoScheduleUser}
              | Found:
              |${_existingScheduleUser}
              """.trimMargin())
        }
        // Six required columns keyed by id360 as INTEGER.
        val _columnsCollaborators: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCollaborators.put("id360", TableInfo.Column("id360", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("middle_name", TableInfo.Column("middle_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("payroll_number", TableInfo.Column("payroll_number", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCollaborators.put("is_in_working_day", TableInfo.Column("is_in_working_day", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollaborators: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCollaborators: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCollaborators: TableInfo = TableInfo("collaborators", _columnsCollaborators,
            _foreignKeysCollaborators, _indicesCollaborators)
        val _existingCollaborators: TableInfo = read(connection, "collaborators")
        if (!_infoCollaborators.equals(_existingCollaborators)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |collaborators(com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity).
              | Expected:
              |${_infoCollaborators}
              | Found:
              |${_existingCollaborators}
              """.trimMargin())
        }
        // Nine columns; only product_icon_url may be null.
        val _columnsSubActivities: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSubActivities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("sub_activity_name", TableInfo.Column("sub_activity_name", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("comments", TableInfo.Column("comments", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("activity_id", TableInfo.Column("activity_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("status_id", TableInfo.Column("status_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubActivities.put("status_created_at", TableInfo.Column("status_created_at",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // product_icon_url is expected with notNull false.
        _columnsSubActivities.put("product_icon_url", TableInfo.Column("product_icon_url", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubActivities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubActivities: MutableSet<TableInfo.Index> = mutableSetOf()
        // The single composite index, led by status_created_at.
        _indicesSubActivities.add(TableInfo.Index("index_sub_activities_status_created_at_created_at",
            false, listOf("status_created_at", "created_at"), listOf("ASC", "ASC")))
        val _infoSubActivities: TableInfo = TableInfo("sub_activities", _columnsSubActivities,
            _foreignKeysSubActivities, _indicesSubActivities)
        val _existingSubActivities: TableInfo = read(connection, "sub_activities")
        if (!_infoSubActivities.equals(_existingSubActivities)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |sub_activities(com.global.imac.libdata360.data.local.room.entitites.work.poc.SubActivityEntity).
              | Expected:
              |${_infoSubActivities}
              | Found:
              |${_existingSubActivities}
              """.trimMargin())
        }
        // Four columns; latitude, longitude and create_at are required TEXT.
        val _columnsRouteWorkingDay: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is expected nullable at key position 1 because the CREATE declares plain INTEGER with
        // no NOT NULL.
        _columnsRouteWorkingDay.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRouteWorkingDay.put("latitude", TableInfo.Column("latitude", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRouteWorkingDay.put("longitude", TableInfo.Column("longitude", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRouteWorkingDay.put("create_at", TableInfo.Column("create_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRouteWorkingDay: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRouteWorkingDay: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRouteWorkingDay: TableInfo = TableInfo("route_working_day",
            _columnsRouteWorkingDay, _foreignKeysRouteWorkingDay, _indicesRouteWorkingDay)
        val _existingRouteWorkingDay: TableInfo = read(connection, "route_working_day")
        if (!_infoRouteWorkingDay.equals(_existingRouteWorkingDay)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |route_working_day(com.global.imac.libdata360.data.local.room.workingday.entities.RouteWorkingDayEntity).
              | Expected:
              |${_infoRouteWorkingDay}
              | Found:
              |${_existingRouteWorkingDay}
              """.trimMargin())
        }
        // Forty-two columns are expected for apolo_activity, keyed by id.
        val _columnsApoloActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsApoloActivity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("id360", TableInfo.Column("id360", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("date_millis", TableInfo.Column("date_millis", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("activity_type_id", TableInfo.Column("activity_type_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("activity_type", TableInfo.Column("activity_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // A default of "0" here must match DEFAULT 0 in createAllTables. If the entity's default
        // and the CREATE clause diverge, migrated and freshly created files stop matching.
        _columnsApoloActivity.put("group_activity_type_id", TableInfo.Column("group_activity_type_id",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // "''" is the SQL literal for an empty string; description, the user name columns and
        // group_activity_type expect the same default.
        _columnsApoloActivity.put("group_activity_type", TableInfo.Column("group_activity_type",
            "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("status_id", TableInfo.Column("status_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("status_at_millis", TableInfo.Column("status_at_millis", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("created_at_millis", TableInfo.Column("created_at_millis", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("subactivities_count", TableInfo.Column("subactivities_count",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("description", TableInfo.Column("description", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("user_name", TableInfo.Column("user_name", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("user_paternal_last_name",
            TableInfo.Column("user_paternal_last_name", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("user_maternal_last_name",
            TableInfo.Column("user_maternal_last_name", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        // is_subordinate expects default 0 and has its own index below.
        _columnsApoloActivity.put("is_subordinate", TableInfo.Column("is_subordinate", "INTEGER", true,
            0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("activity_type_priority",
            TableInfo.Column("activity_type_priority", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("assignment_source_id", TableInfo.Column("assignment_source_id",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("assignment_source", TableInfo.Column("assignment_source", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("assignment_source_priority",
            TableInfo.Column("assignment_source_priority", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("minutes", TableInfo.Column("minutes", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("accumulated_attention_time",
            TableInfo.Column("accumulated_attention_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("last_start_at_millis", TableInfo.Column("last_start_at_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("accumulated_pause_time", TableInfo.Column("accumulated_pause_time",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("last_resume_at_millis", TableInfo.Column("last_resume_at_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("restart_count", TableInfo.Column("restart_count", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("is_managed", TableInfo.Column("is_managed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("comments", TableInfo.Column("comments", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("subactivities_generated",
            TableInfo.Column("subactivities_generated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // bulk_uuid is nullable, while bulk_row_number is required.
        _columnsApoloActivity.put("bulk_uuid", TableInfo.Column("bulk_uuid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("bulk_row_number", TableInfo.Column("bulk_row_number", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("requires_startup", TableInfo.Column("requires_startup", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("requires_completion", TableInfo.Column("requires_completion",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("can_be_paused", TableInfo.Column("can_be_paused", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("can_request_help", TableInfo.Column("can_request_help", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("request_help_id", TableInfo.Column("request_help_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("activity_help_id", TableInfo.Column("activity_help_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivity.put("detail_synced_at_millis", TableInfo.Column("detail_synced_at_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected; this table is only ever the parent side of a key.
        val _foreignKeysApoloActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesApoloActivity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesApoloActivity.add(TableInfo.Index("index_apolo_activity_id360", false,
            listOf("id360"), listOf("ASC")))
        _indicesApoloActivity.add(TableInfo.Index("index_apolo_activity_activity_type_id", false,
            listOf("activity_type_id"), listOf("ASC")))
        _indicesApoloActivity.add(TableInfo.Index("index_apolo_activity_status_id", false,
            listOf("status_id"), listOf("ASC")))
        _indicesApoloActivity.add(TableInfo.Index("index_apolo_activity_priority", false,
            listOf("priority"), listOf("ASC")))
        _indicesApoloActivity.add(TableInfo.Index("index_apolo_activity_date_millis", false,
            listOf("date_millis"), listOf("ASC")))
        _indicesApoloActivity.add(TableInfo.Index("index_apolo_activity_is_subordinate", false,
            listOf("is_subordinate"), listOf("ASC")))
        val _infoApoloActivity: TableInfo = TableInfo("apolo_activity", _columnsApoloActivity,
            _foreignKeysApoloActivity, _indicesApoloActivity)
        // A failure names ActivityApoloEntity; the columns with defaults are the ones most likely
        // to differ after a migration.
        val _existingApoloActivity: TableInfo = read(connection, "apolo_activity")
        if (!_infoApoloActivity.equals(_existingApoloActivity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_activity(com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity).
              | Expected:
              |${_infoApoloActivity}
              | Found:
              |${_existingApoloActivity}
              """.trimMargin())
        }
        // Twelve required columns keyed by id.
        val _columnsApoloActivityTraceability: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsApoloActivityTraceability.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("activity_id", TableInfo.Column("activity_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("status_id", TableInfo.Column("status_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("status", TableInfo.Column("status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("is_active", TableInfo.Column("is_active", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("created_at_millis",
            TableInfo.Column("created_at_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("comments", TableInfo.Column("comments", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("id360", TableInfo.Column("id360", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("first_name", TableInfo.Column("first_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("paternal_last_name",
            TableInfo.Column("paternal_last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("maternal_last_name",
            TableInfo.Column("maternal_last_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceability.put("employee_number", TableInfo.Column("employee_number",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApoloActivityTraceability: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Expects the cascade from apolo_activity.id.
        _foreignKeysApoloActivityTraceability.add(TableInfo.ForeignKey(
            "apolo_activity", "CASCADE", "NO ACTION", listOf("activity_id"), listOf("id")))
        val _indicesApoloActivityTraceability: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesApoloActivityTraceability.add(TableInfo.Index("index_apolo_activity_traceability_activity_id",
            false, listOf("activity_id"), listOf("ASC")))
        _indicesApoloActivityTraceability.add(TableInfo.Index("index_apolo_activity_traceability_is_active",
            false, listOf("is_active"), listOf("ASC")))
        val _infoApoloActivityTraceability: TableInfo = TableInfo("apolo_activity_traceability",
            _columnsApoloActivityTraceability, _foreignKeysApoloActivityTraceability,
            _indicesApoloActivityTraceability)
        val _existingApoloActivityTraceability: TableInfo = read(connection,
            "apolo_activity_traceability")
        if (!_infoApoloActivityTraceability.equals(_existingApoloActivityTraceability)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_activity_traceability(com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity).
              | Expected:
              |${_infoApoloActivityTraceability}
              | Found:
              |${_existingApoloActivityTraceability}
              """.trimMargin())
        }
        // Six columns keyed by a supplied id.
        val _columnsApoloActivityTraceabilityEvidence: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsApoloActivityTraceabilityEvidence.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceabilityEvidence.put("traceability_id",
            TableInfo.Column("traceability_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceabilityEvidence.put("url", TableInfo.Column("url", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceabilityEvidence.put("created_at_millis",
            TableInfo.Column("created_at_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // ai_approved is the only column expected nullable.
        _columnsApoloActivityTraceabilityEvidence.put("ai_approved",
            TableInfo.Column("ai_approved", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityTraceabilityEvidence.put("comment", TableInfo.Column("comment", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApoloActivityTraceabilityEvidence: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        // Expects the cascade from apolo_activity_traceability.id, the second link in the chain
        // from apolo_activity.
        _foreignKeysApoloActivityTraceabilityEvidence.add(TableInfo.ForeignKey(
            "apolo_activity_traceability", "CASCADE", "NO ACTION", listOf("traceability_id"),
            listOf("id")))
        val _indicesApoloActivityTraceabilityEvidence: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesApoloActivityTraceabilityEvidence.add(TableInfo.Index("index_apolo_activity_traceability_evidence_traceability_id",
            false, listOf("traceability_id"), listOf("ASC")))
        val _infoApoloActivityTraceabilityEvidence: TableInfo = TableInfo("apolo_activity_traceability_evidence",
            _columnsApoloActivityTraceabilityEvidence, _foreignKeysApoloActivityTraceabilityEvidence,
            _indicesApoloActivityTraceabilityEvidence)
        val _existingApoloActivityTraceabilityEvidence: TableInfo =
            read(connection, "apolo_activity_traceability_evidence")
        // Like the other checks, the result depends on both the foreign key and the index sets
        // read from the file.
        if (!_infoApoloActivityTraceabilityEvidence.equals(_existingApoloActivityTraceabilityEvidence))
            {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_activity_traceability_evidence(com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity).
              | Expected:
              |${_infoApoloActivityTraceabilityEvidence}
              | Found:
              |${_existingApoloActivityTraceabilityEvidence}
              """.trimMargin())
        }
        // Twenty-four columns keyed by id.
        val _columnsApoloSubactivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsApoloSubactivity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("activity_id", TableInfo.Column("activity_id", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("subactivity", TableInfo.Column("subactivity", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // detail expects the empty-string default; activity_type_id, id360 and
        // requires_validation_ia expect "0", and attachments expects the empty string.
        _columnsApoloSubactivity.put("detail", TableInfo.Column("detail", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("created_at_millis", TableInfo.Column("created_at_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("readonly", TableInfo.Column("readonly", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("require_evidence", TableInfo.Column("require_evidence",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("requires_completion", TableInfo.Column("requires_completion",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("amount_evidence", TableInfo.Column("amount_evidence", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("subactivity_help_id", TableInfo.Column("subactivity_help_id",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The "0" default matches DEFAULT 0 in createAllTables.
        _columnsApoloSubactivity.put("activity_type_id", TableInfo.Column("activity_type_id",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("id360", TableInfo.Column("id360", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("requires_validation_ia", TableInfo.Column("requires_validation_ia",
            "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("process_ia_id", TableInfo.Column("process_ia_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("extend_id", TableInfo.Column("extend_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("extend_sku", TableInfo.Column("extend_sku", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("extend_name", TableInfo.Column("extend_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The two price columns are expected with REAL affinity and as nullable.
        _columnsApoloSubactivity.put("extend_price", TableInfo.Column("extend_price", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("extend_promotion_price",
            TableInfo.Column("extend_promotion_price", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("attachments", TableInfo.Column("attachments", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("status_id", TableInfo.Column("status_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivity.put("status_at_millis", TableInfo.Column("status_at_millis",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApoloSubactivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Expects the cascade from apolo_activity.id, so subactivities are removed with their
        // activity.
        _foreignKeysApoloSubactivity.add(TableInfo.ForeignKey(
            "apolo_activity", "CASCADE", "NO ACTION", listOf("activity_id"), listOf("id")))
        val _indicesApoloSubactivity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesApoloSubactivity.add(TableInfo.Index("index_apolo_subactivity_activity_id", false,
            listOf("activity_id"), listOf("ASC")))
        _indicesApoloSubactivity.add(TableInfo.Index("index_apolo_subactivity_status_id", false,
            listOf("status_id"), listOf("ASC")))
        // Three indexes are expected, on activity_id, status_id and subactivity_help_id.
        _indicesApoloSubactivity.add(TableInfo.Index("index_apolo_subactivity_subactivity_help_id",
            false, listOf("subactivity_help_id"), listOf("ASC")))
        val _infoApoloSubactivity: TableInfo = TableInfo("apolo_subactivity", _columnsApoloSubactivity,
            _foreignKeysApoloSubactivity, _indicesApoloSubactivity)
        val _existingApoloSubactivity: TableInfo = read(connection, "apolo_subactivity")
        if (!_infoApoloSubactivity.equals(_existingApoloSubactivity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_subactivity(com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity).
              | Expected:
              |${_infoApoloSubactivity}
              | Found:
              |${_existingApoloSubactivity}
              """.trimMargin())
        }
        // Seven columns keyed by id.
        val _columnsApoloSubactivityTraceability: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsApoloSubactivityTraceability.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityTraceability.put("subactivity_id",
            TableInfo.Column("subactivity_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityTraceability.put("status_id", TableInfo.Column("status_id", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityTraceability.put("status", TableInfo.Column("status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityTraceability.put("is_active", TableInfo.Column("is_active", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id360 is expected nullable in this table only.
        _columnsApoloSubactivityTraceability.put("id360", TableInfo.Column("id360", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityTraceability.put("created_at_millis",
            TableInfo.Column("created_at_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApoloSubactivityTraceability: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Expects the cascade from apolo_subactivity.id.
        _foreignKeysApoloSubactivityTraceability.add(TableInfo.ForeignKey(
            "apolo_subactivity", "CASCADE", "NO ACTION", listOf("subactivity_id"),
            listOf("id")))
        val _indicesApoloSubactivityTraceability: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesApoloSubactivityTraceability.add(TableInfo.Index("index_apolo_subactivity_traceability_subactivity_id",
            false, listOf("subactivity_id"), listOf("ASC")))
        _indicesApoloSubactivityTraceability.add(TableInfo.Index("index_apolo_subactivity_traceability_is_active",
            false, listOf("is_active"), listOf("ASC")))
        val _infoApoloSubactivityTraceability: TableInfo = TableInfo("apolo_subactivity_traceability",
            _columnsApoloSubactivityTraceability, _foreignKeysApoloSubactivityTraceability,
            _indicesApoloSubactivityTraceability)
        val _existingApoloSubactivityTraceability: TableInfo = read(connection,
            "apolo_subactivity_traceability")
        if (!_infoApoloSubactivityTraceability.equals(_existingApoloSubactivityTraceability)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_subactivity_traceability(com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity).
              | Expected:
              |${_infoApoloSubactivityTraceability}
              | Found:
              |${_existingApoloSubactivityTraceability}
              """.trimMargin())
        }
        // local_id autoincrements and is expected nullable at key position 1.
        val _columnsApoloSubactivityEvidence: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsApoloSubactivityEvidence.put("local_id", TableInfo.Column("local_id", "INTEGER", false,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        // server_id is expected nullable.
        _columnsApoloSubactivityEvidence.put("server_id", TableInfo.Column("server_id", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("subactivity_id",
            TableInfo.Column("subactivity_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("url", TableInfo.Column("url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("file_uri", TableInfo.Column("file_uri", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("comment", TableInfo.Column("comment", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("ai_approved", TableInfo.Column("ai_approved", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("upload_status_id",
            TableInfo.Column("upload_status_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("error", TableInfo.Column("error", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("created_at_millis",
            TableInfo.Column("created_at_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloSubactivityEvidence.put("updated_at_millis",
            TableInfo.Column("updated_at_millis", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApoloSubactivityEvidence: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysApoloSubactivityEvidence.add(TableInfo.ForeignKey(
            "apolo_subactivity", "CASCADE", "NO ACTION", listOf("subactivity_id"),
            listOf("id")))
        val _indicesApoloSubactivityEvidence: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesApoloSubactivityEvidence.add(TableInfo.Index("index_apolo_subactivity_evidence_subactivity_id",
            false, listOf("subactivity_id"), listOf("ASC")))
        // The unique index on nullable server_id must be expected with unique=true, matching
        // CREATE UNIQUE INDEX.
        _indicesApoloSubactivityEvidence.add(TableInfo.Index("index_apolo_subactivity_evidence_server_id",
            true, listOf("server_id"), listOf("ASC")))
        _indicesApoloSubactivityEvidence.add(TableInfo.Index("index_apolo_subactivity_evidence_upload_status_id",
            false, listOf("upload_status_id"), listOf("ASC")))
        val _infoApoloSubactivityEvidence: TableInfo = TableInfo("apolo_subactivity_evidence",
            _columnsApoloSubactivityEvidence, _foreignKeysApoloSubactivityEvidence,
            _indicesApoloSubactivityEvidence)
        val _existingApoloSubactivityEvidence: TableInfo = read(connection, "apolo_subactivity_evidence")
        if (!_infoApoloSubactivityEvidence.equals(_existingApoloSubactivityEvidence)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_subactivity_evidence(com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity).
              | Expected:
              |${_infoApoloSubactivityEvidence}
              | Found:
              |${_existingApoloSubactivityEvidence}
              """.trimMargin())
        }
        // Eight columns keyed by a supplied id; the response columns and generated_activity_id are
        // nullable.
        val _columnsApoloActivityHelpRequest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsApoloActivityHelpRequest.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityHelpRequest.put("activity_id",
            TableInfo.Column("activity_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityHelpRequest.put("reason", TableInfo.Column("reason", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityHelpRequest.put("created_at_millis",
            TableInfo.Column("created_at_millis", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityHelpRequest.put("response_id360",
            TableInfo.Column("response_id360", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityHelpRequest.put("response_at_millis",
            TableInfo.Column("response_at_millis", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityHelpRequest.put("response", TableInfo.Column("response", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityHelpRequest.put("generated_activity_id",
            TableInfo.Column("generated_activity_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected; both activity columns are only indexed.
        val _foreignKeysApoloActivityHelpRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesApoloActivityHelpRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesApoloActivityHelpRequest.add(TableInfo.Index("index_apolo_activity_help_request_activity_id",
            false, listOf("activity_id"), listOf("ASC")))
        _indicesApoloActivityHelpRequest.add(TableInfo.Index("index_apolo_activity_help_request_generated_activity_id",
            false, listOf("generated_activity_id"), listOf("ASC")))
        val _infoApoloActivityHelpRequest: TableInfo =
            TableInfo("apolo_activity_help_request", _columnsApoloActivityHelpRequest,
            _foreignKeysApoloActivityHelpRequest, _indicesApoloActivityHelpRequest)
        val _existingApoloActivityHelpRequest: TableInfo = read(connection,
            "apolo_activity_help_request")
        if (!_infoApoloActivityHelpRequest.equals(_existingApoloActivityHelpRequest)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_activity_help_request(com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityHelpRequestApoloEntity).
              | Expected:
              |${_infoApoloActivityHelpRequest}
              | Found:
              |${_existingApoloActivityHelpRequest}
              """.trimMargin())
        }
        // Four required columns keyed by id, with no indexes and no foreign keys.
        val _columnsApoloActivityType: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsApoloActivityType.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityType.put("activity_type", TableInfo.Column("activity_type", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityType.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsApoloActivityType.put("priority", TableInfo.Column("priority", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysApoloActivityType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesApoloActivityType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoApoloActivityType: TableInfo = TableInfo("apolo_activity_type",
            _columnsApoloActivityType, _foreignKeysApoloActivityType, _indicesApoloActivityType)
        val _existingApoloActivityType: TableInfo = read(connection, "apolo_activity_type")
        if (!_infoApoloActivityType.equals(_existingApoloActivityType)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |apolo_activity_type(com.global.imac.libdata360.data.local.room.entitites.apolo.catalogs.ActivityTypeApoloEntity).
              | Expected:
              |${_infoApoloActivityType}
              | Found:
              |${_existingApoloActivityType}
              """.trimMargin())
        }
        // Reached only when all 34 tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

    /**
     * Lists the 34 entity tables whose writes Room tracks; a table left out here would not trigger
     * observed queries to run again after changes. The two empty maps declare no shadow-table
     * mappings and no view dependencies. room_master_table is not tracked.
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
     * performClear deletes all rows but keeps the tables and their schema. Passing true tells Room
     * the schema has foreign keys, so it relaxes the checks for the clear and the listed order
     * does not have to put children before parents. room_master_table is not listed, so the
     * identity hash survives.
     */
    public override fun clearAllTables() {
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
     * Keyed by DAO interface, each value lists converter classes that DAO needs. Room checks this
     * map when the database is built and fails if a listed converter was not supplied to the
     * builder. There are 33 entries, one for each DAO getter.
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
            it[ActivityTraceabilityEvidenceDao::class] = ActivityTraceabilityEvidenceDao_Impl.requiredConverters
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
     * An empty set means none of the auto migrations below needs an AutoMigrationSpec, so the
     * builder does not have to be given any.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Room merges these with any migrations given to the builder and chains them by their start
     * and end versions to move a file up to version 30. The spec map argument is not read because
     * no step here takes a spec.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // Listed in ascending version order; each object carries its own version pair, so Room
        // does not rely on list order to choose a path.
        _autoMigrations.add(Database360_AutoMigration_22_23_Impl())
        _autoMigrations.add(Database360_AutoMigration_23_25_Impl())
        _autoMigrations.add(Database360_AutoMigration_25_26_Impl())
        _autoMigrations.add(Database360_AutoMigration_26_27_Impl())
        _autoMigrations.add(Database360_AutoMigration_27_28_Impl())
        return _autoMigrations
    }

    /**
     * Reading value builds the DAO on the first call and returns the cached instance afterwards.
     * The getters below work the same way, each reading only its own field.
     */
    public override fun getProfile360Dao(): Profile360Dao = _profile360Dao.value

    public override fun getRolesDao(): RolesDao = _rolesDao.value

    public override fun getPropsRolesDao(): PropsRoleDao = _propsRoleDao.value

    public override fun getDeviceDao(): DeviceDao = _deviceDao.value

    public override fun getMonitoringDao(): MonitoringDao = _monitoringDao.value

    /**
     * The routes working day DAO has its own cached field and getter further down; this getter
     * serves the working day status DAO.
     */
    public override fun getWorkingDayDao(): WorkingDayDao = _workingDayDao.value

    public override fun getFileMessageDao(): FileMessageDao = _fileMessageDao.value

    public override fun getMessageDao(): MessageDao = _messageDao.value

    public override fun getChatRequestedDao(): ChatRequestedDao = _chatRequestedDao.value

    public override fun getRoomsDao(): RoomsDao = _roomsDao.value

    public override fun getRoomMembersDao(): RoomMembersDao = _roomMembersDao.value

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
   * Reads the routes field, which is separate from _workingDayDao; the two DAO types differ, so
   * swapping the fields would not compile.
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

  /**
   * The last getter; a new DAO needs a lazy field, a getter, a converter map entry, and its tables
   * added to the create, drop, tracker, clear and validation lists.
   */
  public override fun getActivityTypeApoloDao(): ActivityTypeApoloDao =
      _activityTypeApoloDao.value
}
