/*
 * Maps a locally stored evidence entity to one item of ProgressSubActivityRequest.evidences.
 */
@file:JvmName("ProgressSubActivityRequestKt")

package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity

@Throws(Exception::class)
fun ActivityEvidenceLocalEntity.toActivityEvidenceRequest(): SubActivityEvidenceRequest {
    // A null url throws a plain Exception rather than sending an evidence without one. The comment
    // is passed through unchanged.
    val urlPhoto = this.url ?: throw Exception("The photo yet doesn't uploading")
    val comment = this.comment
    return SubActivityEvidenceRequest(url = urlPhoto, comment = comment)
}
