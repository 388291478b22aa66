package com.brivatec.gremorelib.fk.manager;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.feedevent.AdDataInfo;
import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.feedevent.FeedAsEvent;
import com.brivatec.gremorelib.feedevent.RuleUnit;
import com.brivatec.gremorelib.feedevent.TriggerReportEvent;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.DataResponse;
import com.brivatec.gremorelib.fk.bean.FkBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.bean.HitAppInfoBean;
import com.brivatec.gremorelib.fk.bean.HitAppListInfo;
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.fk.utils.ReasonUtils;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.ThreadUtils;
import com.brivatec.gremorelib.oututils.Utils;
import com.brivatec.gremorelib.respository.api.FkConfigApi;

import remote.DataCallback;
import remote.ReportParams;
import remote.ApiFactory;

import state.AdjustState;

import constant.AdTypeKeys;
import constant.TrackEvents;
import startup.AppInitStep;
import cleanup.ResetStep;
import codec.OaidCodec;
import channel.ChannelConfig;
import helper.ContextHolder;
import helper.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FkManager {

    public static final int GET_OAID_FROM_UM = 1;
    public static final int GET_OAID_FROM_HM = 2;

    public static SparseArray oaidFetchedFlags = new SparseArray();
    public static SparseArray oaidSourceNames = new SparseArray();

    static {
        Boolean notFetched = Boolean.FALSE;
        oaidFetchedFlags.put(GET_OAID_FROM_UM, notFetched);
        oaidFetchedFlags.put(GET_OAID_FROM_HM, notFetched);
        oaidSourceNames.put(GET_OAID_FROM_UM, "友盟");
        oaidSourceNames.put(GET_OAID_FROM_HM, "鲸鸿");
    }

    public static FkInfoConfig sRiskConfig; //后端配置
    public static FkInfoConfig sLocalConfig;//本地配置
    public static String originOaid = "";
    public static String convertOaid = "";
    public static boolean cancelled;//是否完全退出查询了
    public static int queryMessageWhat = 1;//查询msg
    //渠道
    public static final String ORGANIC = "organic";
    public static final String PROMOTION = "promotion";

    public static FkInfoConfig curConfig;
    public static AdjustBean sCurrentAdjustBean;//归因数据
    public static FeedAsConfig feedAsConfig;//回传策略

    public static FeedAsConfig setFeedAsConfig(FeedAsConfig feedAsConfig) {
        return FkManager.feedAsConfig = feedAsConfig;
    }

    public static Handler queryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == getQueryMessageWhat()) {//查询
                if (isAdjustFinalized()) {
                    removeCallbacksAndMessages(null);
                    return;
                }
                executeQueryTask(true);
            }
        }
    };

    public static String lastLogEventName = "";
    public static String lastLogSceneName = "";
    public static String lastLogIncome = "";
    public static long lastLogTime = 0;


    public static int getQueryMessageWhat() {
        return queryMessageWhat;
    }

    public static Handler getQueryHandler() {
        return queryHandler;
    }


    public static String reportAppListKey = "KEY_REPORT_APP_LIST";//上报已安装的app


    public static boolean oaidTaskStarted = false;//oaid任务

    public static boolean finalAdjust = false;//最终归因结果

    public static int adjustStage = 0; // 0 未开始；1 已通过本地配置设置；2 已通过后台配置设置




    //是否可以启动广告加载
    public static boolean canGotoStartLoading() {
        //管控到本地配置
        applyAdStrategy();
        if (AdjustState.isAgreed()) {
            LogUtils.log("AdjustProcess", "canGotoStartLoading 已经同意了");
            return true;//已经同意隐私弹窗
        }
        if (ReasonUtils.isGMore()) {
            return false;
        }

        if (!isGetRiskConfig()) {
            return false;
        } else {
            LogUtils.log("AdjustProcess", "canGotoStartLoading 取到远程配置了>>>>>>>>>>>>>>>>");

            if (sRiskConfig.reviewMode == 1) {
                LogUtils.log("AdjustProcess", "canGotoStartLoading reviewMode 期间");
                return false;//不启动
            }
            if (sRiskConfig.backShowMode == 0) {
                LogUtils.log("AdjustProcess", "canGotoStartLoading backShowMode指示任何时候都要前show");
                return false;
            }
            if (sRiskConfig.preRiskFlag == 0) {
                LogUtils.log("AdjustProcess", "canGotoStartLoading preRiskFlag 命中，要前show");
                return false;
            }
            LogUtils.log("AdjustProcess", "canGotoStartLoading 可以后show:backShowMode->" + sRiskConfig.backShowMode + ",preRiskFlag->" + sRiskConfig.preRiskFlag);
            return true;
        }
    }

    public static void cancelAdjustTask() {
        queryHandler.removeCallbacksAndMessages(null);
        cancelled = true;
    }

    public static void checkAndStartAdjustTask(boolean loop) {
        executeQueryTask(loop);
    }

    public static FeedAsConfig getFeedAsConfig() {
        return feedAsConfig;
    }

    public static void runFeedEvents() {
        reportFeedEvents();
    }

    public static void executeGetConfigTask() {
        LogUtils.log("AdjustProcess", "executeGetConfigTask 开始获取配置----------------" + System.currentTimeMillis());
        getRiskConfig(new DataCallback() {
            @Override
            public void onSuccess(Object t) {
                DataResponse response = (DataResponse) t;
                sRiskConfig = (FkInfoConfig) response.data;
                LogUtils.log("AdjustProcess", "executeGetConfigTask onSuccess -----------" + System.currentTimeMillis());
                if (isOrganicConfigReady()) {
                    //获取信息有效缓存
                    String value = new Gson().toJson(sRiskConfig);
                    SPUtils.getInstance().put("risk_config", value);
                    LogUtils.log("AdjustProcess", "配置获取 成功:" + value);
                }
                if (StepProcessor.isDebug()) {
                    sRiskConfig.reviewMode = 0;
                    sRiskConfig.backShowMode = 0;
                    sRiskConfig.preRiskFlag = 1;
                }
                onRiskConfigReady();
            }

            @Override
            public void onFail(String msg) {
                LogUtils.log("AdjustProcess", "配置获取 失败:" + msg);
                setOaidTaskStarted(false);
                onConfigFetchFailed();
            }
        });
    }

    public static void executeQueryTask(boolean loop) {
        if (isFinalAdjust()) {
            LogUtils.log("AdjustProcess", "已最终归因");
            return;
        }
        if (AdjustState.isQueryStopped()) {
            cancelAdjustTask();
            return;
        }
        reportDeviceInfo(new DataCallback() {
            @Override
            public void onSuccess(Object t) {
                DataResponse responseBean = (DataResponse) t;
                sCurrentAdjustBean = (AdjustBean) responseBean.data;
                if (sCurrentAdjustBean != null) {
                    LogUtils.log("AdjustProcessdev", "CurrentAdjustBean = " + sCurrentAdjustBean.toString());
                }
                if (sCurrentAdjustBean != null && (!TextUtils.isEmpty(sCurrentAdjustBean.bm))) {
                    try {
                        int bmTime = Integer.parseInt(sCurrentAdjustBean.bm);
                        if (bmTime <= getBmTimesLimit()) {
                            setCancelled(true);
                            AdManager.forceSetOpen(AdManager.AD_CLOSE_LEVEL, "BM未到次数");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isNotAttributed()) {
                    LogUtils.log("AdjustProcess", "后端未归因到结果");
                    onAdjustResult(false);
                    if (isGetRiskConfig()) {
                        if (sRiskConfig.reviewMode == 1) {//审核模式就不执行了
                            setCancelled(true);
                        }
                    }
                    if (loop && !isCancelled()) {
                        getQueryHandler().sendEmptyMessageDelayed(getQueryMessageWhat(), 800);
                    }

                } else {
                    LogUtils.log("AdjustProcess", "后端归因到了结果------>" + sCurrentAdjustBean.activation_type);
                    onAdjustResult(true);
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.log("AdjustProcess", "后端归因接口返回失败:" + msg);
                onAdjustResult(false);
                if (loop && !isCancelled()) {
                    getQueryHandler().sendEmptyMessageDelayed(getQueryMessageWhat(), 800);//接口获取失败时间800毫秒获取一次
                }
            }
        });
    }


    public static void feedbackMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean("FeedbackEvent");
        reportDeviceBean.aID = ReasonUtils.getUUId();//唯一标识符
        String secretKey = ReportParams.getSecretKey();
        reportDeviceBean.bd_did = ReasonUtils.getDid(secretKey);
        LogUtils.log("devtag33", "ecode:" + reportDeviceBean.bd_did);
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.income = convertOaid;
        reportDeviceBean.createTime = ReportParams.getCreateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;//设备型号
        reportDeviceBean.osVer = AppUtils.getAppVersionName();//版本号
        reportDeviceBean.info1 = msg;
        ApiFactory.create(FkConfigApi.class)
                .getAdjustResult(ReportParams.signParams(secretKey), ReportParams.buildBody(reportDeviceBean))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        LogUtils.log("reportSelfLog", "oaid = " + throwable.getCause() + ";" + throwable.getMessage());

                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                    }
                });
    }


    public static boolean isOrganicConfigReady() {
        return hasOrganicConfig();
    }

    /**
     * 获取黑名单列表
     */
    public static List<String> getBlackList() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.getBbm();
        }
        return new ArrayList<>();
    }

    public static String getConvertOaid() {
        if (TextUtils.isEmpty(convertOaid)) {
            return "";
        }
        return convertOaid;
    }

    public static FkInfoConfig getCurConfigForId() {
        if (curConfig != null) {
            return curConfig;
        }
        if (sRiskConfig == null) {//使用本地配置不依赖后端
            curConfig = getLocalConfig();
        } else {//有后端配置，使用后端的
            curConfig = sRiskConfig;
        }
        return curConfig;
    }

    public static String getOriginOaid() {
        if (TextUtils.isEmpty(originOaid)) {
            return "";
        }
        return originOaid;
    }

    public static void getRiskConfig(final DataCallback callback) {
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean("get_config_event");
        reportDeviceBean.aID = ReasonUtils.getUUId();//唯一标识符
        String secretKey = ReportParams.getSecretKey();
        reportDeviceBean.bd_did = ReasonUtils.getLastSaveDid(secretKey);
        String oaid = SPUtils.getInstance().getString("save_oaid", "");
        reportDeviceBean.pID = oaid;
        if (!TextUtils.isEmpty(oaid)) {
            reportDeviceBean.income = OaidCodec.encode(oaid);
        }

        reportDeviceBean.createTime = ReportParams.getCreateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;//设备型号
        reportDeviceBean.osVer = AppUtils.getAppVersionName();//版本号
        FkInfoConfig fkInfoConfig = getLocalConfig();
        if (fkInfoConfig != null && fkInfoConfig.organic != null) {
            HitAppListInfo hitAppListInfo = new HitAppListInfo();
            if (!TextUtils.isEmpty(fkInfoConfig.organic.bm)) {
                String[] bmApps = fkInfoConfig.organic.bm.split(",");
                if (bmApps == null || bmApps.length == 0) {
                    if (AppUtils.isAppInstalled(fkInfoConfig.organic.bm)) {
                        HitAppInfoBean appInfoBean = new HitAppInfoBean();
                        appInfoBean.pa = fkInfoConfig.organic.bm;
                        appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                        hitAppListInfo.bas.add(appInfoBean);
                    }
                } else {
                    for (String pa : bmApps) {
                        if (AppUtils.isAppInstalled(pa)) {
                            HitAppInfoBean appInfoBean = new HitAppInfoBean();
                            appInfoBean.pa = pa;
                            appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                            hitAppListInfo.bas.add(appInfoBean);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(fkInfoConfig.organic.wbm)) {
                String[] wbmApps = fkInfoConfig.organic.wbm.split(",");
                if (wbmApps == null || wbmApps.length == 0) {
                    if (AppUtils.isAppInstalled(fkInfoConfig.organic.wbm)) {
                        HitAppInfoBean appInfoBean = new HitAppInfoBean();
                        appInfoBean.pa = fkInfoConfig.organic.wbm;
                        appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                        hitAppListInfo.was.add(appInfoBean);
                    }
                } else {
                    for (String pa : wbmApps) {
                        if (AppUtils.isAppInstalled(pa)) {
                            HitAppInfoBean appInfoBean = new HitAppInfoBean();
                            appInfoBean.pa = pa;
                            appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                            hitAppListInfo.was.add(appInfoBean);
                        }
                    }
                }
            }
            if (!hitAppListInfo.bas.isEmpty() || !hitAppListInfo.was.isEmpty()) {
                reportDeviceBean.info2 = hitAppListInfo.toJsonStr();
            }
        }
        reportDeviceBean.info3 = buildDeviceRiskBean();
        LogUtils.log("AdjustProcess", "准备获取配置，参数为=》 " + reportDeviceBean.toString());
        ApiFactory.create(FkConfigApi.class)
                .getRiskConfig(ReportParams.signParams(secretKey), ReportParams.buildBody(reportDeviceBean))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        if (callback != null) {
                            callback.onFail(throwable.getCause() + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful() || response.body() == null || ((DataResponse) response.body()).retCode != DataResponse.SUCCESS) {
                            if (callback != null) {
                                String msg = response.body() == null ? "not success" : ((DataResponse) response.body()).retMsg;
                                callback.onFail(msg);
                            }
                            return;
                        } else {
                            DataResponse mainBodyDataResponse = (DataResponse) response.body();
                            if (callback != null) {
                                LogUtils.log("AdjustProcess", "配置获取成功 " + mainBodyDataResponse.toString());
                                callback.onSuccess(mainBodyDataResponse);
                            }
                        }
                    }
                });
    }


    public static String getRiskItem() {
        if (sCurrentAdjustBean != null && !TextUtils.isEmpty(sCurrentAdjustBean.mItem)) {
            return sCurrentAdjustBean.mItem;
        }
        return "空";
    }

    public static void getSdkPushParam(final DataCallback callback) {
        Map params = ReportParams.baseParams();
        if (!TextUtils.isEmpty(ChannelConfig.channel)) {//去掉多余的空格
            ChannelConfig.channel = ChannelConfig.channel.trim();
        }
        params.put("channel", ChannelConfig.channel);
        ApiFactory.create(FkConfigApi.class)
                .getSdkPushParam(params)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        if (callback != null) {
                            callback.onFail(throwable.getCause() + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful() || response.body() == null || ((DataResponse) response.body()).retCode != DataResponse.SUCCESS) {
                            if (callback != null) {
                                String msg = response.body() == null ? "not success" : ((DataResponse) response.body()).retMsg;
                                callback.onFail(msg);
                            }
                            return;
                        } else {
                            DataResponse dataResponseBody = (DataResponse) response.body();
                            if (callback != null) {
                                LogUtils.log("AdjustProcess", "配置获取成功 " + dataResponseBody.toString());
                                callback.onSuccess(dataResponseBody);
                            }
                        }
                    }
                });
    }

    public static List<String> getWhiteList() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.getWbm();
        }
        return new ArrayList<>();
    }

    public static void onRiskConfigReady() {
        applyAdStrategy();
    }

    public static void onConfigFetchFailed() {
        applyConnectFailStrategy();
    }

    public static void init(Application context) {
        Utils.init(context);
        ContextHolder.init(context);
        if (SPUtils.getInstance().getLong("start_app", 0) == 0) {
            SPUtils.getInstance().put("start_app", System.currentTimeMillis());
        }
        ReasonUtils.registerBatteryChangeListener(context);
        reportTrackLog(TrackEvents.APP_INIT);
        executeGetConfigTask();
        AppInitStep.run();
        ChannelConfig.init();
        ResetStep.run();
        resetRiskInit();
        AdjustState.setRequesting(false);
        if (AdjustState.isAgreed()) {//已经同意了
            AdjustState.setNeedAgree(false);
        } else {
            AdjustState.setNeedAgree(true);
        }
        getLocalConfig();
    }

    public static boolean isAutoAgree() {
        if (sRiskConfig != null) {
            return sRiskConfig.autoAgree;
        }
        return false;
    }

    public static boolean isFkShowInt() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.riskAdFlag == 1;
        }
        return false;
    }

    public static boolean isHasBkKey(String pa) {
        if (TextUtils.isEmpty(pa)) {
            return false;
        }
        List<String> bmKey = getBmKeyList();
        if (bmKey == null || bmKey.isEmpty()) {
            return false;
        }
        for (String key : bmKey) {
            if (pa.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHasBlkApp(String pa) {
        if (TextUtils.isEmpty(pa)) {
            return false;
        }
        List<String> blkList = getBlackList();
        if (blkList == null || blkList.isEmpty()) {
            return false;
        }
        for (String key : blkList) {
            if (pa.contains(key)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLogOpen() {
        if (sRiskConfig == null) {
            return true;
        }
        return sRiskConfig.adLog == 1;
    }

    public static boolean isOrganicRecordClose() {
        if (sRiskConfig == null) {
            return true;
        }
        if (sRiskConfig.organic == null) {
            return true;
        }
        return sRiskConfig.organic.record == 0;
    }

    public static boolean isPromotionRecordClose() {
        if (sRiskConfig == null) {
            return true;
        }
        if (sRiskConfig.promotion == null) {
            return true;
        }
        return sRiskConfig.promotion.record == 0;
    }

    public static boolean isReviewMode() {
        return isGetRiskConfig() && sRiskConfig.reviewMode == 1;
    }

    public static boolean isSingleSplash() {
        if (sRiskConfig != null) {
            return sRiskConfig.isSingleSplash == 1;
        }
        return false;
    }

    public static boolean isThinkOrganic() {
        return TextUtils.isEmpty(ChannelConfig.channel) || ChannelConfig.channel.contains("自然量");
    }

    public static int getBmTimesLimit() {
        return getOrganicBmTimesLimit();
    }

    public static boolean isNotAttributed() {
        return isActivationNotOrganic();
    }

    public static FkInfoConfig getLocalConfig() {
        if (sLocalConfig == null) {
            String value = SPUtils.getInstance().getString("risk_config", "");
            if (!TextUtils.isEmpty(value)) {
                sLocalConfig = new Gson().fromJson(value, FkInfoConfig.class);
            }
            if (sLocalConfig == null) {
                sLocalConfig = new FkInfoConfig();
                sLocalConfig.organic = new FkBean();
                sLocalConfig.promotion = new FkBean();
                sLocalConfig.adLog = 1;
                sLocalConfig.adMode = 0;
                sLocalConfig.versionName = AppUtils.getAppVersionName();
                sLocalConfig.organic.adOpenFlag = 1;
                sLocalConfig.organic.ts = 1;
                sLocalConfig.organic.xj = 1;
                sLocalConfig.organic.vp = 1;
                sLocalConfig.organic.ip = 1;
                sLocalConfig.organic.sb = 1;
                sLocalConfig.organic.ns = 1;
                sLocalConfig.organic.cd = 1;
                sLocalConfig.organic.cl = 0;
                sLocalConfig.organic.rt = 0;
                sLocalConfig.organic.py = 1;
                sLocalConfig.organic.ys = 80;
                sLocalConfig.organic.yst = 60;
                sLocalConfig.organic.bm = getDefaultBlackAppList();

                sLocalConfig.promotion.adOpenFlag = 1;
                sLocalConfig.promotion.ts = 1;
                sLocalConfig.promotion.xj = 0;
                sLocalConfig.promotion.vp = 0;
                sLocalConfig.promotion.ip = 1;
                sLocalConfig.promotion.sb = 1;
                sLocalConfig.promotion.ns = 1;
                sLocalConfig.promotion.cd = 1;
                sLocalConfig.promotion.cl = 0;
                sLocalConfig.promotion.rt = 0;
                sLocalConfig.promotion.py = 0;
                sLocalConfig.promotion.ys = 80;
                sLocalConfig.promotion.yst = 60;
                sLocalConfig.promotion.bm = getDefaultBlackAppList();

                sLocalConfig.adInfo = new AdInfo();
                sLocalConfig.adInfo.splashCodeId1 = StepProcessor.getSplashId1();
                sLocalConfig.adInfo.splashCodeId2 = StepProcessor.getSplashId2();
                sLocalConfig.adInfo.splashCodeIdR = StepProcessor.getSplashId1();
                sLocalConfig.adInfo.intCodeId1 = StepProcessor.getIntId1();
                sLocalConfig.adInfo.intCodeId2 = StepProcessor.getIntId2();
                sLocalConfig.adInfo.intCodeIdR = StepProcessor.getIntId1();
                sLocalConfig.adInfo.rewardCodeId = StepProcessor.getRewardId();
                sLocalConfig.adInfo.rewardCodeIdR = StepProcessor.getRewardId();
                sLocalConfig.adInfo.nativeCodeId = StepProcessor.getNativeId();
                sLocalConfig.adInfo.nativeCodeIdR = StepProcessor.getNativeId();
                sLocalConfig.adInfo.greMoreId = StepProcessor.getGreMoreAppId();
                sLocalConfig.adInfo.seAppId = StepProcessor.getSolarAppKey();
            }
            if (System.currentTimeMillis() < StepProcessor.getExpireTime()) {
                sLocalConfig.reviewMode = 1;
            } else {
                sLocalConfig.reviewMode = 0;
            }
        }
        return sLocalConfig;
    }

    public static boolean hasSavedOaid() {
        String oaid = SPUtils.getInstance().getString("save_oaid", "");
        if (TextUtils.isEmpty(oaid)) {
            return false;
        }
        return !(oaid.replace("-", "").startsWith("00000000") && oaid.replace("-", "").endsWith("000000"));
    }

    public static boolean needShowYsDialog() {
        if (isGetRiskConfig()) {//有后端配置的
            if (sRiskConfig.backShowMode == 2) {
                return false;
            }
            return true;
        } else {//没有后台配置的
            return !isLocalRiskFree();//审核期、本地有风险要前show
        }
    }

    public static void notifySuccessChannel() {
        if (TextUtils.isEmpty(ChannelConfig.channel)) {
            return;
        }
        reportTrackLog(TrackEvents.CHANNEL_SUCCESS, ChannelConfig.channel);
        getSdkPushParam(new DataCallback() {
            @Override
            public void onSuccess(Object t) {
                feedAsConfig = (FeedAsConfig) ((DataResponse) t).data;
                if (getFeedAsConfig() != null && getFeedAsConfig().isValid()) {
                    LogUtils.log("AdjustProcess1", "获取回传事件配置成功：\n" + new Gson().toJson(getFeedAsConfig()));
                    String configStr = new Gson().toJson(getFeedAsConfig());
                    SPUtils.getInstance().put("keySaveFeedEvent", configStr);
                }
                runFeedEvents();
            }

            @Override
            public void onFail(String msg) {
                LogUtils.log("AdjustProcess1", "获取回传事件配置失败：\n" + msg);
                String temp = SPUtils.getInstance().getString("keySaveFeedEvent", "");
                if (!TextUtils.isEmpty(temp)) {
                    feedAsConfig = new Gson().fromJson(temp, FeedAsConfig.class);
                }
                runFeedEvents();
            }
        });
    }

    public static boolean isLocalRiskFree() {
        if (sLocalConfig == null) {
            sLocalConfig = getLocalConfig();
        }
        if (sLocalConfig.reviewMode == 1) {
            return false;
        }
        FkBean fkBean = buildDeviceRiskBean();
        return !sLocalConfig.organic.isHasRisk(fkBean);
    }

    public static List getSavedAdInfoList() {
        List<String> dataInfo = new ArrayList<>();
        String splashData = SPUtils.getInstance().getString("keySplashAdInfo", "");
        String intData = SPUtils.getInstance().getString("keyIntAdInfo", "");
        String rewardData = SPUtils.getInstance().getString("keyRewardAdInfo", "");
        String nativeData = SPUtils.getInstance().getString("keyNativeInfo", "");
        if (!TextUtils.isEmpty(splashData)) {
            dataInfo.add(splashData);
        }
        if (!TextUtils.isEmpty(intData)) {
            dataInfo.add(intData);
        }
        if (!TextUtils.isEmpty(rewardData)) {
            dataInfo.add(rewardData);
        }
        if (!TextUtils.isEmpty(nativeData)) {
            dataInfo.add(nativeData);
        }
        return dataInfo;
    }

    public static List getBmKeyList() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.getBmKeyList();
        }
        return new ArrayList<>();
    }

    public static int getOrganicBmTimesLimit() {
        if (!isGetRiskConfig()) {
            return -1;
        }
        if (sRiskConfig.organic == null) {
            return -1;
        }
        return sRiskConfig.organic.bmTimesLimit;
    }

    public static void reportDeviceInfo(final DataCallback callback) {
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean();
        reportDeviceBean.aID = ReasonUtils.getUUId();//唯一标识符
        String secretKey = ReportParams.getSecretKey();
        reportDeviceBean.bd_did = ReasonUtils.getDid(secretKey);
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.income = convertOaid;
        reportDeviceBean.info1 = StepProcessor.getAusLch();
        reportDeviceBean.createTime = ReportParams.getCreateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;//设备型号
        reportDeviceBean.osVer = AppUtils.getAppVersionName();//版本号
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            HitAppListInfo hitAppListInfo = new HitAppListInfo();
            if (!TextUtils.isEmpty(sRiskConfig.organic.bm)) {
                String[] bmApps = sRiskConfig.organic.bm.split(",");
                if (bmApps == null || bmApps.length == 0) {
                    if (AppUtils.isAppInstalled(sRiskConfig.organic.bm)) {
                        HitAppInfoBean appInfoBean = new HitAppInfoBean();
                        appInfoBean.pa = sRiskConfig.organic.bm;
                        appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                        hitAppListInfo.bas.add(appInfoBean);
                    }
                } else {
                    for (String pa : bmApps) {
                        if (AppUtils.isAppInstalled(pa)) {
                            HitAppInfoBean appInfoBean = new HitAppInfoBean();
                            appInfoBean.pa = pa;
                            appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                            hitAppListInfo.bas.add(appInfoBean);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(sRiskConfig.organic.wbm)) {
                String[] wbmApps = sRiskConfig.organic.wbm.split(",");
                if (wbmApps == null || wbmApps.length == 0) {
                    if (AppUtils.isAppInstalled(sRiskConfig.organic.wbm)) {
                        HitAppInfoBean appInfoBean = new HitAppInfoBean();
                        appInfoBean.pa = sRiskConfig.organic.wbm;
                        appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                        hitAppListInfo.was.add(appInfoBean);
                    }
                } else {
                    for (String pa : wbmApps) {
                        if (AppUtils.isAppInstalled(pa)) {
                            HitAppInfoBean appInfoBean = new HitAppInfoBean();
                            appInfoBean.pa = pa;
                            appInfoBean.an = AppUtils.getAppName(appInfoBean.pa);
                            hitAppListInfo.was.add(appInfoBean);
                        }
                    }
                }
            }
            if (!hitAppListInfo.bas.isEmpty() || !hitAppListInfo.was.isEmpty()) {
                reportDeviceBean.info2 = hitAppListInfo.toJsonStr();
            }
        }
        reportDeviceBean.info3 = buildDeviceRiskBean();
        LogUtils.log("AdjustProcess", "查询归因");
        ApiFactory.create(FkConfigApi.class)
                .getAdjustResult(ReportParams.signParams(secretKey), ReportParams.buildBody(reportDeviceBean))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        if (callback != null) {
                            callback.onFail(throwable.getCause() + ":" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.body() == null || ((DataResponse) response.body()).retCode != DataResponse.SUCCESS) {
                            if (callback != null) {
                                callback.onFail("response 为空");
                            }
                            return;
                        }
                        DataResponse dataResponse = (DataResponse) response.body();
                        if (callback != null) {
                            callback.onSuccess(dataResponse);
                        }
                    }
                });
    }

    public static void reportSelfLog(final String eventName, final String sceneName, String income) {
        reportAdEcpm(eventName, income);
        if (!FkManager.isLogOpen()) {
            return;
        }
        if (TextUtils.equals(lastLogSceneName, sceneName) && TextUtils.equals(lastLogEventName, eventName) && TextUtils.equals(lastLogIncome, income) && (System.currentTimeMillis() - lastLogTime) < 10) {
            return;
        }
        lastLogSceneName = sceneName;
        lastLogEventName = eventName;
        lastLogIncome = income;
        lastLogTime = System.currentTimeMillis();
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean(eventName, sceneName);
        reportDeviceBean.aID = ReasonUtils.getUUId();//唯一标识符
        String secretKey = ReportParams.getSecretKey();
        reportDeviceBean.bd_did = ReasonUtils.getDid(secretKey);
        LogUtils.log("devtag33", "ecode:" + reportDeviceBean.bd_did);
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.income = income;
        reportDeviceBean.createTime = ReportParams.getCreateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;//设备型号
        reportDeviceBean.osVer = AppUtils.getAppVersionName();//版本号
        reportDeviceBean.info3 = buildDeviceRiskBean();
        ApiFactory.create(FkConfigApi.class)
                .getAdjustResult(ReportParams.signParams(secretKey), ReportParams.buildBody(reportDeviceBean))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        LogUtils.log("reportSelfLog", "oaid = " + throwable.getCause() + ";" + throwable.getMessage());

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        LogUtils.log("reportSelfLog", "onResponse eventName:" + eventName + ",sceneName:" + sceneName);
                    }
                });
    }

    public static void reportTrackLog(final String eventName, String info1) {
        if (!isLogOpen()) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        LogUtils.log("trackSelfEvent", "eventName:" + eventName + ",param:" + info1);
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean(eventName);
        reportDeviceBean.aID = ReasonUtils.getUUId();//唯一标识符
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.createTime = ReportParams.getCreateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;//设备型号
        reportDeviceBean.osVer = AppUtils.getAppVersionName();//版本号
        reportDeviceBean.info1 = info1;
        String secretKey = ReportParams.getSecretKey();
        if (AdjustState.isAgreed()) {//同意了隐私
            reportDeviceBean.bd_did = ReasonUtils.getDid(secretKey);
            LogUtils.log("devtag33", "ecode:" + reportDeviceBean.bd_did);
            reportDeviceBean.info3 = buildDeviceRiskBean();
        }
        ApiFactory.create(FkConfigApi.class)
                .getAdjustResult(ReportParams.signParams(secretKey), ReportParams.buildBody(reportDeviceBean))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        LogUtils.log("reportSelfLog", "oaid = " + throwable.getCause() + ";" + throwable.getMessage());

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        LogUtils.log("reportSelfLog", "onResponse eventName:" + eventName);
                    }
                });
    }

    /**
     * 默认黑名单应用包名列表
     */
    public static String getDefaultBlackAppList() {
        return "de&roby&android&xposed&installer,org&autojs&autojs,com&cyjh&mobileanjian&vip,com&topjohnwu&magisk,com&guoshi&httpcanany,com&peopledaflychina&activity,com&coloros&videoeolitor,com&huawei&deveco&assistant,com&huawei&deveco&apptest&plndtest,com&vivo&autotest&screen_record,com&github&uiautomator,com&github&uiautomator&test,com&oppo&cloudtest&androidagent,de&robv&android&xposed&installer,com&guoshi&httpcanary,com&huawei&deveco&apptest&plrdtest,io&appium&unlock,com&my&idchanger,app&greyshirts&sslcapture,com&android&uiautomator,io&appium".replace("&", ".").trim();
    }

    public static void saveAdInfo(String adType, float ecpm) {
        if (TextUtils.equals("SPLASH_AD", adType)) {
            String masterInfo = SPUtils.getInstance().getString("keySplashAdInfo", "");
            AdDataInfo adDataInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(masterInfo)) {
                adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
            }
            adDataInfo.adType = adType;
            adDataInfo.sumEcpm = adDataInfo.sumEcpm + ecpm;
            adDataInfo.ipu++;
            adDataInfo.ecpm = ecpm;
            adDataInfo.ecpmList.add(ecpm);
            adDataInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keySplashAdInfo", adDataInfo.toJsonStr());
            LogUtils.log("AdjustProcess", "feedbackEvent 当前开屏数据  === " + adDataInfo.toJsonStr());
        } else if (TextUtils.equals("NEW_INTERSTITIAL_AD", adType)) {
            String masterInfo = SPUtils.getInstance().getString("keyIntAdInfo", "");
            AdDataInfo adDataInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(masterInfo)) {
                adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
            }
            adDataInfo.adType = adType;
            adDataInfo.sumEcpm = adDataInfo.sumEcpm + ecpm;
            adDataInfo.ipu++;
            adDataInfo.ecpm = ecpm;
            adDataInfo.ecpmList.add(ecpm);
            adDataInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyIntAdInfo", adDataInfo.toJsonStr());
            LogUtils.log("AdjustProcess", "feedbackEvent 当前插屏数据  === " + adDataInfo.toJsonStr());
        } else if (TextUtils.equals("REWARDED_VIDEO", adType)) {
            String masterInfo = SPUtils.getInstance().getString("keyRewardAdInfo", "");
            AdDataInfo adDataInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(masterInfo)) {
                adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
            }
            adDataInfo.adType = adType;
            adDataInfo.sumEcpm = adDataInfo.sumEcpm + ecpm;
            adDataInfo.ipu++;
            adDataInfo.ecpm = ecpm;
            adDataInfo.ecpmList.add(ecpm);
            adDataInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyRewardAdInfo", adDataInfo.toJsonStr());
            LogUtils.log("AdjustProcess", "feedbackEvent 当前激励数据  === " + adDataInfo.toJsonStr());
        } else if (TextUtils.equals("INFO_FLOW", adType)) {
            String masterInfo = SPUtils.getInstance().getString("keyNativeInfo", "");
            AdDataInfo adDataInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(masterInfo)) {
                adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
            }
            adDataInfo.adType = adType;
            adDataInfo.sumEcpm = adDataInfo.sumEcpm + ecpm;
            adDataInfo.ipu++;
            adDataInfo.ecpm = ecpm;
            adDataInfo.ecpmList.add(ecpm);
            adDataInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyNativeInfo", adDataInfo.toJsonStr());
            LogUtils.log("AdjustProcess", "feedbackEvent 当前信息流数据  === " + adDataInfo.toJsonStr());
        }
        //汇总
        String allInfo = SPUtils.getInstance().getString("keyAllAdInfo", "");
        AdDataInfo adDataInfo = new AdDataInfo();
        if (!TextUtils.isEmpty(allInfo)) {
            adDataInfo = new Gson().fromJson(allInfo, AdDataInfo.class);
        }
        adDataInfo.sumEcpm = adDataInfo.sumEcpm + ecpm;
        adDataInfo.ipu++;
        adDataInfo.ecpm = ecpm;
        adDataInfo.ecpmList.add(ecpm);
        adDataInfo.lastTime = System.currentTimeMillis();
        SPUtils.getInstance().put("keyAllAdInfo", adDataInfo.toJsonStr());
        LogUtils.log("AdjustProcess", "feedbackEvent 当前总数据  === " + adDataInfo.toJsonStr());
    }

    public static void setOriginOaidAndStartAdjustTask(String finalOaid, int fromType) {
        oaidFetchedFlags.put(fromType, Boolean.TRUE);
        if (!TextUtils.isEmpty(finalOaid) && !finalOaid.replace("-", "").startsWith("000000000")) {
            originOaid = finalOaid;
            SPUtils.getInstance().put("save_oaid", originOaid);
            SPUtils.getInstance().put("oaid_from", fromType);
            String originName = (String) oaidSourceNames.get(fromType);
            reportTrackLog(TrackEvents.OAID_SOURCE, originName);
        } else if (!(Boolean) oaidFetchedFlags.get(GET_OAID_FROM_UM) || !(Boolean) oaidFetchedFlags.get(GET_OAID_FROM_UM)
                || ReasonUtils.isHuaWei() && !(Boolean) oaidFetchedFlags.get(GET_OAID_FROM_HM)) {
            // 无有效oaid时，等各渠道都返回后再开始
            return;
        }
        if (ThreadUtils.isMainThread()) {
            startAdjustTaskFromOaid();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAdjustTask();
                }
            });
        }

    }

    public static void startGetOaidTask() {
        if (oaidTaskStarted) {
            return;
        }
        if (hasSavedOaid()) {
            int from = SPUtils.getInstance().getInt("oaid_from", -1);
            if (from >= GET_OAID_FROM_UM && from <= GET_OAID_FROM_HM) {
                String originName = (String) oaidSourceNames.get(from);
                reportTrackLog(TrackEvents.OAID_SOURCE, originName);
            }
            startAdjustTaskFromOaid();
            return;
        } else {
            if (ReasonUtils.isHuaWei()) {
                ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<String>() {
                    private void applyOaid(String value) {
                        setOriginOaidAndStartAdjustTask(value, GET_OAID_FROM_HM);
                    }

                    @Override
                    public void onSuccess(String result) {
                        applyOaid(result);
                    }

                    @Override
                    public String doInBackground() {
                        try {
                            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp());
                            if (info != null) {
                                return info.getId();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        return "";
                    }
                });

            }

        }
        UMConfigure.getOaid(Utils.getApp(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                setOriginOaidAndStartAdjustTask(oaid, GET_OAID_FROM_UM);
            }
        });
    }

    // 构造设备风险项
    public static FkBean buildDeviceRiskBean() {
        FkBean fkBean = new FkBean();
        fkBean.ts = ReasonUtils.isDevelopSet() ? 1 : 0;
        fkBean.vp = ReasonUtils.isVpn() ? 1 : 0;
        fkBean.ns = ReasonUtils.isNoSim() ? 1 : 0;
        fkBean.xj = ReasonUtils.isEmulator() ? 1 : 0;
        fkBean.cd = ReasonUtils.isCharging() ? 1 : 0;
        fkBean.cl = ReasonUtils.isAlwaysScreenOn() ? 1 : 0;
        fkBean.rt = ReasonUtils.isRootDevice() ? 1 : 0;
        fkBean.py = ReasonUtils.isWifiProxy() ? 1 : 0;
        fkBean.ys = StepProcessor.getYsPercent();//百分比
        fkBean.yst = StepProcessor.getYsTime();//时间点
        return fkBean;
    }

    public static void triggerSingleQueryTask() {
        LogUtils.log("AdjustProcess", "触发查询。。。");
        if (ReasonUtils.isGMore()) {
            return;
        }
        if (!isActivationNotOrganic()) {
            return;
        }
        LogUtils.log("AdjustProcess", "开始查询。。");
        if (System.currentTimeMillis() - lastTriggerTime < 800) {//两次查询间隔至少800毫秒
            return;
        }
        lastTriggerTime = System.currentTimeMillis();
        reportDeviceInfo(new DataCallback() {
            @Override
            public void onSuccess(Object t) {
                DataResponse responseBean = (DataResponse) t;
                sCurrentAdjustBean = (AdjustBean) responseBean.data;
                if (sCurrentAdjustBean != null && (!TextUtils.isEmpty(sCurrentAdjustBean.bm))) {
                    try {
                        int bmTime = Integer.parseInt(sCurrentAdjustBean.bm);
                        if (bmTime <= getBmTimesLimit()) {
                            setCancelled(true);
                            AdManager.forceSetOpen(AdManager.AD_CLOSE_LEVEL, "BM未到次数");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
                if (sCurrentAdjustBean != null) {
                    LogUtils.log("AdjustProcess", "CurrentAdjustBean = " + sCurrentAdjustBean.toString());
                }
                if (isNotAttributed()) {
                    LogUtils.log("AdjustProcess", "后端未归因到结果");
                    onAdjustResult(false);
                } else {
                    LogUtils.log("AdjustProcess", "后端归因到了结果------>" + sCurrentAdjustBean.activation_type);
                    onAdjustResult(true);
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.log("AdjustProcess", "后端归因接口返回失败:" + msg);
                onAdjustResult(false);
            }
        });
    }

    public static long lastTriggerTime = 0;


    // 非自然量 非推广量
    public static boolean isActivationNotOrganic() {
        if (sCurrentAdjustBean == null) {
            return true;
        }
        if (TextUtils.isEmpty(sCurrentAdjustBean.activation_type)) {
            return true;
        }
        return !(sCurrentAdjustBean.activation_type.toLowerCase().equalsIgnoreCase(ORGANIC) || sCurrentAdjustBean.activation_type.toLowerCase().equalsIgnoreCase(PROMOTION));
    }

    public static boolean hasOrganicConfig() {
        return sRiskConfig != null && sRiskConfig.organic != null;
    }

    public static void reportFeedEvents() {
        if (feedAsConfig == null || !feedAsConfig.isValid()) {
            return;
        }
        for (FeedAsEvent event : feedAsConfig.event_list) {
            if (SPUtils.getInstance().getBoolean(event.event_english_name, false)) {
                continue;
            }
            List<RuleUnit> ruleUnits = collectAdData(event);
            if (ruleUnits == null) {//没有匹配的事件
                continue;
            }
            String triggerRecord = new Gson().toJson(ruleUnits);
            TriggerReportEvent reportEvent = new TriggerReportEvent();
            reportEvent.event_chinese_name = event.event_chinese_name;
            reportEvent.event_english_name = event.event_english_name;
            reportEvent.triggerCondition = triggerRecord;
            reportEvent.datas = getSavedAdInfoList();
            String data = new Gson().toJson(reportEvent);
            LogUtils.log("AdjustProcess", "回传事件-->" + event.event_chinese_name + " 数据为" + data);
            SPUtils.getInstance().put(event.event_english_name, true);
            AdManager.feedbackAsEvent(event.event_english_name);
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    reportTrackLog(event.event_english_name, data);
                }
            }, 1000);//延迟上报埋点
        }
    }

    public static void applyAdStrategy() {
        if (adjustStage >= 2) {
            return; // 后台级别已经是最高，直接退出
        }
        if (isFinalAdjust()) {
            return; // 最终归因已确定，直接退出
        }
        if (!hasOrganicConfig() && (adjustStage > 0)) {
            return; // 已设置过本地规则，且尚无后台规则，退出
        }
        // 下面是无后台时的适配流程
        adjustStage = 1; // 后台设置标志为1，本地设置
        getLocalConfig(); // 加载本地规则
        if (!hasOrganicConfig()) { // 无后台配置
            if (sLocalConfig.reviewMode == 1) { // 为审核模式
                if (sLocalConfig.adMode == 0) { // 指示关屏
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "本地配置审核模式指示关");
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "本地配置审核模式指示开");
                }
            } else { // 非审核模式
                if (isNeverCheckAdjust()) { // 未查过一次归因
                    FkBean fkBean = buildDeviceRiskBean();
                    if (sLocalConfig.organic.isHighRisk(fkBean)) { // 当前有风险项
                        if (sLocalConfig.adMode == 0) { // 指示关屏
                            AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "本地配置非审核模式本地有异常项指示关");
                        } else {
                            AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "本地配置非审核模式本地有异常项指示开");
                        }
                    } else {
                        AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "本地配置非审核模式且无异常设备项全开");
                    }
                }
            }
            return;
        }
        adjustStage = 2; // 后台设置标志为2，后台配置
        if (sRiskConfig.reviewMode == 1) { // 后台配置中为审核模式
            finalAdjust = true;
            if (sRiskConfig.adMode == 0) { // 指示关屏
                AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "后端配置审核模式指示关");
            } else {
                AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "后端配置审核模式指示开");
            }
        } else {
            // 是否已经命中黑名单
            if (sRiskConfig.organic.isHitBlackApp()) {
                finalAdjust = true;
                AdManager.forceSetOpen(AdManager.AD_CLOSE_LEVEL, "命中黑名单");
            } else {
                if (isNeverCheckAdjust()) { // 未检查过一次归因才能走这，检查过了就用检查流程
                    if (sRiskConfig.preRiskFlag == 0) { //指示前关屏
                        AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "风控1命中");
                    } else {
                        FkBean fkBean = buildDeviceRiskBean();
                        if (sRiskConfig.organic.isHighRisk(fkBean)) { // 当前有风险项
                            if (sRiskConfig.adMode == 0) { // 指示关屏
                                AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "后端配置非审核模式本地有异常项指示关");
                            } else {
                                AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "后端配置非审核模式本地有异常项指示开");
                            }
                        } else {
                            AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "后端配置非审核模式且无异常设备项全开");
                        }
                    }
                }
            }
        }
    }

    public static void applyConnectFailStrategy() {
        adjustStage = 2;
        if (ReasonUtils.isBaidu()) {
            AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "连接服务器失败");
        } else {
            finalAdjust = true;
            AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "连接服务器失败");
        }
    }

    public static void startAdjustTaskFromOaid() {
        if (oaidTaskStarted) { // 归因流程已开始
            return;
        }
        if (ReasonUtils.isGMore()) {
            return;
        }
        oaidTaskStarted = true;
        originOaid = SPUtils.getInstance().getString("save_oaid", "");
        if (!TextUtils.isEmpty(originOaid) && TextUtils.isEmpty(convertOaid)) {
            convertOaid = OaidCodec.encode(originOaid);
        }
        if (!AdManager.isFinalSet) { // a level made final before keeps its decision
            finalAdjust = false;
        }
        checkAndStartAdjustTask(true);
    }

    public static void startAdjustTask() {
        startAdjustTaskFromOaid();
    }

    public static boolean setOaidTaskStarted(boolean oaidTaskStarted) {
        return FkManager.oaidTaskStarted = oaidTaskStarted;
    }

    public static boolean setCancelled(boolean cancelled) {
        return FkManager.cancelled = cancelled;
    }

    public static void applyAdjustResult(boolean gotValidResult) {
        applyAdStrategy(); // 应用本地和后台所有广告开启规则
        if (finalAdjust) { // 最终结果已定
            return;
        }
        if (gotValidResult) { // 后台返回成功
            if (isGetRiskConfig()) {
                finalAdjust = true;
            }
        }
        if (sCurrentAdjustBean == null) { //未拿到后端结果
            return;
        }
        AdManager.setAdOpenLevel(sCurrentAdjustBean.adOpenFlag, "后端返回");
    }
    public static void onAdjustResult(boolean success) {
        applyAdjustResult(success);
        if (success && sCurrentAdjustBean != null) {// 归因渠道：回传事件配置
            ChannelConfig.save(sCurrentAdjustBean.utmSource);
            notifySuccessChannel();
        }
    }

    public static boolean isDataWindowExpired(FeedAsEvent event) {
        if (event == null) {
            return false;
        }
        if (event.data_window_hours == 0) {
            return false;
        }
        long startTime = SPUtils.getInstance().getLong("start_app");
        return System.currentTimeMillis() - startTime > (event.data_window_hours * 60 * 60 * 1000);
    }

    public static String getAdTypeFromEvent(String adKey) {
        if (TextUtils.isEmpty(adKey)) {
            return "";
        }
        if (adKey.equalsIgnoreCase(AdTypeKeys.SPLASH_1) || adKey.equalsIgnoreCase(AdTypeKeys.SPLASH_2) || adKey.equalsIgnoreCase(AdTypeKeys.SPLASH_3)) {
            return "SPLASH_AD";
        }
        if (adKey.equalsIgnoreCase(AdTypeKeys.INTER_1) || adKey.equalsIgnoreCase(AdTypeKeys.INTER_2) || adKey.equalsIgnoreCase(AdTypeKeys.INTER_3)) {
            return "NEW_INTERSTITIAL_AD";
        }
        if (adKey.equalsIgnoreCase(AdTypeKeys.NATIVE_1) || adKey.equalsIgnoreCase(AdTypeKeys.NATIVE_2) || adKey.equalsIgnoreCase(AdTypeKeys.NATIVE_3)) {
            return "INFO_FLOW";
        }
        if (adKey.equalsIgnoreCase(AdTypeKeys.REWARD_1) || adKey.equalsIgnoreCase(AdTypeKeys.REWARD_2)) {
            return "REWARDED_VIDEO";
        }
        return "";
    }

    public static void reportAdEcpm(String adKey, String ecpm) {
        if (TextUtils.isEmpty(adKey) || TextUtils.isEmpty(ecpm)) {
            return;
        }
        String adType = getAdTypeFromEvent(adKey);
        float ecpmValue = Float.parseFloat(ecpm);
        if (TextUtils.isEmpty(adType) || ecpmValue <= 0) {
            return;
        }
        saveAdInfo(adType, ecpmValue / 100f);
        if (feedAsConfig == null || !feedAsConfig.isValid()) {
            return;
        }
        for (FeedAsEvent event : feedAsConfig.event_list) {
            if (SPUtils.getInstance().getBoolean(event.event_english_name, false)) {
                continue;
            }
            if (event.ad_types.contains(adType)) {
                List<RuleUnit> ruleUnits = collectAdData(event);
                if (ruleUnits == null) {//没有匹配的事件
                    continue;
                }
                String triggerRecord = new Gson().toJson(ruleUnits);
                TriggerReportEvent reportEvent = new TriggerReportEvent();
                reportEvent.event_chinese_name = event.event_chinese_name;
                reportEvent.event_english_name = event.event_english_name;
                reportEvent.triggerCondition = triggerRecord;
                reportEvent.datas = getSavedAdInfoList();
                String data = new Gson().toJson(reportEvent);
                LogUtils.log("AdjustProcess", "回传事件-->" + event.event_chinese_name + " 数据为" + data);
                SPUtils.getInstance().put(event.event_english_name, true);
                AdManager.feedbackAsEvent(event.event_english_name);//把事件回传出去
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportTrackLog(event.event_english_name, data);
                    }
                }, 1000);//延迟上报埋点
            }
        }
    }

    public static void reportTrackLog(final String eventName) {
        if (!isLogOpen()) {
            return;
        }
        LogUtils.log("trackSelfEvent", "eventName:" + eventName);
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean(eventName);
        reportDeviceBean.aID = ReasonUtils.getUUId();//唯一标识符
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.createTime = ReportParams.getCreateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;//设备型号
        reportDeviceBean.osVer = AppUtils.getAppVersionName();//版本号
        String secretKey = ReportParams.getSecretKey();
        if (AdjustState.isAgreed()) {//同意了隐私
            reportDeviceBean.bd_did = ReasonUtils.getDid(secretKey);
            LogUtils.log("devtag33", "ecode:" + reportDeviceBean.bd_did);
            reportDeviceBean.info3 = buildDeviceRiskBean();
        }
        ApiFactory.create(FkConfigApi.class)
                .getAdjustResult(ReportParams.signParams(secretKey), ReportParams.buildBody(reportDeviceBean))
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        LogUtils.log("reportSelfLog", "oaid = " + throwable.getCause() + ";" + throwable.getMessage());
                    }
                    @Override
                    public void onResponse(Call call, Response response) {
                        LogUtils.log("reportSelfLog", "onResponse eventName:" + eventName);
                    }
                });
    }

    public static List<RuleUnit> collectAdData(FeedAsEvent event) {
        if (event == null) {
            return null;
        }
        if (SPUtils.getInstance().getBoolean(event.event_english_name, false)) {//已经执行过了
            return null;
        }
        if (isDataWindowExpired(event)) {
            return null;
        }
        List<AdDataInfo> adInfoList = new ArrayList<>();
        for (String key : event.ad_types) {
            if (key.equalsIgnoreCase("SPLASH_AD")) {
                String masterInfo = SPUtils.getInstance().getString("keySplashAdInfo", "");
                if (!TextUtils.isEmpty(masterInfo)) {
                    AdDataInfo adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
                    adInfoList.add(adDataInfo);
                }

            } else if (key.equalsIgnoreCase("NEW_INTERSTITIAL_AD")) {
                String masterInfo = SPUtils.getInstance().getString("keyIntAdInfo", "");
                if (!TextUtils.isEmpty(masterInfo)) {
                    AdDataInfo adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
                    adInfoList.add(adDataInfo);
                }

            } else if (key.equalsIgnoreCase("REWARDED_VIDEO")) {
                String masterInfo = SPUtils.getInstance().getString("keyRewardAdInfo", "");
                if (!TextUtils.isEmpty(masterInfo)) {
                    AdDataInfo adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
                    adInfoList.add(adDataInfo);
                }

            } else if (key.equalsIgnoreCase("INFO_FLOW")) {
                String masterInfo = SPUtils.getInstance().getString("keyNativeInfo", "");
                if (!TextUtils.isEmpty(masterInfo)) {
                    AdDataInfo adDataInfo = new Gson().fromJson(masterInfo, AdDataInfo.class);
                    adInfoList.add(adDataInfo);
                }

            }
        }
        if (adInfoList.isEmpty()) {
            return null;
        }
        AdDataInfo dataCollect = new AdDataInfo();//汇合的数据
        for (AdDataInfo info : adInfoList) {
            if (info == null) {
                continue;
            }
            dataCollect.sumEcpm = dataCollect.sumEcpm + info.sumEcpm;
            dataCollect.ipu = dataCollect.ipu + info.ipu;
            if (info.ecpm > dataCollect.ecpm) {
                dataCollect.ecpm = info.ecpm;
            }
            if (info.lastTime > dataCollect.lastTime) {
                dataCollect.lastTime = info.lastTime;
            }
            dataCollect.ecpmList.addAll(info.ecpmList);
        }
        LogUtils.log("AdjustProcess", "当前计算广告类型数据汇总  === " + dataCollect.toJsonStr());
        for (List<RuleUnit> ruleUnits : event.trigger_conditions) {
            if (ruleUnits == null || ruleUnits.isEmpty()) {
                continue;
            }
            boolean allMatch = true;
            for (RuleUnit ruleUnit : ruleUnits) {
                if (!matchRuleUnit(ruleUnit, dataCollect)) {
                    allMatch = false;
                    break;
                }
            }
            if (allMatch) {
                return ruleUnits;
            }
        }
        return null;
    }

    public static boolean matchRuleUnit(RuleUnit rule, AdDataInfo dataCollect) {
        if (rule == null || dataCollect == null) {
            return false;
        }
        if (!rule.isValid()) {
            return false;
        }
        int unitType = rule.getTypeIndex();
        if (unitType == 0) { // 广告总数
            if (!(rule.threshold >= 0) || !(dataCollect.ipu >= rule.threshold)) {
                return false;
            }
            return true;
        }
        if (unitType == 2) { // 总ecpm
            if (!(rule.threshold >= 0) || !(dataCollect.sumEcpm * 1f / 1000f >= rule.threshold)) {
                return false;
            }
            return true;
        }
        if (unitType == 1) { // 单次或均值ecpm
            if (TextUtils.equals("any", rule.calculation)) {
                if (!(rule.threshold >= 0) || !(Collections.max(dataCollect.ecpmList) >= rule.threshold)) {
                    return false;
                }
            } else {
                if (!(rule.threshold >= 0) || !((dataCollect.sumEcpm / dataCollect.ipu) >= rule.threshold)) {
                    return false;
                }
            }
            return true;
        }
        if (unitType == 3) {
            if (dataCollect.ecpmList.size() < rule.ad_show_threshold) {
                return false;
            }
            List<Float> ecpmMatchList = dataCollect.ecpmList.stream().filter(new Predicate<Float>() {
                @Override
                public boolean test(Float aFloat) {
                    return rule.ecpm_threshold >= 0 && aFloat >= rule.ecpm_threshold;
                }
            }).collect(Collectors.toList());
            if (rule.ad_show_threshold < 0 || ecpmMatchList == null || ecpmMatchList.size() < rule.ad_show_threshold) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean isAdjustFinalized() {
        return isFinalAdjust();
    }

    public static boolean isFinalAdjust() {
        return finalAdjust;
    }

    public static boolean isGetRiskConfig() {
        return sRiskConfig != null;
    }

    public static boolean isNeverCheckAdjust() {
        return sCurrentAdjustBean == null;
    }

    public static boolean isCancelled() {
        return cancelled;
    }

    public static void resetRiskInit() {
        setOaidTaskStarted(false);
    }


}
