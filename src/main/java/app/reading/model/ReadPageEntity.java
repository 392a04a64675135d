/*
 * Stores one read page record as a plain bean: its identity, section and book, image location and
 * resource reference, page number, access settings and bookkeeping columns. Getters and setters
 * only pass values through. ReadPageDto.clickReadPageDTO2page reads a subset of these fields to
 * build the outward page.
 */
package app.reading.model;

import app.core.model.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * <h1>记录点读的页面，也就是用户点的这本点读，是属于哪个页面对象</h1>
 */
public class ReadPageEntity extends BaseModel implements Serializable {
    private Long id;
    private Long sectionId;
    private Long bookId;
    /**
     * Carried beside sectionId rather than derived from it, so the two stay in step only if
     * callers set both.
     */
    private String sectionName;
    private String imgUrl;
    private String name;
    private Integer pageNo;
    /**
     * A stored count that nothing here ties to the number of TrackEntity records for the page.
     */
    private Integer trackNum;
    private Integer status;
    /**
     * Date held by reference, and its getter returns the same instance.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * Integer flag whose values this class does not define; it passes through as set.
     */
    private Integer isDelete;
    private Long imgResId;
    /**
     * Copied into ReadPageDto under the shorter name imgResSign.
     */
    private String imgResIdSign;
    /**
     * authType and authVal are copied to ReadPageDto unchanged and are not interpreted in this
     * class.
     */
    private Integer authType;
    private String authVal;
    /**
     * Copied to ReadPageDto along with pageNo, and the class does not relate the two values.
     */
    private Integer orders;

    public Integer getAuthType() {
        return authType;
    }

    public String getAuthVal() {
        return authVal;
    }

    public Long getBookId() {
        return bookId;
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

    public Long getImgResId() {
        return imgResId;
    }

    public String getImgResIdSign() {
        return imgResIdSign;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public String getName() {
        return name;
    }

    public Integer getOrders() {
        return orders;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTrackNum() {
        return trackNum;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setAuthVal(String authVal) {
        this.authVal = authVal;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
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

    public void setImgResId(Long imgResId) {
        this.imgResId = imgResId;
    }

    public void setImgResIdSign(String imgResIdSign) {
        this.imgResIdSign = imgResIdSign;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrackNum(Integer trackNum) {
        this.trackNum = trackNum;
    }
}
