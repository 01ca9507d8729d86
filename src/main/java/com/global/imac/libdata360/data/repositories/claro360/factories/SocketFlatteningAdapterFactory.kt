package com.global.imac.libdata360.data.repositories.claro360.factories

import com.global.imac.libdata360.data.socket.chat.requests.room.DataChatForSocketCommonRequest
import com.global.imac.libdata360.data.socket.chat.requests.room.SocketCommon
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SocketFlatteningAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Applies to DataChatForSocketCommonRequest and its subclasses. Returning null lets Gson
        // use another adapter for every other type.
        if (!DataChatForSocketCommonRequest::class.java.isAssignableFrom(type.rawType)) {
            return null
        }

        // Obtain the delegate adapters for default serialization
        val delegateAdapter = gson.getDelegateAdapter(this, type)
        val adapter = gson.getAdapter(SocketCommon::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                // Serialize the object normally using the delegate adapter
                val jsonObject = delegateAdapter.toJsonTree(value).asJsonObject

                // Serialize `socketCommon` and merge only its fields without the wrapper
                val socketCommon = (value as DataChatForSocketCommonRequest).socketCommon
                val socketCommonJson = adapter.toJsonTree(socketCommon).asJsonObject

                // Add the fields of `socketCommon` directly to the main JSON object
                for ((key, value) in socketCommonJson.entrySet()) {
                    // add() replaces any outer field with the same name, so socketCommon's values
                    // win on a key clash.
                    jsonObject.add(key, value)
                }

                // Remove the nested `socketCommon` field
                jsonObject.remove("socketCommon")

                // The tree is written with a default Gson, so its settings apply to this output,
                // not the calling instance's.
                val gson = Gson()
                gson.toJson(jsonObject, out)
            }

            // Reading is not un-flattened: input must carry a nested "socketCommon" object to fill
            // that field.
            override fun read(`in`: JsonReader): T? {
                return delegateAdapter.read(`in`)
            }
        }
    }
}
