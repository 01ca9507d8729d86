/*
 * Calls the data library's public entry points end to end under HostTestRunner, which clears the
 * process-wide singletons and installs the manifest's providers before each test, so MainActivity
 * starts as it would on a device. Each test waits for the login screen and usually logs in through
 * LoginUserUseCase. It then uses LibData360Provider, Koin definitions or view models. Most suspend
 * calls go through call, which runs them on Dispatchers.IO while awaitOnMain turns the main looper
 * so that work resuming there can finish. Some tests also act as the host: they bind
 * MeetingService, answer MSAL's sign-in page through a WebView, or register activities that the
 * manifest lacks.
 */
package com.global.imac.libdata360

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.PatternMatcher
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import com.global.imac.global360.ui.screens.account.LoginEntraIdScreen
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import com.global.imac.global360.domain.usecases.account.SessionEntraIdUseCase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.global360.core.viewmodels.analytics.AnalyticsViewModel
import com.global.imac.global360.framework.services.MeetingService
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.testing.awaitOnMain
import com.global.imac.global360.ui.app.MainActivity
import com.global.imac.global360.ui.screens.meeting.MeetingScreen
import com.global.imac.global360.data.repository.claro360.requests.analytics.AnalyticsCamaraDetailRequest
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.UpdateModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.manager.ia360.IAPgcRepository
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.meeting.agora.AgoraMeetingManager
import com.global.imac.libdata360.domain.managers.meeting.livekit.LiveKitMeetingManager
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.models.apolo.IaProductApoloModel
import com.global.imac.libdata360.domain.models.apolo.IaRecognitionApoloModel
import com.global.imac.libdata360.domain.models.apolo.IaTaskStatusApolo
import com.global.imac.libdata360.domain.models.apolo.IaValidationApoloModel
import com.global.imac.libdata360.domain.models.apolo.PriceChangeIaValidationApoloModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.meeting.Participant
import com.global.imac.libdata360.domain.models.meeting.interfaces.IControlsMeeting
import com.global.imac.libdata360.domain.models.meeting.interfaces.IMeetingListener
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.libdata360.domain.usecases.apolo.ValidatePriceChangeIaApoloUseCase
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateModuleDeviceUseCase
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The data library's public calls that no screen makes yet, called as the app would:
 * ApplicationRetail and MainActivity start, the user logs in through the library's
 * LoginUserUseCase, and each call goes through LibData360Provider (or the Koin definitions it
 * reads) to the stub backend.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryCallsJobsTest {
    /**
     * JUnit's BeforeClass needs a static method, hence the companion with JvmStatic. The backend
     * is started once before all of the class's tests.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    /**
     * MainActivity is launched before each test body, so rule.activity can host the views,
     * services and ViewModelProvider used below.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Runs a suspend call off the main thread while the main looper keeps turning. */
    private fun <T> call(timeoutMillis: Long = 30_000L, block: suspend () -> T): T {
        var out: kotlin.Result<T>? = null
        // runCatching captures both the value and any exception, so a failing block still sets out
        // and ends the wait. getOrThrow then rethrows that exception on the test thread.
        CoroutineScope(Dispatchers.IO).launch { out = runCatching { block() } }
        // Blocking the main thread here would stall any step of block that resumes on the main
        // looper, so the test polls instead. A block still running after timeoutMillis fails with
        // an AssertionError.
        awaitOnMain(timeoutMillis) { out != null }
        return out!!.getOrThrow()
    }

    /** After the app's start (Login shows), logs in through the library's LoginUserUseCase. */
    private fun logIn(user: String, password: String) {
        // Waiting for the login text makes sure the app's start, including its Koin setup, has
        // finished before the library is used.
        rule.waitForText("Iniciar sesión")
        val result = call { LibData360Provider.provideLoginUserUseCase().invoke(user, password) }
        // The result's text becomes the failure message, so a rejected login shows why it failed.
        assertTrue("$result", result is LoginUserUseCase.LoginResult.Success)
    }

    /**
     * This extends the library's Result, not kotlin.Result. Asserting Success first turns an Error
     * into a readable assertion failure instead of a ClassCastException.
     */
    private fun <T> Result<T>.data(): T {
        assertTrue("$this", this is Result.Success)
        return (this as Result.Success).data
    }

    @Test
    fun sosRequest() {
        logIn("lmendez", "Home#2024")
        val sos = LibData360Provider.provideRequestSosUseCase()
        // The SOS call takes the full address to post to, then the type, then latitude and
        // longitude as strings.
        val sent = call { sos("https://company.backend.example/api/appMovil/sos", SosType.BTN_PANIC, "19.4326", "-99.1332") }
        assertTrue("$sent", sent is Result.Success)
        // Another user's SOS address (a path the server doesn't serve) ends as an error.
        val wrong = call { sos("https://company.backend.example/api/appMovil/sos-missing", SosType.CALL, "19.4", "-99.1") }
        assertTrue("$wrong", wrong is Result.Error)
    }

    @Test
    fun privateCameras() {
        logIn("lmendez", "Home#2024")
        val cameras = LibData360Provider.providePrivateCamera360Manager()
        // The stub returns id 7001 for this serial, and the camera starts out unlinked.
        val found = call { cameras.validateCameraBySerialNumber("PC-7001") }.data()
        assertEquals(7001L, found.cameraId)
        assertFalse(found.isLinked)
        assertTrue(call { cameras.registerCamera(found.cameraId, "Cochera casa", "Calle 1", 19.43, -99.13) } is Result.Success)
        // Once linked, the serial can't be registered again.
        assertTrue(call { cameras.validateCameraBySerialNumber("PC-7001") } is Result.Error)
        // After the sync, getAllCameras lists only the registered camera, under the name it was
        // given at registration.
        call { cameras.syncLinkedHouseCameras() }
        assertEquals(listOf("Cochera casa"), call { cameras.getAllCameras() }.map { it.cameraName })
        // Called with only the id, the range query returns a non-null result, and the camera list
        // still holds just that one camera afterwards.
        val month = call { cameras.getCameraByIdAndRangeDate(found.cameraId) }
        assertNotNull(month)
        assertEquals(listOf(7001L), call { cameras.getAllCameras() }.map { it.cameraId })
        assertTrue(call { cameras.changeCameraName(found.cameraId, "Patio") } is Result.Success)
        // first waits on the observed flow until an emission carries the new name, so an earlier
        // emission with the old name does not end the wait.
        assertEquals("Patio", call { cameras.observerCameraById(found.cameraId).first { it?.cameraName == "Patio" } }?.cameraName)
        assertTrue(call { cameras.deleteCamera(found.cameraId) } is Result.Success)
        // After deletion the same serial validates again with the same id, while an unknown serial
        // still gives an error.
        assertTrue(call { cameras.validateCameraBySerialNumber("PC-7001") }.data().cameraId == 7001L)
        assertTrue(call { cameras.validateCameraBySerialNumber("NO-SUCH") } is Result.Error)
    }

    @Test
    fun cashRegisterSupport() {
        // This user may request support but not manage it, as the next two checks show.
        logIn("mdiaz", "Apolo#Col1")
        val cash = LibData360Provider.provideCashRegisterApoloManager()
        assertTrue(call { cash.canRequestSupport() })
        assertFalse(call { cash.canManageSupport() })
        assertTrue(call { cash.requestSupport() }.data())
        // The requester doesn't hold the manager role.
        assertTrue(call { cash.getActiveRequests() } is Result.Error)

        // After the second login, the same manager instance answers with the new user's role: it
        // may now manage support and read the active requests.
        logIn("jsalas", "Apolo#Mgr1")
        assertTrue(call { cash.canManageSupport() })
        val active = call { cash.getActiveRequests() }.data()
        assertTrue("$active", active.isNotEmpty())
        assertTrue(call { cash.getReasons() }.data().isNotEmpty())
        assertTrue(call { cash.getAvailableCollaborators() }.data().isNotEmpty())
    }

    @Test
    fun priceChangeByImageAndHumanDetector() {
        logIn("jsalas", "Apolo#Mgr1")
        // The use case is resolved from the Koin context that the app's start set up.
        val validate: ValidatePriceChangeIaApoloUseCase = KoinJavaComponent.get(ValidatePriceChangeIaApoloUseCase::class.java)
        // The task is completed, and its recognition and validation all pass, so validation
        // returns true wrapped in Success.
        val validation = PriceChangeIaValidationApoloModel(
            taskId = "T-1", processName = "Cambio de precio", taskStatus = IaTaskStatusApolo.Completed,
            product = IaProductApoloModel("750100", "Arroz 1 kg", 32.5),
            recognition = IaRecognitionApoloModel(detectedSku = 750100, productFound = true, detectedPrice = 32.5, priceFound = true),
            validation = IaValidationApoloModel(product = true, priceChange = true, result = true),
            evidenceImageUrl = null, processId = 7
        )
        assertTrue(call { validate(validation) }.data())
        // No request goes out without a task id.
        assertTrue(call { validate(validation.copy(taskId = " ")) } is Result.Error)

        // The human detector reads a picture the app uploaded through its S3 manager.
        val picture = File(rule.activity.cacheDir, "evidence.png")
        // The picture is a 32×32 white PNG with a blue block covering x 8 to 23 and y 4 to 27,
        // written to the activity's cache directory.
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 8 until 24) for (y in 4 until 28) bitmap.setPixel(x, y, Color.BLUE)
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // upload emits a flow of events. first stops at the first Success or Error and passes over
        // any others.
        val key = call {
            LibData360Provider.provideS3Manager().upload(Uri.fromFile(picture), mimeType = "image/png")
                .first { it is S3Manager.UploadEvent.Success || it is S3Manager.UploadEvent.Error }
        }
        assertTrue("$key", key is S3Manager.UploadEvent.Success)
        // The app's own picture stays; only a temporary copy would be removed.
        assertTrue(picture.exists())
        // With no size threshold the picture goes up as its compressed JPEG copy.
        val compressed = call {
            // The same source file as the first upload is read again, this time for the compressed
            // upload.
            LibData360Provider.provideS3Manager().uploadCompressImage(Uri.fromFile(picture), minSizeForCompressed = null)
                .first { it is S3Manager.UploadEvent.Success || it is S3Manager.UploadEvent.Error }
        }
        assertTrue("$compressed", (compressed as S3Manager.UploadEvent.Success).key.endsWith(".jpg"))
        val detector: IAPgcRepository = KoinJavaComponent.get(IAPgcRepository::class.java)
        // The upload's result is the picture's address on the bucket.
        val url = (key as S3Manager.UploadEvent.Success).key
        // The key is a full address under the bucket's Android path, and that address is what the
        // detector is given.
        assertTrue(url, url.startsWith("https://uploads.example/public/mobil/android/"))
        assertTrue(call { detector.detectPersonByUrlImage(url) }.existPerson)
    }

    @Test
    fun pocLocalEvidencesByLocalStatus() {
        // There is no login here: the evidences are inserted straight into the local repository
        // and read back through the POC manager.
        rule.waitForText("Iniciar sesión")
        val evidences: ActivityEvidencesLocalLocalRepository = KoinJavaComponent.get(ActivityEvidencesLocalLocalRepository::class.java)
        // The evidences differ only in statusId, and each file name includes its status, so the
        // filtered result can be told apart.
        fun evidence(statusId: Long) = ActivityEvidenceLocalEntity(subActivityId = 77, id360 = "1001", url = null, fileUri = "file:///e$statusId.jpg",
            comment = "", statusId = statusId, percentageIA = 0.0, error = null, existPerson = false, createAt = 0, updateAt = null)
        // Both inserts run inside a single call, one after the other.
        call { evidences.insert(evidence(-1)); evidences.insert(evidence(1)) }
        val poc = LibData360Provider.providePocManager()
        // With localStatus false, both rows of sub-activity 77 come back. With true, only the row
        // with statusId -1 does, and its fileUri is parsed into a Uri.
        assertEquals(2, call { poc.getLocalEvidencesBySubActivityId(77, localStatus = false) }.size)
        assertEquals(listOf(Uri.parse("file:///e-1.jpg")), call { poc.getLocalEvidencesBySubActivityId(77, localStatus = true) }.map { it.fileUri })
    }

    @Test
    fun meetingCredentialsAndCall() {
        logIn("lmendez", "Home#2024")
        // The credentials carry the logged-in user's id360 together with a non-empty token and
        // channel name.
        val meeting = call { LibData360Provider.provideRequestMeetingUseCase().invoke() }.data()
        assertEquals("1001", meeting.id360)
        assertTrue(meeting.token.isNotEmpty() && meeting.channelName.isNotEmpty())

        val create = LibData360Provider.provideCreateCall360UseCase()
        // create takes the caller's id360, the display name and the callee. It is called here with
        // one id as a String and below with an empty list.
        val call360 = call { create("1001", "Laura Méndez", "1004") }.data()
        assertTrue(call360.meetingCredentialsModel.channelName.startsWith("call-"))
        assertTrue(call360.emitterProfile360Model?.getFullName()?.contains("Laura") == true)
        // A call with nobody to call is refused by the server.
        assertTrue(call { create("1001", "Laura Méndez", emptyList<String>()) } is Result.Error)
    }

    @Test
    fun updateModuleDevice() {
        logIn("lmendez", "Home#2024")
        val update = LibData360Provider.provideUpdateModuleDeviceUseCase()
        // Only firebaseToken and latitude are varied in the copies below.
        val request = UpdateModuleDeviceRequest(id360 = "1001", deviceId = "tablet-77", sessionActive = "1", firebaseToken = "fcm-77")
        val status = call { update(request) }
        assertTrue("$status", status is UpdateModuleDeviceUseCase.Status.Success)
        assertEquals("tablet-77", (status as UpdateModuleDeviceUseCase.Status.Success).deviceModel.deviceId)
        // The update also saves the device id in Datastore360, which is read back here.
        assertEquals("tablet-77", call { Datastore360.getDeviceIdCurrent() })
        // A request with a new token replaces the stored one.
        assertEquals("fcm-78", (call { update(request.copy(firebaseToken = "fcm-78")) } as UpdateModuleDeviceUseCase.Status.Success).deviceModel.firebaseToken)
        // A request without a token keeps the stored one.
        assertEquals("fcm-78", (call { update(request.copy(firebaseToken = null)) } as UpdateModuleDeviceUseCase.Status.Success).deviceModel.firebaseToken)
        // onlyUpdate returns the OtherStatus type rather than Status, and it succeeds when a
        // latitude is added.
        assertTrue(call { update.onlyUpdate(request.copy(latitude = "19.4")) } is UpdateModuleDeviceUseCase.OtherStatus.Success)
    }

    @Test
    fun cameraVideoUrlAndAforoReview() {
        logIn("lmendez", "Home#2024")
        val video = call {
            // The generated repository is called directly, with a content type and a request made
            // of the camera id and today's date in ISO form.
            ProviderRepositoriesAutoGen.provideAnalytics360Repository()
                .postGetCameraVideoUrl("application/json", AnalyticsCamaraDetailRequest("301", LocalDate.now().toString()))
        }
        // The route comes from the first video of the store in the response. Any missing part of
        // the null-safe chain gives null and fails the comparison.
        assertEquals("https://stream.example/videoplay/camera-01/index.m3u8", video.getTienda()?.getVideo()?.first()?.getRoute())

        // ViewModelProvider on the activity returns the instance scoped to that activity.
        val analytics = ViewModelProvider(rule.activity)[AnalyticsViewModel::class.java]
        // Each load runs asynchronously, so awaitOnMain keeps turning the main looper until the
        // state shows branch 11.
        analytics.loadBranchDetails(11)
        awaitOnMain(20_000) { analytics.state.value.branchDetails.branchId == 11 }
        analytics.loadAlertAforoArea(11)
        // The review below needs alert 9001 to be in the loaded list first.
        awaitOnMain(20_000) { analytics.state.value.alertAforoArea.alertAforoArea.any { it.idAlertId == 9001 } }
        analytics.markAsReviewedAlertAforoArea("9001", "11")
        // The review reloads the branch's alerts: the view model now shows 9001 as reviewed by the
        // user who opened it, and 9002 still pending.
        awaitOnMain(20_000) { analytics.state.value.alertAforoArea.alertAforoArea.any { it.idAlertId == 9001 && it.reviewed?.fullName == "Laura Méndez Ruiz" } }
        // The alert still pending has a reviewer whose full name is empty, not a null reviewer.
        assertEquals("", analytics.state.value.alertAforoArea.alertAforoArea.first { it.idAlertId == 9002 }.reviewed?.fullName)
    }

    /** What a meeting manager reports to the screen. */
    private class Events : IMeetingListener {
        /**
         * Each callback is recorded as text in arrival order, so a test can compare the exact
         * sequence with a list.
         */
        val seen = mutableListOf<String>()
        override fun onCamera(participant: Participant) { seen += "onCamera ${participant.userId}" }
        override fun offCamera(participant: Participant) { seen += "offCamera ${participant.userId}" }
        override fun onMicrophone(participant: Participant) { seen += "onMicrophone ${participant.userId}" }
        override fun offMicrophone(participant: Participant) { seen += "offMicrophone ${participant.userId}" }
        override fun userJoin(participant: Participant) { seen += "join ${participant.userId}" }
        override fun userOffline(participant: Participant) { seen += "offline ${participant.userId}" }
    }

    @Test
    fun meetingManagersRunUntilTheMediaEngine() {
        logIn("lmendez", "Home#2024")
        // The credentials come from creating a call, so the managers get the server's app id,
        // token and channel.
        val credentials = call { LibData360Provider.provideCreateCall360UseCase().invoke("1001", "Laura Méndez", "1004") }.data().meetingCredentialsModel

        val agoraEvents = Events()
        val agora = AgoraMeetingManager("Laura Méndez", credentials.appId, credentials.token, credentials.channelName, iMeetingListener = agoraEvents)
        // Only the fact that initialize throws is asserted. The exception is printed so it can be
        // read.
        val agoraStop = runCatching { agora.initialize(myViewContainer = FrameLayout(rule.activity)) { } }.exceptionOrNull()
        println("Agora stops at: $agoraStop")
        assertNotNull(agoraStop)
        val remote = Participant("77", 77L, 77, userName = "Jorge", view = null, hasVideo = false, hasAudio = false, cameraOffPlaceholder = ColorDrawable(Color.BLACK))
        // userOffline called directly reaches the listener, so seen holds exactly that one event
        // even though initialize failed.
        agora.userOffline(remote)
        assertEquals(listOf("offline 77"), agoraEvents.seen)

        val liveKitEvents = Events()
        // LiveKit gets a server address and the token, but no app id or channel.
        val liveKit = LiveKitMeetingManager("Laura Méndez", "wss://meet.example", credentials.token, iMeetingListener = liveKitEvents)
        // Unlike the Agora case, no outcome of initialize is asserted here. Only the listener
        // forwarding is checked.
        val liveKitStop = runCatching { liveKit.initialize(myViewContainer = FrameLayout(rule.activity)) { } }.exceptionOrNull()
        println("LiveKit stops at: $liveKitStop")
        liveKit.userOffline(remote)
        assertEquals(listOf("offline 77"), liveKitEvents.seen)
    }

    /** A plain stand-in for the media engine's controls: it records what the screen asks. */
    private class RecordedControls : IControlsMeeting() {
        /**
         * Requests are kept in call order so the whole sequence can be compared at once.
         */
        val asked = mutableListOf<String>()
        override fun myMicrophone(mute: Boolean) { asked += "myMicrophone mute=$mute" }
        override fun yourMicrophone(mute: Boolean, uID: Int) { asked += "yourMicrophone $uID" }
        override fun myCamera(show: Boolean) { asked += "myCamera show=$show" }
        override fun yourCamera(show: Boolean, uID: Int) { asked += "yourCamera $uID" }
        override fun switchCamera() { asked += "switchCamera" }
        override fun soundFor(speaker: Boolean) { asked += "soundFor $speaker" }
        override fun endCall() { asked += "endCall" }
    }

    @Test
    fun meetingScreenControlsAndService() {
        rule.waitForText("Iniciar sesión")
        val controls = RecordedControls()
        // The host creates MeetingService and hands its binder to whoever binds it.
        val intent = Intent(rule.activity, MeetingService::class.java)
        // create runs only onCreate. The start command is run later through startCommand, after
        // the screen has asked for it.
        val service = Robolectric.buildService(MeetingService::class.java, intent).create()
        val app = shadowOf(rule.activity.application)
        // Any bindService with this intent gets this component and the built service's binder, so
        // the screen's connection reaches that same service.
        app.setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(rule.activity, MeetingService::class.java), service.get().onBind(intent))
        rule.activity.setContent { MeetingScreen(controlsMeeting = controls) }
        rule.waitForIdle()
        // The screen started the service and bound it; the host then runs the service's start.
        val started = app.nextStartedService
        assertEquals(MeetingService::class.java.name, started.component?.className)
        assertTrue(app.boundServiceConnections.isNotEmpty())
        // Flags 0 and start id 1 are passed, which runs onStartCommand as the host would after
        // startService.
        service.startCommand(0, 1)
        assertTrue(MeetingService.isRunning)
        // The microphone is clicked twice: the first click mutes and the second unmutes, which
        // gives mute=true and then mute=false in the list.
        rule.onNodeWithContentDescription("Toggle Microphone").performClick()
        rule.onNodeWithContentDescription("Toggle Camera").performClick()
        rule.onNodeWithContentDescription("Switch Camera").performClick()
        rule.onNodeWithContentDescription("Toggle Microphone").performClick()
        rule.onNodeWithContentDescription("End Call").performClick()
        assertEquals(listOf("myMicrophone mute=true", "myCamera show=false", "switchCamera", "myMicrophone mute=false", "endCall"), controls.asked)
        val notification = shadowOf(rule.activity.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        // "android.title" is the extras key under which a notification keeps its title.
        assertTrue(notification.any { it.extras.getString("android.title") == "Reunión en curso" })
        rule.savePng("meeting")
        // Leaving the screen unbinds it; removing the task stops the service, which is then no longer running.
        rule.activity.setContent { }
        rule.waitForIdle()
        assertTrue(app.unboundServiceConnections.isNotEmpty())
        // The removed task's intent is passed as null. destroy then runs onDestroy, after which
        // isRunning reads false.
        service.get().onTaskRemoved(null)
        service.destroy()
        assertFalse(MeetingService.isRunning)
    }

    /** The page a sign-in screen shows, followed as a browser would up to its redirect back to the app. */
    private fun redirectOf(url: String): String {
        // Redirects are not followed, so the Location header of the first response is what gets
        // returned. A response without one fails with its status code.
        val http = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        http.instanceFollowRedirects = false
        return http.getHeaderField("Location") ?: error("no redirect from $url: ${http.responseCode}")
    }

    /**
     * Lists a view and all its descendants depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The host opens the sign-in screen MSAL asked for; its page (a WebView here, as the host has
     * no browser) goes back to the app with the redirect [answer] makes of the page's address.
     */
    private fun answerSignInScreen(answer: (String) -> String) {
        val app = shadowOf(rule.activity.application)
        // MSAL starts its authorization activity asynchronously, so the test waits until the
        // shadow application records a started activity.
        awaitOnMain(30_000) { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, started.component?.className)
        // setup runs the activity through create, start and resume, so its page has loaded into
        // the WebView.
        val screen = Robolectric.buildActivity(AuthorizationActivity::class.java, started).setup().get()
        // single fails the test if the screen holds no WebView or more than one.
        val web = views(screen.window.decorView).filterIsInstance<WebView>().single()
        // The redirect built from the page's last loaded address is handed to the page's
        // WebViewClient as the next URL to load.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, answer(shadowOf(web).lastLoadedUrl))
    }

    @Test
    fun entraIdSignIn() {
        rule.waitForText("Iniciar sesión")
        val activity = rule.activity
        // The redirect activity MSAL requires in the manifest (BrowserTabActivity with the redirect
        // URI of res/raw/auth_config.json); without it MSAL refuses to create its client.
        val tab = ComponentName(activity, "com.microsoft.identity.client.BrowserTabActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(tab)
        // The filter matches the msauth scheme, the app's package as host and the literal path
        // /placeholder.
        shadowOf(activity.packageManager).addIntentFilterForActivity(tab, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("msauth"); addDataAuthority("com.global.imac.global360", null); addDataPath("/placeholder", PatternMatcher.PATTERN_LITERAL)
        })
        // The use case is built with the application context. login still receives the activity,
        // which starts the sign-in screen.
        val useCase = SessionEntraIdUseCase(activity.applicationContext)
        var result: SessionEntraIdUseCase.EntraIdLoginResult? = null
        // A click runs login on Dispatchers.IO and stores its outcome in result, which the waits
        // below poll.
        activity.setContent { LoginEntraIdScreen(onEntraIdClick = { CoroutineScope(Dispatchers.IO).launch { result = useCase.login(activity) } }) }
        // result is cleared before each click, so a wait ends only on the new attempt's outcome.
        val signIn = { result = null; rule.onNodeWithText("Iniciar sesión con Entra ID").performScrollTo().performClick() }

        // A redirect with a code the sign-in service never issued: the service refuses it.
        signIn()
        // The regex replaces the code parameter's value up to the next & or the end. For example,
        // code=abc&state=x becomes code=forged&state=x.
        answerSignInScreen { url -> redirectOf(url).replace(Regex("code=[^&]+"), "code=forged") }
        awaitOnMain(30_000) { result != null }
        // The error's message carries the service's own refusal text.
        assertTrue("$result", (result as SessionEntraIdUseCase.EntraIdLoginResult.Error).message.contains("The code is unknown"))

        // The service's own redirect: MSAL redeems the code and the sign-in returns its access token.
        signIn()
        answerSignInScreen { url -> redirectOf(url) }
        awaitOnMain(30_000) { result != null }
        val account = (result as SessionEntraIdUseCase.EntraIdLoginResult.Success).account
        // Access tokens issued by the stub service begin with entra-at-.
        assertTrue("$account", account.token.startsWith("entra-at-"))

        // The account stays signed in with MSAL until sign-out, which then succeeds.
        assertTrue(call { useCase.logout() })
    }
}
