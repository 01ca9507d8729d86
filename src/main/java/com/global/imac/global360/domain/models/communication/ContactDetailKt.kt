/*
 * Defines a fixed sample list of contacts as a top-level property. The JvmName annotation names
 * the generated facade class ContactDetailKt instead of the default ContactDetailKtKt, so Java
 * code reads the list through ContactDetailKt.getContactsTest(). The list is built once, when that
 * class is first loaded, and every caller shares it.
 */
@file:JvmName("ContactDetailKt")

package com.global.imac.global360.domain.models.communication

/**
 * Seven entries with contactId "1" to "7", and entries 2, 3 and 6 start selected. Positional
 * arguments follow the constructor order: contactId, fullName, urlPhotoProfile, position,
 * selected. The list is read-only, but selected is a var, so changing it on an entry changes it
 * for every reader.
 */
val contactsTest = listOf(
        ContactDetail(
            "1",
            "Mario Ruiz",
            "https://www.catholicsingles.com/wp-content/uploads/2020/06/blog-header-3.png",
            "Contador",
            false
        ),
        ContactDetail(
            "2",
            "Pedro Gomez",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQBVzH0MlkOTE7TKERpN8zKF6ko1TiFmonhljaNNWiO0Ug8OOa-JCt5PjGLkMKix_KUfzk&usqp=CAU",
            "Backend",
            true
        ),
        ContactDetail(
            "3",
            "Sofia Rivas",
            "https://images.unsplash.com/photo-1494790108377-be9c29b29330?fm=jpg&q=60&w=3000&ixlib=rb-4.1.0&ixid=M3wxMjA3fDB8MHxzZWFyY2h8Mnx8cHJvZmlsZSUyMGltYWdlfGVufDB8fDB8fHww",
            "Android",
            true
        ),
        ContactDetail(
            "4",
            "Elena Rivas",
            "https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
            "IOS",
            false
        ),
        ContactDetail(
            "5",
            "Laura Rivas",
            "https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
            "Frontend",
            false
        ),
        ContactDetail(
            "6",
            "Diana Rivas",
            "https://img.freepik.com/free-photo/front-view-business-woman-suit_23-2148603018.jpg?semt=ais_hybrid&w=740&q=80",
            "Vision Artificial",
            true
        ),
        ContactDetail(
            "7",
            "Carmen Rivas",
            "https://static.vecteezy.com/system/resources/thumbnails/053/630/749/small/a-beautiful-young-business-woman-in-a-suit-and-tie-photo.jpeg",
            "Recursos Humanos",
            false
        ),
    )
