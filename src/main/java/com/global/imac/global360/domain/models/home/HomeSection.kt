package com.global.imac.global360.domain.models.home

/**
 * Sections of the home screen, in the order they can appear.
 */
enum class HomeSection {
    Home,
    Communication,
    WorkJournal,
    Reports,
    Requests,
    Authorizations,
    Alerts,
    VideoAnalytics
}
