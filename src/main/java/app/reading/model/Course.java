/*
 * Holds one course record as a plain bean: private fields with one getter and one setter each and
 * no other behaviour, so every value is whatever a caller last set, and null until then. The TYPE_
 * constants give the codes the type field is compared with, and several are chained aliases, so
 * codes repeat. Live-broadcast counters, join state, and the category and chapter lists sit beside
 * the stored columns and are filled the same way. Lists and dates are held by reference, and the
 * getters return the stored object, not a copy.
 */
package app.reading.model;

import app.core.model.BaseModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 课程
 */
public class Course extends BaseModel implements Serializable {
    /**
     * Type codes are boxed Integers, and the nine constants hold only four distinct values: 0, 1,
     * 2 and 4.
     */
    public static final Integer TYPE_NONE = 0;
    public static final Integer TYPE_VIDEO = 2;
    public static final Integer TYPE_AUDIO = 4;
    /**
     * Aliases TYPE_NONE, so it holds 0. Each alias below must stay after the constant it names,
     * because Java rejects a forward reference by simple name in a static field initializer.
     */
    public static final Integer TYPE_TEXT = TYPE_NONE;
    public static final Integer TYPE_IMAGE = 1;
    /**
     * Resolves through TYPE_TEXT to TYPE_NONE, giving 0.
     */
    public static final Integer TYPE_PDF = TYPE_TEXT;
    /**
     * Resolves to TYPE_IMAGE, giving 1.
     */
    public static final Integer TYPE_DEFAULT = TYPE_IMAGE;
    /**
     * Resolves through TYPE_PDF and TYPE_TEXT to 0, the same value as TYPE_NONE.
     */
    public static final Integer TYPE_LIVE = TYPE_PDF;
    /**
     * Resolves through TYPE_DEFAULT to TYPE_IMAGE, giving 1.
     */
    public static final Integer TYPE_REPLAY = TYPE_DEFAULT;
    private Long id;
    private String name;
    /**
     * Takes a TYPE_ code, but the codes overlap: a stored 0 equals TYPE_NONE, TYPE_TEXT, TYPE_PDF
     * and TYPE_LIVE alike, and 1 equals TYPE_IMAGE, TYPE_DEFAULT and TYPE_REPLAY. The value alone
     * cannot tell those names apart.
     */
    private Integer type;
    private Long catId;
    private String thumbnails;
    private String images;
    private String description;
    private Long userId;
    private String userName;
    private Long puserid;
    private Integer status;
    private Integer recommendStatus;
    private Integer viewNum;//查阅次数
    private Integer commissionRate;//推广提成比率
    private Integer isDelete;
    private String h5url;
    private String organization;
    private String photo;
    private String teacher;
    private String prompt;
    /**
     * Kept as one String rather than a list, and this class neither splits nor checks it.
     */
    private String liveTeacherIds;//直播任课老师ids
    private String liveEmceeIds;//直播主持人ids
    private Integer promotion;
    private Date promotionTime;
    private Long orderCount;
    /**
     * Boxed Boolean, so null (never set) is distinct from false; the same holds for mine.
     */
    private Boolean joined;

    /**
     * Untyped list exposed as getCatDTOList and setCatDTOList, so bean-based tools see a property
     * named catDTOList, not the field name catDtoList.
     */
    private List<Object> catDtoList;
    /**
     * Untyped list holding whatever the caller stores, so readers must cast each element.
     */
    private List<Object> chapters;
    private Boolean mine;
    private String authVal;
    /**
     * These live counters are set from outside, and nothing here updates or derives them.
     */
    private Long liveSubUsers;//关注直播的人数
    private Long livingNums;//正在直播的人数
    private Integer liveStatus;//直播当前状态
    private Integer joinCount;//报名人数。
    /**
     * Mutable Date held by reference; the getter hands back this same instance, so changing it
     * changes the course.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private Integer authType;
    private Integer online;

    public Integer getAuthType() {
        return authType;
    }

    public String getAuthVal() {
        return authVal;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this course.
     */
    public List<Object> getCatDTOList() {
        return catDtoList;
    }

    public Long getCatId() {
        return catId;
    }

    public List<Object> getChapters() {
        return chapters;
    }

    public Integer getCommissionRate() {
        return commissionRate;
    }

    public String getDescription() {
        return description;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public String getH5url() {
        return h5url;
    }

    public Long getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public Boolean getJoined() {
        return joined;
    }

    public String getLiveEmceeIds() {
        return liveEmceeIds;
    }

    public Integer getLiveStatus() {
        return liveStatus;
    }

    public Long getLiveSubUsers() {
        return liveSubUsers;
    }

    public String getLiveTeacherIds() {
        return liveTeacherIds;
    }

    public Long getLivingNums() {
        return livingNums;
    }

    public Boolean getMine() {
        return mine;
    }

    public String getName() {
        return name;
    }

    public Integer getOnline() {
        return online;
    }

    public Long getOrderCount() {
        return orderCount;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getPromotion() {
        return promotion;
    }

    public Date getPromotionTime() {
        return promotionTime;
    }

    public String getPrompt() {
        return prompt;
    }

    public Long getPuserid() {
        return puserid;
    }

    public Integer getRecommendStatus() {
        return recommendStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public Integer getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getViewNum() {
        return viewNum;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setAuthVal(String authVal) {
        this.authVal = authVal;
    }

    /**
     * Stores the passed list reference without copying, so later changes to that list show through
     * the getter.
     */
    public void setCatDTOList(List<Object> catDTOList) {
        this.catDtoList = catDTOList;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public void setChapters(List<Object> chapters) {
        this.chapters = chapters;
    }

    public void setCommissionRate(Integer commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public void setJoined(Boolean joined) {
        this.joined = joined;
    }

    public void setLiveEmceeIds(String liveEmceeIds) {
        this.liveEmceeIds = liveEmceeIds;
    }

    public void setLiveStatus(Integer liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveSubUsers(Long liveSubUsers) {
        this.liveSubUsers = liveSubUsers;
    }

    public void setLiveTeacherIds(String liveTeacherIds) {
        this.liveTeacherIds = liveTeacherIds;
    }

    public void setLivingNums(Long livingNums) {
        this.livingNums = livingNums;
    }

    public void setMine(Boolean mine) {
        this.mine = mine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setOrderCount(Long orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPromotion(Integer promotion) {
        this.promotion = promotion;
    }

    public void setPromotionTime(Date promotionTime) {
        this.promotionTime = promotionTime;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setPuserid(Long puserid) {
        this.puserid = puserid;
    }

    public void setRecommendStatus(Integer recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * Accepts any Integer, including null or a value outside the TYPE_ constants, without checking
     * it.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViewNum(Integer viewNum) {
        this.viewNum = viewNum;
    }
}
