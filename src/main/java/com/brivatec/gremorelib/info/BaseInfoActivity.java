package com.brivatec.gremorelib.info;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the privacy info screens: plain AppCompat activities under the app's theme.
 */
public class BaseInfoActivity extends AppCompatActivity {
}
