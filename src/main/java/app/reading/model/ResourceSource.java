/*
 * Holds the playback address of one media resource, keyed by resId, with its media type, rate
 * limit, URL, host and HTTP-DNS flag. It is a plain bean with no logic, and each setter stores its
 * value as given.
 */
package app.reading.model;

import app.core.model.BaseModel;

import java.io.Serializable;

/**
 * 媒体资源的播放地址信息
 */
public class ResourceSource extends BaseModel implements Serializable {
    private Long resId; //uniq ID

    private Integer mediaType;
    /**
     * No unit is fixed here, and the value passes through unchanged.
     */
    private Integer rateLimit;
    private String url;
    private String host;
    /**
     * Boxed Boolean, so null (unset) is distinct from false.
     */
    private Boolean httpDns;

    public String getHost() {
        return host;
    }

    public Boolean getHttpDns() {
        return httpDns;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public Integer getRateLimit() {
        return rateLimit;
    }

    public Long getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHttpDns(Boolean httpDns) {
        this.httpDns = httpDns;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setRateLimit(Integer rateLimit) {
        this.rateLimit = rateLimit;
    }

    public void setResId(Long resId) {
        this.resId = resId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
