/*
 * Keeps one shared instance of each small composable block used by the configuration screen: a
 * title, a back arrow, three primary-tinted icons and a block that calls Content(). Each field is
 * created once, when the object is first used, and the same instance is handed out on every
 * access. The blocks take no parameters and read colors from MaterialTheme during composition, so
 * they follow the theme of wherever they are placed.
 */
package com.global.imac.global360.ui.screens.configuration

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsConfigurationScreenKt {
    internal val configurationTitleLambda = composableLambdaInstance(
                                        2057522706,
    false) @Composable {
        // The title string is written in place rather than read from resources, so it does not
        // change with the device locale.
        Text(
            text = "Configuración",
            color = MaterialTheme.colorScheme.primary
        )
    }

    internal val backIconLambda = composableLambdaInstance(
                                        848787094,
    false) @Composable {
        // A null contentDescription marks the icon as decorative, so any accessibility label must
        // come from its parent.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null)
    }

    internal val keyIconLambda = composableLambdaInstance(
                                        1186787653,
    false) @Composable {
        Icon(
            imageVector = Icons.Default.Key,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    internal val networkCheckIconLambda = composableLambdaInstance(
                                        -103179090,
    false) @Composable {
        Icon(
            imageVector = Icons.Default.NetworkCheck,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    internal val systemUpdateIconLambda = composableLambdaInstance(
                                        1235313165,
    false) @Composable {
        Icon(
            imageVector = Icons.Default.SystemUpdate,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    internal val contentLambda = composableLambdaInstance(
                                        -1556528535,
    false) @Composable {
        Content()
    }
}
