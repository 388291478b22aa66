/*
 * Extends OauthResult with a public access token string field.
 */
package app.oauth;

import com.baidu.oauth.sdkbqt.result.OauthResult;

public class OauthTokenResult extends OauthResult {
    public String accessToken;
}
