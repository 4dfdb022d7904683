package app.storage.model;

/**
 * Phase codes of the network speed test ({@link #getLevel()}). SpeedTestService posts PING, RESULT
 * and DOWNLOAD; WifiSpeedScannerActivity reads the same phases as VIDEO_SPEED (ping average),
 * VIDEO_SPEED_PEAK (first transfer) and DELAY (last transfer, then the result page), so each pair
 * carries one code.
 */
public enum SpeedLevel {
    PING(1),
    RESULT(2),
    DOWNLOAD(3),
    VIDEO_SPEED(1),
    VIDEO_SPEED_PEAK(2),
    DELAY(3);

    private final int code;

    SpeedLevel(int code) {
        this.code = code;
    }

    public int getLevel() {
        return code;
    }
}
