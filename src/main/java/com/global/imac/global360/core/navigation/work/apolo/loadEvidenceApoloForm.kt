/*
 * Module-internal helper that sends a LoadSubActivity intent with the subactivity id to the
 * evidence form view model.
 */
package com.global.imac.global360.core.navigation.work.apolo

import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormIntent
import com.global.imac.global360.core.viewmodels.apolo.EvidenceApoloFormViewModel

internal fun loadEvidenceApoloForm(
    model: EvidenceApoloFormViewModel,
    subactivityId: Long,
) = model.onIntent(EvidenceApoloFormIntent.LoadSubActivity(subactivityId))
