/*
 * Converts a Room schedule entity into ScheduleModel; @file:JvmName fixes the class name Java
 * callers see.
 */
@file:JvmName("ScheduleModelKt")

package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity

/**
 * The arguments are positional, so their order must match ScheduleModel's constructor, and
 * swapping two same-typed neighbours such as the Long times would still compile.
 */
fun ScheduleUserEntity.toScheduleModel() = ScheduleModel(
    id, id360, entryDateTimeMillis, exitDateTimeMillis, mealDateTimeMillis, breakStatus, mealTimeMinutes,
    workedBreakStatus, overtimeHours
)
