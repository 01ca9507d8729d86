/*
 * Drives a network-test screen by keeping one UI state flow that every step writes into. On
 * creation it loads the device's connection info and the user's work center in separate
 * coroutines. Intents from the screen either start a test or clear the current message. A started
 * test refreshes the connection info, then collects the progress flow from the use case, turning
 * each event into a state change. The final result decides the status and message from server
 * availability and whether a download speed was measured.
 */
package com.global.imac.global360.core.viewmodels.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.R
import com.global.imac.global360.data.repository.claro360.network.ConnectionInfoRepository
import com.global.imac.global360.domain.models.network.NetworkTestProgress
import com.global.imac.global360.domain.models.network.NetworkTestResult
import com.global.imac.global360.domain.usecases.network.RunNetworkTestUseCase
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Orquesta la pantalla de Prueba de conexión: expone [state] como única fuente de UI, recibe
 * [NetworkTestIntent] y consume el flujo de progreso de [RunNetworkTestUseCase] mientras deja clara
 * la información de conexión del dispositivo.
 * La validación técnica viene del dominio; aquí solo se coordina la experiencia de usuario.
 */
@HiltViewModel
class NetworkTestViewModel @Inject constructor(
    private val runNetworkTestUseCase: RunNetworkTestUseCase,
    private val connectionInfoRepository: ConnectionInfoRepository
) : ViewModel() {

    /**
     * Every write goes through update, so the two init loads and the test coroutine each change
     * only their own fields without overwriting the others.
     */
    private val _state = MutableStateFlow(NetworkTestUiState())
    val state: StateFlow<NetworkTestUiState> = _state.asStateFlow()

    /**
     * Holds the running test so that a second start can be ignored while it is active.
     */
    private var testJob: Job? = null

    /**
     * Both loads are launched independently and may finish in either order; each one sets a single
     * field.
     */
    init {
        loadConnectionInfo()
        loadWorkCenter()
    }

    private fun loadConnectionInfo() {
        viewModelScope.launch {
            val info = connectionInfoRepository.getConnectionInfo()
            _state.update { it.copy(connection = info) }
        }
    }

    private fun loadWorkCenter() {
        viewModelScope.launch {
            // A non-Success result, a null profile or a null work center all leave the work center
            // as an empty string.
            val workCenter = LibData360Provider.provideGetDataLocalUserUseCase().invoke()
                    .let { result ->
                        if (result is GetDataLocalUserUseCase.LocalDataUserResult.Success) {
                            result.profile360Model?.workCenter ?: ""
                        } else {
                            ""
                        }
                    }

            _state.update { it.copy(workCenter = workCenter) }
        }
    }

    fun onIntent(intent: NetworkTestIntent) {
        when (intent) {
            NetworkTestIntent.StartTest -> startTest()
            // Clears only the message; status and results stay as they are.
            NetworkTestIntent.ClearMessage -> _state.update { it.copy(messageRes = null) }
        }
    }

    private fun startTest() {
        // Repeated StartTest intents during a run are dropped; once the job finishes or fails, a
        // new run can start.
        if (testJob?.isActive == true) return

        // Estado limpio en ejecución: conserva la conexión y el centro de trabajo ya conocidos.
        _state.update { NetworkTestUiState(status = NetworkTestStatus.RUNNING, connection = it.connection, workCenter = it.workCenter) }

        testJob = viewModelScope.launch {
            // Refresca los datos de conexión justo antes de empezar la prueba.
            _state.update { it.copy(connection = connectionInfoRepository.getConnectionInfo()) }

            // catch only sees failures from the use case flow; it moves the state to ERROR and
            // resets the download indicators, while servers already received stay in the state.
            runNetworkTestUseCase()
                .catch { error ->
                    Timber.e(error, "Prueba de red: no fue posible completar la prueba")
                    _state.update {
                        it.copy(
                            status = NetworkTestStatus.ERROR,
                            isDownloading = false,
                            downloadFraction = null,
                            messageRes = R.string.network_test_error_no_connection
                        )
                    }
                }
                .collect(::onProgress)
        }
    }

    private fun onProgress(progress: NetworkTestProgress) {
        when (progress) {
            is NetworkTestProgress.ServersUpdated -> _state.update { it.copy(servers = progress.servers) }
            // The fraction goes back to null until the first DownloadProgress event arrives.
            NetworkTestProgress.DownloadStarted -> _state.update { it.copy(isDownloading = true, downloadFraction = null) }
            is NetworkTestProgress.DownloadProgress -> _state.update { it.copy(downloadFraction = progress.fraction) }
            is NetworkTestProgress.Completed -> onCompleted(progress.result)
        }
    }

    private fun onCompleted(result: NetworkTestResult) {
        val availableServers = result.availableServers
        val gotSpeed = result.download.speedMbps != null

        // Example with 3 servers: 0 available gives ERROR; 2 available gives PARTIAL_SUCCESS; 3
        // available with a null speed also gives PARTIAL_SUCCESS; 3 available with a speed gives
        // SUCCESS.
        val status = when {
            availableServers == 0 -> NetworkTestStatus.ERROR // sin red no hay resultado
            availableServers < result.servers.size || !gotSpeed -> NetworkTestStatus.PARTIAL_SUCCESS
            else -> NetworkTestStatus.SUCCESS
        }

        // Speed and latency are copied even on ERROR, but both quality values are cleared. The
        // fraction becomes 1 only when a speed was measured.
        _state.update {
            it.copy(
                status = status,
                servers = result.servers,
                isDownloading = false,
                downloadFraction = if (gotSpeed) 1f else null,
                downloadSpeedMbps = result.download.speedMbps,
                latencyMs = result.generalLatencyMs,
                latencyQuality = if (status == NetworkTestStatus.ERROR) null else result.latencyQuality,
                overallQuality = if (status == NetworkTestStatus.ERROR) null else result.overallQuality,
                messageRes = when (status) {
                    // Only ERROR and PARTIAL_SUCCESS set a message; SUCCESS clears any earlier
                    // one.
                    NetworkTestStatus.ERROR -> R.string.network_test_error_no_connection
                    NetworkTestStatus.PARTIAL_SUCCESS -> R.string.network_test_warning_partial
                    else -> null
                }
            )
        }
    }
}
