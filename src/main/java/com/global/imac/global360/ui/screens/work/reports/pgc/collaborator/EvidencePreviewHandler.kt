/*
 * Passes the evidence string unchanged to the preview callback given at construction.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

private class EvidencePreviewHandler(private val onEvidencePreview: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(evidence: String) {
        onEvidencePreview(evidence)
    }
}
