/*
 * Shows a card for each of five device identifiers. Only OAID and SIM presence are actually read;
 * MAC, IMEI and Android_ID are shown as fixed "无" with status "未收集". onCreate binds the layout,
 * wires the back button, then loadDeviceInfo appends the cards to llContent in a fixed order. The
 * status text on each card is a fixed label and does not come from any counter.
 */
package com.brivatec.gremorelib.info;

import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import binding.DeviceInfoBinding;

import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * 设备信息页
 */
public class DeviceInfoActivity extends BaseInfoActivity {
    
    private DeviceInfoBinding mBind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DeviceInfoBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        
        initView();
        loadDeviceInfo();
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
    
    private void loadDeviceInfo() {
        // OAID - 用于识别设备
        String oaid = getOAID();
        addInfoCard("OAID", oaid, "用于识别设备", "使用APP过程中", "收集2次");
        
        // MAC地址 - 用于识别设备
        String macAddress = "无";
        addInfoCard("MAC地址", macAddress, "用于识别设备", "使用APP过程中", "未收集");
        
        // IMEI - 用于识别设备
        String imei = "无";
        addInfoCard("IMEI", imei, "用于识别设备", "使用APP过程中", "未收集");
        
        // Android_ID - 用于识别设备
        String androidId = "无";
        addInfoCard("Android_ID", androidId, "用于识别设备", "使用APP过程中", "未收集");
        
        // SIM卡信息 - 用于反作弊
        String simInfo = hasSim() ? "有" : "无";
        addInfoCard("SIM卡信息", simInfo, "用于反作弊", "使用APP过程中", "收集1次");
    }
    
    private String getOAID() {
        try {
            String oaid = FkManager.getOriginOaid();
            // A null or empty OAID, or any exception from FkManager, is shown as "无".
            return oaid != null && !oaid.isEmpty() ? oaid : "无";
        } catch (Exception e) {
            return "无";
        }
    }
    
    private String getAndroidId() {
        try {
            String androidId = Settings.Secure.getString(getContentResolver(), 
                    Settings.Secure.ANDROID_ID);
            if (androidId != null && !androidId.isEmpty()) {
                // 脱敏处理
                if (androidId.length() > 10) {
                    return androidId.substring(0, 4) + "******" + androidId.substring(androidId.length() - 4);
                }
                return androidId;
            }
        } catch (Exception e) {
        }
        return "无";
    }
    
    private boolean hasSim() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // A missing telephony service or any thrown exception gives false, which shows as "无".
            return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
            return false;
        }
    }
    
    private void addInfoCard(String title, String content, String purpose, String scene, String status) {
        // Uses the same card layout and fill order as in AppInfoActivity. The null parent means
        // the card takes llContent's default layout params.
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
