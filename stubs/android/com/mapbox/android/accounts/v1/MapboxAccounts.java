// Stand-in for mapbox-android-accounts (not served here), which the served Mapbox SDK 9.2.1 calls
// at run time from Mapbox.getInstance (its AccountsManager): an id for this install's user and the
// session token that the SDK adds to its requests to Mapbox. Both are made here, locally.
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public class MapboxAccounts {

    public static String obtainEndUserId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String obtainMapsSkuUserToken(String endUserId) {
        return "maps" + Long.toString(System.currentTimeMillis(), 36) + endUserId;
    }
}
