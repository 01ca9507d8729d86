package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.EvidenceRequest
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

// Helpers de mapeo (extensions internas).

internal fun SubactivityApoloModel.toEvidenceRequests(): List<EvidenceRequest> =
    uploadedEvidences
        .take(amountEvidence)
        .map { ev ->
            EvidenceRequest(
                ev.url.orEmpty(),
                ev.comment?.takeIf { it.isNotBlank() }
            )
        }
