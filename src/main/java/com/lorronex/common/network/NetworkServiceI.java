/*
 * Declares the Retrofit endpoints that NetWorkModel calls: single and block uploads under
 * moss/api/v1, and statistics reports and queries under /doas-rest. Each method returns an RxJava
 * Observable wrapping either a BaseResponse or a bare Response.
 */
package com.lorronex.common.network;

import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.network.entity.StatisticsMap;
import com.lorronex.common.network.entity.UpdateBlockEntity;
import com.lorronex.common.network.entity.UpdateEntity;
import com.lorronex.common.network.entity.UpdateTaskEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface NetworkServiceI {


    @Multipart
    @POST("moss/api/v1/buckets/{bucketId}/file-objects")
    Observable<BaseResponse<UpdateEntity>> updateFile(@Path("bucketId") String bucketId, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files, @QueryMap Map<String, String> query);


    /**
     * The map is serialized as the request body by the converter configured on the client.
     */
    @POST("moss/api/v1/buckets/{bucketId}/upload-tasks")
    Observable<BaseResponse<UpdateTaskEntity>> uploadBlockTask(@Path("bucketId") String bucketId, @Body Map<String, String> map);


    /**
     * The path carries a task id rather than a bucket, and the block bytes arrive as parts in the
     * files list.
     */
    @Multipart
    @PUT("moss/api/v1/upload-tasks/{taskId}/parts")
    Observable<BaseResponse<UpdateBlockEntity>> uploadBlock(@Path("taskId") String taskId, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    /**
     * Unlike the other moss paths, this one starts with a slash, so Retrofit resolves it from the
     * host root instead of under the base URL's path.
     */
    @PUT("/moss/api/v1/buckets/{bucketId}/upload-tasks/{uuid}")
    Observable<BaseResponse<UpdateEntity>> uploadComplete(@Path("bucketId") String bucketId, @Path("uuid") String uuid, @QueryMap Map<String, Object> query);


    /**
     * Response<Void> discards the response body and still emits on success. This path has a /rest
     * segment that startAppLogin's path lacks.
     */
    @POST("/doas-rest/rest/api/v1/statistics/user-login")
    Observable<Response<Void>> startAppNoLogin(@QueryMap Map<String, String> param);

    @POST("/doas-rest/api/v1/statistics/user-login")
    Observable<Response<Void>> startAppLogin(@QueryMap Map<String, String> param);

    /**
     * Any map is posted as the body, and BaseResponse is used without a type argument, so no
     * payload type is fixed.
     */
    @POST("/doas-rest/rest/api/v1/statistics/behavior")
    Observable<BaseResponse> behavior(@Body Map<String, Object> param);

    @POST("/doas-rest/rest/api/v1/statistics/fake-update-fans")
    Observable<BaseResponse> fakeUpdateFans();

    @GET("/doas-rest/rest/api/v1/statistics/map")
    Observable<BaseResponse<StatisticsMap>> getStatisticsMap();

    /**
     * The emitted BaseResponse carries the share count of the story named in the path as an
     * Integer.
     */
    @GET("/doas-rest/rest/api/v1/statistics/{storyId}/get-share-num")
    Observable<BaseResponse<Integer>> getShareNum(@Path("storyId") String storyId);

}
