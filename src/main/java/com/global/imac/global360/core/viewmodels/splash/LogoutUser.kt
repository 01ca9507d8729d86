package com.global.imac.global360.core.viewmodels.splash

import androidx.datastore.preferences.core.MutablePreferences

/*
* Extensiones que manejan acciones reutilizable sobre la funcioens de logout */
internal fun MutablePreferences.clearPreferencesOnLogout() { clear() }
