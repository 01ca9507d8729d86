package com.global.imac.global360.core.navigation

import android.net.Uri
import androidx.core.net.toUri

/**
 * Constantes de navegación y rutas.
 */
object NavigationConstants {
    /**
     * Imagen predeterminada.
     */
    const val DEFAULT_IMAGE_URL =
        "https://image2url.com/r2/default/images/1770685171130-f2f859ae-e2fa-45f0-9b55-ea575fbfba10.png"
    /**
     * Placeholders in braces are filled by the matching get...Uri function below.
     */
    const val HOME_APOLO_DEEPLINK = "app360://home/apolo?isApolo={isApolo}"
    const val CHAT_DEEPLINK = "app360://chat/{roomId}"
    const val AUTHORIZATIONS_DEEPLINK = "app360://authorizations/{idAuthorization}"

    /**
     * Deeplink de reportes.
     */
    const val REPORT_DEEPLINK =
        "app360://reports/{nameReport}?urlReport={urlReport}"

    /**
     * Deeplink de reportes de analítica por sucursal.
     */
    const val REPORT_DEEPLINK_ANALYTICS_BRANCH =
        "app360://Analytics?branchId={branchId}&camera={cameraName}&hour={hour}&date={date}"

    /**
     * Construye un Uri para navegación.
     * @param nameReport Nombre del reporte
     * @param urlReport URL del reporte
     * @return Uri utilizado por el comando de navegación
     */
    fun getReportDeeplinkUri(nameReport: String, urlReport: String): Uri {
        val deeplinkString = REPORT_DEEPLINK
            .replace("{nameReport}", Uri.encode(nameReport))
            .replace("{urlReport}", Uri.encode(urlReport))
        return deeplinkString.toUri()
    }

    /**
     * Construye un Uri para navegación.
     * @param branchId Sucursal
     * @param camera Nombre de la cámara
     * @param hour Hora seleccionada
     * @param date Fecha del reporte
     * @return Uri utilizado por el comando de navegación
     */
    fun getReportDeeplinkUriAnalyticsBranch(branchId: String, camera: String, hour: String, date: String): Uri {
        val deeplinkString = REPORT_DEEPLINK_ANALYTICS_BRANCH
            .replace("{branchId}", Uri.encode(branchId))
            .replace("{cameraName}", Uri.encode(camera))
            .replace("{hour}", Uri.encode(hour))
            .replace("{date}", Uri.encode(date))
        return deeplinkString.toUri()
    }

    fun getAuthorizationDeeplinkUri(idAuthorization: String): Uri {
        return AUTHORIZATIONS_DEEPLINK
            .replace("{idAuthorization}", idAuthorization)
            .toUri()
    }

    /**
     * roomId lands in the path, so a '/' inside it adds a segment.
     */
    fun getChatDeeplinkUri(roomId: String): Uri {
        return CHAT_DEEPLINK
            .replace("{roomId}", roomId)
            .toUri()
    }

    /**
     * isApolo is always "1"; this function takes no input.
     */
    fun getHomeApoloDeeplinkUri(): Uri {
        return HOME_APOLO_DEEPLINK
            .replace("{isApolo}", "1")
            .toUri()
    }
}
