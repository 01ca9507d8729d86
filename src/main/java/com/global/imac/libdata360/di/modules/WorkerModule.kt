package com.global.imac.libdata360.di.modules

import android.content.Context
import androidx.work.WorkerParameters
import com.global.imac.libdata360.core.workers.DownloadVersionWorker
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

/**
 * Koin worker module. Allows for dependency injection in [com.global.imac.libdata360.core.workers.DownloadVersionWorker]
 */
val workerModule = module {
    // WorkerParameters is supplied by Koin's worker factory for each run, so a new worker is built
    // every time.
    worker { DownloadVersionWorker(get<Context>(), get<WorkerParameters>()) }
}
