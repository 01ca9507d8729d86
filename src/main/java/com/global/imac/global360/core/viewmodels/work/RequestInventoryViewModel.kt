/*
 * Holds the state of an inventory request screen and turns its input into calls on the material
 * and printer use cases. Text input, the search type and the branch code are stored in one
 * immutable state held by a StateFlow, and every change copies that state through update.
 * onRequestProduct reads both inputs, looks the material up by EAN or by SKU, and on success calls
 * onRequestPrinter to load printer addresses for the same branch. onSendToPrintPrinter then prints
 * from the material kept in state, so it only has product data after a successful lookup. Scanner
 * requests go out as one-off events through LiveData.
 */
package com.global.imac.global360.core.viewmodels.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.usecases.chedraui.GetMaterialUseCase
import com.global.imac.global360.domain.usecases.chedraui.GetPrintersUseCase
import com.global.imac.global360.ui.screens.work.reports.RequestInventorySearchType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes the application context from Hilt to resolve string resources for the messages it places
 * in state, and passes the same context to the base class.
 */
@HiltViewModel
class RequestInventoryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getPrintersUseCase: GetPrintersUseCase,
    private val getMaterialUseCase: GetMaterialUseCase
) : BaseViewModelContext<RequestInventoryState, Event<RequestInventoryEvent>>(context) {

    /**
     * The single source of screen state; each handler writes it only through update with copy, so
     * fields not named in a copy keep their previous values.
     */
    override val _state = MutableStateFlow(RequestInventoryState())
    /**
     * Wrapping the event lets the screen consume the scanner request once instead of on every
     * observation.
     */
    override val _event = MutableLiveData<Event<RequestInventoryEvent>>()

    override val state: StateFlow<RequestInventoryState> = _state.asStateFlow()
    override val event: LiveData<Event<RequestInventoryEvent>> = _event

    /**
     * The stored type decides which lookup onRequestProduct makes: BY_EAN or BY_SKU.
     */
    fun onSearchTypeChange(type: RequestInventorySearchType) {
        _state.update { it.copy(searchType = type) }
    }

    fun onSearchQueryInputChange(query: String) {
        _state.update { it.copy(searchQueryInput = query) }
    }

    /**
     * Input longer than four characters is dropped rather than cut: typing "12345" after "1234"
     * leaves "1234" in state, and an empty string is accepted.
     */
    fun onBranchCodeInputChange(branchCode: String) {
        if (branchCode.length > 4)
            return
        _state.update { it.copy(branchCodeInput = branchCode) }
    }

    /**
     * postValue lets this be called from any thread, and the value is delivered on the main
     * thread.
     */
    fun onScanCode() {
        _event.postValue(Event(RequestInventoryEvent.OpenScanner))
    }

    /**
     * The inputs are read once when the coroutine starts, so edits made while the lookup is
     * running do not change the request already sent.
     */
    fun onRequestProduct() {
        viewModelScope.launch {

            val branchCode = _state.value.branchCodeInput
            val query = _state.value.searchQueryInput

            // The request is rejected when either field is empty; only a request with both a branch
            // code and a query reaches the use case.
            if (branchCode.isEmpty() || query.isEmpty()){
                _state.update { currentState ->
                    currentState.copy(
                        messageContext = TypeMessageContext.Warning(
                            customMessage = context.getString(R.string.is_chedraui_product_information_please_fill_fields)
                        )
                    )
                }
                return@launch
            }

            // Set before the use case suspends; every result branch below copies isLoading back to
            // false.
            _state.update { it.copy(isLoading = true) }

            // Both branches handle the same three result shapes and differ only in the use case
            // call and in the message shown for an exception.
            when(_state.value.searchType){
                RequestInventorySearchType.BY_EAN -> {
                    val response = getMaterialUseCase.getByCodeBar(store = branchCode, codebar = query)

                    when (response) {
                        GetMaterialUseCase.GetMaterialByCodebarResult.Error -> {
                            _state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    messageContext = TypeMessageContext.Error(
                                        customMessage = context.getString(R.string.is_chedraui_product_information_cant_get_material)
                                    )
                                )
                            }
                        }

                        is GetMaterialUseCase.GetMaterialByCodebarResult.Success -> {
                            // The printer request is launched in its own coroutine on the same
                            // scope, and this branch does not wait for it before storing the
                            // material.
                            onRequestPrinter(codeStore = branchCode)

                            _state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    chedrauiScanModel = response.chedrauiScanModel
                                )
                            }
                        }

                        // A lookup by EAN reports the generic message instead of the exception text
                        is GetMaterialUseCase.GetMaterialByCodebarResult.ErrorByException -> {
                            _state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    messageContext = TypeMessageContext.Error(
                                        customMessage = context.getString(R.string.is_chedraui_product_information_cant_get_material)
                                    )
                                )
                            }
                        }
                    }
                }
                RequestInventorySearchType.BY_SKU -> {
                    // The SKU lookup returns the same result type as the barcode lookup, so the
                    // branch keys off GetMaterialByCodebarResult here as well.
                    val response = getMaterialUseCase.getByCodeSku(store = branchCode, sku = query)

                    when (response) {
                        GetMaterialUseCase.GetMaterialByCodebarResult.Error -> {
                            _state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    messageContext = TypeMessageContext.Error(
                                        customMessage = context.getString(R.string.is_chedraui_product_information_cant_get_material)
                                    )
                                )
                            }
                        }

                        is GetMaterialUseCase.GetMaterialByCodebarResult.Success -> {
                            onRequestPrinter(codeStore = branchCode)

                            _state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    chedrauiScanModel = response.chedrauiScanModel
                                )
                            }
                        }

                        is GetMaterialUseCase.GetMaterialByCodebarResult.ErrorByException -> {
                            // Unlike the EAN branch, this branch shows the exception's message
                            // text to the user instead of the generic string resource.
                            _state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    messageContext = TypeMessageContext.Error(
                                        customMessage = response.message
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the printers configured for a store and keeps only their destination IPs, which
     * onSendToPrintPrinter later takes as its target.
     */
    fun onRequestPrinter(codeStore: String) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }

            when (val result = getPrintersUseCase.invoke(codeStore)) {
                is GetPrintersUseCase.GetPrintersResult.Success -> {

                    // A store with no printers yields an empty list, replacing any list stored
                    // earlier.
                    val ips = result.printerModel.printers.map { it.destinationIp }

                    _state.update {
                        it.copy(
                            isLoading = false,
                            printers = ips
                        )
                    }
                }
                is GetPrintersUseCase.GetPrintersResult.Error -> {
                    // On failure the printers field is not copied, so a list loaded earlier stays
                    // in state next to the error message.
                    _state.update {
                        it.copy(
                            isLoading = false,
                            messageContext = TypeMessageContext.Error(
                                customMessage = context.getString(R.string.is_chedraui_cant_print_error_simple)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the label from the material stored by the last successful lookup. With no such
     * material every field falls back to an empty string and the print request is still sent.
     */
    fun onSendToPrintPrinter(ipPrinter: String) {
        viewModelScope.launch {

            val chedrauiModel = _state.value.chedrauiScanModel

            // Only the price is trimmed; for example " 25.50 " is sent as "25.50", while the other
            // fields pass through as stored.
            val price = (chedrauiModel?.inventory?.salePrice?.trim() ?: "")
            val materialCode = (chedrauiModel?.inventory?.material ?: "")
            val description = (chedrauiModel?.inventory?.description ?: "")
            val status = (chedrauiModel?.inventory?.status ?: "")
            val ean = (chedrauiModel?.inventory?.ean ?: "")

            // Loading is set after the fields are read; each callback of sendToPrinter clears it
            // again.
            _state.update { it.copy(isLoading = true) }

            // The result arrives through callbacks rather than a return value: onSuccess carries a
            // flag telling whether the print went through, and onError carries the exception.
            getPrintersUseCase.sendToPrinter(
                ipPrinter = ipPrinter,
                pricingProduct = price,
                sku = materialCode,
                description = description,
                statusProduct = status,
                ean = ean,
                onSuccess = { success ->
                    if (success) {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                messageContext = TypeMessageContext.Information(
                                    customMessage = context.getString(R.string.is_chedraui_product_information_print_success)
                                )
                            )
                        }
                    } else {
                        // A false flag is treated as a failed print and shows the simple error
                        // text, without any detail.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                messageContext = TypeMessageContext.Error(
                                    customMessage = context.getString(R.string.is_chedraui_cant_print_error_simple)
                                )
                            )
                        }
                    }
                },
                onError = { e ->
                    val errorMessage = e.message ?: "Error Desconocido"
                    _state.update {
                        // The exception message, or the fixed fallback when it is null, is
                        // inserted as a format argument into the detailed print error string.
                        it.copy(
                            isLoading = false,
                            messageContext = TypeMessageContext.Error(
                                customMessage = context.getString(R.string.is_chedraui_cant_print_error, errorMessage)
                            )
                        )
                    }
                }
            )
        }
    }


    /**
     * Resets the message to None; every handler above sets messageContext without clearing it, so
     * this is the only place a shown message is removed from state.
     */
    fun clearMessageContext() {
        _state.update { currentState ->
            currentState.copy(
                messageContext = TypeMessageContext.None
            )
        }
    }
}
