// 个推推送SDK的替身：只记日志，不连推送服务
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Only writes a log entry, here and in turnOffPush, whereas the Getui SDK really turns its
     * push service on or off.
     */
    public void turnOnPush(Context context) {
        Log.i("PushManager", "turnOnPush");
    }

    public void turnOffPush(Context context) {
        Log.i("PushManager", "turnOffPush");
    }
}
