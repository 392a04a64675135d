/*
 * Carries one click-read area to output, with its position, play range, resource and texts. The
 * static converter builds it from a TrackEntity and returns null for null input, while
 * ReadPageDto.addTrack calls the same setters itself. The accessors for position and play range
 * have one- and two-letter names, and those names become the bean property names.
 */
package app.reading.model;

import app.core.model.BaseModel;

import java.io.Serializable;

public class TrackDto extends BaseModel implements Serializable {
    private Long id;
    private Integer type;
    private String text;
    private String trans;
    private Integer playStart;
    private Integer playEnd;
    private String url;
    private Float bottomDistance;
    private Float topDistance;
    private Float leftDistance;
    private Float rightDistance;
    private Long resId;
    private String resSign;

    /**
     * Returns null for a null entity instead of throwing. resSign is never set here, so it stays
     * null even when the entity has resIdSign; ReadPageDto.addTrack does copy that field. The
     * entity's resType becomes type, originalText becomes text and translation becomes trans.
     */
    public static TrackDto clickReadTrackinfoDTO2ClickReadTrackinfo(TrackEntity entity) {
        if (null == entity) {
            return null;
        }
        TrackDto trackDto = new TrackDto();
        trackDto.setB(entity.getBottomDistance());
        trackDto.setId(entity.getId());
        trackDto.setL(entity.getLeftDistance());
        trackDto.setPe(entity.getPlayEnd());
        trackDto.setPs(entity.getPlayStart());
        trackDto.setR(entity.getRightDistance());
        trackDto.setT(entity.getTopDistance());
        trackDto.setUrl(entity.getUrl());
        trackDto.setResId(entity.getResId());
        trackDto.setType(entity.getResType());
        trackDto.setText(entity.getOriginalText());
        trackDto.setTrans(entity.getTranslation());
        return trackDto;
    }

    /**
     * getB, getL, getR and getT return the bottom, left, right and top distances. Bean tools name
     * these properties b, l, r and t, not after the fields.
     */
    public Float getB() {
        return bottomDistance;
    }

    public Long getId() {
        return id;
    }

    public Float getL() {
        return leftDistance;
    }

    /**
     * getPe and getPs return playEnd and playStart, which bean tools see as the properties pe and
     * ps.
     */
    public Integer getPe() {
        return playEnd;
    }

    public Integer getPs() {
        return playStart;
    }

    public Float getR() {
        return rightDistance;
    }

    public Long getResId() {
        return resId;
    }

    public String getResSign() {
        return resSign;
    }

    public Float getT() {
        return topDistance;
    }

    public String getText() {
        return text;
    }

    public String getTrans() {
        return trans;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setB(Float bottomDistance) {
        this.bottomDistance = bottomDistance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setL(Float leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setPe(Integer playEnd) {
        this.playEnd = playEnd;
    }

    public void setPs(Integer playStart) {
        this.playStart = playStart;
    }

    public void setR(Float rightDistance) {
        this.rightDistance = rightDistance;
    }

    public void setResId(Long resId) {
        this.resId = resId;
    }

    public void setResSign(String resSign) {
        this.resSign = resSign;
    }

    public void setT(Float topDistance) {
        this.topDistance = topDistance;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
