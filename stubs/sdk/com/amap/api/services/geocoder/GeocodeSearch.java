// Stand-in for the AMap search SDK (com.amap.api:search), built in its place: the real one asks only AMap's servers.
// Only the members the app calls. It geocodes from its own table of the places of the shipping module's
// assets/area.csv (provinces, cities, districts, each at its real approximate centre; a province at its capital):
// an address answers the point of the most specific place it names (rCode 1000; none named: 1000 with an empty
// list), a point answers the province, city and district of the nearest district. Results reach the listener on
// the main thread, as the SDK's do.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** A city a line: its province, then name, latitude and longitude of the city and of each of its districts. */
    private static final String[] TABLE = {
            "北京市 北京市 39.904 116.407 东城区 39.928 116.416 西城区 39.912 116.366 朝阳区 39.921 116.443 海淀区 39.959 116.298 丰台区 39.858 116.287",
            "上海市 上海市 31.230 121.474 黄浦区 31.231 121.484 徐汇区 31.188 121.437 长宁区 31.220 121.424 静安区 31.229 121.448 浦东新区 31.221 121.544",
            "天津市 天津市 39.084 117.201 和平区 39.117 117.215 河西区 39.110 117.223 南开区 39.138 117.150 滨海新区 39.003 117.710",
            "重庆市 重庆市 29.563 106.551 渝中区 29.553 106.569 江北区 29.606 106.574 沙坪坝区 29.541 106.457 九龙坡区 29.502 106.511",
            "浙江省 杭州市 30.274 120.155 上城区 30.242 120.169 拱墅区 30.319 120.142 西湖区 30.259 120.130 滨江区 30.208 120.212 余杭区 30.419 120.300",
            "浙江省 宁波市 29.868 121.544 海曙区 29.860 121.551 江北区 29.888 121.555 鄞州区 29.817 121.547",
            "浙江省 温州市 27.994 120.699 鹿城区 28.015 120.655 龙湾区 27.933 120.811 瓯海区 27.967 120.614",
            "江苏省 南京市 32.060 118.797 玄武区 32.048 118.797 秦淮区 32.034 118.795 鼓楼区 32.066 118.770 江宁区 31.953 118.840",
            "江苏省 苏州市 31.299 120.585 姑苏区 31.312 120.617 吴中区 31.262 120.632 相城区 31.369 120.643",
            "江苏省 无锡市 31.491 120.312 梁溪区 31.566 120.297 滨湖区 31.527 120.284",
            "广东省 广州市 23.129 113.264 越秀区 23.129 113.267 海珠区 23.084 113.318 天河区 23.125 113.361 白云区 23.157 113.273",
            "广东省 深圳市 22.543 114.058 罗湖区 22.548 114.131 福田区 22.522 114.055 南山区 22.532 113.930 宝安区 22.555 113.884",
            "广东省 东莞市 23.021 113.752 莞城街道 23.033 113.751 南城街道 23.018 113.752",
            "山东省 济南市 36.651 117.120 历下区 36.666 117.077 市中区 36.651 116.998 槐荫区 36.651 116.901",
            "山东省 青岛市 36.067 120.383 市南区 36.071 120.412 市北区 36.087 120.375 黄岛区 35.960 120.198",
            "河南省 郑州市 34.747 113.625 中原区 34.748 113.613 二七区 34.724 113.640 金水区 34.800 113.661",
            "河南省 洛阳市 34.620 112.454 老城区 34.684 112.469 西工区 34.660 112.427",
            "湖北省 武汉市 30.593 114.305 江岸区 30.600 114.309 江汉区 30.601 114.271 武昌区 30.554 114.316 洪山区 30.500 114.344",
            "湖北省 宜昌市 30.692 111.286 西陵区 30.711 111.286 伍家岗区 30.651 111.361",
            "四川省 成都市 30.573 104.066 锦江区 30.598 104.083 青羊区 30.674 104.062 金牛区 30.692 104.052 武侯区 30.642 104.043",
            "四川省 绵阳市 31.468 104.679 涪城区 31.455 104.757 游仙区 31.473 104.766",
            "福建省 福州市 26.075 119.296 鼓楼区 26.082 119.304 台江区 26.053 119.314 仓山区 26.047 119.273",
            "福建省 厦门市 24.480 118.089 思明区 24.446 118.083 湖里区 24.513 118.146 集美区 24.576 118.097",
    };

    /** Province, city, district (as far as the place goes) and its point. */
    private static final class Place {
        final String[] names;
        final LatLonPoint point;

        Place(double latitude, double longitude, String... names) {
            this.names = names;
            point = new LatLonPoint(latitude, longitude);
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        for (String line : TABLE) {
            String[] t = line.split(" ");
            for (int i = 1; i < t.length; i += 3) {
                double latitude = Double.parseDouble(t[i + 1]), longitude = Double.parseDouble(t[i + 2]);
                if (i == 1 && PLACES.stream().noneMatch(p -> p.names[0].equals(t[0]))) {
                    PLACES.add(new Place(latitude, longitude, t[0]));
                }
                PLACES.add(i == 1 ? new Place(latitude, longitude, t[0], t[1]) : new Place(latitude, longitude, t[0], t[1], t[i]));
            }
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {}

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The place named last in the chain (district, city, province) must be in the address; deeper wins, then more of its chain named. */
    public final void getFromLocationNameAsyn(GeocodeQuery query) {
        String address = String.valueOf(query.getLocationName());
        Place best = null;
        int bestScore = 0;
        for (Place place : PLACES) {
            // Unlike the SDK's server lookup, only TABLE places match. For 浙江省杭州市西湖区, the district
            // scores 3*4+3=15, beating the city (10) and the province (5). For 宁波市江北区, 重庆's 江北区
            // scores 13 and 宁波's scores 14, so 宁波 wins; ties keep the earlier entry.
            if (!address.contains(place.names[place.names.length - 1])) continue;
            int score = place.names.length * 4;
            for (String name : place.names) if (address.contains(name)) score++;
            if (score > bestScore) {
                best = place;
                bestScore = score;
            }
        }
        List<GeocodeAddress> found = new ArrayList<>();
        if (best != null) found.add(new GeocodeAddress(best.point));
        main.post(() -> {
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(query, found), 1000);
        });
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        double scale = Math.cos(Math.toRadians(point.getLatitude()));
        Place nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            if (place.names.length < 3) continue;
            double dx = (place.point.getLongitude() - point.getLongitude()) * scale, dy = place.point.getLatitude() - point.getLatitude();
            if (dx * dx + dy * dy < nearestDistance) {
                nearest = place;
                nearestDistance = dx * dx + dy * dy;
            }
        }
        // Unlike the SDK, every point answers some listed district with code 1000, however far
        // away it is. Longitude gaps are scaled by cos(latitude) before distances are compared.
        RegeocodeAddress address = new RegeocodeAddress(nearest.names[0], nearest.names[1], nearest.names[2]);
        main.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
        });
    }
}
