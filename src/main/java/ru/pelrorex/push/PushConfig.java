package ru.pelrorex.push;

/** Where the push server is and which device this is. */
public class PushConfig {

    private static final String SYNC_URL = "http://push.sports-data.example/api/subscription/sync.json";

    /**
     * The Android id, or "unknown" when the device reports none.
     */
    private final String mDeviceId;

    public PushConfig(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getSyncUrl() {
        return SYNC_URL;
    }
}
