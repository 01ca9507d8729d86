/*
 * RequestInventoryScreen collects the view model's state and one-shot events, launches the scanner
 * activity, hosts the loading and message dialogs, and hands plain values and view-model method
 * references to Content. Content keeps only one piece of its own state: whether the printer dialog
 * is open. Every edit, the scan request, the product request and the printer choice leave through
 * callbacks, and the new values return through the state. The product card and its print button
 * appear only once the state carries a scan model. Choosing a printer closes the dialog and then
 * forwards the printer string to the view model's print call.
 */
package com.global.imac.global360.ui.screens.work.reports

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.work.RequestInventoryEvent
import com.global.imac.global360.core.viewmodels.work.RequestInventoryViewModel
import com.global.imac.global360.domain.models.chedraui.ChedrauiScanModel
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.components.multimedia.photos.ScannerActivity

/**
 * Inventory lookup of the store (IsChedraui report): search a product by EAN or SKU, typed or
 * scanned, see its stock and prices, and print its label on one of the store's printers.
 * The screen shares the "fab_report" element with the PGC home's floating button it opens from.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun RequestInventoryScreen(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    navigateBack: () -> Unit,
    viewModel: RequestInventoryViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED, so state
    // changes made in the background appear when the screen returns.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // observeAsState yields null until the LiveData holds an event, and the null branch below then
    // does nothing.
    val event by viewModel.event.observeAsState()
    val context = LocalContext.current

    // The scanner returns the read code under its result key; it becomes the search text.
    val scannerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            result.data?.getStringExtra(ScannerActivity.EXTRA_SCAN_RESULT_KEY)?.let {
                // A cancelled scan or a result without the key leaves the search text untouched. A
                // read code takes the same path as typed text, so the view model cannot tell the
                // two apart.
                viewModel.onSearchQueryInputChange(it)
            }
        }
    )

    // The effect is keyed on the event object, so it reruns only when a different event arrives.
    // The scanner opens only when getContentIfNotHandled returns OpenScanner.
    LaunchedEffect(event) {
        when (event?.getContentIfNotHandled()) {
            RequestInventoryEvent.OpenScanner ->
                scannerLauncher.launch(Intent(context, ScannerActivity::class.java))

            null -> Unit
        }
    }

    // Loading and messages come from the same state object, and dismissing a message calls
    // clearMessageContext on the view model.
    AppDialogHostBaseViewModelContext(
        isLoading = state.isLoading,
        messageContext = state.messageContext,
        onCancel = viewModel::clearMessageContext
    )

    // The key must match the one set on the opening button, or the two bounds are not paired and
    // the screen appears without the shared transform.
    val modifier = with(sharedTransitionScope) {
        Modifier.sharedBounds(
            sharedContentState = rememberSharedContentState(key = "fab_report"),
            animatedVisibilityScope = animatedContentScope
        )
    }

    // The printer choice maps to onSendToPrintPrinter; every other callback has a view-model
    // method of the same name.
    Content(
        modifier = modifier,
        searchType = state.searchType,
        searchQueryInput = state.searchQueryInput,
        branchCodeInput = state.branchCodeInput,
        chedrauiScanModel = state.chedrauiScanModel,
        printers = state.printers,
        onSearchTypeChange = viewModel::onSearchTypeChange,
        onSearchQueryInputChange = viewModel::onSearchQueryInputChange,
        onBranchCodeInputChange = viewModel::onBranchCodeInputChange,
        onScanCode = viewModel::onScanCode,
        onRequestProduct = viewModel::onRequestProduct,
        onSelectPrinter = viewModel::onSendToPrintPrinter,
        navigateBack = navigateBack
    )
}

/**
 * Stateless content; every parameter has a default so it renders without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Content(
    modifier: Modifier = Modifier,
    searchType: RequestInventorySearchType = RequestInventorySearchType.BY_EAN,
    searchQueryInput: String = "",
    branchCodeInput: String = "",
    chedrauiScanModel: ChedrauiScanModel? = null,
    printers: List<String> = emptyList(),
    onSearchTypeChange: (RequestInventorySearchType) -> Unit = {},
    onSearchQueryInputChange: (String) -> Unit = {},
    onBranchCodeInputChange: (String) -> Unit = {},
    onScanCode: () -> Unit = {},
    onRequestProduct: () -> Unit = {},
    onSelectPrinter: (String) -> Unit = {},
    navigateBack: () -> Unit = {},
) {
    // The printer list opens from the print button and closes on a choice or on close.
    var showPrinters by rememberSaveable { mutableStateOf(false) }

    // rememberSaveable keeps the dialog open across configuration changes such as rotation.
    if (showPrinters) {
        AlertDialog(
            onDismissRequest = { showPrinters = false },
            title = { Text(stringResource(R.string.is_chedraui_select_printers)) },
            text = {
                Column {
                    // This content is visible only while printers is empty. The LazyColumn below
                    // then has zero items, so the dialog shows this content and the close button.
                    AnimatedVisibility(
                        visible = printers.isEmpty(),
                        content = ComposableSingletonsRequestInventoryScreen.noPrintersMessage
                    )
                    // ItemContent is called here rather than handed over as the item lambda: a class
                    // that implements a composable function type has no bridge for the lazy list's call.
                    val printerItem = ItemContent(printers) { printer ->
                        showPrinters = false
                        // showPrinters is set first, so every choice closes the dialog, whatever
                        // onSelectPrinter does next.
                        onSelectPrinter(printer)
                    }
                    // The list is capped at 320 dp tall, so a long printer list scrolls inside the
                    // dialog instead of pushing the close button out of view.
                    LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
                        // count follows printers.size, and each index is passed to printerItem
                        // with the lazy item scope as its receiver.
                        items(
                            count = printers.size,
                            contentType = ItemContentTypeLookup(ItemsDefaultKey, printers),
                            itemContent = { index -> printerItem.invoke(this, index) }
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { showPrinters = false },
                    content = ComposableSingletonsRequestInventoryScreen.printersCloseLabel
                )
            }
        )
    }

    // The shared-bounds modifier is applied to the Scaffold, so the whole screen takes part in the
    // transition, not just the inner Column.
    Scaffold(
        modifier = modifier,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.is_chedraui_request_inventory_title),
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                navigationIcon = {
                    TextButton(
                        onClick = navigateBack,
                        content = ComposableSingletonsRequestInventoryScreen.closeLabel
                    )
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = stringResource(R.string.is_chedraui_type_search),
                style = MaterialTheme.typography.titleSmall
            )
            // The two options act as one radio group. Each reports its own type, and selected is
            // derived from searchType, so the state decides which option appears checked.
            Row(verticalAlignment = Alignment.CenterVertically) {
                SearchTypeOption(
                    text = stringResource(R.string.is_chedraui_search_by_ean),
                    selected = searchType == RequestInventorySearchType.BY_EAN,
                    onSelect = { onSearchTypeChange(RequestInventorySearchType.BY_EAN) }
                )
                SearchTypeOption(
                    text = stringResource(R.string.is_chedraui_search_by_sku),
                    selected = searchType == RequestInventorySearchType.BY_SKU,
                    onSelect = { onSearchTypeChange(RequestInventorySearchType.BY_SKU) }
                )
            }

            // KeyboardType.Number only requests a numeric keyboard. The value is not filtered
            // here, so pasted letters still reach onBranchCodeInputChange.
            OutlinedTextField(
                value = branchCodeInput,
                onValueChange = onBranchCodeInputChange,
                modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsRequestInventoryScreen.branchCodeLabel,
                leadingIcon = ComposableSingletonsRequestInventoryScreen.storeIcon,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            // The label follows searchType: BY_EAN shows the EAN hint, and any other type shows
            // the SKU hint. The text comes from state, so a scanned code also appears here.
            OutlinedTextField(
                value = searchQueryInput,
                onValueChange = onSearchQueryInputChange,
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(
                        stringResource(
                            if (searchType == RequestInventorySearchType.BY_EAN) R.string.is_chedraui_hint_code_bar_ean
                            else R.string.is_chedraui_hint_code_bar_sku
                        )
                    )
                },
                leadingIcon = ComposableSingletonsRequestInventoryScreen.qrCodeIcon,
                singleLine = true
            )

            // This button does not open the scanner itself; RequestInventoryScreen launches it
            // when the OpenScanner event arrives.
            OutlinedButton(
                onClick = onScanCode,
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsRequestInventoryScreen.scanCodeButtonContent
            )
            // onRequestProduct takes no arguments, so the search relies on the branch code, query
            // and type the view model already received through the change callbacks.
            Button(
                onClick = onRequestProduct,
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsRequestInventoryScreen.requestProductButtonContent
            )

            // The card and print button exist only while a model is present. The print button only
            // opens the printer dialog; printing starts from the chosen row.
            chedrauiScanModel?.let { model ->
                ProductInformation(model)
                Button(
                    onClick = { showPrinters = true },
                    modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletonsRequestInventoryScreen.printVoucherButtonContent
                )
            }
        }
    }
}

@Composable
private fun SearchTypeOption(text: String, selected: Boolean, onSelect: () -> Unit) {
    // Making the whole row selectable lets the label take taps too. Both the row and the
    // RadioButton call onSelect, even when the option is already selected.
    Row(
        modifier = Modifier
            .selectable(selected = selected, onClick = onSelect)
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(text)
    }
}

/**
 * Stock and price data of the found product; missing values show as "-".
 */
@Composable
private fun ProductInformation(model: ChedrauiScanModel) {
    // inventory may be null. In that case every row except SKU shows "-", and SKU falls back to
    // materialCode.
    val inventory = model.inventory
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Text(
                text = stringResource(R.string.is_chedraui_product_information),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            ProductRow(R.string.is_chedraui_product_information_description, inventory?.description)
            ProductRow(R.string.is_chedraui_product_information_ean, inventory?.ean)
            // SKU also falls back to materialCode when inventory exists but its material is null.
            ProductRow(R.string.is_chedraui_product_information_sku, inventory?.material ?: model.materialCode)
            ProductRow(R.string.is_chedraui_product_information_store, inventory?.plant)
            ProductRow(R.string.is_chedraui_product_information_status, inventory?.status)
            // Trimming removes spaces around the sale price. A price made only of spaces would
            // show "-" either way, through ProductRow's blank check.
            ProductRow(R.string.is_chedraui_product_information_price, inventory?.salePrice?.trim())
            ProductRow(R.string.is_chedraui_product_information_origin_price, inventory?.originPrice)
            // Stock 12 with unit "kg" shows "12 kg". With no unit, the template gives "12 " and
            // trim leaves "12". With no stock, the value is null and the row shows "-".
            ProductRow(
                R.string.is_chedraui_product_information_in_stock,
                inventory?.stock?.let { "$it ${inventory.stockUnit.orEmpty()}".trim() }
            )
            // This row joins the UMP stock and unit the same way, so a unit is never shown without
            // a stock value.
            ProductRow(
                R.string.is_chedraui_product_information_in_stock_ump,
                inventory?.stockUmp?.let { "$it ${inventory.stockUmpUnit.orEmpty()}".trim() }
            )
        }
    }
}

@Composable
private fun ProductRow(label: Int, value: String?) {
    // Label and value each take half the width through equal weights, so the values line up in one
    // column across rows.
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(label),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
        // Null, empty and blank values all show "-".
        Text(
            text = if (value.isNullOrBlank()) "-" else value,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun RequestInventoryPreview() {
    // With every default, Content shows EAN search, empty fields, no product card and a closed
    // printer dialog.
    Content()
}
