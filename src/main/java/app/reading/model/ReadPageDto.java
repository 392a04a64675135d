/*
 * Shapes one read page for output. The static clickReadPageDTO2page copies selected fields from a
 * ReadPageEntity, and addTrack then appends one TrackDto per TrackEntity to the page's track list.
 * A caller builds the page first and adds tracks afterwards, and the list keeps the order of the
 * addTrack calls. The entity's book id, section name, track count, status, timestamps and delete
 * flag are not carried over.
 */
package app.reading.model;

import app.core.model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <h1>记录点读的页面，也就是用户点的这本点读，是属于哪个页面对象</h1>
 */
public class ReadPageDto extends BaseModel implements Serializable {
    private Long id;
    private Long sectionId;
    private String imgUrl;
    private String name;
    private Integer pageNo;
    private Long imgResId;
    private String imgResSign;
    private String thumbnails;
    private Integer authType;
    private String authVal;
    private Integer orders;

    /**
     * Null until the first addTrack or setTracks call.
     */
    private List<TrackDto> tracks;

    /**
     * readPage must not be null, since its first getter call would throw NullPointerException. The
     * entity's getImgResIdSign feeds imgResSign, while thumbnails is not set here and stays null.
     */
    public static ReadPageDto clickReadPageDTO2page(ReadPageEntity readPage) {
        ReadPageDto res = new ReadPageDto();
        res.setId(readPage.getId());
        res.setImgUrl(readPage.getImgUrl());
        res.setName(readPage.getName());
        res.setPageNo(readPage.getPageNo());
        res.setSectionId(readPage.getSectionId());
        res.setImgResId(readPage.getImgResId());
        res.setImgResSign(readPage.getImgResIdSign());
        res.setAuthType(readPage.getAuthType());
        res.setAuthVal(readPage.getAuthVal());
        res.setOrders(readPage.getOrders());
        return res;
    }

    /**
     * Creates the list lazily, then maps the entity field by field. The bottom, left, right and
     * top distances go to setB, setL, setR and setT; play start and end go to setPs and setPe;
     * resType, originalText and translation become type, text and trans. Unlike
     * TrackDto.clickReadTrackinfoDTO2ClickReadTrackinfo, this method also copies resIdSign into
     * resSign, and a null readTrack throws NullPointerException.
     */
    public void addTrack(TrackEntity readTrack) {
        if (tracks == null) {
            tracks = new ArrayList<>();
        }
        TrackDto tmp = new TrackDto();
        tmp.setB(readTrack.getBottomDistance());
        tmp.setId(readTrack.getId());
        tmp.setL(readTrack.getLeftDistance());
        tmp.setPe(readTrack.getPlayEnd());
        tmp.setPs(readTrack.getPlayStart());
        tmp.setR(readTrack.getRightDistance());
        tmp.setT(readTrack.getTopDistance());
        tmp.setUrl(readTrack.getUrl());
        tmp.setResId(readTrack.getResId());
        tmp.setResSign(readTrack.getResIdSign());
        tmp.setType(readTrack.getResType());
        tmp.setText(readTrack.getOriginalText());
        tmp.setTrans(readTrack.getTranslation());
        tracks.add(tmp);
    }

    public Integer getAuthType() {
        return authType;
    }

    public String getAuthVal() {
        return authVal;
    }

    public Long getId() {
        return id;
    }

    public Long getImgResId() {
        return imgResId;
    }

    public String getImgResSign() {
        return imgResSign;
    }

    public String getImgUrl() {
        return imgUrl;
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

    public String getThumbnails() {
        return thumbnails;
    }

    public List<TrackDto> getTracks() {
        return tracks;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public void setAuthVal(String authVal) {
        this.authVal = authVal;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgResId(Long imgResId) {
        this.imgResId = imgResId;
    }

    public void setImgResSign(String imgResSign) {
        this.imgResSign = imgResSign;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * Replaces the whole list, and later addTrack calls append to the list passed in here.
     */
    public void setTracks(List<TrackDto> tracks) {
        this.tracks = tracks;
    }
}
