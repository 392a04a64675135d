package app.net.request;

import app.cache.JsonHelper;
import app.log.Logger2;

import com.velvalix.frame.diandu.bean.Section;
import com.velvalix.frame.diandu.bean.Volume;

import d.l.b.z;

import java.util.List;

import m.b_2;
import m.d_2;
import m.v;

class MathPracticeCallback implements d_2<z>
{
    final MathPracticeRequest owner;

    MathPracticeCallback(MathPracticeRequest mathPracticeRequest){
        this.owner = mathPracticeRequest;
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
            Volume volume = JsonHelper.getInstance().fromJson(response.a().toString(), Volume.class);
            List<Section> sectionList;
            // A null volume, null sections and an empty list all report 917, so onSuccess only
            // ever gets a non-empty list.
            if (volume != null && volume.getSections() != null && volume.getSections().size() != 0) {
                sectionList = volume.getSections();
                this.owner.onSuccess(sectionList);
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
