/*
 * Checks which home sections and which apoloState panels HomeViewModel turns on for the roles
 * stored in Room. Each test rewrites the RolesDao table through Koin and then builds the view
 * model. It passes an in-memory analytics database, a caducidades repository that returns no
 * history and a new AuthorizationUseCase. The test waits on the state flow for one flag, then
 * reads the rest from the same value. Roles are written before the constructor runs, because the
 * view model reads them when it starts.
 */
package com.global.imac.global360.core.viewmodels.splash

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.global.imac.global360.data.local.database.AnalyticDatabaseRepositoryImp
import com.global.imac.global360.data.local.database.analytics.AnalyticsDatabase
import com.global.imac.global360.data.repository.claro360.caducidades.ChedrauiCaducidadesRepository
import com.global.imac.global360.data.repository.claro360.requests.caducidades.HistoricalRetailRequest
import com.global.imac.global360.data.repository.claro360.responses.caducidades.HistoricalRetailItemResponse
import com.global.imac.global360.domain.usecases.analytics.GetBranchesAvailableUseCase
import com.global.imac.global360.domain.usecases.caducidades.HistoricalRetailUseCase
import com.global.imac.global360.domain.usecases.overtime.AuthorizationUseCase
import com.global.imac.global360.testing.awaitOnMain
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home sections and the Apolo bar follow the roles stored in Room when HomeViewModel starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class HomeViewModelRoleGatesTest {

    private lateinit var app: Application
    private lateinit var analyticsDatabase: AnalyticsDatabase

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        LibData360Manager.init(app, getModuleRepositoryAutoGen())
        // The analytics database lives only in memory, so branch data never carries over between
        // tests. tearDown closes it before stopping Koin.
        analyticsDatabase = Room.inMemoryDatabaseBuilder(app, AnalyticsDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        analyticsDatabase.close()
        stopKoin()
    }

    /**
     * Builds a row from the enum alone: id and localRolTypeId both take roleId, and rol takes the
     * constant's name.
     */
    private fun role(type: RoleTypeEnum) =
        RolesEntity(id = type.roleId, rol = type.name, localRolTypeId = type.roleId)

    private fun homeViewModelWith(vararg roles: RolesEntity): HomeViewModel {
        runBlocking {
            val rolesDao = KoinJavaComponent.getKoin().get<RolesDao>()
            // Emptying the table first leaves exactly the roles passed in, whatever an earlier
            // step stored.
            rolesDao.truncateTable()
            roles.forEach { rolesDao.insertReplace(it) }
        }
        // This repository answers every history request with an empty list, so
        // HistoricalRetailUseCase has no items to report.
        val noHistory = object : ChedrauiCaducidadesRepository {
            override suspend fun getHistoricalRetail(historicalRetailRequest: HistoricalRetailRequest) =
                emptyList<HistoricalRetailItemResponse>()
        }
        return HomeViewModel(
            app,
            GetBranchesAvailableUseCase(AnalyticDatabaseRepositoryImp(analyticsDatabase.getAnalyticsDao())),
            HistoricalRetailUseCase(noHistory),
            AuthorizationUseCase()
        )
    }

    @Test
    fun homeSectionsFollowTheirRoles() {
        val viewModel = homeViewModelWith(
            role(RoleTypeEnum.ANALYTICS_VIDEO),
            role(RoleTypeEnum.SOLICITUDES_JORNADA),
            role(RoleTypeEnum.IS_CHEDRAUI),
            role(RoleTypeEnum.CREAR_SOLICITUDES_JORNADA),
            role(RoleTypeEnum.CADUCIDADES)
        )
        // The wait ends once hasVideoAnalytics is true. The other four flags are then read from
        // that same state value without waiting again.
        awaitOnMain { viewModel.homeState.value.hasVideoAnalytics }

        val state = viewModel.homeState.value
        assertTrue(state.hasAuthorizations)
        assertTrue(state.hasIsChedraui)
        assertTrue(state.hasRequest)
        assertTrue(state.hasAlertsModule)
    }

    @Test
    fun aReportRoleAloneShowsOnlyTheAlertsSection() {
        // With ALERTAS as the only role, the alerts module is on and the other four home flags
        // stay false.
        val viewModel = homeViewModelWith(role(RoleTypeEnum.ALERTAS))
        awaitOnMain { viewModel.homeState.value.hasAlertsModule }

        val state = viewModel.homeState.value
        assertFalse(state.hasVideoAnalytics)
        assertFalse(state.hasAuthorizations)
        assertFalse(state.hasIsChedraui)
        assertFalse(state.hasRequest)
    }

    @Test
    fun subordinatesRoleOpensApoloWithActivitiesAndSubstitutes() {
        // Compare this with the price-change case below: both turn on collaborator reports, but
        // only this role adds activities and substitute management.
        val viewModel = homeViewModelWith(role(RoleTypeEnum.ACTIVITIES_SUBORDINATES))
        awaitOnMain { viewModel.apoloState.value.hasApolo }

        val state = viewModel.apoloState.value
        assertTrue(state.hasActivities)
        assertTrue(state.hasSubstituteManagement)
        assertTrue(state.hasReportsCollaborators)
        assertFalse(state.hasReportChangePrice)
    }

    @Test
    fun priceChangeRoleOpensApoloWithThePriceChangeReportOnly() {
        // PRICE_CHANGE_METRICS adds the price-change report to collaborator reports and leaves
        // activities and substitutes off.
        val viewModel = homeViewModelWith(role(RoleTypeEnum.PRICE_CHANGE_METRICS))
        awaitOnMain { viewModel.apoloState.value.hasApolo }

        val state = viewModel.apoloState.value
        assertTrue(state.hasReportChangePrice)
        assertTrue(state.hasReportsCollaborators)
        assertFalse(state.hasActivities)
        assertFalse(state.hasSubstituteManagement)
    }

    @Test
    fun cashRegisterRoleOpensApoloWithoutItsPanels() {
        // CASH_REGISTER turns hasApolo on while all four panels stay false, so hasApolo does not
        // follow from the panels alone.
        val viewModel = homeViewModelWith(role(RoleTypeEnum.CASH_REGISTER))
        awaitOnMain { viewModel.apoloState.value.hasApolo }

        val state = viewModel.apoloState.value
        assertFalse(state.hasActivities)
        assertFalse(state.hasSubstituteManagement)
        assertFalse(state.hasReportsCollaborators)
        assertFalse(state.hasReportChangePrice)
    }
}
