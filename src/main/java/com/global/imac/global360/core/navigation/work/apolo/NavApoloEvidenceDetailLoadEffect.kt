package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloIntent
import com.global.imac.global360.core.viewmodels.apolo.EvidenceDetailApoloViewModel

/**
 * Effect auxiliar — chama o load inicial do [EvidenceDetailApoloViewModel] para a rota de detalhe
 * da evidência.
 */
@Composable
internal fun NavApoloEvidenceDetailLoadEffect(
    evidenceDetailApoloViewModel: EvidenceDetailApoloViewModel,
    subActivityId: Long,
    evidenceId: Long
) {
    // Keyed on both ids, so the load reruns when either one changes but not on a recomposition
    // that keeps the same ids.
    LaunchedEffect(subActivityId, evidenceId) {
        evidenceDetailApoloViewModel.onIntent(
            EvidenceDetailApoloIntent.LoadEvidence(subActivityId, evidenceId)
        )
    }
}
