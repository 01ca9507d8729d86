package com.global.imac.libdata360.data.local.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/*
 * Getter-style access to Datastore360's Context stores, the form in which the store helpers of
 * this package (and DownloadManagerAndroid) reach them from outside the object.
 */

fun Datastore360.getUserDataStore(context: Context): DataStore<Preferences> = context.userDataStore

fun Datastore360.getConfigDataStore(context: Context): DataStore<Preferences> = context.configDataStore

fun Datastore360.getConfigForever(context: Context): DataStore<Preferences> = context.configForever
