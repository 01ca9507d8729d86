/*
 * Checks the change-password view model's validation on the host, using Robolectric and a plain
 * Application. Each test starts LibData360Manager with the generated repository module and builds
 * the view model. It then waits until the view model's init has finished loading the local
 * profile, sends the two validation intents and waits on the state flow before asserting. Koin is
 * stopped after each test, so the next test's init starts from an empty container.
 */
package com.global.imac.global360.core.viewmodels.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.global.imac.global360.domain.models.account.password.PasswordErrorType
import com.global.imac.global360.testing.awaitOnMain
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Password rules of the change-password screen: strength, confirmation and personal data of the
 * cached profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ChangePasswordViewModelTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // This pairs with stopKoin in tearDown, so each test gets a fresh container and an empty
        // local database.
        LibData360Manager.init(app, getModuleRepositoryAutoGen())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The local profile is read in init; this waits until that read has finished. */
    private fun loadedViewModel(): ChangePasswordViewModel {
        val viewModel = ChangePasswordViewModel(app)
        // The personal-data rule compares against the loaded profile, so validation is sent only
        // after isLoading turns false; otherwise the profile might not be read yet.
        awaitOnMain { !viewModel.state.value.isLoading }
        return viewModel
    }

    /**
     * The password is sent first, then the confirmation together with the password. The second
     * intent carries both values so the view model can compare them.
     */
    private fun ChangePasswordViewModel.validate(password: String, confirmation: String) {
        onIntent(ChangePasswordIntent.ValidatePassword(password))
        onIntent(ChangePasswordIntent.ValidateConfirmPassword(password, confirmation))
    }

    @Test
    fun aWeakPasswordListsEveryRuleItBreaksAndCannotBeSent() {
        val viewModel = loadedViewModel()
        // "abc" has three lower-case letters and nothing else, and it contains the run a-b-c. It
        // therefore breaks the length, upper-case, special-character, number and sequence rules,
        // and only the lower-case rule passes.
        viewModel.validate("abc", "abc")
        awaitOnMain { viewModel.state.value.resultValidatePassword.isNotEmpty() }

        val errors = viewModel.state.value.resultValidatePassword
        assertTrue(PasswordErrorType.MIN_LENGTH in errors)
        assertTrue(PasswordErrorType.REQUIRE_UPPERCASE_CHARACTER in errors)
        assertTrue(PasswordErrorType.REQUIRE_SPECIAL_CHARACTER in errors)
        assertTrue(PasswordErrorType.REQUIRE_NUMBER_CHARACTER in errors)
        assertTrue(PasswordErrorType.REQUIRE_NOT_HAVE_SEQUENCE_CONSECUTIVE in errors)
        assertFalse(PasswordErrorType.REQUIRE_LOWERCASE_CHARACTER in errors)
        assertFalse(viewModel.state.value.canEnableChangePassword)
    }

    @Test
    fun aStrongConfirmedPasswordEnablesTheChange() {
        val viewModel = loadedViewModel()
        viewModel.validate("Tq7#mZp2!Lw9xR", "Tq7#mZp2!Lw9xR")
        awaitOnMain { viewModel.state.value.canEnableChangePassword }

        assertEquals(emptyList<PasswordErrorType>(), viewModel.state.value.resultValidatePassword)
        assertFalse(viewModel.state.value.hasErrorConfirmPassword)
    }

    @Test
    fun aDifferentConfirmationKeepsTheChangeDisabled() {
        val viewModel = loadedViewModel()
        // The confirmation differs from the password only in the case of its last letter, so the
        // comparison is case-sensitive.
        viewModel.validate("Tq7#mZp2!Lw9xR", "Tq7#mZp2!Lw9xr")
        awaitOnMain { viewModel.state.value.hasErrorConfirmPassword }

        assertFalse(viewModel.state.value.canEnableChangePassword)
    }

    @Test
    fun aPasswordHoldingTheUsersNameIsRejected() {
        // The profile row is written before the view model exists, so the load in init finds it.
        // "Rios" matches the stored last name, and the rest of the password meets every other
        // rule, so personal data is the only error listed.
        runBlocking {
            KoinJavaComponent.getKoin().get<Profile360LocalRepository>().insert(
                Profile360Entity(userId = "9001", email = "ana@mail.example", name = "Ana", lastName = "Rios")
            )
        }
        val viewModel = loadedViewModel()
        viewModel.validate("Tq7#Rios!Lw9xZ", "Tq7#Rios!Lw9xZ")
        awaitOnMain { viewModel.state.value.resultValidatePassword.isNotEmpty() }

        assertEquals(
            listOf(PasswordErrorType.REQUIRE_NOT_HAVE_PERSONAL_DATA),
            viewModel.state.value.resultValidatePassword
        )
        assertFalse(viewModel.state.value.canEnableChangePassword)
    }
}
