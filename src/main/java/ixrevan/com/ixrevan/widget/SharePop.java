/*
 * Shows a full-screen share picker over a translucent backdrop. One shared click listener maps the
 * QQ, WeChat and WeChat Moments entries to a ShareType, hands it to the AddOKClickListener given
 * at construction, then dismisses the popup. Tapping the outer layout or Cancel only dismisses,
 * with no callback. A null listener is allowed: every entry still closes the popup.
 */
package ixrevan.com.ixrevan.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import ixrevan.com.ixrevan.R;

/**
 * 分享PopupWindow
 */
public class SharePop extends PopupWindow {
    private Context context;
    /**
     * The listener is built in a field initializer, before the constructor assigns mOKListener, so
     * it reads mOKListener at click time instead of capturing it.
     */
    private View.OnClickListener mListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            // A tap on rlayout_pop that no inner clickable view consumes lands here and only
            // closes the popup.
            case R.id.rlayout_pop:// 最外面区域。
                dismiss();
                break;
            case R.id.tv_tencent_wechat:// 腾讯微信
                if (mOKListener != null) {
                    // The callback runs before dismiss, so the popup is still showing while the
                    // caller starts the share.
                    mOKListener.onOKClickListener(ShareType.TENCENT_WECHAT);
                }
                dismiss();
                break;
            case R.id.tv_tencent_wechat_friedn:// 腾讯微信朋友圈
                if (mOKListener != null) {
                    mOKListener.onOKClickListener(ShareType.TENCENT_WECHAT_FRIEND);
                }
                dismiss();
                break;
            case R.id.tv_tencent_qq: // qq分享
                if (mOKListener != null) {
                    mOKListener.onOKClickListener(ShareType.TENCENT_QQ);
                }
                dismiss();
                break;
            case R.id.tv_cancel:// 取消分享
                dismiss();
                break;
            default:
                break;
            }
        }
    };
    private AddOKClickListener mOKListener;

    public SharePop(Context context, AddOKClickListener okListener) {
        super(context);
        this.context = context;
        this.mOKListener = okListener;
        // 设置popwindow的动画风格
        this.setAnimationStyle(R.style.PopupWindow_anim);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root layout params of R.layout.share, which is
        // why width and height are set on the popup below.
        View view = LayoutInflater.from(context).inflate(R.layout.share, null);
        setContentView(view);
        // 设置可以获取焦点
        setFocusable(true);
        View layout_pop = view.findViewById(R.id.rlayout_pop);
        TextView tv_tencent_qq = view.findViewById(R.id.tv_tencent_qq);
        TextView tv_tencent_wechat = view.findViewById(R.id.tv_tencent_wechat);
        TextView tv_tencent_wechat_friedn = view.findViewById(R.id.tv_tencent_wechat_friedn);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        layout_pop.setOnClickListener(mListener);
        tv_tencent_qq.setOnClickListener(mListener);
        tv_tencent_wechat.setOnClickListener(mListener);
        tv_tencent_wechat_friedn.setOnClickListener(mListener);
        tv_cancel.setOnClickListener(mListener);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x70000000);
        // 设置窗口的背景图
        this.setBackgroundDrawable(dw);
        // 设置可以点击外面关闭
        setOutsideTouchable(true);
        // MATCH_PARENT in both directions makes the popup cover the screen, so the translucent
        // background dims everything behind the share entries.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Receives the chosen share target; never called for Cancel or the outer area.
     */
    public interface AddOKClickListener {
        void onOKClickListener(ShareType type);
    }

    /**
     * 分享方式
     */
    public enum ShareType {
        /**
         * 微信好友分享
         */
        TENCENT_WECHAT,
        /**
         * 微信朋友圈分享
         */
        TENCENT_WECHAT_FRIEND,
        /**
         * qq分享
         */
        TENCENT_QQ
    }
}
