/*
 * Interprets server response bodies by the numeric status field, parsed into BaseBean through
 * GsonUtil. isSuccess only checks for status 1200. loadMsg reacts to a fixed set of status codes
 * in one of three ways: it shows the server message as a toast, sends the user to the login or
 * phone-binding screen, or does nothing. It starts those screens from the application instance
 * returned by getContext.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.content.Intent;

import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.activity.BindPhoneActivity;
import com.meltavik.primaryeducation.activity.LoginActivity;

public class BaseUtil {

    /**
     * Returns the application-wide instance, so static helpers such as loadMsg can start
     * activities without an activity of their own.
     */
    public static Context getContext(){
        return MyApplication.getInstance();

    }

    public static boolean isSuccess(String body){
        // A null or empty body counts as failure without parsing; otherwise only a status of
        // exactly 1200 succeeds, e.g. 1300 gives false.
        if (body == null || body.isEmpty()) {
            return false;
        }else {
            BaseBean bean = GsonUtil.GsonToBean(body,BaseBean.class);
            return  bean.getStatus()==1200;
        }
    }

    /**
     * body must be non-null; an empty string shows a data-error toast and stops before parsing.
     * Returns whether it opened a screen (login or phone binding).
     */
    public static boolean loadMsg(String body){
        if (body.equals("")) {
            ToastUtil.showTextToast("数据异常");
            return false;
        }

        Context context = getContext();
        BaseBean bean = GsonUtil.GsonToBean(body,BaseBean.class);
        // 1200, 1300 and 1301 do nothing. 5101, 5104, 5201 and 5202 open login and toast the
        // message. 5106 opens phone binding with no toast. The other listed codes only toast, and
        // unlisted codes do nothing. Only the screen-opening cases return true.
        switch (bean.getStatus()){
            case 1200:
                break;
            case 1300:
                break;
            case 1301:
                break;
            case 1500:
                // Every toast here reads getStatusInfo().getMessage(), so these statuses rely on
                // the body carrying a status info object.
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5101:
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                return true;
            case  5102:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5103:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5104:
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                return true;
            case  5105:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5106:
                context.startActivity(new Intent(context,BindPhoneActivity.class));
                return true;
            case  5201:
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                return true;
            case  5202:
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                return true;
            case  5203:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5301:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5302:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5303:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
            case  5304:
                ToastUtil.showTextToast(bean.getStatusInfo().getMessage());
                break;
        }
        // Reached by every break case and unlisted status, e.g. 1500 toasts its message and then
        // returns false.
        return false;
    }
}
