package com.ixvoro.android.netmonitor;

import com.ixvoro.android.laiqu.R;

/**
 * The network monitor's resources, linked into the app.
 */
public final class NetMonitorResources {

    public static final class Layout {
        public static final int view_netmonitor_recond = R.layout.view_netmonitor_recond;
        public static final int activity_netmonitor_home = R.layout.activity_netmonitor_home;
        public static final int view_netmonitor_url = R.layout.view_netmonitor_url;
    }

    public static final class Id {
        public static final int tv_code_network = R.id.tv_code_network;
        public static final int tv_costTime_network = R.id.tv_costTime_network;
        public static final int tv_post_network = R.id.tv_post_network;
        public static final int tv_requestLength_network = R.id.tv_requestLength_network;
        public static final int tv_requestTime_network = R.id.tv_requestTime_network;
        public static final int tv_responseLength_network = R.id.tv_responseLength_network;
        public static final int tv_type_network = R.id.tv_type_network;
        public static final int rv_netmonitor = R.id.rv_netmonitor;
        public static final int tv_url_network = R.id.tv_url_network;
        public static final int tv_count_network = R.id.tv_count_network;
    }

    public static final class Color2 {
        public static final int color_515974 = R.color.color_515974;
        public static final int color_f25b62 = R.color.color_f25b62;
    }
}
