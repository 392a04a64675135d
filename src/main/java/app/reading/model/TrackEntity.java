/*
 * Stores one clickable area of a page and the resource it plays, as a plain bean with pass-through
 * getters and setters. Four distances place the area, playStart and playEnd give the play segment,
 * and originalText and translation hold its text. TrackDto's static converter and
 * ReadPageDto.addTrack both map it to a TrackDto, reading only the id, position, play range, url,
 * resource id, type and texts. pageId, playDuration, orders, status, timestamps, section, book,
 * resUrl and resTitle stay in the entity.
 */
package app.reading.model;

import app.core.model.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * <h1>点读页面上的一个点读区域及其资源</h1>
 */
public class TrackEntity extends BaseModel implements Serializable {
    private Long id;
    /**
     * Links the area to its page, though addTrack does not read this field.
     */
    private Long pageId;
    /**
     * Copied to TrackDto's type field; this class defines no codes for it.
     */
    private Integer resType;
    private Integer playStart;
    private Integer playEnd;
    /**
     * Stored on its own; nothing here computes it from playStart and playEnd.
     */
    private Integer playDuration;
    private String url;
    private String originalText; //-- 原文
    private String translation;
    /**
     * Four Float distances fix the area's rectangle on the page. Their unit or scale is not set
     * here, and a Float field left unset is null.
     */
    private Float bottomDistance;
    private Float topDistance;
    private Float leftDistance;
    private Float rightDistance;
    /**
     * Neither converter reads orders, and a page lists its tracks in the order addTrack is called.
     */
    private Integer orders;
    /**
     * status and isDelete are read by neither converter, so a TrackDto carries no trace of them.
     */
    private Integer status;
    private Date gmtCreate;
    private Date gmtModified;
    private Long sectionId;
    private Integer isDelete;
    private Long bookId;
    private Long resId;
    /**
     * TrackDto's static converter leaves this field out, while ReadPageDto.addTrack copies it into
     * resSign.
     */
    private String resIdSign;
    /**
     * Separate from url, and only url is copied to TrackDto; resTitle is not copied either.
     */
    private String resUrl;
    private String resTitle;


    public Long getBookId() {
        return bookId;
    }

    public Float getBottomDistance() {
        return bottomDistance;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Float getLeftDistance() {
        return leftDistance;
    }

    public Integer getOrders() {
        return orders;
    }

    public String getOriginalText() {
        return originalText;
    }

    public Long getPageId() {
        return pageId;
    }

    public Integer getPlayDuration() {
        return playDuration;
    }

    public Integer getPlayEnd() {
        return playEnd;
    }

    public Integer getPlayStart() {
        return playStart;
    }

    public Long getResId() {
        return resId;
    }

    public String getResIdSign() {
        return resIdSign;
    }

    public String getResTitle() {
        return resTitle;
    }

    public Integer getResType() {
        return resType;
    }

    public String getResUrl() {
        return resUrl;
    }

    public Float getRightDistance() {
        return rightDistance;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public Integer getStatus() {
        return status;
    }

    public Float getTopDistance() {
        return topDistance;
    }

    public String getTranslation() {
        return translation;
    }

    public String getUrl() {
        return url;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setBottomDistance(Float bottomDistance) {
        this.bottomDistance = bottomDistance;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setLeftDistance(Float leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public void setPageId(Long pageId) {
        this.pageId = pageId;
    }

    public void setPlayDuration(Integer playDuration) {
        this.playDuration = playDuration;
    }

    public void setPlayEnd(Integer playEnd) {
        this.playEnd = playEnd;
    }

    public void setPlayStart(Integer playStart) {
        this.playStart = playStart;
    }

    public void setResId(Long resId) {
        this.resId = resId;
    }

    public void setResIdSign(String resIdSign) {
        this.resIdSign = resIdSign;
    }

    public void setResTitle(String resTitle) {
        this.resTitle = resTitle;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setRightDistance(Float rightDistance) {
        this.rightDistance = rightDistance;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTopDistance(Float topDistance) {
        this.topDistance = topDistance;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
