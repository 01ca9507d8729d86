/*
 * Exposes one constant string, VALUE, through a singleton object.
 */
package com.google.maps.android.compose.utils.meta

/**
 * @suppress
 */
public object AttributionId {
    public const val VALUE: String = "gmp_git_androidmapscompose_v8.0.0"
}
