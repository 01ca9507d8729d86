package com.global.imac.global360.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.global.imac.global360.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource chain: res/ linked by aapt, ids pinned to the app's R.java, read through a Context. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun appStringResolvesThroughTheApplicationContext() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Retail 360", context.getString(R.string.app_name))
    }
}
