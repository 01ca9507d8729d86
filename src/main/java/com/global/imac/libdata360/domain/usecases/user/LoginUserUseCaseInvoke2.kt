package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.repositories.claro360.control.responses.LoginResponse
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import kotlin.jvm.internal.Ref

// Replaces the stored preferences with the password and the access token of the login response.
private suspend fun loginUserUseCaseInvoke2(
    encryptedPreferencesModel: EncryptedPreferencesModel,
    password: String,
    loginResponse: Ref.ObjectRef<LoginResponse>
) =
    EncryptedPreferencesModel(
        password,
        loginResponse.element.claro360Response?.accessToken,
    )
