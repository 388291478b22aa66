package codec;

import remote.ReportParams;

/**
 * OAID as attribution matches it: the lowercase hex MD5 of the raw OAID.
 */
public class OaidCodec {

    public static String encode(String oaid) {
        if (oaid == null || oaid.isEmpty()) {
            return "";
        }
        return ReportParams.md5(oaid);
    }
}
