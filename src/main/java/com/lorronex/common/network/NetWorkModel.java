/*
 * Builds Retrofit request Observables for file uploads and usage statistics, creating a fresh
 * NetworkServiceI proxy from the shared RetrofitClient instance on every call. For uploads, one
 * caller map is split by value type. String and null entries become text form fields through
 * generateRequestBody, File entries become file parts through generateRequestFile, and byte[]
 * entries become block parts through generateRequestFileByBlock. Entries of any other type are
 * dropped. The two startup-report methods fill the same device fields and differ only in the
 * endpoint they call, and no state is kept between calls.
 */
package com.lorronex.common.network;

import android.os.Build;

import com.lorronex.common.base.BaseModel;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RetrofitClient;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NetWorkModel extends BaseModel {
    /**
     * Form fields and file parts both come from map, so a key holding a File is sent only as a
     * file part and never as a text field; query values are added to the URL.
     */
    public Observable updateFile(String bucketId, Map<String, Object> map, Map<String, String> query) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).updateFile(bucketId, generateRequestBody(map), generateRequestFile(map), query);
    }

    /**
     * Posts map as the request body to the bucket's upload-tasks endpoint; the emitted value wraps
     * an UpdateTaskEntity.
     */
    public Observable updateBlockTask(String bucketId, Map<String, String> map) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadBlockTask(bucketId, map);
    }

    /**
     * bucketId is bound to the {taskId} path segment of the block PUT. Text fields come from the
     * String and null entries of map, and each byte[] entry becomes a part whose file name is
     * filekey.
     */
    public Observable updateBlock(String bucketId, Map<String, Object> map, String filekey) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadBlock(bucketId, generateRequestBody(map), generateRequestFileByBlock(map, filekey));
    }

    /**
     * Sends a PUT to the upload task identified by uuid within bucketId, with query values sent as
     * URL parameters.
     */
    public Observable uploadComplete(String bucketId, String uuid, Map<String, Object> query) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).uploadComplete(bucketId, uuid, query);
    }

    /**
     * Keeps only null and String values: a null becomes an empty text part so the key is still
     * sent, a String becomes a text part, and Files, byte arrays and other types are skipped.
     * Example: {name="a", file=File, tag=null} yields parts for name and tag only.
     */
    private static Map<String, RequestBody> generateRequestBody(Map<String, Object> params) {
        Map<String, RequestBody> datas = new HashMap<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value == null) {
                datas.put(key, RequestBody.Companion.create("", MediaType.Companion.parse("multipart/form-data")));
            } else if (value instanceof String) {
                datas.put(key, RequestBody.Companion.create((String) params.get(key), MediaType.Companion.parse("multipart/form-data")));
            }
        }
        return datas;
    }

    /**
     * Turns each File value into a part named by its map key, choosing the media type from the
     * text after the last dot of the file name, compared case-insensitively.
     */
    private static List<MultipartBody.Part> generateRequestFile(Map<String, Object> params) {
        List<MultipartBody.Part> files = new ArrayList<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof File) {
                File file = (File) value;
                RequestBody requestFile = null;
                // Example: "photo.JPEG" splits to [photo, JPEG] and gets image/jpeg; "notes" has
                // no dot, so the whole name is compared and falls through to multipart/form-data;
                // "report.tar.gz" is judged by "gz".
                String[] part = file.getName().split("\\.");
                // split drops trailing empty strings, so a name made only of dots gives an empty
                // array, requestFile stays null and that file is skipped.
                if (part.length > 0) {
                    if ("jpeg".equalsIgnoreCase(part[part.length - 1])) {
                        requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpeg"));
                    } else if ("png".equalsIgnoreCase(part[part.length - 1])) {
                        requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("image/png"));
                    } else if ("jpg".equalsIgnoreCase(part[part.length - 1])) {
                        requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpg"));
                    } else {
                        requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("multipart/form-data"));
                    }
                }
                if (requestFile != null) {
                    //创建多个Part MultipartBody.Part 类似于表单中键值对的key
                    MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(key, file.getName(), requestFile);
                    //把这些Part都添加到files集合中，在调用我们定义的方法传到服务器
                    files.add(multipartBody);
                }
            }
        }
        return files;
    }

    /**
     * Each byte[] value becomes a part named by its map key, every such part carries the same file
     * name keyfile, and all are typed multipart/form-data.
     */
    private static List<MultipartBody.Part> generateRequestFileByBlock(Map<String, Object> params, String keyfile) {
        List<MultipartBody.Part> files = new ArrayList<>();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof byte[]) {
                byte[] file = (byte[]) value;
                RequestBody requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("multipart/form-data"));
                if (requestFile != null) {
                    //创建多个Part MultipartBody.Part 类似于表单中键值对的key
                    MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(key, keyfile, requestFile);
                    //把这些Part都添加到files集合中，在调用我们定义的方法传到服务器
                    files.add(multipartBody);
                }
            }
        }
        return files;
    }

    /**
     * Reports a startup with the device UUID from the preload utility and the handset brand, which
     * the service sends as query parameters rather than a body.
     */
    public Observable startAppNoLogin() {
        NetworkServiceI service = RetrofitClient.getInstance().create(NetworkServiceI.class);
        Map<String, String> param = new HashMap<>();
        param.put("deviceId", ResourcePreloadUtil.getPreload().getUUID());
        param.put("brand", Build.BRAND);
        return service.startAppNoLogin(param);
    }

    /**
     * Same parameters as startAppNoLogin; only the endpoint path differs.
     */
    public Observable startAppLogin() {
        NetworkServiceI service = RetrofitClient.getInstance().create(NetworkServiceI.class);
        Map<String, String> param = new HashMap<>();
        param.put("deviceId", ResourcePreloadUtil.getPreload().getUUID());
        param.put("brand", Build.BRAND);
        return service.startAppLogin(param);
    }

    /**
     * Forwards param unchanged as the request body.
     */
    public Observable behavior(Map<String, Object> param) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).behavior(param);
    }

    public Observable fakeUpdateFans() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).fakeUpdateFans();
    }

    public Observable getStatisticsMap() {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getStatisticsMap();
    }

    /**
     * storyId fills the path; the Observable emits the share count wrapped in BaseResponse.
     */
    public Observable getShareCnt(String storyId) {
        return RetrofitClient.getInstance().create(NetworkServiceI.class).getShareNum(storyId);
    }

}
