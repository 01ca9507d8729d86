/*
 * Report actions, each with a name; WebView also carries a URL.
 */
package com.global.imac.global360.ui.screens.work.reports

sealed class ReportAction(open val nameReport: String) {

    data class WebView(
        override val nameReport: String,
        val url: String
    ) : ReportAction(nameReport)

    /**
     * A plain class, so equality is by identity, unlike WebView.
     */
    class IsChedraui(
        nameReport: String,
    ) : ReportAction(nameReport)
}
