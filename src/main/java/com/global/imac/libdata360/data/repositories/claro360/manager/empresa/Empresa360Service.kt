/*
 * An interface with no members, so it declares no endpoints.
 */
package com.global.imac.libdata360.data.repositories.claro360.manager.empresa

interface Empresa360Service {

}
