/*
 * Registers the chat message and room use cases with Koin so that other code can get them by type.
 * Each use case is declared with single. Koin builds one instance the first time that type is
 * requested and returns the same instance to every later caller. Any state a use case keeps is
 * therefore shared by all of its callers. Constructor arguments are filled by get(), which finds a
 * definition for each parameter's type among the loaded modules. This module works only when
 * modules that provide those dependencies are loaded with it.
 */
package com.global.imac.libdata360.di.modules

import com.global.imac.libdata360.domain.usecases.chat.messages.GetChatMessagesUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.SendMessageChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.TryingSendMessagesOnWaitUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.UpdateChatMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.messages.UpdateStatusMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.GetRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SendRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeDirectoryUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeMessagesRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.SynchronizeUserRoomsUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.UpdateStatusRequestAdminSocketChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AddParticipantToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.AppointAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.ClosedOrOpenRoomGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.CreateNewGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.DeleteUserToChatGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.RemoveAsAdministratorBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.SaveNewChatMessageUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateDescriptionGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateIconGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.bysocket.UpdateNameGroupBySocketUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AddUnReadCountToRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.AppointAsAdministratorChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.ArchivedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.CreateNewRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.EmptyChatUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MarkReadRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.MutedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.PinnedRoomUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.RemoveAsAdministratorChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.RemoveParticipantToChatGroupUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomDescriptionUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomIconUseCase
import com.global.imac.libdata360.domain.usecases.chat.room.byuser.UpdateRoomNameUseCase
import org.koin.dsl.module

/**
 * Nothing here takes effect until chatUseCasesModule is passed to startKoin or loadKoinModules.
 * The order of the single blocks does not matter, because each one is resolved when its type is
 * requested, not when the module loads.
 */
val chatUseCasesModule = module {
    single {
        // Koin takes the type for get() from the constructor's parameter. If no definition for
        // that type is registered, the failure shows up as an exception when this use case is
        // first requested, not at startup.
        GetChatMessagesUseCase(get())
    }
    single {
        // Each get() is resolved on its own, against the type of the parameter it fills. Two get()
        // calls in one constructor can therefore supply two different dependencies.
        SendMessageChatUseCase(get(), get())
    }
    single {
        TryingSendMessagesOnWaitUseCase(get(), get())
    }
    single {
        UpdateChatMessageUseCase(get(), get())

    }
    single {
        UpdateStatusMessageUseCase(get())
    }

    // The definitions from here to the next blank line register the use cases from the
    // chat.room.bysocket package.
    single {
        AddParticipantToChatGroupBySocketUseCase(get(), get())
    }
    single {
        AppointAsAdministratorBySocketUseCase(get())
    }
    single {
        ClosedOrOpenRoomGroupBySocketUseCase(get())
    }
    single {
        // All four dependencies must resolve before this singleton can be built. If any one of
        // them is missing, requesting this use case fails.
        CreateNewGroupBySocketUseCase(get(), get(), get(), get())
    }
    single {
        DeleteUserToChatGroupBySocketUseCase(get())
    }
    single {
        RemoveAsAdministratorBySocketUseCase(get())
    }
    single {
        SaveNewChatMessageUseCase(get(), get(), get())
    }
    single {
        UpdateDescriptionGroupBySocketUseCase(get())
    }
    single {
        UpdateIconGroupBySocketUseCase(get())
    }
    single {
        UpdateNameGroupBySocketUseCase(get())
    }

    // The definitions from here to the next blank line register use cases from the
    // chat.room.byuser package.
    single {
        AddParticipantToChatGroupUseCase(get())
    }
    single {
        AppointAsAdministratorChatGroupUseCase(get())
    }
    single {
        ArchivedRoomUseCase(get())
    }
    single {
        CreateNewRoomUseCase(get(), get(), get())
    }
    single {
        EmptyChatUseCase(get(), get())
    }
    single {
        MarkReadRoomUseCase(get(), get())
    }
    single {
        MutedRoomUseCase(get())
    }
    single {
        PinnedRoomUseCase(get())
    }
    single {
        RemoveAsAdministratorChatGroupUseCase(get())
    }
    single {
        RemoveParticipantToChatGroupUseCase(get())
    }
    single {
        UpdateRoomDescriptionUseCase(get())
    }
    single {
        UpdateRoomIconUseCase(get())
    }
    single {
        UpdateRoomNameUseCase(get())
    }

    // The remaining definitions come from the chat.room package, except
    // AddUnReadCountToRoomUseCase, which comes from chat.room.byuser.
    single {
        AddUnReadCountToRoomUseCase(get())
    }
    single {
        GetRoomsUseCase(get(), get())
    }
    single {
        SendRequestAdminSocketChatUseCase(get())
    }
    single {
        SynchronizeDirectoryUseCase(get(), get())
    }
    single {
        // This is a singleton, so the four dependencies it receives on first creation stay in use
        // for as long as Koin keeps this definition loaded.
        SynchronizeMessagesRoomUseCase(get(), get(), get(), get())
    }

    single {
        SynchronizeUserRoomsUseCase(get(), get(), get())
    }

    single {
        // Like every definition in this module, this one is keyed only by its class type. A second
        // single for the same type in another loaded module would clash with it.
        UpdateStatusRequestAdminSocketChatUseCase(get())
    }
}
