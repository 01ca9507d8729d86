@file:OptIn(KoinInternalApi::class)

package com.global.imac.libdata360.di

import org.koin.core.annotation.KoinInternalApi
import com.global.imac.libdata360.data.services.pushnotification.MobilePush
import com.global.imac.libdata360.data.socket.manager.apolo.ApoloSocketManager
import com.global.imac.libdata360.data.socket.manager.retail.poc.PocSocketManager
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesHelpApoloManager
import com.global.imac.libdata360.domain.managers.apolo.CashRegisterApoloManager
import com.global.imac.libdata360.domain.managers.apolo.PriceChangesApoloManager
import com.global.imac.libdata360.domain.managers.apolo.PromotionsApoloManager
import com.global.imac.libdata360.domain.managers.apolo.SubstitutesApoloManager
import com.global.imac.libdata360.domain.managers.chat.ChatManager
import com.global.imac.libdata360.domain.managers.chat.QueuedDownloadChatManager
import com.global.imac.libdata360.domain.managers.chat.ServerChatManager
import com.global.imac.libdata360.domain.managers.chat.SocketChatManager
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid
import com.global.imac.libdata360.domain.managers.common.DownloadQueuedManager
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.managers.video360.PrivateCamera360Manager
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayPocManager
import com.global.imac.libdata360.domain.usecases.account.GetAccessTokenUseCase
import com.global.imac.libdata360.domain.usecases.account.GetAuthorizationTokenUseCase
import com.global.imac.libdata360.domain.usecases.account.GetInfoProfile360UseCase
import com.global.imac.libdata360.domain.usecases.account.LogOutUseCase
import com.global.imac.libdata360.domain.usecases.account.PasswordUpdate360AccountUseCase
import com.global.imac.libdata360.domain.usecases.account.VerifyExistEmailUseCase
import com.global.imac.libdata360.domain.usecases.app.GetUrlOfNewAppVersionUseCase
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
import com.global.imac.libdata360.domain.usecases.work.GetDirectoryUseCase

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Every function here resolves from the root scope of the global Koin instance. Koin must be
 * started and its modules loaded before any of them is called, or getKoin() throws
 * IllegalStateException. Nothing is cached in this object: each call asks Koin again. Whether a
 * call returns a shared instance or a new one depends on how the type is declared in its module.
 */
object LibData360Provider {
    /**
     * Devuelve el caso de uso para hacer el request de la reunión
     */
    fun provideRequestMeetingUseCase(): RequestMeetingUseCase {
        // The type to resolve is inferred from the declared return type. Changing a return type to
        // a supertype or an interface changes which definition is looked up. If no definition
        // matches, get() throws instead of returning null.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para hacer el Login
     */
    fun provideLoginUserUseCase(): LoginUserUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para actualizar el password del 360
     */
    fun providePasswordUpdate360AccountUseCase(): PasswordUpdate360AccountUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para actualizar el profile
     */
    fun provideUpdateProfileUseCase(): UpdateProfileUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener los datos locales del usuario
     */
    fun provideGetDataLocalUserUseCase(): GetDataLocalUserUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener los roles del usuario
     */
    fun provideGetUserRolesUseCase(): GetUserRolesUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para que el usuario pueda levantar un
     * SOS
     */
    fun provideRequestSosUseCase(): RequestSosUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para verificar si existe un correo
     */
    fun provideVerifyExistEmailUseCase(): VerifyExistEmailUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para actualizar el perfil local del usuario
     */
    fun provideUpdateProfile360LocalUseCase(): UpdateProfile360LocalUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para limpiar el datastore y database
     */
    fun provideClearDataStoreAndDatabaseUseCase(): ClearDataStoreAndDatabaseUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para actualizar los datos de un dispositivo
     */
    fun provideUpdateModuleDeviceUseCase(): UpdateModuleDeviceUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para registrar un nuevo dispositivo
     */
    fun provideRegisterModuleDeviceUseCase(): RegisterModuleDeviceUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener los datos del profile360
     */
    fun provideGetInfoProfile360UseCase(): GetInfoProfile360UseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener el password guardado en
     * SharedPreferences
     */
    fun provideGetPasswordUseCase(): GetPasswordSharedPreferencesUseCase {
        // The function name leaves out SharedPreferences, but the type resolved is
        // GetPasswordSharedPreferencesUseCase. Renaming the function does not change the lookup.
        // Changing the return type does.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener el access token del usuario
     */
    fun provideGetAccessTokenUseCase(): GetAccessTokenUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para crear una llamada 360
     */
    fun provideCreateCall360UseCase(): CreateCall360UseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener el directorio
     */
    fun provideGetDirectoryUseCase(): GetDirectoryUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para verificar si el usuario tiene una
     * sesión activa
     */
    fun provideUserHaveActiveSessionUseCase(): UserHaveActiveSessionUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener la url de la nueva versión
     * de la aplicación
     */
    fun provideGetUrlOfNewAppVersionUseCase(): GetUrlOfNewAppVersionUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para obtener el authorization token del usuario
     */
    fun provideGetAuthorizationTokenUseCase(): GetAuthorizationTokenUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el caso de uso para que el usuario pueda cerrar la
     * sesión de la aplicación
     */
    fun provideLogOutUseCase(): LogOutUseCase {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el manager de S3
     */
    fun provideS3Manager(): S3Manager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el manager de descargas
     */
    fun provideDownloadManager(): DownloadsManager {
        // This resolves DownloadsManager, not DownloadManagerAndroid, despite the function name.
        // The lookup key is the return type, so the two managers come from separate definitions.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Manager para gestionar los mensajes de chat mediante sockets
     */
    fun provideSocketChatManager(): SocketChatManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el manager de chat del servidor
     */
    fun provideServerChatManager(): ServerChatManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el Manager para controlar los chats
     */
    fun provideChatManager(): ChatManager {
        // ChatManager, ServerChatManager and SocketChatManager are looked up as three separate
        // types. Getting one does not return or create the others through this object.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el manager de ubicación del dispositivo
     */
    fun provideLocationManager(): LocationManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Devuelve el manager de notificaciones push
     */
    fun provideMobilePush(): MobilePush {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Manager para poner descargas en una cola, registrado con el
     * qualifier "generalQueue"
     */
    fun provideDownloadQueuedManager(): DownloadQueuedManager {
        // The qualifier must match the name given when the definition was declared. In Koin, a
        // named definition and an unqualified one are different keys. Without
        // named("generalQueue"), the lookup would not reach this definition and would need a
        // separate unqualified DownloadQueuedManager.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(qualifier = named("generalQueue"))
    }

    /**
     * Devuelve el manager de descargas en cola del chat
     */
    fun provideQueuedDownloadChatManager(): QueuedDownloadChatManager {
        // No qualifier is passed here, unlike provideDownloadQueuedManager. This resolves the
        // unqualified QueuedDownloadChatManager definition, and it does not depend on the
        // "generalQueue" queue.
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Provider para obtener el manager encargado de controlar la cámara 360
     */
    fun providePrivateCamera360Manager(): PrivateCamera360Manager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * Like the rest, this is resolved from the root scope. A definition declared only inside a
     * narrower Koin scope cannot be reached from here and would throw.
     */
    fun providePocManager(): PocManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    fun provideWorkingDayPocManager(): WorkingDayPocManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * PocSocketManager and ApoloSocketManager are resolved independently. Getting one has no
     * effect on whether the other can be resolved or created.
     */
    fun providePocSocketManager(): PocSocketManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * This is resolved as its own type, separate from the DownloadsManager returned by
     * provideDownloadManager. Each needs its own definition in the loaded modules.
     */
    fun provideDownloadManagerAndroid(): DownloadManagerAndroid {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    /**
     * The Apolo managers below follow the same pattern: no qualifier, root scope, and the type
     * taken from the return type. Each one fails independently if its definition is missing.
     */
    fun provideActivitiesApoloManager(): ActivitiesApoloManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    fun provideActivitiesHelpApoloManager(): ActivitiesHelpApoloManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    fun provideCashRegisterApoloManager(): CashRegisterApoloManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    fun providePriceChangesApoloManager(): PriceChangesApoloManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    fun providePromotionsApoloManager(): PromotionsApoloManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    fun provideSubstitutesApoloManager(): SubstitutesApoloManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }

    fun provideApoloSocketManager(): ApoloSocketManager {
        return KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
    }
}
