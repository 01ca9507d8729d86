/*
 * Hands a reload LoginResult to the callback directly, in whatever coroutine context calls it.
 */
package com.global.imac.libdata360.domain.usecases.user

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.loginUserUseCaseReloadLogin21(
    callback: (LoginUserUseCase.LoginResult) -> Unit,
    result: LoginUserUseCase.LoginResult
) {
    callback(result)
}
