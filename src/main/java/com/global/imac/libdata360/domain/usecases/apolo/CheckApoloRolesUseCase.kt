package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.domain.models.apolo.catalogs.ApoloRoleCatalog
import kotlin.coroutines.cancellation.CancellationException

/**
 * Caso de uso para validar por rol los permisos del usuario en Apolo
 *
 * @property rolesLocalRepository Repositorio local de roles
 */
class CheckApoloRolesUseCase(
    private val rolesLocalRepository: RolesLocalRepository
) {
    /**
     * Obtiene si el usuario tiene el rol indicado
     */
    suspend fun hasRole(role: ApoloRoleCatalog): Boolean {
        // A role counts as held only when a local record exists for its roleId. Any error while
        // reading it, other than cancellation, is reported as the role being absent instead of
        // being thrown to the caller.
        return try {
            rolesLocalRepository.getRoleById(role.roleId) != null
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Obtiene si el usuario tiene al menos uno de los roles indicados
     */
    suspend fun hasAnyRole(roles: Array<ApoloRoleCatalog>): Boolean {
        // Roles are checked in order and any stops at the first match, so later lookups are
        // skipped. An empty array gives false.
        return roles.any { hasRole(it) }
    }

    /**
     * Obtiene si el usuario tiene al menos uno de los roles indicados
     */
    suspend fun hasAnyRole(roles: List<ApoloRoleCatalog>): Boolean {
        return roles.any { hasRole(it) }
    }

    /**
     * Obtiene si la cuenta del usuario pertenece a Chedraui
     */
    suspend fun isChedraui(): Boolean {
        return hasRole(ApoloRoleCatalog.Chedraui)
    }

    /**
     * Obtiene si el usuario puede ver el menu de Apolo
     */
    suspend fun canSeeApoloTabBar(): Boolean {
        // The Chedraui role gates the tab bar. Without it the result is false even if the user
        // holds one of the tabBarAllowed roles.
        if (!isChedraui()) return false
        return hasAnyRole(ApoloRoleCatalog.tabBarAllowed)
    }

    /**
     * Obtiene si el usuario puede ver el resumen de actividades
     */
    suspend fun canViewActivitiesSummary(): Boolean {
        return hasAnyRole(ApoloRoleCatalog.activitiesSummary)
    }

    /**
     * Obtiene si el usuario puede tener actividades asignadas
     */
    suspend fun canHaveActivities(): Boolean {
        // Holding ActivitiesSubordinates alone is enough, so every user with subordinates can also
        // have activities.
        return hasAnyRole(
            arrayOf(ApoloRoleCatalog.ActivitiesAssignable, ApoloRoleCatalog.ActivitiesSubordinates)
        )
    }

    /**
     * Obtiene si el usuario tiene colaboradores bajo su mando
     */
    suspend fun hasSubordinates(): Boolean {
        return hasRole(ApoloRoleCatalog.ActivitiesSubordinates)
    }

    /**
     * Obtiene si el usuario puede consultar el panel de actividades
     */
    suspend fun canSeeActivitiesPanel(): Boolean {
        return hasRole(ApoloRoleCatalog.ActivitiesPanel)
    }

    /**
     * Obtiene si el usuario puede designar suplentes
     */
    suspend fun canDesignateSubstitute(): Boolean {
        return hasRole(ApoloRoleCatalog.Substitutes)
    }

    /**
     * Obtiene si el usuario puede consultar las métricas de cambio de precio
     */
    suspend fun canSeePriceChangeMetrics(): Boolean {
        return hasRole(ApoloRoleCatalog.PriceChangeMetrics)
    }

    /**
     * Obtiene si el usuario puede solicitar apoyo de caja
     */
    suspend fun canRequestCashRegisterSupport(): Boolean {
        return hasRole(ApoloRoleCatalog.CashRegisterRequester)
    }

    /**
     * Obtiene si el usuario puede administrar apoyos de caja
     */
    suspend fun canManageCashRegisterSupport(): Boolean {
        return hasRole(ApoloRoleCatalog.CashRegisterManager)
    }
}
