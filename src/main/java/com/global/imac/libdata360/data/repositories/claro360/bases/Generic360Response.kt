package com.global.imac.libdata360.data.repositories.claro360.bases

/**
 * Purpose: Generic response that carries only the base fields
 */

class Generic360Response : Base360Response()
