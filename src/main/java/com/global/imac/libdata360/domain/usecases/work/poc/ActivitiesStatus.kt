/*
 * Wraps a list of collaborator models in one of five sealed subtypes, so a `when` over a status
 * must cover every case while the collaborators stay readable from the base type.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel

sealed class ActivitiesStatus(val collaborators: List<CollaboratorModel>) {
    class Pending(collaborators: List<CollaboratorModel>) : ActivitiesStatus(collaborators)

    class Approved(collaborators: List<CollaboratorModel>) : ActivitiesStatus(collaborators)

    class Declined(collaborators: List<CollaboratorModel>) : ActivitiesStatus(collaborators)

    class Progress(collaborators: List<CollaboratorModel>) : ActivitiesStatus(collaborators)

    class Completed(collaborators: List<CollaboratorModel>) : ActivitiesStatus(collaborators)
}
