/*
 * Handles the knowledge-video reply for MathVideosRequest. The body is converted into a
 * KnowledgeTree, and its groups go to onSuccess only when the list exists and is non-empty.
 * Transport failure, an empty group list and any exception while converting all report code 917;
 * the empty case uses a fixed message.
 */
package app.net.request;

import app.cache.JsonHelper;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.KnowledgeGroup;
import com.velvalix.frame.diandu.bean.KnowledgeTree;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MathVideosCallback implements Callback<JsonObject>
{
    final MathVideosRequest owner;

    MathVideosCallback(MathVideosRequest mathVideosRequest){
        this.owner = mathVideosRequest;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Logger2.warn(this.owner.tag, "获取失败");
        // With no message on the throwable, the string concatenation sends the text "null" rather
        // than a null value.
        this.owner.onError(917, "" + throwable.getMessage());
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            Logger2.warn(this.owner.tag, call.toString());
            KnowledgeTree knowledgeTree = JsonHelper.getInstance().fromJson(response.body().toString(), KnowledgeTree.class);
            List<KnowledgeGroup> groups;
            if (knowledgeTree != null && knowledgeTree.getGroups() != null && knowledgeTree.getGroups().size() != 0) {
                groups = knowledgeTree.getGroups();
                this.owner.onSuccess(groups);
            } else {
                this.owner.onError(917, "视频列表为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.onError(917, e.getMessage());
        }
    }

}
