/*
 * Handles the Retrofit reply to an authorisation request and reports to a LoadCallback. A missing
 * body or a transport failure gives code 911, and an exception while parsing or storing gives 912.
 * A reply whose errcode is 110 counts as success: its labels and items are stored, the raw JSON is
 * cached to a file, the owner's extra parameters are cleared, and the re-serialised entry goes to
 * onResult. Any other errcode is passed on with its errmsg.
 */
package app.download;

import app.callback2.LoadCallback;
import app.database.LocalDataStore;
import com.velvalix.frame.diandu.bean.ExerciseDetail;
import com.velvalix.frame.diandu.utils.CacheFiles;
import com.velvalix.frame.diandu.utils.Md5Util;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

import org.json.JSONObject;

class AuthResponseCallback implements Callback<JsonObject> {

    final ReaderSdkManager owner;
    final LoadCallback listener;

    AuthResponseCallback(ReaderSdkManager owner, LoadCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JsonObject> call2, Response<JsonObject> response2) {
        if (response2 == null || response2.body() == null) {
            this.listener.onPageLoaded(911, "无返回信息");
            return;
        }
        try {
            String json = response2.body().toString();
            JSONObject jsonObject = new JSONObject(json);
            int errcode = jsonObject.optInt("errcode");
            // optInt gives 0 when errcode is absent, but getString throws when errmsg is missing,
            // so that reply ends in the catch as 912.
            String errmsg = jsonObject.getString("errmsg");
            Gson gson = new Gson();
            ExerciseDetail entry = gson.fromJson(json, ExerciseDetail.class);
            // The entry is serialised again, so the listener gets only the fields it maps, not
            // the raw JSON.
            String str2 = gson.toJson(entry);
            if (errcode == 110) {
                LocalDataStore.getInstance().saveDevices(entry.getLabels());
                LocalDataStore.getInstance().saveBuyBooks(entry.getItems());
                // The cache file name is the MD5 of a fixed key, so every successful reply uses
                // the same file in the owner's cache directory.
                CacheFiles.writeToFile(json, new File(this.owner.application.getCacheDir(), Md5Util.md5("authbook")), "utf-8");
                // This is reached only after storing and caching succeed, so an exception above
                // leaves extraParams as they were.
                this.owner.extraParams.clear();
                this.listener.onResult(str2);
                return;
            }
            this.listener.onPageLoaded(errcode, errmsg);
        } catch (Exception e) {
            this.listener.onPageLoaded(912, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call2, Throwable th) {
        // Transport failures share code 911 with an empty body and carry the throwable's message.
        this.listener.onPageLoaded(911, th.getMessage());
    }
}
