/*
 * Shows how many words in a finished practice were right and how many were wrong. It reads a
 * SubmitRequest from the fragment arguments under "submitData" and counts each WordFlag entry
 * whose flag is 1 as right and every other entry as wrong. The confirm button tells the host
 * PracticeWordActivity that the result was confirmed and then closes the dialog. The arguments
 * must be set and the host must be that activity class.
 */
package com.velvalix.frame.diandu.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.download.LayoutIds;
import app.download.ResourceId;
import com.velvalix.frame.diandu.activity.PracticeWordActivity;
import com.velvalix.frame.diandu.bean.SubmitRequest;
import com.velvalix.frame.diandu.bean.WordFlag;

import java.util.List;

import okhttp3.MediaType;

public class PracticeResultDialog extends DialogFragment implements View.OnClickListener {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private RelativeLayout confirmLayout;//确定按钮
    private TextView rightCountView;//答对个数
    private TextView wrongCountView;//答错个数
    private SubmitRequest practiceData;
    /**
     * Both counters start at zero and are incremented only by countResults.
     */
    private int rightCount;
    private int wrongCount;

    /**
     * 展示传入的练习结果数据
     */
    private void showResults() {
        // The arguments must hold a serialized SubmitRequest under "submitData". Without it,
        // practiceData is null and the next line throws.
        practiceData = (SubmitRequest) getArguments().getSerializable("submitData");
        List<WordFlag> spell_datas = practiceData.getSpell_datas();
        countResults(spell_datas);
        rightCountView.setText(rightCount + "个");
        wrongCountView.setText(wrongCount+"个");
    }

    /**
     * 绑定页面上的UI视图
     * @param view view
     */
    private void bindViews(View view) {
        confirmLayout = (RelativeLayout) view.findViewById(ResourceId.dialog_comfirm);
        rightCountView = (TextView)view.findViewById(ResourceId.tv_right);
        wrongCountView = (TextView)view.findViewById(ResourceId.tv_wrong);
        confirmLayout.setOnClickListener(this);
        setCancelable(false);//设置为不可取消模式,无打断,只有确定按钮
    }

    /**
     * flag == 1 为答对的数据,统计个数
     * @param spell_datas
     */
    private void countResults(List<WordFlag> spell_datas) {
        // Only a flag of exactly 1 counts as right. For example, flags [1, 0, 2] give 1 right and
        // 2 wrong. An empty list leaves both counts at 0.
        for(int i = 0;i<spell_datas.size();i++){
            if (spell_datas.get(i).getFlag() == 1){
                rightCount = rightCount + 1;
            }else{
                wrongCount = wrongCount + 1;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The host is cast to PracticeWordActivity, and it is notified before the dialog is
        // dismissed.
        if (view.getId() == ResourceId.dialog_comfirm){
            ((PracticeWordActivity)getActivity()).onResultConfirmed();
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(),LayoutIds.dialog_practice,null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindViews(view);
        // showResults runs after bindViews because it writes into the views that bindViews looks
        // up.
        showResults();
        return view;
    }

}
