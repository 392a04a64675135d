/*
 * Asks the user whether to play video while not on Wi-Fi, with every text set in code and an
 * option to stop asking. Cancel posts StateHolder(2) on the default EventBus. Confirm saves
 * pref_show_wifi_tip as false when the box is ticked and posts StateHolder(1). Both buttons then
 * close the dialog. Outside touches do not cancel it, so the buttons or the back key are the ways
 * to close it.
 */
package com.velvalix.frame.diandu.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.LayoutIds;
import app.download.ResourceId;
import app.net.holder.StateHolder;
import com.velvalix.frame.diandu.utils.PrefsUtil;
import org.greenrobot.eventbus.EventBus;

public class WifiTipDialog extends DialogFragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
    private LinearLayout rootLayout;
    private TextView titleView;//标题
    private TextView contentView;//弹窗内容
    private CheckBox wifiCheckBox;//是否显示
    private TextView cancelView;//取消按钮
    private TextView confirmView;//确定按钮
    private void bindViews(View view){
        rootLayout = (LinearLayout)view.findViewById(ResourceId.ll_root);
        contentView = (TextView)view.findViewById(ResourceId.tv_content);
        cancelView = (TextView)view.findViewById(ResourceId.cancel);
        confirmView = (TextView)view.findViewById(ResourceId.confirm);
        titleView = (TextView)view.findViewById(ResourceId.title);
        wifiCheckBox = (CheckBox)view.findViewById(ResourceId.cb_issele);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // The checkbox is read only when confirm is clicked, so its change callback keeps no
        // state.
        wifiCheckBox.setOnCheckedChangeListener(this);
        // This uses getDialog, so bindViews must be called from onCreateView, while the Dialog
        // exists.
        getDialog().setCanceledOnTouchOutside(false);
        titleView.setText("温馨提示");
        contentView.setText("非Wi-Fi环境下播放视频，将消耗您的手机流量，是否继续?");
        wifiCheckBox.setText("下次不再提示，直接播放");
        confirmView.setText("继续");
        cancelView.setText("取消");
        //内容撑满屏幕80%
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 80% of the screen width, truncated; for example, 1080 px gives 864 px.
        layoutParams.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.8);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Receivers get 2 for cancel and 1 for confirm through EventBus subscribers.
        if (id == ResourceId.cancel ){
            EventBus.getDefault().post(new StateHolder(2));
        }else if (id == ResourceId.confirm){
            if (wifiCheckBox.isChecked()){//选中checkbox,后续的提示不会在显示
                // The preference is written only when the box is ticked. An unticked box leaves
                // any stored value unchanged.
                PrefsUtil.putBoolean2(getActivity(),"pref_show_wifi_tip",false);
            }
            EventBus.getDefault().post(new StateHolder(1));
        }else{
            // Clicks from any other view return early and leave the dialog open.
            return;
        }
        // The dialog is dismissed after the event is posted.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(),LayoutIds.dialog_wifi_tip,null);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        bindViews(view);
        return view;
    }
}
