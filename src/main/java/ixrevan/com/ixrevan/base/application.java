/*
 * Keeps the application context in a static field at startup, then asks for network location
 * updates. Each fix is reverse-geocoded and its city is saved through SpUtils. The device ID is
 * then read into ConstantValue.IMEI. A SecurityException from either system call ends the try
 * block. If the location request throws, the IMEI read is skipped and the value stays empty.
 */
package ixrevan.com.ixrevan.base;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.List;

import ixrevan.com.ixrevan.utils.ConstantValue;
import ixrevan.com.ixrevan.utils.SpUtils;

public class application extends Application {
    /**
     * SpUtils' constructor reads this field, so SpUtils.getInstance() must not run before onCreate
     * has set it.
     */
    public static Context CONTEXT;

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = getApplicationContext();
        try {
            // 网络定位，每次定位保存所在城市
            LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
            // A minimum time of 0 and a minimum distance of 0 mean every network fix reaches the
            // listener.
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    try {
                        List<Address> list = new Geocoder(CONTEXT).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        // Only the first address is used, and at most one is requested. A null or
                        // empty result keeps the previously saved city.
                        if (list != null && !list.isEmpty()) {
                            SpUtils.getInstance().setLocation(list.get(0).getLocality());
                        }
                    } catch (IOException e) {
                        // 地址解析失败时忽略
                    }
                }
            });
            ConstantValue.IMEI = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            // 没有权限时跳过
        }
    }
}
