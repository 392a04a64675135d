/*
 * Declares Retrofit calls to the content server for fetching an access token and unbinding a
 * device. Each {ak} and {userId} placeholder is filled from the matching @Path argument, and each
 * path is resolved against the Retrofit base URL.
 */
package app.network.api;

import com.google.gson.JsonObject;
import com.velvalix.frame.diandu.bean.PlayRecord;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Content server: access tokens and unbinding devices. The V2 calls are the staging server's paths.
 */
public interface AccountApi {
    @GET("resources/ak/{ak}/user/{userId}/access_token.json")
    Call<PlayRecord> getAccessToken(@Path("ak") String ak, @Path("userId") String userId);

    /**
     * Same request as getAccessToken, under the jx_click_api/ prefix.
     */
    @GET("jx_click_api/resources/ak/{ak}/user/{userId}/access_token.json")
    Call<PlayRecord> getAccessTokenV2(@Path("ak") String ak, @Path("userId") String userId);

    /**
     * The params map is sent as a form-encoded request body, with one field per entry.
     */
    @FormUrlEncoded
    @POST("resources/ak/{ak}/user/{userId}/unbind_device.json")
    Call<JsonObject> unbindDevice(@Path("ak") String ak, @Path("userId") String userId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("jx_click_api/resources/ak/{ak}/user/{userId}/unbind_device.json")
    Call<JsonObject> unbindDeviceV2(@Path("ak") String ak, @Path("userId") String userId, @FieldMap Map<String, String> params);
}
