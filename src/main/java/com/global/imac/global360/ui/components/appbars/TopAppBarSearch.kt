/*
 * Shows a top app bar that swaps its title for an inline search field. Two remembered states drive
 * it: isSearching picks between title mode and search mode, and searchText holds the query. Title
 * mode shows a back button, the title and a search action. Search mode shows a text field with
 * back and clear icons. Every edit, clear or exit reports the current query through onSearch, so
 * callers filter as the user types instead of waiting for the keyboard's search key. Entering
 * search mode requests focus on the field.
 */
package com.global.imac.global360.ui.components.appbars

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * The bar owns its own text and mode, so callers cannot reset either from outside; they only
 * receive queries through onSearch. The hint default comes from string resources, which is why it
 * is evaluated in composable scope.
 */
@Composable
fun TopAppBarSearch(
  title: String,
  hint: String = stringResource(id = R.string.searchWithPoints),
  onBack: (() -> Unit)? = null,
  onSearch: (String) -> Unit
) {
  // Because these use remember rather than rememberSaveable, both values last only while the bar
  // stays in composition and are lost on configuration changes.
  var isSearching by remember { mutableStateOf(false) }
  var searchText by remember { mutableStateOf("") }
  // This can be null when no owner is provided, as in a preview; handleBack then does nothing if
  // onBack is also null.
  val activity = LocalOnBackPressedDispatcherOwner.current
  val backDispatcher = activity?.onBackPressedDispatcher
  // Without an onBack callback, fall back to the system back dispatcher
  val handleBack: () -> Unit = { onBack?.invoke() ?: backDispatcher?.onBackPressed() }

  val focusRequester = remember { FocusRequester() }

  // Keyed on isSearching, so this reruns only when the mode changes. Effects run after composition
  // is applied, so the TextField holding focusRequester already exists when requestFocus is
  // called. Leaving search mode triggers nothing here.
  LaunchedEffect(isSearching) {
    if (isSearching) focusRequester.requestFocus()
  }

  CenterAlignedTopAppBar(
    colors = TopAppBarDefaults.topAppBarColors(
      containerColor = MaterialTheme.colorScheme.primary,  // AppBar background color
      titleContentColor = MaterialTheme.colorScheme.onPrimary,  // Title color
      navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,  // Navigation icon color
      actionIconContentColor = MaterialTheme.colorScheme.onPrimary  // Action icon color
    ),
    title = {
      if (!isSearching)
        Text(
          text = title,
          style = MaterialTheme.typography.titleMedium.copy(letterSpacing = 1.2.sp),
          color = MaterialTheme.colorScheme.onPrimary
        )
      else {
        val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search)
        // The IME search key resends the current text, which onValueChange has already reported,
        // so onSearch must tolerate the same query arriving twice.
        val actions = KeyboardActions(onSearch = { onSearch(searchText) })
        TextField(
          modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
          value = searchText,
          onValueChange = {
            searchText = it
            onSearch(it)
          },
          keyboardOptions = keyboardOptions,
          keyboardActions = actions,
          singleLine = true,
          placeholder = {
            Text(
              hint,
              color = MaterialTheme.colorScheme.onPrimary.copy(0.7f)
            )
          },
          leadingIcon = {
            IconButton(
              onClick = {
                isSearching = false
                searchText = ""
                onSearch("")
              },
              content = { ArrowBackIcon() }
            )
          },
          trailingIcon = {
            if (searchText.isNotEmpty()) {
              // Clearing keeps search mode and focus, unlike the leading back icon, which also
              // leaves search mode. Both report an empty query so callers can reset their
              // filtering.
              IconButton(onClick = {
                searchText = ""
                onSearch("")
              }) {
                ClearIcon()
              }
            }
          },
          colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onPrimary,
            unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
            focusedContainerColor = MaterialTheme.colorScheme.primary,
            unfocusedContainerColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = MaterialTheme.colorScheme.primary,
            cursorColor = MaterialTheme.colorScheme.onPrimary,
            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.primary
          )
        )
      }
    },
    navigationIcon = {
      if (!isSearching) {
        // Hidden in search mode, where the field's leading icon takes over the back role.
        IconButton(
          onClick = handleBack,
          content = { ArrowBackIcon() }
        )
      }
    },
    actions = {
      if (!isSearching) IconButton(
        onClick = { isSearching = true },
        content = { SearchIcon() }
      )
    }
  )
}

/**
 * Renders the shared preview content inside the app theme.
 */
@Preview
@Composable
private fun Preview() {
  RetailTheme {
    PreviewContent()
  }
}

/**
 * Back arrow of the bar and of the search field. It takes the onPrimary tint, so it stays visible
 * on the primary-coloured field as well as in the navigation slot.
 */
@Composable
private fun ArrowBackIcon() = ComposableSingletonsTopAppBarSearchKt.onPrimaryBackIcon()

/**
 * Shown only as the trailing icon while searchText is non-empty.
 */
@Composable
private fun ClearIcon() = ComposableSingletonsTopAppBarSearchKt.clearIcon()

@Composable
private fun SearchIcon() = ComposableSingletonsTopAppBarSearchKt.searchIcon()

@Composable
private fun PreviewContent() = ComposableSingletonsTopAppBarSearchKt.previewContent()
