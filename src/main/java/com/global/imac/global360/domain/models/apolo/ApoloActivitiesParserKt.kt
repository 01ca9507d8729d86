/*
 * Extension shortcut that parses a string through ApoloActivitiesParser.fromStringified.
 */
@file:JvmName("ApoloActivitiesParserKt")

package com.global.imac.global360.domain.models.apolo

fun String.toApoloActivitiesResponse(): ApoloActivitiesResponse =
    ApoloActivitiesParser.fromStringified(this)
