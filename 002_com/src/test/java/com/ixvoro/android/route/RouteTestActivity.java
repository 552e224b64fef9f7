package com.ixvoro.android.route;

import android.app.Activity;

/** Destination of the test route group. */
public class RouteTestActivity extends Activity {
}
