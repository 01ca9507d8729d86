/*
 * Builds Intents and PendingIntents for leaving or re-entering the app: a mail chooser, a viewer
 * chooser for a content Uri, and activity PendingIntents. Those PendingIntents target either
 * MainActivity with a deep-link Uri or the package's launcher entry. The deep-link path runs
 * buildIntent and then buildPendingIntent.
 */
package com.global.imac.global360.framework.intent

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.ui.app.MainActivity

fun sendEmailIntent(
    email: String = "",
    emails: Array<String> = emptyArray(),
    subject: String = "",
    body: String = ""
): Intent {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = "mailto:".toUri()
        putExtra(Intent.EXTRA_EMAIL, email.ifEmpty { null }?.let { arrayOf(it) } ?: emails)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, body)
    }
    return Intent.createChooser(intent, "Enviar correo con")
}


fun openFileWithOtherApp(context: Context, uri: Uri) {
    val mimeType = context.contentResolver.getType(uri) ?: "*/*"
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        // Lets the chosen app read the Uri's content without holding its own permission.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    val chooser = Intent.createChooser(intent, "Abrir archivo con")
    try {
        context.startActivity(chooser)
    } catch (e: ActivityNotFoundException) {
        reportException(e)
        Toast.makeText(
            context,
            "No hay aplicaciones disponibles para abrir este archivo",
            Toast.LENGTH_SHORT
        ).show()

    }
}

fun buildPendingIntentByDeepLink(context: Context, deepLinkUri: Uri): PendingIntent {
    return buildIntent(context = context, deepLinkUri = deepLinkUri)
        .let { intent -> buildPendingIntent(context = context, intent = intent) }

}

fun buildUnknownPendingIntent(context: Context): PendingIntent {
    return PendingIntent.getActivity(
        context,
        0,
        context.packageManager.getLaunchIntentForPackage(context.packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

}

private fun buildIntent(
    context: Context,
    deepLinkUri: Uri,
    activityClass: Class<*> = MainActivity::class.java,
    action: String = Intent.ACTION_VIEW,
): Intent {
    // This is an explicit intent: activityClass is the component, and the action and data carry
    // the deep link for that activity to read.
    return Intent(
        action,
        deepLinkUri,
        context,
        activityClass
    )
}

private fun buildPendingIntent(context: Context, intent: Intent): PendingIntent {
    // Request code 0 is shared, but PendingIntents only coincide when action, data and component
    // all match, so different deep-link Uris get separate intents; FLAG_IMMUTABLE keeps receivers
    // from filling in the intent.
    return PendingIntent.getActivity(
        /* context = */ context,
        /* requestCode = */ 0,
        /* intent = */ intent,
        /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
