/*
 * Extends OauthResult with a parsed JSON payload field for callers to fill and read.
 */
package app.oauth;

import com.baidu.oauth.sdkbqt.result.OauthResult;

import org.json.JSONObject;

public class OauthPayloadResult extends OauthResult {
    public JSONObject payload;
}
