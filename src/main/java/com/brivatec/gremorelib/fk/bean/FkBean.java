/*
 * Serializable set of integer risk flags plus comma-separated package-name lists. The counts and
 * the bit mask treat each flag as 0 or 1. The list getters split the strings, and the risk checks
 * first look for installed packages from this bean's bm, then fall back to flag counts. toString
 * labels itself RiskBean and leaves out several fields.
 */
package com.brivatec.gremorelib.fk.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.brivatec.gremorelib.oututils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class FkBean implements Serializable {
    public int cd;
    public int cl;
    public int ns;
    public int py;
    public int rt;
    public int record = 0;
    public int ts;
    public int vp;
    public int xj;
    public String wbm = "";
    public int ys = 0;
    public int yst = 0;
    public int ip = 0;
    public int sb = 0;
    /**
     * Defaults to 1, unlike AdjustBean's 0.
     */
    public int adOpenFlag = 1;
    public int riskAdFlag = 0;
    public String bmKeyList = "";
    public int bmTimesLimit = 3;
    public String bm = "";

    public String toString() {
        return "RiskBean{ts=" + this.ts + ", xj=" + this.xj + ", vp=" + this.vp + ", ns=" + this.ns + ", cd=" + this.cd + ", cl=" + this.cl + ", rt=" + this.rt + ", py=" + this.py + ", bm='" + this.bm + "', wbm='" + this.wbm + "', ys=" + this.ys + ", yst=" + this.yst + ", ip=" + this.ip + ", sb=" + this.sb + ", adOpenFlag=" + this.adOpenFlag + '}';
    }

    /**
     * Sums the same flags as getRiskCount but without cd. Example: ts=1 and cd=1 give a risk count
     * of 2 and a high-risk count of 1.
     */
    public int getHighRiskCount() {
        return this.ts + this.xj + this.vp + this.ns + this.cl + this.rt + this.py;
    }

    // Packs the risk flags into a bit mask, ts in bit 0 up to py in bit 7.
    public int getMaskValue() {
        // Example: ts=1, vp=1 and py=1 give 1+4+128=133; a flag above 1 would spill into the
        // neighbouring bits.
        return this.ts | (this.xj << 1) | (this.vp << 2) | (this.ns << 3) | (this.cd << 4) | (this.cl << 5) | (this.rt << 6) | (this.py << 7);
    }

    public int getRiskCount() {
        return this.ts + this.xj + this.vp + this.ns + this.cd + this.cl + this.rt + this.py;
    }

    /**
     * Empty gives a new mutable list, and no comma gives a one-item mutable list, untrimmed. With
     * a comma, the result is a fixed-size list split after an outer trim, so items keep inner
     * spaces: "a, b" gives "a" and " b".
     */
    public List<String> getBbm() {
        if (TextUtils.isEmpty(this.bm)) {
            return new ArrayList();
        }
        if (!this.bm.contains(",")) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.bm);
            return arrayList;
        }
        return Arrays.asList(this.bm.trim().split(","));
    }

    /**
     * Follows the same three cases as getBbm, for wbm.
     */
    public List<String> getWbm() {
        if (TextUtils.isEmpty(this.wbm)) {
            return new ArrayList();
        }
        if (!this.wbm.contains(",")) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.wbm);
            return arrayList;
        }
        return Arrays.asList(this.wbm.trim().split(","));
    }

    /**
     * Follows the same three cases as getBbm, for bmKeyList.
     */
    public List<String> getBmKeyList() {
        if (TextUtils.isEmpty(this.bmKeyList)) {
            return new ArrayList();
        }
        if (!this.bmKeyList.contains(",")) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.bmKeyList);
            return arrayList;
        }
        return Arrays.asList(this.bmKeyList.trim().split(","));
    }

    /**
     * Returns true at the first installed package in this bean's bm; otherwise it uses the
     * argument's getRiskCount, so passing the same bean checks one record.
     */
    public boolean isHasRisk(FkBean fkBean) {
        if (!TextUtils.isEmpty(this.bm)) {
            List<String> packageNames = Arrays.asList(this.bm.trim().split(","));
            if (packageNames != null && !packageNames.isEmpty()) {
                for (String packageName : packageNames) {
                    if (AppUtils.isAppInstalled(packageName)) {
                        return true;
                    }
                }
            } else if (AppUtils.isAppInstalled(this.bm)) {
                return true;
            }
        }
        return fkBean.getRiskCount() > 0;
    }

    /**
     * Same package check as isHasRisk, but falls back to the argument's high-risk count, which
     * leaves out cd.
     */
    public boolean isHighRisk(FkBean fkBean) {
        if (!TextUtils.isEmpty(this.bm)) {
            List<String> packageNames = Arrays.asList(this.bm.trim().split(","));
            if (packageNames != null && !packageNames.isEmpty()) {
                for (String packageName : packageNames) {
                    if (AppUtils.isAppInstalled(packageName)) {
                        return true;
                    }
                }
            } else if (AppUtils.isAppInstalled(this.bm)) {
                return true;
            }
        }
        return fkBean.getHighRiskCount() > 0;
    }

    /**
     * Looks only at installed packages from getBbm and ignores every risk flag.
     */
    public boolean isHitBlackApp() {
        List<String> bbm;
        if (TextUtils.isEmpty(this.bm) || (bbm = getBbm()) == null || bbm.isEmpty()) {
            return false;
        }
        for (String packageName : bbm) {
            if (AppUtils.isAppInstalled(packageName)) {
                return true;
            }
        }
        return false;
    }
}
