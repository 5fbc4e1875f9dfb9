/*
 * Holds the test and production API domains as mutable statics, together with the domain currently
 * in use, which RetrofitService reads as its base URL. initApiDomian chooses one of the two,
 * optionally replacing it with a caller URL, and makes it active. isValidateDomain and isProxy
 * inspect the system proxy and a URL's host.
 */
package cn.renneno.sbaselib.retrofit;

import android.net.Proxy;
import android.text.TextUtils;

import cn.renneno.sbaselib.utils.LogUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Http域名
 */

public class HttpDomains {

    public static String FORMAL_API_DOMAIN = "";  //正式域名
    public static String TEST_API_HOST = "";
    public static String TEST_API_DOMAIN = HttpDomains.PREFIX_HTTP + TEST_API_HOST;
    private static String apiAppDomain = ""; //正在使用的域名

    public static final String PREFIX_HTTP = "http://";

    public static final String PREFIX_HTTPS = "https://";

    /**
     * 设置正在使用的域名
     */
    public static void setApiAppDomain(String url) {
        apiAppDomain = url;
    }

    /**
     * 获取正在使用的域名
     */
    public static String getAppApiDomain() {
        return apiAppDomain;
    }

    /**
     * 初始化环境变量
     *
     * @param ex 是否为测试环境
     */
    public static void initApiDomian(boolean ex, String url) {
        // Example: initApiDomian(true, url) with a non-empty url overwrites TEST_API_DOMAIN, so
        // later calls without a url keep using that value.
        if (ex) {
            if (!TextUtils.isEmpty(url)) {
                HttpDomains.TEST_API_DOMAIN = url;
            }
            HttpDomains.setApiAppDomain(HttpDomains.TEST_API_DOMAIN);
        } else {
            if (!TextUtils.isEmpty(url)) {
                HttpDomains.FORMAL_API_DOMAIN = url;
            }
            HttpDomains.setApiAppDomain(HttpDomains.FORMAL_API_DOMAIN);
        }
    }

    /**
     * 验证是不是指定域名的链接 true 使用对应域名的证书
     */
    public static boolean isValidateDomain(String url) {
        // Any configured system proxy makes the result false before the URL is parsed; an
        // unparseable URL is logged and also gives false.
        if (isProxy()) return false;
            String manager = null;
        try {
            manager = new URL(url).getHost();
            if (!TextUtils.isEmpty(manager)) {
                url = manager;
                return url.endsWith("");
            } else
                return false;
        } catch (MalformedURLException e) {
            LogUtils.e("解析url失败");
        }
        return false;
    }

    /**
     * 是否设置了代理
     *
     * @return boolean true设置了
     */
    public static boolean isProxy() {
        String proxyAddress = Proxy.getDefaultHost();
        int port = Proxy.getDefaultPort();
        // Either a host or a port being set counts as a proxy.
        return (proxyAddress != null) || (port != -1);
    }


}
