/*
 * Stand-in for Twilio's audioswitch (the fork LiveKit's Android SDK depends on), which no
 * registry here serves: the kinds of audio output a call can be routed to.
 */
package com.twilio.audioswitch

sealed class AudioDevice {
    abstract val name: String

    data class BluetoothHeadset(override val name: String = "Bluetooth") : AudioDevice()

    data class WiredHeadset(override val name: String = "Wired Headset") : AudioDevice()

    data class Earpiece(override val name: String = "Earpiece") : AudioDevice()

    data class Speakerphone(override val name: String = "Speakerphone") : AudioDevice()
}
