/*
 * Exposes one method to WebView JavaScript that takes a JSON string with url and type fields and
 * opens that url with an ACTION_VIEW intent. The fields are validated and wrapped in an
 * AppTypeModel. For type alipay, in any letter case, the method first checks that the Alipay
 * package is installed; if it is not, it opens the app-store listing instead, falling back to the
 * web download page. The only shared state is the application context taken at construction, and
 * failures are logged rather than returned to the caller.
 */
package com.lorronex.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.lorronex.common.model.AppTypeModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AppJumpUtil {
    private static final String TAG = "AppJumpUtil";

    // 支付宝包名（固定不变）
    private static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";
    // 支付宝官方下载页（跳转失败时使用）
    private static final String ALIPAY_DOWNLOAD_URL = "https://mobile.alipay.com/index.htm";

    // 上下文
    private Context mContext;

    public AppJumpUtil(Context context) {
        this.mContext = context.getApplicationContext(); // 用ApplicationContext，防内存泄漏
    }

    @JavascriptInterface
    public void openOtherAppWithScheme(String jsonParam) {
        // 1. 基础校验
        if (mContext == null) {
            Log.e(TAG, "跳转失败：上下文为空");
            return;
        }
        if (jsonParam == null || jsonParam.isEmpty()) {
            Log.e(TAG, "跳转失败：JSON参数为空");
            return;
        }
        // 2. 解析JSON
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // getString throws JSONException when a key is absent, so a missing url or type ends
            // in the JSONException catch; the check below only rejects an empty url.
            String urlStr = jsonObject.getString("url");
            String type = jsonObject.getString("type");
            if (urlStr == null || urlStr.isEmpty()) {
                Log.e(TAG, "跳转失败：Schema为空");
                return;
            }
            AppTypeModel appTypeModel = new AppTypeModel(type, urlStr);
            // 3. 特殊处理支付宝（类型是"alipay"）
            // 判断：如果是支付宝，且没安装，直接跳下载页，不用继续执行了
            if ("alipay".equalsIgnoreCase(type) && !isAppInstalled(ALIPAY_PACKAGE_NAME)) {
                Log.w(TAG, "支付宝未安装，跳下载页");
                // The jump ends here, so the scheme URL is never tried while Alipay is absent.
                jumpToAliPayDownload(type);
                return; // 直接返回，不执行后面的跳转逻辑
            }
            // 4. 构建跳转Intent
            Uri uri = Uri.parse(appTypeModel.getSchema());
            // Any type other than alipay gets no install check, so a scheme that no app handles
            // ends in the ActivityNotFoundException catch.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE); // 只交给可从网页打开的页面处理
            // Clearing the component and selector leaves the intent to resolve only by action,
            // category and data.
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 非Activity上下文启动页面必须加
            mContext.startActivity(intent);
            Log.d(TAG, "跳转成功: " + appTypeModel.getSchema());
        }catch (JSONException e){
            Log.e(TAG, "跳转失败：JSON解析错误", e);
        }catch (ActivityNotFoundException e) {
            Log.e(TAG, "跳转失败：未找到对应应用", e);
        } catch (Exception e) {
            Log.e(TAG, "跳转失败：未知异常", e);
        }
    }


    /**
     * 跳应用下载页
     * @param type 原始的type（比如alipay、wechat、taobao）
     */
    private void jumpToAliPayDownload(String type) {
        // 只针对支付宝处理
        if (type.equalsIgnoreCase("alipay")) {
            // 先尝试跳应用商店（更友好）
            String marketUri = "market://details?id=" + ALIPAY_PACKAGE_NAME;
            // The market URI opens only if a store app handles it; otherwise startActivity throws
            // and the web page is used.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                Log.d(TAG, "跳转支付宝应用商店成功");
            } catch (Exception e) {
                // 应用商店跳转失败，跳官网下载页
                Log.w(TAG, "应用商店跳转失败，跳官网下载页", e);
                // This second startActivity is outside the try, so its exception reaches the catch
                // blocks of openOtherAppWithScheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_DOWNLOAD_URL));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else {
            ToastUtils.showShort("未知应用类型");
            Log.w(TAG, "未知应用类型，无法跳转下载页: " + type);
        }
    }

    /**
     * 检查应用是否安装
     * @param packageName 应用包名
     * @return true=安装了，false=没安装
     */
    private boolean isAppInstalled(String packageName) {
        try {
            // getApplicationInfo throws when the package is unknown, and any exception here is
            // read as not installed.
            mContext.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
