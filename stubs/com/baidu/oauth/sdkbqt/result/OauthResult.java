// Stand-in for the OAuth SDK's OauthResult (no Maven Central artifact is known): the base class
// of app/oauth's results, which add their own fields and use no member of it.
package com.baidu.oauth.sdkbqt.result;

public class OauthResult {
}
