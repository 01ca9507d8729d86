// Stand-in for Google Play services' advertising-id client (com.google.android.gms:
// play-services-ads-identifier), which the package registry here does not serve. Only the members
// the app calls. Like the real client on a device without Google Play services, it has no
// advertising id to give and throws, so PhoneUtils.getAdsIdGoogle falls back to ANDROID_ID.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services is not available on this host");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
