package com.syvivik.libdata360_compose.domain.models.files

/**
 * The compose requesters ask for the same kinds of file as the library's requester, so they share
 * its one definition.
 */
typealias FileType = com.global.imac.libdata360.utils.FileType
