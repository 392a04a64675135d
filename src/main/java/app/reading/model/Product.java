/*
 * Holds one product record as a plain bean whose getters and setters store and return fields
 * unchanged, together with the SOURCE_ codes for where a product comes from. The static sources()
 * turns those codes into a fresh OptionMap of display labels, which a caller can use to show or
 * pick the source field. Price, discount price, stock and sales counts are independent stored
 * values that nothing here checks against one another.
 */
package app.reading.model;

import app.core.OptionMap;
import app.core.model.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>产品</p>
 */
public class Product extends BaseModel implements Serializable {
    //来源：1-官方,2-淘宝,3-京东,4-当当
    public static final Integer SOURCE_NONE = 0;
    /**
     * The _VALUE constants hold the raw numbers and the shorter names below alias them, so
     * SOURCE_OFFICIAL and SOURCE_OFFICIAL_VALUE are both 1.
     */
    public static final Integer SOURCE_OFFICIAL_VALUE = 1;
    public static final Integer SOURCE_TAOBAO_VALUE = 2;
    public static final Integer SOURCE_JINGDONG_VALUE = 3;
    /**
     * Has no _VALUE twin, unlike the other three sources.
     */
    public static final Integer SOURCE_DANGDANG = 4;
    public static final Integer SOURCE_OFFICIAL = SOURCE_OFFICIAL_VALUE;
    public static final Integer SOURCE_TAOBAO = SOURCE_TAOBAO_VALUE;
    public static final Integer SOURCE_JINGDONG = SOURCE_JINGDONG_VALUE;


    private Long id;
    private String name;
    private Long userId;
    private String userName;
    private String thumbnails;
    private String description;
    private String adWords;
    private Long catId;
    /**
     * Stored beside catId rather than looked up from it, so the two agree only if whoever sets one
     * also sets the other.
     */
    private String catName;
    private String url;//商品链接
    /**
     * Holds a SOURCE_ code, though setSource accepts any Integer without checking it.
     */
    private Integer source;
    /**
     * Both prices are Integers with no unit fixed here, and nothing in the class compares the
     * discount price with the price.
     */
    private Integer price;
    private Integer discPrice;//优惠价格
    private Integer stockNum;//库存
    private Integer saleNum;//销量
    private Integer status;
    private Date gmtCreate;
    private Date gmtModified;

    /**
     * Builds a new OptionMap on every call, so changes to one result do not reach the next. It
     * gets four entries keyed 1 to 4; SOURCE_NONE (0) is not put, so a source of 0 has no label in
     * the map.
     */
    public static OptionMap sources() {
        OptionMap c = new OptionMap();
        c.put(SOURCE_OFFICIAL, "官方");
        c.put(SOURCE_TAOBAO, "淘宝");
        c.put(SOURCE_JINGDONG, "京东");
        c.put(SOURCE_DANGDANG, "当当");
        return c;
    }

    public String getAdWords() {
        return adWords;
    }

    public Long getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscPrice() {
        return discPrice;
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

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSaleNum() {
        return saleNum;
    }

    public Integer getSource() {
        return source;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public String getUrl() {
        return url;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAdWords(String adWords) {
        this.adWords = adWords;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscPrice(Integer discPrice) {
        this.discPrice = discPrice;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSaleNum(Integer saleNum) {
        this.saleNum = saleNum;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
