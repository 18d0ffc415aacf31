/*
 * Robolectric tests drive the WebviewAndJsMutual bridge, ProgressDialog and SharePop. The test
 * class is the bridge's listener, so callbacks land in the bean and title fields for checking.
 * Geocoder is replaced by CityGeocoder, which makes every location resolve to the same city.
 */
package ixrevan.com.ixrevan.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

import ixrevan.com.ixrevan.R;
import ixrevan.com.ixrevan.bean.ShareBean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.CityGeocoder.class)
public class WidgetTest implements WebviewAndJsMutual.OnShareDataChangeListener {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance per test, so each test gets a fresh bridge whose listener
     * is this object.
     */
    private final WebviewAndJsMutual bridge = new WebviewAndJsMutual(new Fragment(), this);
    private ShareBean bean;
    private String title;

    @Override
    public void onShareDataChange(ShareBean bean) {
        this.bean = bean;
    }

    @Override
    public void onsSetTitle(String title) {
        this.title = title;
    }

    // 代替地址解析服务
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns one address with locality 深圳.
         * The location test therefore needs no real geocoding service.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("深圳");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void progressDialogShowsMessageAndBackClosesIt() {
        ProgressDialog dialog = new ProgressDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.show();
        TextView message = dialog.findViewById(android.R.id.message);
        dialog.setMessage("加载中");
        assertEquals("加载中", message.getText().toString());
        // This is the resource overload, so R.string.cancel must resolve to 取消.
        dialog.setMessage(R.string.cancel);
        assertEquals("取消", message.getText().toString());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sharePopReportsPickedTypeAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SharePop.ShareType> picked = new ArrayList<>();
        SharePop pop = new SharePop(activity, picked::add);
        // After every click the popup must be closed. The types reported across these five clicks
        // must equal ShareType.values() in declaration order.
        int[] ids = {R.id.tv_tencent_wechat, R.id.tv_tencent_wechat_friedn, R.id.tv_tencent_qq, R.id.tv_cancel, R.id.rlayout_pop};
        for (int id : ids) {
            pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            pop.getContentView().findViewById(id).performClick();
            assertFalse(pop.isShowing());
        }
        assertEquals(Arrays.asList(SharePop.ShareType.values()), picked);
    }

    @Test
    public void shareJsonReachesListenerAsBean() {
        bridge.JSActionShare("{\"title\":\"t\",\"content\":\"c\",\"url\":\"u\",\"imgUrl\":\"i\"}");
        ShareBean parsed = bean;
        assertEquals("t", parsed.getTitle());
        assertEquals("c", parsed.getContent());
        assertEquals("u", parsed.getUrl());
        assertEquals("i", parsed.getImgUrl());
        // An empty string must leave the last delivered bean in place.
        bridge.JSActionShare("");
        assertSame(parsed, bean);
    }

    @Test
    public void titleReachesListener() {
        bridge.setTitle("首页");
        assertEquals("首页", title);
    }

    @Test
    public void imeiIsReadAtStart() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("8601");
        // onCreate runs again after the shadow device ID is set, because the ID is read only
        // there.
        app.onCreate();
        assertEquals("8601", bridge.getImei());
    }

    @Test
    public void locatedAreaIsCityOfNetworkFix() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        // Idling the main looper delivers the simulated fix to the registered listener before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深圳", bridge.getLocatedArea());
    }

    @Test
    public void pushSwitchIsStoredAndTurnsPush() {
        bridge.setGeTuiState(false);
        assertFalse(bridge.getGetTuiState());
        bridge.setGeTuiState(true);
        assertTrue(bridge.getGetTuiState());
        // The PushManager stub logs under this tag, so the order of entries shows off then on.
        assertEquals("turnOffPush", ShadowLog.getLogsForTag("PushManager").get(0).msg);
        assertEquals("turnOnPush", ShadowLog.getLogsForTag("PushManager").get(1).msg);
    }

    @Test
    public void downLoadOpensUrl() {
        bridge.downLoad("http://a.cn/app.apk");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://a.cn/app.apk", intent.getDataString());
        // Compares the whole flag set, so NEW_TASK must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void jsSharCallsPageWithType() {
        WebView webView = new WebView(app);
        String[] pages = {"wx", "pyq", "qq"};
        for (SharePop.ShareType type : SharePop.ShareType.values()) {
            bridge.JSshar(type, webView);
            // pages is indexed by ordinal, so its order must match the declaration order of
            // ShareType.
            assertEquals("javascript:JSshar('" + pages[type.ordinal()] + "')", shadowOf(webView).getLastLoadedUrl());
        }
    }
}
