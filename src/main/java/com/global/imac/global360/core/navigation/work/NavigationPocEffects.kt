package com.global.imac.global360.core.navigation.work

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDeclineViewEvent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewEvent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceEvent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceViewModel
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReactivateViewEvent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcReassignViewEvent
import com.global.imac.libdata360.domain.models.user.Profile360Model
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks for the LaunchedEffects of the PGC graph (navPoc). Each one runs the matching step of
 * this package when its effect starts.
 */

/**
 * PGC home: loads the profile, sets isEvaluator from the user's roles (role 99 is the evaluator),
 * connects the PGC socket and puts the user id in kpiSuffix, the suffix of the indicators and
 * turns pages.
 */
fun homeEffect(
    homeViewModel: HomeViewModel,
    isEvaluator: MutableState<Boolean>,
    profile360: Profile360Model?,
    kpiSuffix: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    // The profile is read when the setup asks for it, as the collected profile state holds it
    // then; until the view model has one, the profile of the composition is used.
    val profile360State = object : State<Profile360Model?> {
        override val value: Profile360Model?
            get() = homeViewModel.profile360Model.value ?: profile360
    }
    navPocProfileSetup(homeViewModel, isEvaluator, profile360State, kpiSuffix)
}

/** Evidence: loads the sub-activity of the route. */
fun evidenceEffect(
    viewModel: PgcEvidenceViewModel,
    evidence: PgcEvidence,
): suspend CoroutineScope.() -> Unit = {
    loadPgcEvidence(viewModel, evidence)
}

/** Evidence: goes back once the evidence is saved. */
fun evidenceEventEffect(
    navController: NavHostController,
    event: State<Event<PgcEvidenceEvent>?>,
): suspend CoroutineScope.() -> Unit = {
    popOnPgcEvidenceSuccess(navController, event)
}

/** Detail: loads the detail of the route's kpi type and id360. */
fun detailEffect(
    viewModel: PgcDetailViewModel,
    detail: PgcDetail,
): suspend CoroutineScope.() -> Unit = {
    loadPgcDetail(viewModel, detail)
}

/** Detail: goes back once the activity is updated. */
fun detailEventEffect(
    navController: NavHostController,
    event: State<Event<PgcDetailViewEvent>?>,
): suspend CoroutineScope.() -> Unit = {
    popOnPgcDetailSuccess(navController, event)
}

/** Decline: goes back once the sub-activity is declined. */
fun declineEventEffect(
    navController: NavHostController,
    event: State<Event<PgcDeclineViewEvent>?>,
): suspend CoroutineScope.() -> Unit = {
    popOnPgcDeclineSuccess(navController, event)
}

/** Reactivate: goes back once the activity is reopened. */
fun reactivateEventEffect(
    navController: NavHostController,
    event: State<Event<PgcReactivateViewEvent>?>,
): suspend CoroutineScope.() -> Unit = {
    popOnPgcReactivateSuccess(navController, event)
}

/** Reassign: goes back on the reassign/assign event. */
fun reassignEventEffect(
    navController: NavHostController,
    event: State<Event<PgcReassignViewEvent>?>,
): suspend CoroutineScope.() -> Unit = {
    popBackStackOnPocReassign(navController, event)
}

/** Icon of the PGC home's floating button (inventory report). */
@Composable
internal fun fabIcon() {
    QrCodeScannerIcon()
}
