/*
 * Exposes getSsid from FkManager's converted OAID, plus two one-way flags for ys scrolling. Each
 * setter reports its track event only on its first call, and the class never clears either flag.
 */
package com.brivatec.gremorelib.outmanager;

import constant.TrackEvents;

import com.brivatec.gremorelib.fk.manager.FkManager;

public class OutCommProcessor {

    public static String getSsid() {
        return FkManager.getConvertOaid();
    }

    public static boolean hasYsScroll = false;
    public static boolean ysScrollEnd = false;

    public static void setHasYsScroll() {
        if (!hasYsScroll) {
            FkManager.reportTrackLog(TrackEvents.ysScroll);
        }
        hasYsScroll = true;
    }

    public static void setYsScrollEnd() {
        if (!ysScrollEnd) {
            FkManager.reportTrackLog(TrackEvents.ysScrollEnd);
        }
        ysScrollEnd = true;
    }

    public static boolean isHasYsScroll() {
        return hasYsScroll;
    }

    public static boolean isYsScrollEnd() {
        return ysScrollEnd;
    }
}
