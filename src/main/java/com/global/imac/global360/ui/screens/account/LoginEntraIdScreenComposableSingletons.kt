/*
 * Holds fixed composable content for the Entra ID login screen: a bold 20sp login label read from
 * string resources for a row-scoped slot, and two lambdas that each render LoginEntraIdScreen with
 * its default arguments.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.global.imac.global360.R

@Suppress("ClassName")
internal object LoginEntraIdScreenComposableSingletons {
    val loginLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.text_login), fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }

    val _lambda_1410375382: @Composable () -> Unit = { LoginEntraIdScreen() }

    val _lambda_420831556: @Composable () -> Unit = { LoginEntraIdScreen() }
}
