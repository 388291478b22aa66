/*
 * Declares the Retrofit calls to the risk server. Each method returns an unexecuted Call, so the
 * caller chooses execute or enqueue, and every payload comes wrapped in DataResponse.
 */
package com.brivatec.gremorelib.respository.api;

import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Risk server API (paths relative to ApiFactory.baseUrl). The two POSTs take
 * the signed params in the query and a ReportDeviceBean as JSON body.
 */
public interface FkConfigApi {

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the path of the base URL.
     */
    @POST("app/api/riskConfig")
    Call<DataResponse<FkInfoConfig>> getRiskConfig(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * Attribution query; self logs, track logs and feedback messages go here too, told apart by
     * the body's eventID.
     */
    @POST("app/api/adjustResult")
    Call<DataResponse<AdjustBean>> getAdjustResult(@QueryMap Map<String, String> params, @Body RequestBody body);

    /**
     * Unlike the two POSTs, this GET carries only the query map and no body.
     */
    @GET("app/api/sdkPushParam")
    Call<DataResponse<FeedAsConfig>> getSdkPushParam(@QueryMap Map<String, String> params);
}
