/*
 * Declares a field-less serializable singleton, so encoding it carries no values beyond its type.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data object ReportActivitiesCollaboratorsApolo
