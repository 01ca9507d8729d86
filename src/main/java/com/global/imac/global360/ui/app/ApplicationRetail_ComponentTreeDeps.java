/*
 * Empty final class with no fields, methods or state of its own.
 */
package com.global.imac.global360.ui.app;

public final class ApplicationRetail_ComponentTreeDeps {
}
