/*
 * Lets a page in a WebView call into the app and back. The @JavascriptInterface methods return
 * device and settings values or pass page events to the OnShareDataChangeListener, and JSshar
 * calls the page's own JSshar function. Share JSON from the page becomes a ShareBean for the
 * listener, and setGeTuiState keeps the stored push switch and the push service in step.
 */
package ixrevan.com.ixrevan.widget;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.igexin.sdk.PushManager;

import ixrevan.com.ixrevan.base.application;
import ixrevan.com.ixrevan.bean.ShareBean;
import ixrevan.com.ixrevan.utils.ConstantValue;
import ixrevan.com.ixrevan.utils.GsonUtil;
import ixrevan.com.ixrevan.utils.SpUtils;

public class WebviewAndJsMutual {
    /**
     * Starts as an empty ShareBean so the listener gets a non-null bean even before any JSON
     * arrives.
     */
    private ShareBean shareBean=new ShareBean();
    private String share;
    private Fragment fragment;
    private OnShareDataChangeListener onShareDataChangeListener;

    public WebviewAndJsMutual(Fragment fragment,OnShareDataChangeListener onShareDataChangeListener) {
        this.onShareDataChangeListener = onShareDataChangeListener;
        this.fragment=fragment;
    }

    @JavascriptInterface
    public void JSActionShare(String share) {
        this.share=share;
        // A null or empty string leaves shareBean unchanged, so the listener receives the last
        // parsed bean again, or the initial empty one.
        if (!TextUtils.isEmpty(share)) {
            shareBean = GsonUtil.fromJson(share, ShareBean.class);
        }
        // Bridge calls arrive on a WebView background thread, so the listener must move to the UI
        // thread before it touches views.
        onShareDataChangeListener.onShareDataChange(shareBean);

    }

    @JavascriptInterface
    public String getImei() {
        return ConstantValue.IMEI;
    }

    @JavascriptInterface
    public String getLocatedArea() {
        return SpUtils.getInstance().getLocation();
    }
    @JavascriptInterface
    public void setTitle(String title){
        onShareDataChangeListener.onsSetTitle(title);
    }
    @JavascriptInterface
    public  String getVersion() {
        return  "3.01";
    }
    @JavascriptInterface
    public String getPlatform(){
        return "android";
    }
    //获取个推状态
    @JavascriptInterface
    public boolean getGetTuiState(){
        return SpUtils.getInstance().getNotifySwitch();
    }
    //设置个推状态
    @JavascriptInterface
    public void setGeTuiState(boolean state){
        SpUtils.getInstance().setNotifySwitch(state);
        // The switch is saved before the push service is toggled, so the stored value changes even
        // if the toggle call throws.
        if (state){
            PushManager.getInstance().turnOnPush(application.CONTEXT);
        }else {
            PushManager.getInstance().turnOffPush(application.CONTEXT);
        }

    }
    @JavascriptInterface
    public void downLoad(String url){
        try {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component and selector makes Android resolve the link by action, category
        // and data alone.
        intent.setComponent(null);
        intent.setSelector(null);
        // 用非Activity的Context启动，需要新建任务
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.CONTEXT.startActivity(intent);
        }catch (Exception e){
            // 没有能打开该链接的应用时忽略
        }
    }


    /**
     * Maps the type to the page's target code. For example, TENCENT_WECHAT_FRIEND becomes
     * "javascript:JSshar('pyq')", and null falls back to qq. loadUrl must be called on the UI
     * thread.
     */
    public  void  JSshar(SharePop.ShareType type, WebView webview){
        String target="qq";
        if (type==SharePop.ShareType.TENCENT_WECHAT_FRIEND){
            target="pyq";
        }else if (type==SharePop.ShareType.TENCENT_QQ){
            target="qq";
        }else if (type==SharePop.ShareType.TENCENT_WECHAT){
            target="wx";
        }
        webview.loadUrl("javascript:JSshar("+"'"+target+"'"+")");
        webview.refreshDrawableState();
    }

    public interface OnShareDataChangeListener{
        void onShareDataChange(ShareBean bean);
        void onsSetTitle(String title);
    }
}
