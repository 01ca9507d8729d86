/*
 * Reads one typed value a single time from one of two DataStore stores. It builds a key from the
 * reified type and takes the first value of a PreferenceValueFlow.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.doublePreferencesKey as doubleKey
import androidx.datastore.preferences.core.floatPreferencesKey as floatKey
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.longPreferencesKey as longKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import kotlinx.coroutines.flow.first

suspend inline fun <reified T : Any> getBlock(
    key: String,
    preferencesForever: Boolean,
    defaultValue: T
): T {
    // Crea la clave en función del tipo reificado T
    val preferenceKey = when (T::class) {
        // Only these six types get a key; any other T, for example a List, throws
        // IllegalArgumentException before any store is read.
        String::class -> stringKey(key)
        Int::class -> intKey(key)
        Boolean::class -> booleanKey(key)
        Long::class -> longKey(key)
        Float::class -> floatKey(key)
        Double::class -> doubleKey(key)
        else -> throw IllegalArgumentException("Tipo no soportado para DataStore: ${T::class}")
    } as androidx.datastore.preferences.core.Preferences.Key<T>

    // first() reads the current snapshot and then stops collecting. If the key is missing, the
    // call returns defaultValue: getBlock("x", false, 0) gives 0 when "x" was never stored. When
    // preferencesForever is true the value comes from getConfigForever, which clearAllDataBlock
    // does not clear.
    return PreferenceValueFlow<T>(
        upstream = if (preferencesForever) Datastore360.getConfigForever(Datastore360.context).data
        else Datastore360.getConfigDataStore(Datastore360.context).data,
        dataKey = preferenceKey,
        defaultValue = defaultValue
    ).first()
}
