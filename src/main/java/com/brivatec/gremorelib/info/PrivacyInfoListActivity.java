/*
 * Menu page with two rows. The device row opens DeviceInfoActivity and the app row opens
 * AppInfoActivity; the back arrow finishes this page. The detail pages are started on top of this
 * activity, so finishing them returns here.
 */
package com.brivatec.gremorelib.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import binding.PrivacyInfoListBinding;

public class PrivacyInfoListActivity extends BaseInfoActivity {
    
    private PrivacyInfoListBinding mBind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = PrivacyInfoListBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        
        initView();
    }
    
    private void initView() {
        // 返回按钮
        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // 设备信息点击事件
        mBind.llDeviceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent with no extras, because DeviceInfoActivity loads everything it
                // shows by itself.
                Intent intent = new Intent(PrivacyInfoListActivity.this, DeviceInfoActivity.class);
                startActivity(intent);
            }
        });
        
        // 应用信息点击事件
        mBind.llAppInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrivacyInfoListActivity.this, AppInfoActivity.class);
                startActivity(intent);
            }
        });
    }
}
