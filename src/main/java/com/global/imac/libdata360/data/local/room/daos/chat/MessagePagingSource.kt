/*
 * Builds each page of messages, along with each message's attachments, from a LIMIT/OFFSET query.
 * convertRows steps through the page result twice. The first pass collects every non-null
 * message_id as a key in a sparse array, each holding an empty list. impl.fetchFileMessages then
 * fills those lists using the same connection. After a reset, the second pass turns each row into
 * a MessageEntity and pairs it with the list for its id. The sparse array is the only state shared
 * between the two passes, so the order must be: collect keys, fetch, then build.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.message.MessageWithFile

import java.util.ArrayList

/**
 * Paging source backed by a LIMIT/OFFSET query on the messages table.
 * Each row of a page is loaded together with its file attachments as a [MessageWithFile].
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "unused", "FunctionName", "RemoveRedundantQualifierName")
class MessagePagingSource(
    query: RoomRawQuery,
    private val impl: MessageDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<MessageWithFile>(query, db, *tables) {

    /**
     * Runs on a read-only connection with no transaction, and returns the rows in the order the
     * query gives them.
     */
    override suspend fun convertRows(
        limitOffsetQuery: RoomRawQuery,
        itemCount: Int
    )
    : List<MessageWithFile> {
        // The connection comes from the DAO implementation's database, which fetchFileMessages
        // also uses below.
        val _connection = impl.__db
        // The flags are read-only = true and in-transaction = false. The list the block produces
        // is the value convertRows returns.
        return performSuspending(_connection, true, false) { _connection ->
            val _stmtAndReleaser =
                _connection.prepare(limitOffsetQuery.sql)
            // Applies the page query's argument values to the prepared statement before any step.
            // Without this, the placeholders would have no values bound.
            limitOffsetQuery.getBindingFunction().invoke(_stmtAndReleaser)
            // The finally block closes the statement even when a column lookup, the attachment
            // fetch or the missing-key check throws.
            try {
                // Column positions are looked up by name once per page, not once per row.
                // getColumnIndexOrThrow throws if a column is missing from the query's result.
                val _columnIndexOfMessageId = getColumnIndexOrThrow(_stmtAndReleaser, "message_id")
                val _columnIndexOfTypeMessage = getColumnIndexOrThrow(_stmtAndReleaser, "type_message")
                val _columnIndexOfTypeMessageId = getColumnIndexOrThrow(_stmtAndReleaser, "type_message_id")
                val _columnIndexOfStatusMessageId = getColumnIndexOrThrow(_stmtAndReleaser, "status_message_id")
                val _columnIndexOfTextOfMessage = getColumnIndexOrThrow(_stmtAndReleaser, "text_of_message")
                val _columnIndexOfWhoSentMessageUserId = getColumnIndexOrThrow(_stmtAndReleaser, "who_sent_message_user_id")
                val _columnIndexOfAndroidId = getColumnIndexOrThrow(_stmtAndReleaser, "android_id")
                val _columnIndexOfNameUserWhoSentMessage = getColumnIndexOrThrow(_stmtAndReleaser, "name_user_who_sent_message")
                val _columnIndexOfEmailWhoSentMessage = getColumnIndexOrThrow(_stmtAndReleaser, "email_who_sent_message")
                val _columnIndexOfServerId = getColumnIndexOrThrow(_stmtAndReleaser, "server_id")
                val _columnIndexOfAutomatic = getColumnIndexOrThrow(_stmtAndReleaser, "automatic")
                val _columnIndexOfRoomId = getColumnIndexOrThrow(_stmtAndReleaser, "room_id")
                val _columnIndexOfSocketId = getColumnIndexOrThrow(_stmtAndReleaser, "socket_id")
                val _columnIndexOfCreateAt = getColumnIndexOrThrow(_stmtAndReleaser, "create_at")
                val _columnIndexOfUpdateAt = getColumnIndexOrThrow(_stmtAndReleaser, "update_at")
                val _columnIndexOfForwarded = getColumnIndexOrThrow(_stmtAndReleaser, "forwarded")
                val _columnIndexOfIdOfMessageAnswer = getColumnIndexOrThrow(_stmtAndReleaser, "id_of_message_answer")
                val _columnIndexOfDeleted = getColumnIndexOrThrow(_stmtAndReleaser, "deleted")
                val _columnIndexOfActive = getColumnIndexOrThrow(_stmtAndReleaser, "active")
                val _columnIndexOfTimeZone = getColumnIndexOrThrow(_stmtAndReleaser, "time_zone")
                // Maps message_id to that message's attachment list. Every key starts with an
                // empty list, so a message with no files still maps to a list.
                val _collectionFileMessage = LongSparseArray<MutableList<FileMessageEntity>>()
                // First pass: only message_id is read here. Rows with a NULL id add no key.
                while (_stmtAndReleaser.step()) {
                    val _tmpKey: Long?
                    _tmpKey = if           (_stmtAndReleaser.isNull(_columnIndexOfMessageId)) {
                        null
                    } else {
                        _stmtAndReleaser.getLong(_columnIndexOfMessageId)
                    }
                    if (_tmpKey != null) {
                        // When an id occurs twice in the page, containsKey stops a second put, so
                        // both rows will share one list.
                        if (!_collectionFileMessage.containsKey(_tmpKey)) {
                            _collectionFileMessage.put(_tmpKey, ArrayList())
                        }
                    }
                }
                // Rewinds the statement so the second loop reads the same rows again from the
                // first row. The bound arguments stay in place.
                _stmtAndReleaser.reset()
                // Fills the lists in place for the keys the first pass collected. This call must
                // come after the first pass and before the second one.
                impl.fetchFileMessages(_connection, _collectionFileMessage)
                val _result = ArrayList<MessageWithFile>()
                // Second pass: one MessageWithFile per row, in the order the query returns them.
                while (_stmtAndReleaser.step()) {
                    val _tmpMessageId_1: Long?
                    _tmpMessageId_1 = if (_stmtAndReleaser.isNull(_columnIndexOfMessageId)) { null } else { _stmtAndReleaser.getLong(_columnIndexOfMessageId) }
                    val _tmpTypeMessage: String
                    _tmpTypeMessage = _stmtAndReleaser.getText(_columnIndexOfTypeMessage)
                    val _tmpTypeMessageId: String
                    _tmpTypeMessageId = _stmtAndReleaser.getText(_columnIndexOfTypeMessageId)
                    val _tmpStatusMessageId: String
                    _tmpStatusMessageId = _stmtAndReleaser.getText(_columnIndexOfStatusMessageId)
                    val _tmpTextOfMessage: String?
                    _tmpTextOfMessage = if (_stmtAndReleaser.isNull(_columnIndexOfTextOfMessage)) { null } else { _stmtAndReleaser.getText(_columnIndexOfTextOfMessage) }
                    val _tmpWhoSentMessageUserId: String?
                    _tmpWhoSentMessageUserId = if (_stmtAndReleaser.isNull(_columnIndexOfWhoSentMessageUserId)) { null } else { _stmtAndReleaser.getText(_columnIndexOfWhoSentMessageUserId) }
                    val _tmpAndroidId: String?
                    _tmpAndroidId = if (_stmtAndReleaser.isNull(_columnIndexOfAndroidId)) { null } else { _stmtAndReleaser.getText(_columnIndexOfAndroidId) }
                    val _tmpNameUserWhoSentMessage: String?
                    _tmpNameUserWhoSentMessage = if (_stmtAndReleaser.isNull(_columnIndexOfNameUserWhoSentMessage)) { null } else { _stmtAndReleaser.getText(_columnIndexOfNameUserWhoSentMessage) }
                    val _tmpEmailWhoSentMessage: String?
                    _tmpEmailWhoSentMessage = if (_stmtAndReleaser.isNull(_columnIndexOfEmailWhoSentMessage)) { null } else { _stmtAndReleaser.getText(_columnIndexOfEmailWhoSentMessage) }
                    val _tmpServerId: String?
                    _tmpServerId = if (_stmtAndReleaser.isNull(_columnIndexOfServerId)) { null } else { _stmtAndReleaser.getText(_columnIndexOfServerId) }
                    val _tmpAutomatic: String?
                    _tmpAutomatic = if (_stmtAndReleaser.isNull(_columnIndexOfAutomatic)) { null } else { _stmtAndReleaser.getText(_columnIndexOfAutomatic) }
                    val _tmpRoomId: String
                    _tmpRoomId = _stmtAndReleaser.getText(_columnIndexOfRoomId)
                    val _tmpSocketId: String?
                    _tmpSocketId = if (_stmtAndReleaser.isNull(_columnIndexOfSocketId)) { null } else { _stmtAndReleaser.getText(_columnIndexOfSocketId) }
                    val _tmpCreateAt: Long?
                    _tmpCreateAt = if (_stmtAndReleaser.isNull(_columnIndexOfCreateAt)) { null } else { _stmtAndReleaser.getLong(_columnIndexOfCreateAt) }
                    val _tmpUpdateAt: Long?
                    _tmpUpdateAt = if (_stmtAndReleaser.isNull(_columnIndexOfUpdateAt)) { null } else { _stmtAndReleaser.getLong(_columnIndexOfUpdateAt) }
                    // forwarded, deleted and active are read as integers and tested with != 0. For
                    // example, 1 and 2 both give true, and only 0 gives false.
                    val _tmpForwarded: Boolean
                    val _tmp: Int
                    _tmp = _stmtAndReleaser.getLong(_columnIndexOfForwarded).toInt()
                    _tmpForwarded = _tmp != 0
                    val _tmpIdOfMessageAnswer: String?
                    _tmpIdOfMessageAnswer = if (_stmtAndReleaser.isNull(_columnIndexOfIdOfMessageAnswer)) { null } else { _stmtAndReleaser.getText(_columnIndexOfIdOfMessageAnswer) }
                    val _tmpDeleted: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmtAndReleaser.getLong(_columnIndexOfDeleted).toInt()
                    _tmpDeleted = _tmp_1 != 0
                    val _tmpActive: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmtAndReleaser.getLong(_columnIndexOfActive).toInt()
                    _tmpActive = _tmp_2 != 0
                    val _tmpTimeZone: String
                    _tmpTimeZone = _stmtAndReleaser.getText(_columnIndexOfTimeZone)
                    val _item: MessageEntity
                    _item = MessageEntity(_tmpMessageId_1,_tmpTypeMessage,_tmpTypeMessageId,_tmpStatusMessageId,_tmpTextOfMessage,_tmpWhoSentMessageUserId,_tmpAndroidId,_tmpNameUserWhoSentMessage,_tmpEmailWhoSentMessage,_tmpServerId,_tmpAutomatic,_tmpRoomId,_tmpSocketId,_tmpCreateAt,_tmpUpdateAt,_tmpForwarded,_tmpIdOfMessageAnswer,_tmpDeleted,_tmpActive,_tmpTimeZone)
                    // message_id is read again so it can be used as the lookup key into the sparse
                    // array.
                    val _tmpKey_1: Long?
                    _tmpKey_1 = if (_stmtAndReleaser.isNull(_columnIndexOfMessageId)) { null } else { _stmtAndReleaser.getLong(_columnIndexOfMessageId) }
                    val _tmpFileMessageCollection: MutableList<FileMessageEntity>
                    if (_tmpKey_1 != null) {
                        // The first pass added an entry for every non-null id, so this lookup is
                        // expected to find one. If it finds none, error() throws
                        // IllegalStateException with this message.
                        _tmpFileMessageCollection = _collectionFileMessage.get(_tmpKey_1) ?: error("Required value was null.")
                    } else {
                        // A row with no message_id cannot be matched to attachments, so it gets
                        // its own new empty list.
                        _tmpFileMessageCollection = ArrayList()
                    }
                    _result.add(MessageWithFile(_item,_tmpFileMessageCollection))
                }
                _result
            } finally {
                // Releases the prepared statement on both the normal path and the throwing path.
                _stmtAndReleaser.close()
            }
        }
    }
}
