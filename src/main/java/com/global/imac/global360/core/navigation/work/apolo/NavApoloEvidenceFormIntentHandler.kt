/*
 * Adapts EvidenceApoloFormViewModel to a plain function type, so any caller that expects an intent
 * callback can receive this handler.
 */
package com.global.imac.global360.core.navigation.work.apolo

import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormIntent
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormViewModel

/**
 * Encaminha cada intent do formulário de evidência para [EvidenceApoloFormViewModel.onIntent].
 */
internal class NavApoloEvidenceFormIntentHandler(
    private val viewModel: EvidenceApoloFormViewModel
) : (EvidenceApoloFormIntent) -> Unit {
    /**
     * Each intent passes through unchanged, with no filtering or mapping.
     */
    override fun invoke(intent: EvidenceApoloFormIntent) = viewModel.onIntent(intent)
}
