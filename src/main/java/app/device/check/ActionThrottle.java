/*
 * Throttles repeated actions by comparing the clock with a stored timestamp: a check returns true
 * while the gap since that stamp is still short, and false otherwise. There are two independent
 * windows, a fixed three-second one kept in lastCheckTime and a configurable one kept in
 * lastClickTime, and both follow the same first-call and reset rules.
 */
package app.device.check;

public class ActionThrottle {

    public long lastClickTime = 0L;
    public long lastCheckTime = 0L;
    public long intervalMillis = 500L;

    public ActionThrottle(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }


    public boolean isWithinThreeSeconds() {
        long currentMs = System.currentTimeMillis();
        // A zero stamp means no earlier call, so the first call only records the time and returns
        // false.
        if(lastCheckTime == 0) {
            lastCheckTime = currentMs;
            return false;
        } else {
            if(currentMs - lastCheckTime < 3 * 1000) {
                return true;
            } else {
                lastCheckTime = System.currentTimeMillis();
                return false;
            }
        }
    }

    public boolean isWithinInterval() {
        long currentMs = System.currentTimeMillis();
        if(lastClickTime == 0) {
            lastClickTime = currentMs;
            return false;
        } else {
            // With intervalMillis of 500 and a stamp at t, a call at t+300 returns true, while a
            // call at t+600 returns false and makes t+600 the new stamp.
            if(currentMs - lastClickTime < intervalMillis) {
                return true;
            } else {
                lastClickTime = System.currentTimeMillis();
                return false;
            }
        }
    }
}
