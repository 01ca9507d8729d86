/*
 * Signs a user in through ControlRepository, either with credentials or by replaying a stored
 * access token, and turns the response into a LoginResult. When the server accepts the login, the
 * password and token go into the encrypted preferences DataStore. postLogin then writes the
 * profile, devices, roles and monitoring entry to the local Room repositories and a user snapshot
 * to Datastore360. After that it registers the device module, fetches an authorization token,
 * syncs the directory and chat rooms and logs into video analytics. Failures in those follow-up
 * steps are only logged and still end in Success. The callback overloads run the suspend versions
 * on IO and deliver the result on Main.
 */
package com.global.imac.libdata360.domain.usecases.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesSerializer
import android.app.Application
import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.datastore.models.toUserDataStoreModel
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.data.local.room.entitites.toDeviceEntity
import com.global.imac.libdata360.data.local.room.entitites.toMonitoringEntity
import com.global.imac.libdata360.data.local.room.entitites.toProfile360Entity
import com.global.imac.libdata360.data.local.room.entitites.toRolesEntity
import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.MonitoringLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.LoginRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ReloadLoginRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.LoginResponse
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import com.global.imac.libdata360.domain.models.user.DeviceModel
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.network.ApiException
import com.global.imac.libdata360.domain.usecases.account.GetAuthorizationTokenUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.videoclaro.housecamera.VideoAnalyticsLoginUseCase
import com.global.imac.libdata360.utils.PhoneUtils
import com.global.imac.libdata360.utils.UniqueIdGenerator
import com.global.imac.libdata360.domain.models.user.toDeviceModel
import com.global.imac.libdata360.domain.models.user.toMonitoringModel
import com.global.imac.libdata360.domain.models.user.toProfile360Model
import com.global.imac.libdata360.domain.models.user.toRoleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Declared at top level so the dataStore delegate keeps a single DataStore per process for this
 * file, which DataStore needs to avoid two instances writing it at once; content is read and
 * written through EncryptedPreferencesSerializer.
 */
val Context.encryptedPreferences: DataStore<EncryptedPreferencesModel> by dataStore(
    fileName = "encrypted.preferences",
    serializer = EncryptedPreferencesSerializer
)

/**
 * Holds no mutable state of its own; everything a login produces is written to the injected
 * repositories, the encrypted preferences and Datastore360.
 */
class LoginUserUseCase(
    private val controlRepository: ControlRepository,
    private val profile360LocalRepository: Profile360LocalRepository,
    private val devicesLocalRepository: DevicesLocalRepository,
    private val rolesLocalRepository: RolesLocalRepository,
    private val propRolesLocalRepository: PropRolesLocalRepository,
    private val monitoringLocalRepository: MonitoringLocalRepository,
    private val application: Application,
    private val synchronizeUserRoomsUseCase: SynchronizeUserRoomsUseCase,
    private val synchronizeDirectoryUseCase: SynchronizeDirectoryUseCase,
    private val videoAnalyticsLoginUseCase: VideoAnalyticsLoginUseCase,
    private val getAuthorizationTokenUseCase: GetAuthorizationTokenUseCase,
    private val registerModuleDeviceUseCase: RegisterModuleDeviceUseCase
) {

    // PasswordUpdateRequired is returned before anything is persisted, so the token from that
    // response is never stored.
    sealed class LoginResult {
        data class Success(val profile360Model: Profile360Model) : LoginResult()
        data class Error(val message : String, val type : ErrorNetworkType) : LoginResult()
        data class PasswordUpdateRequired(val id360: String, val email: String) : LoginResult()
    }

    @Deprecated(message = "You don't use this method , use login method or reloadLogin method ")
    suspend operator fun invoke( emailOrNickname: String, password: String, reload: Boolean = false, verifyPasswordUpdate: Boolean = false ): LoginResult {
        val loginResponse: LoginResponse

        try {
            loginResponse = if(reload){
                val loginToken = application.getEncryptedPreferences().data.first().token

                if(loginToken.isNullOrEmpty()){
                    throw Exception("There isn't access token")
                }

                controlRepository.postReloadLogin(
                    reloadLoginRequest = ReloadLoginRequest(
                        id360 = Datastore360.getId360(),
                        accessToken = loginToken
                    )
                )
            }else{
                controlRepository.loginUser(
                    LoginRequest(
                        password = password,
                        username = emailOrNickname,
                        email = emailOrNickname
                    )
                )
            }

            // The flag is compared as the string "1"; any other value, or a null response part,
            // continues the login. Example: verifyPasswordUpdate true, updatePassword "1" and an
            // empty profile360 list give PasswordUpdateRequired("", email).
            if (verifyPasswordUpdate && loginResponse.claro360Response?.updatePassword == "1") {
                val id360 = loginResponse.profile360?.firstOrNull()?.userId ?: ""
                val email = loginResponse.claro360Response?.email ?: ""
                return LoginResult.PasswordUpdateRequired(id360, email)
            }

            // copy keeps the other fields of the stored model. A null accessToken in the response
            // clears the stored token, after which reloadLogin returns Error without calling the
            // server.
            application.getEncryptedPreferences().updateData {
                it.copy(
                    password = password,
                    token = loginResponse.claro360Response?.accessToken
                )
            }
        } catch (exception: ApiException) {
            return LoginResult.Error(exception.message ?: "Ocurrió un error inesperado", exception.errorNetworkType)
        }

        return postLogin(loginResponse)
    }

    // Same flow as the reload-less path of invoke; exceptions other than ApiException reach the
    // caller.
    suspend fun login(emailOrNickname: String, password: String, verifyPasswordUpdate: Boolean = false): LoginResult {

        val response: LoginResponse = try {
            controlRepository.loginUser(
                LoginRequest(
                    password = password,
                    username = emailOrNickname,
                    email = emailOrNickname
                )
            )
        } catch (exception: ApiException) {
            return LoginResult.Error(exception.message ?: "Ocurrió un error inesperado", exception.errorNetworkType)
        }

        if (verifyPasswordUpdate && response.claro360Response?.updatePassword == "1") {
            val id360 = response.profile360?.firstOrNull()?.userId ?: ""
            val email = response.claro360Response?.email ?: ""
            return LoginResult.PasswordUpdateRequired(id360, email)
        }

        // Credentials are saved before postLogin, so they stay stored even when postLogin returns
        // Error because the profile list is empty.
        application.getEncryptedPreferences().updateData {
            it.copy(
                password = password,
                token = response.claro360Response?.accessToken
            )
        }

        return postLogin(response)
    }

    // Uses the token stored by an earlier login and the id360 from Datastore360. It never writes
    // the encrypted preferences, so the stored token is not replaced by the reload response.
    suspend fun reloadLogin(): LoginResult {
        val loginResponse: LoginResponse
        try {
            val loginToken = application.getEncryptedPreferences().data.first().token

            // Empty or absent token returns LoginResult.Error without contacting the server.
            if(loginToken.isNullOrEmpty()){
                return LoginResult.Error("There isn't access token", ErrorNetworkType.NO_DATA_SERVER)
            }

            loginResponse = controlRepository.postReloadLogin(
                reloadLoginRequest = ReloadLoginRequest(
                    id360 = Datastore360.getId360(),
                    accessToken = loginToken
                )
            )
        } catch (exception: ApiException) {
            return LoginResult.Error(exception.message ?: "Ocurrió un error inesperado", exception.errorNetworkType)
        }

        return postLogin(loginResponse)
    }

    // The scope is created per call and tied to no lifecycle, so the work is not cancelled when
    // the caller goes away. If a non-ApiException escapes login, the coroutine ends and the
    // callback is never invoked.
    fun login(
        emailOrNickname: String,
        password: String,
        verifyPasswordUpdate: Boolean = false,
        callback: (LoginResult) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = login(emailOrNickname, password, verifyPasswordUpdate)

            withContext(Dispatchers.Main) {
                callback.invoke(result)
            }
        }
    }

    // Same dispatch pattern as the callback login: work on IO, callback on Main.
    fun reloadLogin(callback: (LoginResult) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            val loginResult = reloadLogin()

            withContext(Dispatchers.Main) {
                callback.invoke(loginResult)
            }
        }
    }

    // Only the first profile and the first employment are used. The profile model returned in
    // Success is filled step by step with devices, monitoring and roles before the follow-up calls
    // run.
    private suspend fun postLogin(loginResponse: LoginResponse): LoginResult {

        if(loginResponse.profile360.isNullOrEmpty()) {
            return LoginResult.Error("Sin datos del usuario", ErrorNetworkType.NO_DATA_SERVER)
        }

        // getOrNull(0) makes a null or empty employments list give null, so every employment field
        // below falls back to "".
        val employments = loginResponse.employments?.getOrNull(0)

        val profile360Entity = loginResponse.profile360!![0].toProfile360Entity(
            loginResponse.sessionId ?: "",
            loginResponse.claro360Response?.email ?: "",
            employments?.area ?: "",
            employments?.position ?: "",
            employments?.company ?: "",
            loginResponse.claro360Response?.phoneNumber ?: "",
            employments?.workCenter ?: ""
        )

        // The model is built from what insert returns, not from the entity passed in.
        val profile = profile360LocalRepository.insert(profile360Entity)

        val profile360Model = profile.toProfile360Model()

        // When devices is null, deviceModelList is not assigned here, and getCurrentDevice sees
        // whatever toProfile360Model left in it.
        loginResponse.devices?.let {
            val deviceLocal = it.map { device ->
                device.toDeviceEntity()
            }

            profile360Model.deviceModelList = devicesLocalRepository.insert(deviceLocal).map { deviceEntity ->
                deviceEntity.toDeviceModel()
            }
        }

        // A null roles list becomes an empty list, so roleModelList is always assigned below.
        val rolesModelList = loginResponse.roles?.let { rolesList ->

            val rolesLocal = rolesList.map { roles ->
                roles.toRolesEntity()
            }

            rolesLocalRepository.insert(rolesLocal).map { rolesEntity ->
                rolesEntity.toRoleModel()
            }
        } ?: arrayListOf()


        loginResponse.monitoring?.let { listMonitoring ->
            if (listMonitoring.isNotEmpty()) {
                // Prefers the first entry with a non-empty codeId, otherwise the first entry.
                // Example: [codeId null, codeId "A"] picks the second; [null, ""] picks the first.
                // An empty list stores nothing.
                val monitoring = listMonitoring.firstOrNull{ it.codeId.isNullOrEmpty() == false }
                val selectedMonitoring = if (monitoring != null) monitoring else listMonitoring[0]

                val monitoringReturned = monitoringLocalRepository.insert(selectedMonitoring.toMonitoringEntity())

                profile360Model.monitoringModel = monitoringReturned.toMonitoringModel()
            }
        }

        // Assigned before the video role is inserted below, so that role is stored locally but is
        // not part of the returned roleModelList.
        profile360Model.roleModelList = rolesModelList

        // runCatching turns a null videoAnalytics list or an empty one into "". A null
        // videoAnalyticsId stays null and, like "", skips the role insert.
        val getEnableVideo = runCatching {
            loginResponse.videoAnalytics!![0].videoAnalyticsId
        }.getOrDefault("")

        // The role gets a freshly generated id on every login, and insert is called with replace =
        // false.
        if(getEnableVideo.isNullOrEmpty().not()){
            rolesLocalRepository.insert(
                roleEntity = RolesEntity(
                    id = UniqueIdGenerator.buildUniqueId(),
                    rol = "Video Analiticos",
                    localRolTypeId = RoleTypeEnum.ANALYTICS_VIDEO.roleId
                ),
                replace = false
            )
        }

        // Must run after devices are stored on profile360Model. With no match, deviceId is saved
        // as null.
        val currentDevice = getCurrentDevice(profile360Model.deviceModelList)
        Log.d("Login device ", "Device found $currentDevice")

        val profileDataStoreMapper = profile360Model.toUserDataStoreModel(
            deviceId = currentDevice?.deviceId,
            videoAnalyticsId = getEnableVideo ?: ""
        )
        Datastore360.saveDataUser(profileDataStoreMapper)

        // Device registration, token fetch, syncs and video login run in this fixed order after
        // the user snapshot is saved. None of their outcomes changes the returned result.
        registerDeviceModule(profile360Model.userId)

        // A token failure is only logged; no token is saved and login still succeeds.
        when(val authTokenResult = getAuthorizationTokenUseCase()){
            is Result.Error -> {
                Log.e("Login Error authtoken ", "Can't get authorization token")
            }
            is Result.Success -> {
                Log.i("Login authtoken ", "token get successful")
                Datastore360.saveAuthToken(authTokenResult.data)
            }
        }

        // Directory is synced before chat rooms; each outcome is only logged.
        synchronizeDirectory()
        synchronizeChats()

        // An Error here is logged with its message and does not turn the login into an Error.
        when (val result = videoAnalyticsLoginUseCase()){
            is Result.Error -> {
                Log.e("VIDEO_PROFILE", result.message)
            }
            is Result.Success -> {
                Log.i("VIDEO_PROFILE", "Success")
            }
        }

        return LoginResult.Success(profile360Model)
    }

    // Devices matching this phone's advertising id, preferring the active one
    private suspend fun getCurrentDevice(deviceList: List<DeviceModel>): DeviceModel? {
        // getAdsIdGoogle is called inside the filter, so it runs once for each device in the list.
        val devicesSearch = deviceList.filter { it.deviceId == PhoneUtils.getAdsIdGoogle(application) }

        // Among matching devices, the first with active "1" wins, otherwise the first match; no
        // match gives null. Example: matches [A active "0", B active "1"] return B.
        return devicesSearch.firstOrNull { it.active == "1" } ?: devicesSearch.firstOrNull()
    }

    // Sends the user id, the Firebase token from Datastore360 and the advertising id, with
    // osVersion and phone as empty strings. An Error is only logged.
    private suspend fun registerDeviceModule(id360: String){
        val request = RegisterModuleDeviceRequest(
            id360 = id360,
            firebaseToken = Datastore360.getFirebaseToken(),
            osVersion = "",
            phone = "",
            deviceId = PhoneUtils.getAdsIdGoogle(application)
        )

        when (val result = registerModuleDeviceUseCase(request)) {
            is RegisterModuleDeviceUseCase.Status.Error -> {
                Log.e("Login error module device", "Error to register device ${result.message}")
            }

            is RegisterModuleDeviceUseCase.Status.Success -> {
                Log.d("Login module device", "Register device module success")
                Datastore360.saveDeviceModuleId(result.deviceModel.moduleId)
            }
        }
    }

    private suspend fun synchronizeChats(){
        // Maps each sync outcome to a log level: warning for no rooms, error with the message,
        // info on success.
        when (val result = synchronizeUserRoomsUseCase()) {
            is SynchronizeUserRoomsUseCase.Result.EmptyRooms -> {
                Log.w("login_user", "There aren't rooms for this user")
            }
            is SynchronizeUserRoomsUseCase.Result.Error -> {
                Log.e("login_user", "Error to sync rooms ${result.message}")
            }
            is SynchronizeUserRoomsUseCase.Result.Success -> {
                Log.i("login_user", "Sync of rooms success")
            }
        }
    }

    private suspend fun synchronizeDirectory(){
        // Same mapping as synchronizeChats, applied to the directory sync result.
        when (val result = synchronizeDirectoryUseCase()) {
            is SynchronizeDirectoryUseCase.Result.EmptyDirectory -> {
                Log.w("login_user", "There aren't users in the directory")
            }
            is SynchronizeDirectoryUseCase.Result.Error -> {
                Log.e("login_user", "Error to sync directory ${result.message}")
            }
            is SynchronizeDirectoryUseCase.Result.Success -> {
                Log.i("login_user", "Sync of directory success")
            }
        }
    }
}
