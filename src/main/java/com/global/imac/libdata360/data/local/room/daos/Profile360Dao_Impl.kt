/*
 * Stores and reads the profile record in the SQLite table profile360_table through Room,
 * implementing Profile360Dao. The constructor builds two statement adapters once. One inserts a
 * whole entity and replaces conflicting rows; the other updates a row found by user_id. Both bind
 * all 57 entity properties in the same column order. Each suspend method hands its work to
 * performSuspending, which supplies a connection: writes run inside a transaction, and the read
 * runs read-only. Reads map columns back by name, while the adapters rely on bind positions
 * matching their SQL text, and Booleans are stored as the integers 1 and 0 throughout.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase through its constructor and keeps it for every call. Beyond that, its
 * only state is the two adapters, built once in init and reused. Each method gets a fresh
 * connection from performSuspending rather than holding one.
 */
@Suppress(names = ["RedundantVisibilityModifier", "LocalVariableName", "UNNECESSARY_SAFE_CALL", "UNUSED_PARAMETER", "useless_cast", "useless_is_check", "UNCHECKED_CAST"])
public class Profile360Dao_Impl(
  __db: RoomDatabase,
) : Profile360Dao {
  /**
   * The database every performSuspending call runs against; it is set once in init and never
   * replaced.
   */
  private val db: RoomDatabase

  /**
   * Writes a whole entity with INSERT OR REPLACE; only insert uses it.
   */
  private val insertAdapterOfProfile360Entity: EntityInsertAdapter<Profile360Entity>

  /**
   * Rewrites every column of the row matched by user_id; only updateProfile360 uses it.
   */
  private val updateAdapterOfProfile360Entity: EntityDeleteOrUpdateAdapter<Profile360Entity>
  /**
   * Both adapters are anonymous subclasses that supply the SQL text through createQuery and the
   * values through bind; the base classes run that SQL with those values.
   */
  init {
    this.db = __db
    this.insertAdapterOfProfile360Entity = object : EntityInsertAdapter<Profile360Entity>() {
      // Lists 57 columns and 57 placeholders, and placeholder n takes the value bound at index n,
      // so a column added here needs its bind call at the matching position. OR REPLACE makes
      // SQLite delete any row that clashes on a primary or unique key before writing the new one,
      // so inserting the same key twice leaves one row instead of raising an error.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profile360_table` (`user_id`,`email`,`municipality_of_birth`,`hypertension`,`time_spent`,`entity_of_birth`,`nationality`,`gender`,`organ_donor`,`time_created`,`id`,`obesity`,`medical_condition`,`pregnant`,`landline_telephone`,`weight`,`address`,`add_without_request`,`phone_contact`,`rh`,`platform`,`heart_disease`,`active`,`url_image`,`date_updated`,`renal_disease`,`medical_conditions`,`smoking`,`icon`,`date_of_birth`,`marital_status`,`height`,`favorite_food`,`favorite_dessert`,`name`,`contact_name`,`place_of_birth`,`drug`,`pulmonary_disease`,`date_created`,`waist_measurement`,`none`,`postal_code`,`time_updated`,`allergies`,`segment`,`last_name`,`mother_name`,`sessionId`,`cancer`,`diabetes`,`account`,`work_area`,`position`,`company`,`phone_number`,`work_center`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds parameters 1 to 57 in the column order of the query above: String properties go in
      // as text, and each Boolean property goes in as a long.
      protected override fun bind(statement: SQLiteStatement, entity: Profile360Entity) {
        // Each text value is bound exactly as the property holds it; no trimming or defaulting
        // happens here.
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.email)
        statement.bindText(3, entity.municipalityOfBirth)
        // SQLite has no boolean type, so true becomes 1 and false becomes 0; the same conversion
        // repeats for every Boolean property below.
        val _tmp: Int = if (entity.hypertension) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.timeSpent)
        statement.bindText(6, entity.entityOfBirth)
        statement.bindText(7, entity.nationality)
        statement.bindText(8, entity.gender)
        val _tmp_1: Int = if (entity.organDonor) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindText(10, entity.timeCreated)
        // id is bound as an ordinary text column at position 11; the update adapter does not match
        // on it.
        statement.bindText(11, entity.id)
        val _tmp_2: Int = if (entity.obesity) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        statement.bindText(13, entity.medicalCondition)
        val _tmp_3: Int = if (entity.pregnant) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        statement.bindText(15, entity.landlineTelephone)
        statement.bindText(16, entity.weight)
        // The column name is the exact spelling sessionId rather than snake case, and the SQL text
        // and the read path both use that spelling.
        statement.bindText(17, entity.address)
        val _tmp_4: Int = if (entity.addWithoutRequest) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
        statement.bindText(19, entity.phoneContact)
        statement.bindText(20, entity.rh)
        statement.bindText(21, entity.platform)
        statement.bindText(22, entity.heartDisease)
        val _tmp_5: Int = if (entity.active) 1 else 0
        statement.bindLong(23, _tmp_5.toLong())
        statement.bindText(24, entity.urlImage)
        statement.bindText(25, entity.dateUpdated)
        statement.bindText(26, entity.renalDisease)
        statement.bindText(27, entity.medicalConditions)
        val _tmp_6: Int = if (entity.smoking) 1 else 0
        statement.bindLong(28, _tmp_6.toLong())
        statement.bindText(29, entity.icon)
        statement.bindText(30, entity.dateOfBirth)
        statement.bindText(31, entity.maritalStatus)
        statement.bindText(32, entity.height)
        statement.bindText(33, entity.favoriteFood)
        statement.bindText(34, entity.favoriteDessert)
        statement.bindText(35, entity.name)
        statement.bindText(36, entity.contactName)
        statement.bindText(37, entity.placeOfBirth)
        statement.bindText(38, entity.drug)
        val _tmp_7: Int = if (entity.pulmonaryDisease) 1 else 0
        statement.bindLong(39, _tmp_7.toLong())
        statement.bindText(40, entity.dateCreated)
        statement.bindText(41, entity.waistMeasurement)
        val _tmp_8: Int = if (entity.none) 1 else 0
        statement.bindLong(42, _tmp_8.toLong())
        statement.bindText(43, entity.postalCode)
        statement.bindText(44, entity.timeUpdated)
        statement.bindText(45, entity.allergies)
        statement.bindText(46, entity.segment)
        statement.bindText(47, entity.lastName)
        statement.bindText(48, entity.motherName)
        statement.bindText(49, entity.sessionId)
        val _tmp_9: Int = if (entity.cancer) 1 else 0
        statement.bindLong(50, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.diabetes) 1 else 0
        statement.bindLong(51, _tmp_10.toLong())
        statement.bindText(52, entity.account)
        statement.bindText(53, entity.workArea)
        statement.bindText(54, entity.position)
        statement.bindText(55, entity.company)
        statement.bindText(56, entity.phoneNumber)
        statement.bindText(57, entity.workCenter)
      }
    }
    this.updateAdapterOfProfile360Entity = object : EntityDeleteOrUpdateAdapter<Profile360Entity>() {
      // SET covers the same 57 columns in the same order as the insert, and the WHERE clause adds
      // a 58th placeholder. OR ABORT makes a constraint violation undo this statement's change and
      // throw to the caller instead of silently skipping the row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `profile360_table` SET `user_id` = ?,`email` = ?,`municipality_of_birth` = ?,`hypertension` = ?,`time_spent` = ?,`entity_of_birth` = ?,`nationality` = ?,`gender` = ?,`organ_donor` = ?,`time_created` = ?,`id` = ?,`obesity` = ?,`medical_condition` = ?,`pregnant` = ?,`landline_telephone` = ?,`weight` = ?,`address` = ?,`add_without_request` = ?,`phone_contact` = ?,`rh` = ?,`platform` = ?,`heart_disease` = ?,`active` = ?,`url_image` = ?,`date_updated` = ?,`renal_disease` = ?,`medical_conditions` = ?,`smoking` = ?,`icon` = ?,`date_of_birth` = ?,`marital_status` = ?,`height` = ?,`favorite_food` = ?,`favorite_dessert` = ?,`name` = ?,`contact_name` = ?,`place_of_birth` = ?,`drug` = ?,`pulmonary_disease` = ?,`date_created` = ?,`waist_measurement` = ?,`none` = ?,`postal_code` = ?,`time_updated` = ?,`allergies` = ?,`segment` = ?,`last_name` = ?,`mother_name` = ?,`sessionId` = ?,`cancer` = ?,`diabetes` = ?,`account` = ?,`work_area` = ?,`position` = ?,`company` = ?,`phone_number` = ?,`work_center` = ? WHERE `user_id` = ?"

      // Binds positions 1 to 57 the same way the insert adapter does, then binds the key for the
      // WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: Profile360Entity) {
        // user_id is written at position 1 and matched at position 58 from the same property, so
        // this update can never change a row's user_id. An entity whose userId has no stored row
        // updates nothing.
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.email)
        statement.bindText(3, entity.municipalityOfBirth)
        val _tmp: Int = if (entity.hypertension) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        statement.bindText(5, entity.timeSpent)
        statement.bindText(6, entity.entityOfBirth)
        statement.bindText(7, entity.nationality)
        statement.bindText(8, entity.gender)
        val _tmp_1: Int = if (entity.organDonor) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindText(10, entity.timeCreated)
        statement.bindText(11, entity.id)
        val _tmp_2: Int = if (entity.obesity) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
        statement.bindText(13, entity.medicalCondition)
        val _tmp_3: Int = if (entity.pregnant) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        statement.bindText(15, entity.landlineTelephone)
        statement.bindText(16, entity.weight)
        statement.bindText(17, entity.address)
        val _tmp_4: Int = if (entity.addWithoutRequest) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
        statement.bindText(19, entity.phoneContact)
        statement.bindText(20, entity.rh)
        statement.bindText(21, entity.platform)
        statement.bindText(22, entity.heartDisease)
        val _tmp_5: Int = if (entity.active) 1 else 0
        statement.bindLong(23, _tmp_5.toLong())
        statement.bindText(24, entity.urlImage)
        statement.bindText(25, entity.dateUpdated)
        statement.bindText(26, entity.renalDisease)
        statement.bindText(27, entity.medicalConditions)
        val _tmp_6: Int = if (entity.smoking) 1 else 0
        statement.bindLong(28, _tmp_6.toLong())
        statement.bindText(29, entity.icon)
        statement.bindText(30, entity.dateOfBirth)
        statement.bindText(31, entity.maritalStatus)
        statement.bindText(32, entity.height)
        statement.bindText(33, entity.favoriteFood)
        statement.bindText(34, entity.favoriteDessert)
        statement.bindText(35, entity.name)
        statement.bindText(36, entity.contactName)
        statement.bindText(37, entity.placeOfBirth)
        statement.bindText(38, entity.drug)
        val _tmp_7: Int = if (entity.pulmonaryDisease) 1 else 0
        statement.bindLong(39, _tmp_7.toLong())
        statement.bindText(40, entity.dateCreated)
        statement.bindText(41, entity.waistMeasurement)
        val _tmp_8: Int = if (entity.none) 1 else 0
        statement.bindLong(42, _tmp_8.toLong())
        statement.bindText(43, entity.postalCode)
        statement.bindText(44, entity.timeUpdated)
        statement.bindText(45, entity.allergies)
        statement.bindText(46, entity.segment)
        statement.bindText(47, entity.lastName)
        statement.bindText(48, entity.motherName)
        statement.bindText(49, entity.sessionId)
        val _tmp_9: Int = if (entity.cancer) 1 else 0
        statement.bindLong(50, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.diabetes) 1 else 0
        statement.bindLong(51, _tmp_10.toLong())
        statement.bindText(52, entity.account)
        statement.bindText(53, entity.workArea)
        statement.bindText(54, entity.position)
        statement.bindText(55, entity.company)
        statement.bindText(56, entity.phoneNumber)
        statement.bindText(57, entity.workCenter)
        // Binds the WHERE value. With userId u1, the statement becomes SET user_id = u1, ... WHERE
        // user_id = u1.
        statement.bindText(58, entity.userId)
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns nothing, so the caller cannot tell whether a
   * row was added fresh or replaced an existing one.
   */
  public override suspend fun insert(profile: Profile360Entity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfProfile360Entity.insert(_connection, profile)
  }

  /**
   * Returns how many rows the UPDATE changed: one for each row whose user_id equals the entity's,
   * and 0 when none matches, which is how a caller learns the profile was missing. The running
   * total starts at 0 and takes a single handle result, since only one entity is passed.
   */
  public override suspend fun updateProfile360(profile360Entity: Profile360Entity): Int = performSuspending(db, false, true) { _connection ->
    var _result: Int = 0
    // handle binds the entity into the UPDATE, runs it, and yields the affected-row count that is
    // added to the total.
    _result += updateAdapterOfProfile360Entity.handle(_connection, profile360Entity)
    _result
  }

  /**
   * Runs read-only and outside a transaction. Returns the first row SQLite yields, or null when
   * the table is empty. Because LIMIT 1 has no ORDER BY, this query does not fix which row comes
   * back when several exist.
   */
  public override suspend fun getProfile360(): Profile360Entity? = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM profile360_table LIMIT 1"
    // The finally block below closes this statement, so it is released even when a column lookup
    // or a read throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up by name because SELECT * returns columns in table order,
      // which need not match the insert's order. A missing column throws here, before any row is
      // read.
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfMunicipalityOfBirth: Int = getColumnIndexOrThrow(_stmt, "municipality_of_birth")
      val _columnIndexOfHypertension: Int = getColumnIndexOrThrow(_stmt, "hypertension")
      val _columnIndexOfTimeSpent: Int = getColumnIndexOrThrow(_stmt, "time_spent")
      val _columnIndexOfEntityOfBirth: Int = getColumnIndexOrThrow(_stmt, "entity_of_birth")
      val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfOrganDonor: Int = getColumnIndexOrThrow(_stmt, "organ_donor")
      val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfObesity: Int = getColumnIndexOrThrow(_stmt, "obesity")
      val _columnIndexOfMedicalCondition: Int = getColumnIndexOrThrow(_stmt, "medical_condition")
      val _columnIndexOfPregnant: Int = getColumnIndexOrThrow(_stmt, "pregnant")
      val _columnIndexOfLandlineTelephone: Int = getColumnIndexOrThrow(_stmt, "landline_telephone")
      val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfAddWithoutRequest: Int = getColumnIndexOrThrow(_stmt, "add_without_request")
      val _columnIndexOfPhoneContact: Int = getColumnIndexOrThrow(_stmt, "phone_contact")
      val _columnIndexOfRh: Int = getColumnIndexOrThrow(_stmt, "rh")
      val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
      val _columnIndexOfHeartDisease: Int = getColumnIndexOrThrow(_stmt, "heart_disease")
      val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
      val _columnIndexOfUrlImage: Int = getColumnIndexOrThrow(_stmt, "url_image")
      val _columnIndexOfDateUpdated: Int = getColumnIndexOrThrow(_stmt, "date_updated")
      val _columnIndexOfRenalDisease: Int = getColumnIndexOrThrow(_stmt, "renal_disease")
      val _columnIndexOfMedicalConditions: Int = getColumnIndexOrThrow(_stmt, "medical_conditions")
      val _columnIndexOfSmoking: Int = getColumnIndexOrThrow(_stmt, "smoking")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "date_of_birth")
      val _columnIndexOfMaritalStatus: Int = getColumnIndexOrThrow(_stmt, "marital_status")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfFavoriteFood: Int = getColumnIndexOrThrow(_stmt, "favorite_food")
      val _columnIndexOfFavoriteDessert: Int = getColumnIndexOrThrow(_stmt, "favorite_dessert")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfContactName: Int = getColumnIndexOrThrow(_stmt, "contact_name")
      val _columnIndexOfPlaceOfBirth: Int = getColumnIndexOrThrow(_stmt, "place_of_birth")
      val _columnIndexOfDrug: Int = getColumnIndexOrThrow(_stmt, "drug")
      val _columnIndexOfPulmonaryDisease: Int = getColumnIndexOrThrow(_stmt, "pulmonary_disease")
      val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
      val _columnIndexOfWaistMeasurement: Int = getColumnIndexOrThrow(_stmt, "waist_measurement")
      val _columnIndexOfNone: Int = getColumnIndexOrThrow(_stmt, "none")
      val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postal_code")
      val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
      val _columnIndexOfAllergies: Int = getColumnIndexOrThrow(_stmt, "allergies")
      val _columnIndexOfSegment: Int = getColumnIndexOrThrow(_stmt, "segment")
      val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
      val _columnIndexOfMotherName: Int = getColumnIndexOrThrow(_stmt, "mother_name")
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
      val _columnIndexOfCancer: Int = getColumnIndexOrThrow(_stmt, "cancer")
      val _columnIndexOfDiabetes: Int = getColumnIndexOrThrow(_stmt, "diabetes")
      val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
      val _columnIndexOfWorkArea: Int = getColumnIndexOrThrow(_stmt, "work_area")
      val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
      val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
      val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
      val _columnIndexOfWorkCenter: Int = getColumnIndexOrThrow(_stmt, "work_center")
      // Declared without a value so that each branch below must assign it exactly once.
      val _result: Profile360Entity?
      if (_stmt.step()) {
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpMunicipalityOfBirth: String
        _tmpMunicipalityOfBirth = _stmt.getText(_columnIndexOfMunicipalityOfBirth)
        val _tmpHypertension: Boolean
        val _tmp: Int
        // Reads the stored integer and treats any nonzero value as true, so 1 reads as true and 0
        // as false. This mirrors the 1/0 written by both adapters and repeats for each Boolean
        // column.
        _tmp = _stmt.getLong(_columnIndexOfHypertension).toInt()
        _tmpHypertension = _tmp != 0
        val _tmpTimeSpent: String
        _tmpTimeSpent = _stmt.getText(_columnIndexOfTimeSpent)
        val _tmpEntityOfBirth: String
        _tmpEntityOfBirth = _stmt.getText(_columnIndexOfEntityOfBirth)
        val _tmpNationality: String
        _tmpNationality = _stmt.getText(_columnIndexOfNationality)
        val _tmpGender: String
        _tmpGender = _stmt.getText(_columnIndexOfGender)
        val _tmpOrganDonor: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfOrganDonor).toInt()
        _tmpOrganDonor = _tmp_1 != 0
        val _tmpTimeCreated: String
        _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpObesity: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfObesity).toInt()
        _tmpObesity = _tmp_2 != 0
        val _tmpMedicalCondition: String
        _tmpMedicalCondition = _stmt.getText(_columnIndexOfMedicalCondition)
        val _tmpPregnant: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPregnant).toInt()
        _tmpPregnant = _tmp_3 != 0
        val _tmpLandlineTelephone: String
        _tmpLandlineTelephone = _stmt.getText(_columnIndexOfLandlineTelephone)
        val _tmpWeight: String
        _tmpWeight = _stmt.getText(_columnIndexOfWeight)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpAddWithoutRequest: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfAddWithoutRequest).toInt()
        _tmpAddWithoutRequest = _tmp_4 != 0
        val _tmpPhoneContact: String
        _tmpPhoneContact = _stmt.getText(_columnIndexOfPhoneContact)
        val _tmpRh: String
        _tmpRh = _stmt.getText(_columnIndexOfRh)
        val _tmpPlatform: String
        _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
        val _tmpHeartDisease: String
        _tmpHeartDisease = _stmt.getText(_columnIndexOfHeartDisease)
        val _tmpActive: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfActive).toInt()
        _tmpActive = _tmp_5 != 0
        val _tmpUrlImage: String
        _tmpUrlImage = _stmt.getText(_columnIndexOfUrlImage)
        val _tmpDateUpdated: String
        _tmpDateUpdated = _stmt.getText(_columnIndexOfDateUpdated)
        val _tmpRenalDisease: String
        _tmpRenalDisease = _stmt.getText(_columnIndexOfRenalDisease)
        val _tmpMedicalConditions: String
        _tmpMedicalConditions = _stmt.getText(_columnIndexOfMedicalConditions)
        val _tmpSmoking: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfSmoking).toInt()
        _tmpSmoking = _tmp_6 != 0
        val _tmpIcon: String
        _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        val _tmpDateOfBirth: String
        _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        val _tmpMaritalStatus: String
        _tmpMaritalStatus = _stmt.getText(_columnIndexOfMaritalStatus)
        val _tmpHeight: String
        _tmpHeight = _stmt.getText(_columnIndexOfHeight)
        val _tmpFavoriteFood: String
        _tmpFavoriteFood = _stmt.getText(_columnIndexOfFavoriteFood)
        val _tmpFavoriteDessert: String
        _tmpFavoriteDessert = _stmt.getText(_columnIndexOfFavoriteDessert)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpContactName: String
        _tmpContactName = _stmt.getText(_columnIndexOfContactName)
        val _tmpPlaceOfBirth: String
        _tmpPlaceOfBirth = _stmt.getText(_columnIndexOfPlaceOfBirth)
        val _tmpDrug: String
        _tmpDrug = _stmt.getText(_columnIndexOfDrug)
        val _tmpPulmonaryDisease: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfPulmonaryDisease).toInt()
        _tmpPulmonaryDisease = _tmp_7 != 0
        val _tmpDateCreated: String
        _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
        val _tmpWaistMeasurement: String
        _tmpWaistMeasurement = _stmt.getText(_columnIndexOfWaistMeasurement)
        val _tmpNone: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfNone).toInt()
        _tmpNone = _tmp_8 != 0
        val _tmpPostalCode: String
        _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
        val _tmpTimeUpdated: String
        _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
        val _tmpAllergies: String
        _tmpAllergies = _stmt.getText(_columnIndexOfAllergies)
        val _tmpSegment: String
        _tmpSegment = _stmt.getText(_columnIndexOfSegment)
        val _tmpLastName: String
        _tmpLastName = _stmt.getText(_columnIndexOfLastName)
        val _tmpMotherName: String
        _tmpMotherName = _stmt.getText(_columnIndexOfMotherName)
        val _tmpSessionId: String
        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
        val _tmpCancer: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfCancer).toInt()
        _tmpCancer = _tmp_9 != 0
        val _tmpDiabetes: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfDiabetes).toInt()
        _tmpDiabetes = _tmp_10 != 0
        val _tmpAccount: String
        _tmpAccount = _stmt.getText(_columnIndexOfAccount)
        val _tmpWorkArea: String
        _tmpWorkArea = _stmt.getText(_columnIndexOfWorkArea)
        val _tmpPosition: String
        _tmpPosition = _stmt.getText(_columnIndexOfPosition)
        val _tmpCompany: String
        _tmpCompany = _stmt.getText(_columnIndexOfCompany)
        val _tmpPhoneNumber: String
        _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
        val _tmpWorkCenter: String
        _tmpWorkCenter = _stmt.getText(_columnIndexOfWorkCenter)
        // Passes the 57 values by position, so their order must match the parameters of
        // Profile360Entity's constructor, not the SELECT column order. Swapping two String
        // arguments would still compile but would put data in the wrong properties.
        _result = Profile360Entity(_tmpUserId,_tmpEmail,_tmpMunicipalityOfBirth,_tmpHypertension,_tmpTimeSpent,_tmpEntityOfBirth,_tmpNationality,_tmpGender,_tmpOrganDonor,_tmpTimeCreated,_tmpId,_tmpObesity,_tmpMedicalCondition,_tmpPregnant,_tmpLandlineTelephone,_tmpWeight,_tmpAddress,_tmpAddWithoutRequest,_tmpPhoneContact,_tmpRh,_tmpPlatform,_tmpHeartDisease,_tmpActive,_tmpUrlImage,_tmpDateUpdated,_tmpRenalDisease,_tmpMedicalConditions,_tmpSmoking,_tmpIcon,_tmpDateOfBirth,_tmpMaritalStatus,_tmpHeight,_tmpFavoriteFood,_tmpFavoriteDessert,_tmpName,_tmpContactName,_tmpPlaceOfBirth,_tmpDrug,_tmpPulmonaryDisease,_tmpDateCreated,_tmpWaistMeasurement,_tmpNone,_tmpPostalCode,_tmpTimeUpdated,_tmpAllergies,_tmpSegment,_tmpLastName,_tmpMotherName,_tmpSessionId,_tmpCancer,_tmpDiabetes,_tmpAccount,_tmpWorkArea,_tmpPosition,_tmpCompany,_tmpPhoneNumber,_tmpWorkCenter)
      } else {
        _result = null
      }
      // This value becomes the result of the try block, and so of the lambda and of the method.
      _result
    } finally {
      // Closing ends only this prepared statement; the connection itself stays with
      // performSuspending.
      _stmt.close()
    }
  }

  /**
   * Deletes every row in profile360_table inside a write transaction and returns how many rows
   * were removed.
   */
  public override suspend fun truncateTable(): Int = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM profile360_table"

    // step runs the DELETE once. Its boolean result is ignored because a DELETE produces no result
    // rows.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      // The statement is closed before the count is read; the change count is kept by the
      // connection, not by the statement.
      _stmt.close()
    }
    // Reads SQLite's changed-row count for the last statement run on this connection: with one
    // stored profile the result is 1, and on an empty table it is 0. It must run after step and on
    // the same connection, or it would report some other statement's count.
    getTotalChangedRows(_connection)
  }

  /**
   * Room asks this for the type converter classes that this DAO depends on.
   */
  public companion object {
    /**
     * Empty because every property maps directly to TEXT or to INTEGER, so no converter classes
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
