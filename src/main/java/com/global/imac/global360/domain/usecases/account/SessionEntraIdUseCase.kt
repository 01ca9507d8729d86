/*
 * Turns the callback-based MSAL single-account client into suspend functions. Each one registers a
 * callback that completes a CompletableDeferred and then awaits it. login first tries to reuse a
 * session by reading the current account and getting a token silently, and starts interactive
 * sign-in only when that yields nothing, reporting the outcome as an EntraIdLoginResult.
 * buildClient creates the client from the auth_config raw resource and keeps it in generalClient,
 * so login, logout and the private lookups reuse that instance.
 */
package com.global.imac.global360.domain.usecases.account

import android.app.Activity
import android.content.Context

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.account.EntraIdAccountModel
import com.global.imac.global360.domain.models.account.toEntraIdAccountModel
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SignInParameters
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred

import timber.log.Timber

class SessionEntraIdUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Set by buildClient when creation succeeds and returned on later calls. It stays null if
     * creation failed, so the next call tries to create the client again.
     */
    private var generalClient: ISingleAccountPublicClientApplication? = null

    /**
     * Requested both in interactive sign-in and in the silent token request, so a stored session
     * must cover these scopes for getSessionCurrent to succeed.
     */
    private val scopes = listOf(
        "api://00000000-0000-0000-0000-000000000000/access_as_user"
    )

    /**
     * Success carries the mapped account, Cancel means the user backed out, and Error carries text
     * from the MSAL error or the client-creation failure.
     */
    sealed class EntraIdLoginResult {
        data class Success(val account: EntraIdAccountModel) : EntraIdLoginResult()
        object Cancel : EntraIdLoginResult()
        data class Error(val message: String) : EntraIdLoginResult()
    }

    suspend fun login(
        activity: Activity
    ): EntraIdLoginResult {

        // A non-null value here means a silent token was obtained for the signed-in account, so
        // the interactive screen is skipped.
        val account = getSessionCurrent()

        if(account != null){
            return EntraIdLoginResult.Success(account)
        }

        // If the client cannot be created, an Error is returned before any UI is shown.
        val client = buildClient() ?: return EntraIdLoginResult.Error("No fue posible iniciar cliente")

        // Completed by whichever of the three callbacks MSAL invokes. The await below suspends
        // until then.
        val deferred = CompletableDeferred<EntraIdLoginResult>()

        val parameters = SignInParameters.builder()
            .withActivity(activity)
            .withScopes(scopes)
            .withCallback(object : AuthenticationCallback {

                override fun onSuccess(result: IAuthenticationResult) {
                    Timber.tag("EntraIdRetail").d("TOKEN obtenido")
                    Timber.tag("EntraIdRetail").d("USERNAME %s", result.account.username)
                    Timber.tag("EntraIdRetail").d("ACCOUNT %s", result.account.username)

                    result.account.claims?.forEach {
                        Timber.tag("EntraIdRetail").d("CLAIMS %s", "${it.key}: ${it.value}")
                        Timber.d("${it.key}: ${it.value}")
                    }

                    // The account model is built from the whole authentication result, not only
                    // from its account.
                    deferred.complete(EntraIdLoginResult.Success(result.toEntraIdAccountModel()))
                }

                override fun onError(exception: MsalException) {
                    Timber.tag("EntraIdRetail").e("errorCode: ${exception.errorCode}")
                    Timber.tag("EntraIdRetail").e("message: ${exception.message}")
                    Timber.tag("EntraIdRetail").e("cause: ${exception.cause}")
                    Timber.tag("EntraIdRetail").e("cause message: ${exception.cause?.message}")

                    // The message is formatted as the error code, a colon and the exception
                    // message.
                    deferred.complete(EntraIdLoginResult.Error("${exception.errorCode}: ${exception.message}"))
                }

                override fun onCancel() {
                    Timber.tag("EntraIdRetail").d("MSALLogin cancelado")
                    deferred.complete(EntraIdLoginResult.Cancel)
                }
            })
            .build()

        // signIn only starts the flow and the result arrives later through the callback, so the
        // function awaits the deferred instead of returning here.
        client.signIn(parameters)
        return deferred.await()
    }

    /**
     * Returns true only when MSAL reports the sign-out. It returns false when the client cannot be
     * built or when sign-out fails.
     */
    suspend fun logout(): Boolean {

        val client = buildClient() ?: return false
        val deferred = CompletableDeferred<Boolean>()

        client.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {

            override fun onSignOut() {
                Timber.tag("EntraIdRetail").d("Sesión cerrada")
                deferred.complete(true)
            }

            override fun onError(exception: MsalException) {
                Timber.tag("EntraIdRetail").e(exception, "Error cerrando sesión")
                deferred.complete(false)
            }
        })

        return deferred.await()
    }

    /**
     * Returns the account MSAL holds for this single-account app. It returns null when there is
     * none, when MSAL reports that the account changed, or on error.
     */
    private suspend fun getIAccountCurrent(): IAccount? {

        val client = buildClient() ?: return null

        val deferred = CompletableDeferred<IAccount?>()

        client.getCurrentAccountAsync(object : ISingleAccountPublicClientApplication.CurrentAccountCallback {

            override fun onAccountLoaded(activeAccount: IAccount?) {

                if (activeAccount != null) {

                    Timber.d("Sí hay sesión: ${activeAccount.username}")


                } else {
                    Timber.d("No hay sesión")
                }

                deferred.complete(activeAccount)
            }

            override fun onAccountChanged(
                priorAccount: IAccount?,
                currentAccount: IAccount?
            ) {
                Timber.d("La cuenta cambió")

                // A changed account is treated like no account, so getSessionCurrent returns null
                // and login falls through to interactive sign-in.
                deferred.complete(null)
            }

            override fun onError(exception: MsalException) {
                Timber.e(exception, "Error obteniendo cuenta actual")
                deferred.complete(null)
            }
        })

        return deferred.await()
    }

    /**
     * Returns a model only when a current account exists and a silent token can be obtained for
     * it. Every other outcome returns null, so login can fall back to the interactive path instead
     * of failing.
     */
    private suspend fun getSessionCurrent(): EntraIdAccountModel? {

        val client = buildClient() ?: return null

        val account = getIAccountCurrent() ?: return null

        val deferred = CompletableDeferred<EntraIdAccountModel?>()

        // The silent request targets the stored account's own authority and uses the same scopes
        // that login requests.
        val silentParams = AcquireTokenSilentParameters.Builder()

            .forAccount(account)

            .fromAuthority(account.authority).withScopes(scopes.toList())

            .withCallback(object : SilentAuthenticationCallback {

                override fun onSuccess(authenticationResult: IAuthenticationResult) {

                    val token = authenticationResult.accessToken

                    val account = authenticationResult.account

                    val scopes = authenticationResult.scope

                    val expiresOn = authenticationResult.expiresOn

                    val tenantId = authenticationResult.tenantId

                    val authorizationHeader = authenticationResult.authorizationHeader

                    Timber.tag("EntraIdRetail").d("Token obtenido")

                    deferred.complete(authenticationResult.toEntraIdAccountModel())
                }

                override fun onError(exception: MsalException) {

                    Timber.tag("EntraIdRetail").e("Error silent token: ${exception.message}")

                    // A silent failure is not passed on, so the caller sees the same null it would
                    // get for a missing account.
                    deferred.complete(null)
                }
            })
            .build()

        client.acquireTokenSilentAsync(silentParams)

        return deferred.await()
    }


    /**
     * Returns the cached client when there is one. Otherwise it asks MSAL to create a client from
     * the auth_config raw resource and waits for the listener.
     */
    private suspend fun buildClient(): ISingleAccountPublicClientApplication? {

        generalClient?.let { return it }

        val deferred = CompletableDeferred<ISingleAccountPublicClientApplication?>()

        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            R.raw.auth_config,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {

                override fun onCreated(app: ISingleAccountPublicClientApplication) {
                    // The client is cached before the deferred is completed, so any call made
                    // after this one resumes finds it in generalClient.
                    generalClient = app
                    deferred.complete(app)
                }

                override fun onError(exception: MsalException) {
                    Timber.tag("EntraIdRetail").e(exception, "Error creando MSAL")
                    deferred.complete(null)
                }
            })

        return deferred.await()
    }
}
