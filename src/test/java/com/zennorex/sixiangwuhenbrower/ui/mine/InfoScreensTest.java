/*
 * Opens the library's info screens under Robolectric. The privacy info list's rows start
 * DeviceInfoActivity and AppInfoActivity, and each card is read as "title=content" from the
 * children of ll_content. open() checks the started intent's target class and builds that activity
 * from the intent, so the screen gets the extras the row sent. The web info page is given a "url"
 * extra and compared with what its WebView last loaded.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.info.AppInfoActivity;
import com.brivatec.gremorelib.info.DeviceInfoActivity;
import com.brivatec.gremorelib.info.PrivacyInfoListActivity;
import com.brivatec.gremorelib.info.WebInfoActivity;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's info list opens device and app info; the web info page loads its url. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /** "title=content" of the info card at index. */
    private static String card(Activity activity, int index) {
        // Cards are the children of ll_content, in their display order.
        ViewGroup card = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_content)).getChildAt(index);
        return ((TextView) card.findViewById(R.id.tv_title)).getText() + "="
                + ((TextView) card.findViewById(R.id.tv_content)).getText();
    }

    /** Clicks the row and starts the activity it asked for. */
    private static <T extends Activity> T open(Activity list, int row, Class<T> expected) {
        list.findViewById(row).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup() takes the activity through resume, so its cards are filled before they are read.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void listOpensDeviceAndAppInfo() {
        PrivacyInfoListActivity list = Robolectric.buildActivity(PrivacyInfoListActivity.class).setup().get();

        DeviceInfoActivity device = open(list, R.id.ll_device_info, DeviceInfoActivity.class);
        // Cards 0 and 2 of the device screen hold fixed values in this environment.
        assertEquals("OAID=无", card(device, 0));
        assertEquals("IMEI=无", card(device, 2));

        AppInfoActivity app = open(list, R.id.ll_app_info, AppInfoActivity.class);
        assertEquals("app版本号=H5.0", card(app, 1));
        // Both checks pin the channel: StepProcessor.getChannel() must return the same fixed value
        // the card shows.
        assertEquals("App下载渠道=" + StepProcessor.getChannel(), card(app, 2));
        assertEquals("App下载渠道=huawei", card(app, 2));
    }

    @Test
    public void webInfoLoadsItsUrl() {
        String url = "https://h5.sixiangwuhen.example/privacy.html";
        WebInfoActivity page = Robolectric.buildActivity(WebInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class).putExtra("url", url)).setup().get();
        // The shadow records the URL handed to loadUrl without any network access.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
