/*
 * Shows three info cards (app name, version name and channel) below a back button. onCreate
 * inflates the binding, wires the back button, then loadAppInfo appends one card per value to
 * llContent in that fixed order. Each card pairs the value with fixed purpose, scene and status
 * text.
 */
package com.brivatec.gremorelib.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import binding.AppInfoBinding;

import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;

/**
 * APP应用信息页
 */
public class AppInfoActivity extends BaseInfoActivity {
    
    private AppInfoBinding mBind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = AppInfoBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        
        initView();
        loadAppInfo();
    }
    
    private void initView() {
        // 返回按钮
        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    private void loadAppInfo() {
        // 获取应用信息
        String appName = AppUtils.getAppName();
        String appVersion = getAppVersion();
        String channel = getChannel();
        
        // 显示应用名称
        addInfoCard("app名称", appName, "适配您的当前设备", "APP第一次安装启动时", "1次");
        
        // 显示版本号
        addInfoCard("app版本号", appVersion, "适配您的当前设备", "APP第一次安装启动时", "1次");
        
        // 显示下载渠道
        addInfoCard("App下载渠道", channel, "适配您的当前设备", "APP第一次安装启动时", "1次");
    }
    
    private String getAppVersion() {
        try {
            // Reads this app's own package info. Any exception, such as NameNotFoundException,
            // shows "1.0" instead.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "1.0";
        }
    }
    
    private String getChannel() {
        // 获取应用渠道
        return StepProcessor.getChannel();
    }
    
    private void addInfoCard(String title, String content, String purpose, String scene, String status) {
        // Inflating with a null parent drops the card root's layout params, so the card takes
        // llContent's defaults when it is added.
        View cardView = LayoutInflater.from(this).inflate(R.layout.item_info_card, null);
        
        TextView tvTitle = cardView.findViewById(R.id.tv_title);
        TextView tvContent = cardView.findViewById(R.id.tv_content);
        TextView tvPurpose = cardView.findViewById(R.id.tv_purpose);
        TextView tvScene = cardView.findViewById(R.id.tv_scene);
        TextView tvStatus = cardView.findViewById(R.id.tv_status);
        
        tvTitle.setText(title);
        tvContent.setText(content);
        tvPurpose.setText(purpose);
        tvScene.setText(scene);
        tvStatus.setText(status);
        
        mBind.llContent.addView(cardView);
    }
}
