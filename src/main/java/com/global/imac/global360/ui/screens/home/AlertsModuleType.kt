/*
 * Names the four alert groupings: total, reviewed, pending and info.
 */
package com.global.imac.global360.ui.screens.home

enum class AlertsModuleType { TOTAL, REVIEWED, PENDING, INFO }
