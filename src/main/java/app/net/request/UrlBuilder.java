/*
 * Builds the service URLs from AppConfig. isNightMode switches between two sets of hosts, and
 * host() can put AppConfig.hostUrl in place of the scheme. The other builders start from baseUrl,
 * resourceBaseUrl or szjcBaseUrl, so they follow the same switch and override.
 */
package app.net.request;

import app.config.AppConfig;

import java.net.URLEncoder;

public class UrlBuilder {
    /**
     * Appended to the subject when BookListRequest asks for the offline book list.
     */
    public static String versionSuffix = "_3_5";
    public static String version = "3.5";

    public UrlBuilder() {
    }

    public static String baseUrl() {
        return host(AppConfig.isNightMode ? "https://reader-staging.example/" : "https://reader-api.example/");
    }

    /**
     * With AppConfig.hostUrl set, "https://reader-api.example/a" becomes hostUrl + "reader-api.example/a".
     */
    public static String host(String url) {
        return AppConfig.hostUrl == null ? url : AppConfig.hostUrl + url.substring(url.indexOf("://") + 3);
    }

    public static String evaluationUrl(String url) {
        return baseUrl() + "sdk/h5/evaluation/" + AppConfig.currentSubject + "/" + AppConfig.platform + "/" + url;
    }

    /**
     * Only the token is URL-encoded; url and singleLoop are appended as given. For user "u1",
     * token "t", url "x" and flag "1", the tail is
     * /user/u1/urlSignature.json?access_token=t&fileNameUrl=x&flag=1.
     */
    public static String urlSignatureUrl(String userId, String token, String url,String singleLoop) {
        StringBuilder sb = new StringBuilder();
        if (AppConfig.isNightMode) {
            sb.append(baseUrl()).append("jx_click_api/resources/ak/");
        } else {
            sb.append(baseUrl()).append("resources/ak/");
        }
        sb.append(AppConfig.currentSubject).append("/user/").append(userId).append("/urlSignature.json").append("?access_token=").append(URLEncoder.encode(token)).append("&fileNameUrl=").append(url).append("&flag=").append(singleLoop);
        return sb.toString();
    }

    public static String resourceBaseUrl() {
        return host(AppConfig.isNightMode ? "https://reader-staging.example/" : "https://reader-web.example/");
    }

    public static String szjcBaseUrl() {
        return host(AppConfig.isNightMode ? "https://textbook-files.example/test/" : "https://textbook-files.example/");
    }

    public static String editionSelectUrl() {
        // Places the version between the resource base and the page path, for example base +
        // "/3.5/h5/edition_select.html".
        return resourceBaseUrl() + "/" + version + "/h5/edition_select.html";
    }
}
