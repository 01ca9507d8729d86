/*
 * Runs the library's Room database under Robolectric through its Koin modules. Each test starts
 * Koin with the application context, the room module and the local repository module. It then
 * takes repositories from Koin and writes and reads back a profile, a chat room with messages, and
 * an activity with a subactivity. After each test the database is closed and Koin stopped, so
 * neither an open database nor a Koin context carries into the next test.
 */
package com.global.imac.libdata360.data.local.room

import android.app.Application
import android.content.Context
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloSummaryPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.apolo.SubactivityApoloLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.di.modules.localRepositoryModule
import com.global.imac.libdata360.di.modules.roomModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Opens Database360 through the library's own roomModule (the on-device file, its generated
 * implementation and migrations) and writes and reads through the local repositories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class Database360Test {

    @Before
    fun startKoinWithRoom() {
        // stopKoin runs first to clear any Koin context left by another test class, since
        // startKoin fails while one is already running.
        stopKoin()
        startKoin {
            modules(
                module { single<Context> { RuntimeEnvironment.getApplication() } },
                roomModule,
                localRepositoryModule,
            )
        }
    }

    @After
    fun closeDatabase() {
        // The database is resolved and closed before stopKoin, while the Koin context can still
        // hand it out.
        get<Database360>(Database360::class.java).close()
        stopKoin()
    }

    @Test
    fun profileIsStoredAndReadBack() = runBlocking {
        val repository = get<Profile360LocalRepository>(Profile360LocalRepository::class.java)
        // The table starts empty, and with no stored profile the read gives null rather than a
        // default row.
        assertNull(repository.getProfile360())

        repository.insert(Profile360Entity(userId = "u-1", email = "ana@mail.example", name = "Ana", rh = "O+"))
        // The second write uses the same userId and a new name, and the read below confirms the
        // stored row carries the new name.
        repository.updateProfile360(Profile360Entity(userId = "u-1", email = "ana@mail.example", name = "Ana María", rh = "O+"))

        val stored = repository.getProfile360()
        assertNotNull(stored)
        assertEquals("u-1", stored!!.userId)
        assertEquals("Ana María", stored.name)
        assertEquals("O+", stored.rh)
    }

    @Test
    fun chatRoomKeepsItsMessagesAndPreview() = runBlocking {
        val rooms = get<RoomLocalRepository>(RoomLocalRepository::class.java)
        val messages = get<ChatMessageLocalRepository>(ChatMessageLocalRepository::class.java)

        val localId = rooms.insertRoom(
            RoomEntity(
                serverId = "room-7",
                type = "DIRECT",
                title = "Ana",
                description = null,
                photoUrl = "",
                createdAt = 1_000L,
                lastActivityAt = 1_000L,
            )
        )
        // The returned value is the local row id, and a value above zero shows the insert was not
        // skipped.
        assertTrue(localId > 0)

        val first = messages.insertMessage(message("a-1", "hola", createAt = 2_000L))
        val second = messages.insertMessage(message("a-2", "¿cómo estás?", createAt = 3_000L))
        // insertMessage returns a nullable result, so a non-null messageId shows each insert
        // produced a stored message with its id filled in.
        assertNotNull(first?.messageId)
        assertNotNull(second?.messageId)

        // Setting the preview and then marking the room read should give a preview equal to the
        // newest text and an unread count of zero, as checked below.
        rooms.updatePreviewRoom("room-7", "¿cómo estás?", 3_000L)
        rooms.markReadRoom("room-7")

        val room = rooms.getRoom("room-7")
        assertNotNull(room)
        assertEquals("¿cómo estás?", room!!.lastMessagePreview)
        assertEquals(0, room.unreadCount)
        // The flow's first value equals the one-shot read, so the observed and the direct paths
        // see the same row.
        assertEquals(room, rooms.observeRoom("room-7").first())

        val stored = messages.getAllMessages("room-7")
        // Messages come back newest first: createAt 3000 is listed before 2000.
        assertEquals(listOf("¿cómo estás?", "hola"), stored.map { it.textOfMessage })
    }

    @Test
    fun apoloActivityIsReadWithItsSubactivities() = runBlocking {
        val activities = get<ActivityApoloLocalRepository>(ActivityApoloLocalRepository::class.java)
        val subactivities = get<SubactivityApoloLocalRepository>(SubactivityApoloLocalRepository::class.java)

        // The first summary carries every field and creates row 41, which belongs to user 900.
        activities.upsertFromSummary(
            ActivityApoloSummaryPatch(
                id = 41L,
                id360 = 900L,
                date = "2025-03-04",
                dateMillis = 1_741_046_400_000L,
                activityTypeId = 3L,
                activityType = "Cambio de precio",
                statusId = 1L,
                status = "Pendiente",
                priority = 2,
                subactivitiesCount = 1,
            )
        )
        // A second summary with only the status merges into the stored row.
        activities.upsertFromSummary(ActivityApoloSummaryPatch(id = 41L, statusId = 2L, status = "En curso"))
        // The subactivity's activityId of 41 ties it to the activity, and the detail read below
        // lists it under that activity.
        subactivities.upsertAll(
            listOf(
                SubactivityApoloEntity(
                    id = 410L,
                    activityId = 41L,
                    subactivity = "Etiquetar anaquel",
                    isActive = true,
                    createdAtMillis = 1_741_050_000_000L,
                    readonly = false,
                    requireEvidence = true,
                    requiresCompletion = true,
                    amountEvidence = 1,
                    subactivityHelpId = null,
                    statusId = 1L,
                    status = "Pendiente",
                    statusAtMillis = 1_741_050_000_000L,
                )
            )
        )

        assertTrue(activities.exists(41L))
        val detail = activities.getWithDetailById(41L)
        assertNotNull(detail)
        // The status comes from the second patch and the type from the first, so the merge kept
        // the fields the second patch left unset.
        assertEquals("En curso", detail!!.activity.status)
        assertEquals("Cambio de precio", detail.activity.activityType)
        assertEquals(listOf(410L), detail.subactivities.map { it.subactivity.id })
        // The lookups by user 900 find the row through the id360 set by the first patch.
        assertEquals(listOf(41L), activities.getIdsByUser(900L))
        assertEquals(listOf(41L), activities.observeByUser(900L).first().map { it.activity.id })
        assertEquals(detail, activities.observeById(41L).first())
    }

    /**
     * Builds a text message in room-7 in which only the client id, the text and the creation time
     * vary; every other field is fixed.
     */
    private fun message(androidId: String, text: String, createAt: Long) = MessageEntity(
        typeMessage = "TEXT",
        typeMessageId = "1",
        statusMessageId = "1",
        textOfMessage = text,
        whoSentMessageUserId = "900",
        androidId = androidId,
        nameUserWhoSentMessage = "Ana",
        emailWhoSentMessage = "ana@mail.example",
        serverId = null,
        automatic = "0",
        roomId = "room-7",
        socketId = null,
        createAt = createAt,
        updateAt = null,
        forwarded = false,
        idOfMessageAnswer = null,
        deleted = false,
        active = false,
        timeZone = "UTC",
    )
}
