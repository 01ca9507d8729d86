/*
 * Holds one process-wide mutable Date, set when the object first loads.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc

import java.util.Date

object SingletonPgc {
	var date = Date()
}
