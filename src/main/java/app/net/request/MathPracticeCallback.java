/*
 * Handles the practice reply for MathPracticeRequest. The body is converted into a Volume, and its
 * section list goes to onSuccess only when it has at least one entry. Every failure path reports
 * code 917 to the owner: a transport failure, missing or empty sections, and an exception while
 * converting.
 */
package app.net.request;

import app.cache.JsonHelper;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.Section;
import com.velvalix.frame.diandu.bean.Volume;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MathPracticeCallback implements Callback<JsonObject>
{
    final MathPracticeRequest owner;

    MathPracticeCallback(MathPracticeRequest mathPracticeRequest){
        this.owner = mathPracticeRequest;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Logger2.warn(this.owner.tag, "获取失败");
        // Concatenating with an empty string passes the text "null" instead of null when the
        // throwable has no message.
        this.owner.onError(917, "" + throwable.getMessage());
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            // Logs the call object, not the response body.
            Logger2.warn(this.owner.tag, call.toString());
            Volume volume = JsonHelper.getInstance().fromJson(response.body().toString(), Volume.class);
            List<Section> sectionList;
            if (volume != null && volume.getSections() != null && volume.getSections().size() != 0) {
                sectionList = volume.getSections();
                this.owner.onSuccess(sectionList);
            } else {
                this.owner.onError(917, "视频列表为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.onError(917, e.getMessage());
        }
    }

}
