/*
 * Reuses the ShareNewDialog sheet and installs its own click handler in onCreate, so a tap on a
 * target calls share with 1 or 2. share first checks that WeChat is installed and that the config
 * holds a non-empty share url, showing a toast and stopping if either check fails. It then sends
 * the url as a web page message with the app name as title and a fixed description.
 */
package com.meltavik.primaryeducation.widget;

import android.os.Bundle;

import com.meltavik.primaryeducation.Bean.ConfigBean;
import com.meltavik.primaryeducation.manager.ConfigDataManager;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.utils.WxApiUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Share sheet that recommends the app: sends the share page from the server config
 * (ConfigBean.share) as a web page to a WeChat chat or to moments.
 */
public class ShareDialog extends ShareNewDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void OnShareClick(int choose) {
                share(choose);
            }
        });
    }

    private void share(int choose) {
        IWXAPI api = WxApiUtils.regToWx(getContext());
        if (!api.isWXAppInstalled()) {
            ToastUtil.showTextToast("您未安装微信");
            return;
        }
        ConfigBean config = ConfigDataManager.getInstance().getConfigData();
        if (config == null || config.getShare() == null || config.getShare().isEmpty()) {
            ToastUtil.showTextToast("暂无分享内容");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = config.getShare();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getString(com.meltavik.primaryeducation.R.string.app_name);
        msg.description = "英语、语文、数学同步学习，快来一起学吧！";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // 1 sends to a chat; any other value, including 2, posts to moments.
        req.scene = choose == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // The timestamp gives each request its own transaction tag.
        req.transaction = "share" + System.currentTimeMillis();
        api.sendReq(req);
    }
}
