/*
 * Base for fragments. It provides a single reusable loading dialog, the same
 * decrypt-or-return-input handling of responses as the base screen, width-based screen scaling to
 * a 667 dp design width, and a helper that runs a background database transaction and then closes
 * the database.
 */
package com.meltavik.primaryeducation.base;

import android.support.v4.app.Fragment;

import com.meltavik.primaryeducation.Bean.BaseBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.AesUtils;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.widget.LoadingDialog;

import io.realm.Realm;
import me.jessyan.autosize.internal.CustomAdapt;

public class BaseFragment extends Fragment implements CustomAdapt {

    /*** 加载动画 */
    public LoadingDialog loadingDialog;
    private BaseBean baseBean;

    //初始化加载动画
    public void initLoading() {
        // The dialog is built once and shown again on later calls. Nothing here dismisses it, so
        // callers must.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getContext())
                    .canceledOnTouchOutside(false)
                    .msg("加载中...")
                    .width(80)
                    .height(80)
                    .background(R.drawable.shape_corner_10_ffffff)
                    .gifImage(R.mipmap.loading_gif)
                    .build();
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    /***
     * 解析并解密返回数据，失败时返回原字符串
     * @return
     */
    public String getDecrypt(String qstString) {
        // The same rules as the base screen apply: any failure while parsing or decrypting returns
        // the input string unchanged.
        try {
            baseBean = GsonUtil.GsonToBean(qstString, BaseBean.class);
            String decryptString = baseBean.getData();
            String finalDecrypt = AesUtils.decrypt(decryptString);
            return finalDecrypt;
        } catch (Exception e) {
            e.printStackTrace();
            return qstString;
        }
    }

    /**
     * 基于宽进行适配
     *
     * @return
     */
    @Override
    public boolean isBaseOnWidth() {
        // Unlike the base screen, fragments scale by width, so the 667 below is read as a width.
        return true;
    }

    /**
     * 设置的值是你设计图的总高度或总宽度（单位：dp）
     * 设计图上的总高度或总宽度（单位：dp），AutoSize会按照这个值来放大\缩小页面元素
     *
     * @return
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    /**
     * Runs the transaction on the given Realm in the background and closes the Realm once the
     * transaction has ended, whether it succeeded or failed.
     */
    protected static void executeAndClose(final Realm realm, Realm.Transaction transaction) {
        // The Realm is closed in both the success and the error callback, so it is closed once the
        // transaction ends either way. Callers must not use this Realm after passing it in.
        realm.executeTransactionAsync(transaction, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
            }
        });
    }
}
