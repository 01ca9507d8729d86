package com.global.imac.libdata360.data.socket.responses.apolo

enum class ApoloPushType(val code: String) {
    NewActivity("1000"),
    ActivityStateChanged("1001"),
    SubactivityStateChanged("1002");

    companion object {
        /**
         * Get push type by code
         *
         * @param code Code
         * @return Apolo push type
         */
        fun getByCode(code: String?): ApoloPushType? {
            // The match uses exact string equality. A null or unlisted code returns null instead
            // of throwing as valueOf would.
            return values().firstOrNull { it.code == code }
        }

        /**
         * Get push type
         *
         * @param data Message data
         * @return Apolo push type
         */
        fun of(data: Map<String, String>): ApoloPushType? {
            // A map with no "type" key counts as not Apolo.
            return getByCode(data["type"])
        }

        /**
         * Is an apolo push message
         *
         * @param data Message data
         * @return True if is an apolo push, otherwise false
         */
        fun isApolo(data: Map<String, String>): Boolean {
            return of(data) != null
        }
    }
}
