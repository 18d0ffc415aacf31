/*
 * Lazily creates one shared wrapper over the private "config" SharedPreferences. That store holds
 * the located city and the push switch. The first getInstance() call needs application.CONTEXT
 * already set.
 */
package ixrevan.com.ixrevan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import ixrevan.com.ixrevan.base.application;

public class SpUtils {
    private static SpUtils instance;
    private SharedPreferences sp;

    private SpUtils() {
        sp = application.CONTEXT.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    //定位到的城市
    public String getLocation() {
        // Returns an empty string until a city has been saved.
        return sp.getString("location", "");
    }

    public void setLocation(String location) {
        // apply() writes to disk asynchronously, but getLocation sees the new value at once.
        sp.edit().putString("location", location).apply();
    }

    //个推开关，默认打开
    public boolean getNotifySwitch() {
        return sp.getBoolean("notify_switch", true);
    }

    public void setNotifySwitch(boolean state) {
        sp.edit().putBoolean("notify_switch", state).apply();
    }
}
