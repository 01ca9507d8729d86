/*
 * Lists the intents a reassignment screen can send: assign, reassign to a new assignee, or clear
 * the message.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcReassignIntent {
    data class AssignActivity(val activityId: Long, val assigneeId: Long) : PgcReassignIntent()
    data class ReassignActivity(val activityId: Long, val newAssigneeId: Long) : PgcReassignIntent()
    object ClearMessageContext : PgcReassignIntent()
}
