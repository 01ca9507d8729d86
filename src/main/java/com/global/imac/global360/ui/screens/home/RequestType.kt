package com.global.imac.global360.ui.screens.home

/**
 * The three kinds of request that can be filed from the requests module: a support day, overtime
 * hours and a worked rest day.
 */
enum class RequestType {
    DAY_SUPPORT,
    OVERTIME,
    WORK_BREAK
}
