package com.ixvoro.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's web pages (path web/ of the stand-in; UrlConfig.getWebUrl and
 * getLqWebHomeUrl): a plain page for each page the app opens, titled by its name, that lists the
 * parameters the app sent with it (the promotion page gets the user and the site). An unknown
 * page gets HTTP 404.
 */
public class WebBackend {

    private final Map<String, String> titles = new LinkedHashMap<>();

    public WebBackend() {
        titles.put("home", "来取推广");
        titles.put("portal", "来取门户");
        titles.put("agreement.html", "用户服务协议");
        titles.put("privacy.html", "隐私权政策");
        titles.put("wallet_help.html", "来取钱包帮助");
        titles.put("appointment_help.html", "预约存件帮助");
        titles.put("real_name_help.html", "实名认证帮助");
        titles.put("app_store.html", "下载来取");
    }

    void handle(HttpExchange exchange, String page) throws IOException {
        String title = titles.get(page);
        if (title == null) {
            Exchanges.send(exchange, 404, null, null);
            return;
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(Exchanges.form(exchange)).entrySet()) {
            body.append("<p>").append(escape(entry.getKey())).append(": ").append(escape(entry.getValue())).append("</p>");
        }
        Exchanges.html(exchange, title, body.toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
