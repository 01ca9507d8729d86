package com.global.imac.global360.core.viewmodels.bases

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The context must be the Application; any other Context fails the cast here.
 */
abstract class BaseViewModelContext<STATE, EVENT>(
    context: Context,
) : AndroidViewModel(context as Application) {

    /**
     * STATE  Conjunto de fluxos do UI no qual geralmente consuma eles através do collect ou collectAsState do Compose
     */
    abstract val state: StateFlow<STATE>

    /**
     * EVENT  Conjunto de eventos do UI no qual geralmente consuma eles através do observe e LiveData
     */
    abstract val event: LiveData<EVENT>

    protected abstract val _state: MutableStateFlow<STATE>
    protected abstract val _event: MutableLiveData<EVENT>

    /**
     * Método para liberar o evento no UI através do LiveData de eventos
     */
    open fun postEvent(event: EVENT) {
        // postValue delivers on the main thread; several posts before delivery leave only the last
        // one.
        _event.postValue(event)
    }

    companion object {
        const val TAG = "DaisonViewModelBase"
    }
}
