package com.global.imac.libdata360.domain.models.apolo

/**
 * Lists the eight control actions that can be requested on an Apolo activity.
 */
enum class ActivityApoloControlType {
    Start,
    Pause,
    Resume,
    Complete,
    RequestHelp,
    ReplyHelpRequest,
    AssignPriceChange,
    AssignPromotion
}
