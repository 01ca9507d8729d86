/*
 * Enumerates working-day states with integer ids that can be looked up by number.
 */
package com.global.imac.libdata360.domain.models.work.workingday

enum class WorkingDayStatus(val id: Int) {
    Without(0),
    Started(1),
    Paused(2),
    Resumed(3),
    Finished(4);

    companion object {
        /**
         * An id with no match, such as 7, falls back to Without.
         */
        fun getById(id: Int): WorkingDayStatus =
            WorkingDayStatus.values().firstOrNull { it.id == id }
                ?: Without
    }
}
