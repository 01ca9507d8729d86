/*
 * Registers the library's managers in Koin so each one is built on first lookup and then reused.
 * Dependencies arrive through get(), which is resolved by the constructor parameter's type from
 * definitions in this or other loaded modules. The feature managers sit on top of the
 * Context-based helpers, the download queues and the sockets defined here. Two definitions of
 * DownloadQueuedManager coexist, one qualified and one default, and a consumer gets one or the
 * other only according to whether it asks with the qualifier.
 */
package com.global.imac.libdata360.di.modules

import android.content.Context
import com.global.imac.libdata360.data.services.pushnotification.MobilePush
import com.global.imac.libdata360.data.socket.manager.apolo.ApoloSocketManager
import com.global.imac.libdata360.data.socket.manager.retail.poc.PocSocketManager
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesHelpApoloManager
import com.global.imac.libdata360.domain.managers.apolo.CashRegisterApoloManager
import com.global.imac.libdata360.domain.managers.apolo.PriceChangesApoloManager
import com.global.imac.libdata360.domain.managers.apolo.PromotionsApoloManager
import com.global.imac.libdata360.domain.managers.apolo.SubstitutesApoloManager
import com.global.imac.libdata360.domain.managers.chat.ChatManager
import com.global.imac.libdata360.domain.managers.chat.QueuedDownloadChatManager
import com.global.imac.libdata360.domain.managers.chat.ServerChatManager
import com.global.imac.libdata360.domain.managers.chat.SocketChatManager
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid
import com.global.imac.libdata360.domain.managers.common.DownloadQueuedManager
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.managers.video360.PrivateCamera360Manager
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayPocManager
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Managers handed out by LibData360Provider. Each is a single: the sockets, the download queues
 * and the chat managers keep state, so every caller must share one instance.
 */
val managerModule = module {
    // A Context must be defined before any of these four resolves; otherwise Koin throws when the
    // first one is requested.
    single { S3Manager(get<Context>()) }
    single { DownloadsManager(get<Context>()) }
    single { DownloadManagerAndroid(get<Context>()) }
    single { MobilePush(get<Context>()) }

    // Two queues: the general one (named "generalQueue") and the chat one, owned by
    // QueuedDownloadChatManager.
    single(named("generalQueue")) { DownloadQueuedManager(get<DownloadsManager>()) }
    // This unqualified definition is what a plain get<DownloadQueuedManager>() returns, so the
    // chat queue on the next line never receives generalQueue; both queues wrap the same
    // DownloadsManager single.
    single { DownloadQueuedManager(get<DownloadsManager>()) }
    single { QueuedDownloadChatManager(get<DownloadQueuedManager>(), get()) }

    // Each bare get() takes its type from the matching constructor parameter, and a type with no
    // definition is reported only when this single is first resolved, not when the module loads.
    single {
        ServerChatManager(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // Receives the same ServerChatManager single that every other consumer gets.
    single { SocketChatManager(get<ServerChatManager>()) }
    single {
        ChatManager(
            get<Context>(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }

    single { PrivateCamera360Manager(get(), get(), get(), get(), get(), get()) }

    single { PocManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { WorkingDayPocManager(get(), get()) }
    single { PocSocketManager(get(), get(), get()) }

    single { ActivitiesApoloManager(get(), get(), get(), get(), get()) }
    // These three managers receive the one ActivitiesApoloManager single defined just above, not
    // separate copies.
    single { ActivitiesHelpApoloManager(get<ActivitiesApoloManager>(), get()) }
    single { PriceChangesApoloManager(get<ActivitiesApoloManager>(), get(), get(), get()) }
    single { PromotionsApoloManager(get<ActivitiesApoloManager>(), get()) }
    single { SubstitutesApoloManager(get(), get()) }
    single { ApoloSocketManager(get(), get(), get()) }
    // Uses the same ApoloSocketManager single created on the line before.
    single { CashRegisterApoloManager(get(), get(), get<ApoloSocketManager>()) }
}
