/*
 * Stores and reads app data in four Preferences DataStores tied to a Koin-injected Context: a
 * user-session store, a store for values such as the Firebase token, and two generic key-value
 * stores, one of which is marked forever. Typed getters take one snapshot of the mapped user flow
 * with first(). Most save functions switch to Dispatchers.IO and hand off to block helpers. The
 * generic save, get and getInFlow derive a typed key from the reified type and choose a store
 * through the preferencesForever flag. Koin must already be started when the object is first
 * touched, because dataUser reads context during object initialization.
 */
package com.global.imac.libdata360.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.data.socket.chat.requests.room.SocketCommon
import com.global.imac.libdata360.domain.models.chat.enums.StatusRequestChatSocketEnum
import com.global.imac.libdata360.domain.models.chat.enums.TypeRequestSocketChat
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object Datastore360 : KoinComponent {

    //region Variables
    internal val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "data_user")
    /**
     * Kept apart from userDataStore; getFirebaseToken reads its token from here, not from the user
     * model.
     */
    internal val Context.dataAlwaysAvailable: DataStore<Preferences> by preferencesDataStore(name = "data_always_available")
    val Context.configDataStore: DataStore<Preferences> by preferencesDataStore(name = "info_data")
    /**
     * Used by save, get and getInFlow only when preferencesForever is true; otherwise they use
     * configDataStore.
     */
    val Context.configForever: DataStore<Preferences> by preferencesDataStore(name = "info_data_forever")
    /**
     * The lazy inject resolves on first access, and that happens as soon as dataUser is
     * initialized.
     */
    val context: Context by inject()
    //endregion

    //region Flows
    val dataUser = context.userDataStore.data.map {
        // Every emission of the user store is rebuilt as a UserDataStoreModel, so each getter
        // below sees one whole snapshot from first().
        it.mapToUserDataStoreModel()
    }
    //endregion

    //region Functions

    //region Save values
    suspend fun saveDataUser(userDataStore: UserDataStoreModel) {
        withContext(Dispatchers.IO) {
            saveDataUserBlock(userDataStore)
        }
    }

    suspend fun saveAuthToken(authToken: String) = withContext(Dispatchers.IO) {
        saveAuthTokenBlock(authToken)
    }

    suspend fun saveDeviceId(deviceId: String) = withContext(Dispatchers.IO) {
        saveDeviceIdBlock(deviceId)
    }

    suspend fun saveStatusWorkingDay(workingDayStatus: WorkingDayStatus) = withContext(Dispatchers.IO) {
        saveStatusWorkingDayBlock(workingDayStatus)
    }

    /**
     * Unlike the other savers, this one does not switch to Dispatchers.IO; it passes the mutable
     * preferences into the block, so the write lands inside this edit transaction.
     */
    suspend fun saveDeviceModuleId(deviceModuleId: String) {
        context.userDataStore.edit {
            saveDeviceModuleIdBlock(deviceModuleId, it)
        }
    }

    suspend fun saveFirebaseToken(firebaseToken: String) = withContext(Dispatchers.IO) {
        saveFirebaseTokenBlock(firebaseToken)
    }

    suspend fun saveSocketId(socketId: String) = withContext(Dispatchers.IO) {
        saveSocketIdBlock(socketId)
    }
    //endregion

    //region Getters
    suspend fun getId360() = dataUser.first().id360

    /**
     * Joins the parts in the order first, maternal, last with single spaces, e.g. "a", "b", "c"
     * gives "a b c". Each part comes from its own first() read.
     */
    suspend fun getNameComplete() =
        dataUser.first().firstName + " " + dataUser.first().maternalName + " " + dataUser.first().lastName

    suspend fun getAuthToken() = dataUser.first().authToken

    suspend fun getDataUser() = dataUser.first()

    suspend fun getDeviceIdCurrent() = dataUser.first().deviceId

    suspend fun getStatusWorkingDay() = dataUser.first().statusWorkingDay

    suspend fun getDeviceModuleId() = dataUser.first().moduleDeviceId

    suspend fun getSocketId() = dataUser.first().socketId

    suspend fun getVideoAnalyticsId() = dataUser.first().videoAnalyticsId

    suspend fun getFirebaseToken(): String {
        // Emits the token from the current preferences and stops after the first value.
        return context.dataAlwaysAvailable.data.map { preferences ->
            preferences.mapToFirebaseToken()
        }.first()
    }

    suspend fun getSocketCommon(
        roomId: String,
        typeRequestSocketChat: TypeRequestSocketChat,
        statusRequest: StatusRequestChatSocketEnum = StatusRequestChatSocketEnum.PENDING
    ): SocketCommon {
        // One snapshot, so id360, sessionId and socketId all come from the same stored state.
        val dataUsuario = dataUser.first()

       // Date and time are taken when the call is made, not when the message is sent.
       return SocketCommon(
            id360 = dataUsuario.id360,
            sessionId = dataUsuario.sessionId,
            sendDate = DateUtils.getDateCurrentYearMonthDay(),
            sendHour = DateUtils.getTimeCurrentHoursMinutesSeconds(),
            socketId = dataUsuario.socketId,
            roomId = roomId,
            petitionId = typeRequestSocketChat.id,
            typeRequestSocketChat = typeRequestSocketChat,
            statusRequest = statusRequest
        )
    }
    //endregion

    //region Class generica
    //region preferencesKeyOf
    // Crea la key de Preferences correspondiente al tipo reificado T
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> preferencesKeyOf(name: String): Preferences.Key<T> = when (T::class) {
        // The branch is chosen from T's class, e.g. T = Int gives intPreferencesKey. The final
        // cast is unchecked because the branches build keys of different types. Any other type,
        // such as Set<String>, throws IllegalArgumentException.
        String::class -> stringPreferencesKey(name)
        Int::class -> intPreferencesKey(name)
        Boolean::class -> booleanPreferencesKey(name)
        Long::class -> longPreferencesKey(name)
        Float::class -> floatPreferencesKey(name)
        Double::class -> doublePreferencesKey(name)
        else -> throw IllegalArgumentException("Tipo no soportado para DataStore: ${T::class}")
    } as Preferences.Key<T>
    //endregion
    //region save
    suspend inline fun <reified T : Any> save(
        key: String,
        value: T,
        preferencesForever: Boolean = false,
    ) {
        // T is inferred from value, so saving 5 under a name creates an Int key; later reads must
        // use the same type for that name.
        val prefKey = preferencesKeyOf<T>(key)
        (if (preferencesForever) context.configForever else context.configDataStore).edit {
            // The store is picked by preferencesForever, so get and getInFlow must pass the same
            // flag to find the value.
            saveBlock(prefKey, value, it)
        }
    }
    //endregion
    //region get
    inline fun <reified T : Any> getInFlow(
        key: String,
        defaultValue: T,
        preferencesForever: Boolean = false,
    ): Flow<T> {
        val prefKey = preferencesKeyOf<T>(key)
        // Each emission goes through mapInFlow with defaultValue. flowOn moves the upstream
        // reading onto Dispatchers.IO.
        return (if (preferencesForever) context.configForever else context.configDataStore).data.map {
            it.mapInFlow(prefKey, defaultValue)
        }.flowOn(Dispatchers.IO)
    }

    suspend inline fun <reified T : Any> get(
        key: String,
        defaultValue: T,
        preferencesForever: Boolean = false
    ) = withContext(Dispatchers.IO) {
        // getBlock receives the raw key name and the flag rather than a prebuilt typed key.
        getBlock(key, preferencesForever, defaultValue)
    }
    //endregion
    //endregion

    //region Especial
    suspend fun clearAllData() = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO like the other special operations.
        clearAllDataBlock()
    }

    /**
     * Guarda un nuevo objeto NewApkVersionDownloadedModel en el Data Store.
     *
     * @param downloadId El ID de la descarga de la nueva versión de la APK.
     * @param version La versión de la nueva APK que se está guardando.
     * **/
    suspend fun saveNewApkVersionDownloadedModel(downloadId: Long, version: Long) =
        withContext(Dispatchers.IO) {
            // Both values are passed on as Long.
            saveNewApkVersionDownloadedModelBlock(downloadId, version)
        }

    suspend fun getNewApkVersionDownloadedModel() =
        withContext(Dispatchers.IO) {
            // Reads on Dispatchers.IO and returns whatever the block yields.
            getNewApkVersionDownloadedModelBlock()
        }
    //endregion

    //endregion

}
