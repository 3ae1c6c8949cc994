/*
 * Exposes Java methods to JavaScript in an AgentWeb-hosted page through @JavascriptInterface: it
 * returns the logged-in user as JSON, closes the host activity, opens a share dialog, saves images
 * to the gallery and opens detail pages built from a JSON payload. getUserInfo and
 * callBackUserInfo share mCallBack. getUserInfo records the page's callback name, and when no user
 * is loaded it starts login once, guarded by startLogin. callBackUserInfo later calls that
 * function on the UI thread with the user's id, name and token. setOnSafeMonthClick has to be
 * called before openNewsDetail takes its non-energytimeJurney branch, because that branch calls
 * the listener directly.
 */
package com.lorronex.news.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.just.agentweb.AgentWeb;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.model.ShareInfoModel;
import com.lorronex.common.utils.JsonUtils;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.Constant;
import com.lorronex.news.fragment.WebViewFragment;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.SafeMonthModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.ShareDialogUtils;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe JSNative交互
 */
public class BaseJSInterface {

    private static final String TAG = "BaseJSInterface";

    private Activity context;

    private AgentWeb agent;
    /**
     * Name of the page's JavaScript function, taken from getUserInfo's payload. It is kept between
     * calls so callBackUserInfo can answer later, including when it is called from outside this
     * class.
     */
    private String mCallBack;

    /**
     * Set to true when getUserInfo opens the login screen, so repeated page calls don't stack
     * login activities. Only setStartLogin clears it again.
     */
    private boolean startLogin = false;

    private boolean isSafeMonthMain = false;


    public BaseJSInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }

    public void setSafeMonthMain(boolean safeMonthMain) {
        isSafeMonthMain = safeMonthMain;
    }

    public boolean isStartLogin() {
        return startLogin;
    }

    public void setStartLogin(boolean startLogin) {
        this.startLogin = startLogin;
    }

    // 如果已登录，返回用户信息
    @JavascriptInterface
    public String initToken() {
        Log.d(TAG, "initToken()");
        // Gives JS the whole UserInfoModel serialised as JSON, or null when nothing is preloaded.
        UserInfoModel userInfo = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (userInfo != null) {
            return JsonUtils.objectToJson(userInfo);
        }
        return null;
    }

    @JavascriptInterface
    public void closeRegister() {
        Log.d(TAG, "closeRegister()");
        if (context != null) {
            ToastUtils.showLong("提交成功");
            context.finish();
        }
    }


    // 获取当前用户登陆信息
    @JavascriptInterface
    public void getUserInfo(String msg) {
        Log.d(TAG, "getUserInfo()");
        // An empty or malformed msg, or a JSON object without "callBack", leaves the previous
        // mCallBack in place.
        if (!TextUtils.isEmpty(msg)) {
            JSONObject jObj = null;
            try {
                jObj = new JSONObject(msg);
                if (jObj.has("callBack")) {
                    mCallBack = jObj.getString("callBack");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        UserInfoModel userInfo = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(mCallBack)) {
                callBackUserInfo();
            }
        } else {
            // With no user loaded, the first call sets the flag and opens login. Later calls do
            // nothing until setStartLogin(false) is called.
            if (!startLogin) {
                startLogin = true;
                // navigation with request code 1 starts the login activity for a result delivered
                // to the host activity.
                ARouter.getInstance().build("/container/activity/act").withSerializable("key",
                        Constant.ActivityType.LOGIN).navigation(context, 1);
            }
        }
    }

    public void callBackUserInfo() {
        Log.d(TAG, "callBackUserInfo()");
        // The field is typed Activity, so this check comes down to a null check.
        if (context != null && context instanceof Activity) {
            // JavascriptInterface methods run on a WebView background thread, and calls into the
            // WebView must happen on the UI thread.
            context.runOnUiThread(() -> {
                if (!TextUtils.isEmpty(mCallBack)) {
                    HashMap<String, Object> map = new HashMap<>();
                    UserInfoModel userInfo = ResourcePreloadUtil.getPreload().getUserInfoModel();
                    if (userInfo != null) {
                        map.put("userId", userInfo.getId());
                        map.put("userName", userInfo.getUserName());
                        map.put("token", userInfo.getToken());
                        // Calls the named JS function with one string argument, a JSON object
                        // holding userId, userName and token.
                        agent.getJsAccessEntrace().quickCallJs(mCallBack, new JSONObject(map).toString());
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void longPress_save_image(String image_base64) {
        Log.d("aqy", "ç:" + image_base64);
        image_base64.replace("data:image/png;base64,", "");
        // Everything up to the first comma is treated as a data-URI header and dropped. For
        // example, "data:image/png;base64,AAAA" becomes "AAAA".
        if (image_base64.contains(",")) {
            image_base64 = image_base64.split(",")[1];
        }
        Log.d("aqy", "trueBase64:" + image_base64);
        // Input that isn't valid Base64 makes Base64.decode throw IllegalArgumentException, and it
        // is not caught here.
        byte[] decode = Base64.decode(image_base64, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image, which leads to
        // the failure toast.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        if (bitmap != null) {
            saveBitmapToPicture(bitmap);
        } else {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void longPress_save_image_url(String image_base64) {
        try {
            // Glide's get() blocks until the download finishes. Glide only allows this off the
            // main thread, which is where bridge calls arrive. SIZE_ORIGINAL keeps the full
            // resolution. Any failure here is only logged, with no toast.
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(image_base64)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if (bitmap != null) {
                saveBitmapToPicture(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a MediaStore image row first, then writes the bitmap into it as JPEG at quality 90.
     * Every save uses the same display name.
     */
    private void saveBitmapToPicture(Bitmap bitmap) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "image_name");
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            Uri insertUri = contentResolver.insert(external, contentValues);
            if (insertUri != null) {
                // If insert or openOutputStream returns null, nothing is written and no toast is
                // shown.
                OutputStream outputStream = contentResolver.openOutputStream(insertUri);
                if (outputStream != null) {
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    } finally {
                        outputStream.close();
                    }
                    //通知相册更新图片
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
                    Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void epager_share(String jsonStr) {
// 分享逻辑
        Log.d(TAG, "epager_share()");
        // All four keys are required. getString throws JSONException for a missing key, so no
        // dialog appears. The thumbnail list holds just imageUrl.
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = new JSONObject(jsonStr);
                String title = json.getString("title");
                String imageUrl = json.getString("imageUrl");
                String url = json.getString("url");
                String describe = json.getString("describe");
                ShareInfoModel shareInfo = new ShareInfoModel();
                shareInfo.setTitle(title);
                shareInfo.setShareUrl(url);
                shareInfo.setContent(describe);
                shareInfo.setNewsPaper(true);
                ArrayList<String> images = new ArrayList<>();
                images.add(imageUrl);
                shareInfo.setThumbnail(images);
                ShareDialogUtils.getITEM().showShareDialog(context, shareInfo, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the host through setOnSafeMonthClick.
     */
    private WebViewFragment.OnSafeMonthClick onSafeMonthClick;

    @JavascriptInterface
    public void openNewsDetail(String ids) throws JSONException {
        JSONObject json = new JSONObject(ids);
        SafeMonthModel model = new SafeMonthModel();
        String type = "";
        if (json.has("type")) {
            type = (String) json.get("type");
            model.setType(type);
        }
        String id = "";
        if (json.has("id")) {
            id = (String) json.get("id");
            model.setId(id);
        }
        String activityId = "";
        if (json.has("activityId")) {
            activityId = (String) json.get("activityId");
            model.setActivityId(activityId);
        }
        if (json.has("studyFlag")) {
            model.setStudyFlag((Integer) json.get("studyFlag"));
        }
        if (json.has("practiceFlag")) {
            model.setPracticeFlag((Integer) json.get("practiceFlag"));
        }
        if (json.has("activityType")) {
            model.setActivityType((String) json.get("activityType"));
        }
        if (json.has("url")) {
            model.setUrl((String) json.get("url"));
        }
        if (json.has("flag")) {
            model.setFlag((Integer) json.get("flag"));
        }
        if (json.has("activityTitle")) {
            model.setActivityTitle((String) json.get("activityTitle"));
        }

        NewsModel newsModel = new NewsModel(19);
        // The match ignores case. "special" maps to SPECIAL, and "COMPO", any other value, or a
        // missing type ("") maps to MANUSCRIPT.
        if (type.equalsIgnoreCase("COMPO")) {
            newsModel.setType(Constant.ArticleType.MANUSCRIPT);
        } else if (type.equalsIgnoreCase("special")) {
            newsModel.setType(Constant.ArticleType.SPECIAL);
        } else {
            newsModel.setType(Constant.ArticleType.MANUSCRIPT);
        }

        newsModel.setId(id + "");
        newsModel.setSafeMonthModel(model);
        newsModel.setNeedSafeMonthCount(true);
        // An activityId of "energytimeJurney" opens its own detail and skips the listener. Any
        // other value, including an absent one, opens the safe-month detail and then notifies
        // onSafeMonthClick.
        if (activityId.equals("energytimeJurney")) {
            DetailUtils.getEnergytimeJurney(newsModel, activityId);
        } else {
            DetailUtils.getSafeMonthDetailActivity(newsModel);
            onSafeMonthClick.onSafeMonthClick();
        }
    }

    public void setOnSafeMonthClick(WebViewFragment.OnSafeMonthClick onSafeMonthClick) {
        this.onSafeMonthClick = onSafeMonthClick;
    }
}
