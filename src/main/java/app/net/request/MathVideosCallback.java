package app.net.request;

import app.cache.JsonHelper;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.KnowledgeGroup;
import com.velvalix.frame.diandu.bean.KnowledgeTree;

import d.l.b.z;

import java.util.List;

import m.b_2;
import m.d_2;
import m.v;

class MathVideosCallback implements d_2<z>
{
    final MathVideosRequest owner;

    MathVideosCallback(MathVideosRequest mathVideosRequest){
        this.owner = mathVideosRequest;
    }

    @Override
    public void a(b_2<z> call, Throwable throwable) {
        Logger2.warn(this.owner.tag, "获取失败");
        // Concatenating with "" gives "null" when the throwable has no message.
        this.owner.onError(917, "" + throwable.getMessage());
    }

    @Override
    public void a(b_2<z> call, v<z> response) {
        try {
            Logger2.warn(this.owner.tag, call.toString());
            KnowledgeTree knowledgeTree = JsonHelper.getInstance().fromJson(response.a().toString(), KnowledgeTree.class);
            List<KnowledgeGroup> groups;
            // A null tree, null groups and an empty list all report 917, so onSuccess only ever
            // gets a non-empty list.
            if (knowledgeTree != null && knowledgeTree.getGroups() != null && knowledgeTree.getGroups().size() != 0) {
                groups = knowledgeTree.getGroups();
                this.owner.onSuccess(groups);
            } else {
                this.owner.onError(917, "视频列表为空");
            }
        } catch (Exception e) {
            // Parse errors also report 917.
            e.printStackTrace();
            this.owner.onError(917, e.getMessage());
        }
    }

}
