// Stand-in for OnGetOaidListener of the analytics common SDK (see UMConfigure beside it).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
