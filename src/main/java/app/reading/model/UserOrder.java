/*
 * Holds one user's order as a plain bean and supplies the numeric codes for its order status,
 * order type and logistics status, each with a method that builds a code-to-label OptionMap for
 * display. The codes are boxed Integer constants, and many are copies of earlier ones, so the long
 * alias chains resolve to only a few values. Outside the class, fields are read and written only
 * through getter and setter pairs that keep no derived state and do no checks, and toString prints
 * a fixed subset of them.
 */
package app.reading.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import app.core.OptionMap;
import app.core.model.BaseModel;

/**
 * Default Java serialization writes every non-transient field, so for an order to serialize, any
 * non-null Product, StudyPlan, Book, Course or WordTopic held here must itself be serializable,
 * and so must the values in params.
 */
public class UserOrder extends BaseModel implements Serializable {

	/**
	 * Order status codes are 0 unpaid, 1 paid, 2 purchase failed and 3 voided. They are Integer
	 * objects rather than int, so they are not compile-time constants and cannot be switch case
	 * labels; compare them with equals against the Integer status field.
	 */
	public final static Integer STATUS_PAID = 1;
	public final static Integer STATUS_UNPAID = 0;
	public final static Integer STATUS_PURCHASE_FAILED = 2;
	public final static Integer STATUS_VOIDED = 3;

	/**
	 * Builds a new OptionMap on each call, mapping the four status codes to their display labels.
	 */
	public static OptionMap statuses() {
		OptionMap map = new OptionMap();
		map.put(STATUS_PAID, "支付成功");
		map.put(STATUS_UNPAID, "待支付");
		map.put(STATUS_PURCHASE_FAILED, "购买失败");
		map.put(STATUS_VOIDED, "订单作废");
		return map;
	}

	/**
	 * BOOK_RESOURCE_TYPE takes its value from STATUS_PURCHASE_FAILED, so the book-resource order
	 * type is 2 and would change if that status code were renumbered.
	 */
	public final static Integer PAID_CODE = STATUS_PAID;
	public final static Integer BOOK_RESOURCE_TYPE = STATUS_PURCHASE_FAILED;
	public final static Integer VOIDED_CODE = STATUS_VOIDED;

	/**
	 * Order type codes run from 4 to 15, with no constant for 7; type 2 is BOOK_RESOURCE_TYPE
	 * above.
	 */
	public final static Integer GOODS_TYPE = 4;
	public final static Integer MEMBER_TYPE = 5;
	public final static Integer VIP_TYPE = 6;
	public final static Integer READING_TYPE = 8;
	public final static Integer LESSON_TYPE = 9;
	public final static Integer PRODUCT_SPEC_TYPE = 10;
	public final static Integer COURSE_TYPE = 11;

	public final static Integer PACKAGE_DOWNLOAD_TYPE = 12;

	public final static Integer PAPER_BOOK_TYPE = 13;

	public final static Integer STUDY_PLAN_TYPE = 14;

	public final static Integer WORD_TOPIC_TYPE = 15;

	/**
	 * Returns a new map with labels for eight codes: 2, 8, 10, 11, 12, 13, 14 and 15. GOODS_TYPE,
	 * MEMBER_TYPE, VIP_TYPE and LESSON_TYPE (4, 5, 6 and 9) have no entry in it.
	 */
	public static OptionMap orderType() {
		OptionMap map = new OptionMap();
		map.put(BOOK_RESOURCE_TYPE, "图书资源");
		map.put(READING_TYPE, "点读书");
		map.put(COURSE_TYPE, "课程");
		map.put(PACKAGE_DOWNLOAD_TYPE, "打包下载");
		map.put(PAPER_BOOK_TYPE, "纸质书");
		map.put(STUDY_PLAN_TYPE, "学习计划");
		map.put(PRODUCT_SPEC_TYPE, "产品规格");
		map.put(WORD_TOPIC_TYPE, "单词专题");
		return map;
	}

	/**
	 * Each alias must come after the constant it copies, because a static initializer that names a
	 * later static field by its simple name is an illegal forward reference and does not compile.
	 */
	public final static Integer PAID_ALIAS = PAID_CODE;
	public final static Integer BOOK_RESOURCE_ALIAS = BOOK_RESOURCE_TYPE;
	public final static Long ONE_LONG = 1L;

	/**
	 * Logistics codes reuse order status values through the alias chains. Waiting is 0 via
	 * STATUS_UNPAID, shipped is 1 via PAID_ALIAS down to STATUS_PAID, and cancelled is 2 via
	 * BOOK_RESOURCE_ALIAS down to STATUS_PURCHASE_FAILED, so renumbering an order status also
	 * renumbers the matching logistics status.
	 */
	public final static Integer LOGISTICS_WAITING = STATUS_UNPAID;

	public final static Integer LOGISTICS_SHIPPED = PAID_ALIAS;

	public final static Integer LOGISTICS_CANCELLED = BOOK_RESOURCE_ALIAS;

	/**
	 * Returns a new map with labels for the three logistics codes 0, 1 and 2.
	 */
	public static OptionMap logisticsStatus() {
		OptionMap map = new OptionMap();
		map.put(LOGISTICS_WAITING, "等待发货");
		map.put(LOGISTICS_SHIPPED, "已经发货");
		map.put(LOGISTICS_CANCELLED, "取消发货");
		return map;
	}

	/**
	 * Every alias below resolves to a value from 0 to 5. For example, PAID_ALIAS_4 goes through
	 * PAID_ALIAS_3, PAID_ALIAS_2, LOGISTICS_SHIPPED, PAID_ALIAS and PAID_CODE to STATUS_PAID,
	 * giving 1, and PURCHASE_FAILED_ALIAS_3 ends at STATUS_PURCHASE_FAILED, giving 2.
	 */
	public final static Integer VOIDED_ALIAS = VOIDED_CODE;
	public final static Integer UNPAID_ALIAS = LOGISTICS_WAITING;
	public final static Integer PAID_ALIAS_2 = LOGISTICS_SHIPPED;
	public final static Integer PURCHASE_FAILED_ALIAS = LOGISTICS_CANCELLED;
	public final static Integer VOIDED_ALIAS_2 = VOIDED_ALIAS;
	public final static Integer UNPAID_ALIAS_2 = UNPAID_ALIAS;
	public final static Integer PAID_ALIAS_3 = PAID_ALIAS_2;
	public final static Integer PURCHASE_FAILED_ALIAS_2 = PURCHASE_FAILED_ALIAS;
	public final static Integer VOIDED_ALIAS_3 = VOIDED_ALIAS_2;
	public final static Integer GOODS_TYPE_ALIAS = GOODS_TYPE;
	public final static Integer MEMBER_TYPE_ALIAS = MEMBER_TYPE;
	public final static Integer PAID_ALIAS_4 = PAID_ALIAS_3;
	public final static Integer PURCHASE_FAILED_ALIAS_3 = PURCHASE_FAILED_ALIAS_2;

	private Long id;
	private Long userId;
	private String userName;
	private Integer sellType;
	private Long shareId;
	private Integer shareType;

	private Integer appType;

	/**
	 * amount, settleAmount and scAmount are Long, deductAmount is Integer and commission is a
	 * String that nothing here parses. Arithmetic across them needs unboxing, and a null in any of
	 * them throws NullPointerException when unboxed.
	 */
	private Long amount;
	private String description;
	private String commission;

	private Long accountJourId;
	private Integer orderType;
	private Long porderId;

	private String title;
	private String bizId;
	private String bizIdSign;

	/**
	 * The setters store these entity references as given, so changes made through the caller's
	 * reference show up in this order. Nothing here keeps them consistent with bookId or
	 * orderType.
	 */
	private Product goodsDTO;
	private StudyPlan studyPlan;
	private Book book;
	private Course lesson;
	private WordTopic wordTopic;
	private String url;
	/**
	 * The getter and setter pass this map by reference with no copy, so the caller and this order
	 * share one map.
	 */
	private Map<String, Object> params;
	private String logistics;

	private Long sellerId;
	private String sellerName;
	private Integer logisticsStatus;
	private Long quantity;
	private String realName;

	private String thumbnail;

	private Integer settleStatus;
	private Long settleAmount;
	private Date settleTime;

	private Integer status;
	private Integer tradeType;
	private String remark;
	private Date payTime;

	private Long bookId;

	private Date gmtCreate;

	private Date gmtModified;

	public Long getAccountJourId() {
		return this.accountJourId;
	}

	public Long getAmount() {
		return this.amount;
	}

	public Integer getAppType() {
		return this.appType;
	}

	public String getBizId() {
		return this.bizId;
	}

	public String getBizIdSign() {
		return this.bizIdSign;
	}

	public Book getBook() {
		return this.book;
	}

	public Long getBookId() {
		return this.bookId;
	}

	public String getCommission() {
		return this.commission;
	}

	/**
	 * couponId, deductAmount, scAmount, srcChannel, startTime and endTime are declared near the
	 * end of the class, after these accessors; Java lets methods use fields declared later.
	 */
	public Long getCouponId() {
		return this.couponId;
	}

	public Integer getDeductAmount() {
		return this.deductAmount;
	}

	public String getDescription() {
		return this.description;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public Date getGmtCreate() {
		return this.gmtCreate;
	}

	public Date getGmtModified() {
		return this.gmtModified;
	}

	public Product getGoodsDTO() {
		return this.goodsDTO;
	}

	public Long getId() {
		return this.id;
	}

	public Course getLesson() {
		return this.lesson;
	}

	public String getLogistics() {
		return this.logistics;
	}

	public Integer getLogisticsStatus() {
		return this.logisticsStatus;
	}

	public Integer getOrderType() {
		return this.orderType;
	}

	public Map<String, Object> getParams() {
		return this.params;
	}

	public Date getPayTime() {
		return this.payTime;
	}

	public Long getPorderId() {
		return this.porderId;
	}

	public Long getQuantity() {
		return this.quantity;
	}

	public String getRealName() {
		return this.realName;
	}

	public String getRemark() {
		return this.remark;
	}

	public Long getScAmount() {
		return this.scAmount;
	}

	public Integer getSellType() {
		return this.sellType;
	}

	public Long getSellerId() {
		return this.sellerId;
	}

	public String getSellerName() {
		return this.sellerName;
	}

	public Long getSettleAmount() {
		return this.settleAmount;
	}

	public Integer getSettleStatus() {
		return this.settleStatus;
	}

	public Date getSettleTime() {
		return this.settleTime;
	}

	public Long getShareId() {
		return this.shareId;
	}

	public Integer getShareType() {
		return this.shareType;
	}

	public String getSrcChannel() {
		return this.srcChannel;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public Integer getStatus() {
		return this.status;
	}

	public StudyPlan getStudyPlan() {
		return this.studyPlan;
	}

	public String getThumbnail() {
		return this.thumbnail;
	}

	public String getTitle() {
		return this.title;
	}

	public Integer getTradeType() {
		return this.tradeType;
	}

	public String getUrl() {
		return this.url;
	}

	public Long getUserId() {
		return this.userId;
	}

	public String getUserName() {
		return this.userName;
	}

	public WordTopic getWordTopic() {
		return this.wordTopic;
	}

	public void setAccountJourId(Long accountJourId) {
		this.accountJourId = accountJourId;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public void setAppType(Integer appType) {
		this.appType = appType;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public void setBizIdSign(String bizIdSign) {
		this.bizIdSign = bizIdSign;
	}

	public void setBook(Book book) {
		this.book = book;
	}

	public void setBookId(Long bookId) {
		this.bookId = bookId;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public void setCouponId(Long couponId) {
		this.couponId = couponId;
	}

	public void setDeductAmount(Integer deductAmount) {
		this.deductAmount = deductAmount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public void setGoodsDTO(Product goodsDTO) {
		this.goodsDTO = goodsDTO;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLesson(Course lesson) {
		this.lesson = lesson;
	}

	public void setLogistics(String logistics) {
		this.logistics = logistics;
	}

	/**
	 * Stores the value as given; codes other than 0, 1 and 2 have no label in logisticsStatus().
	 */
	public void setLogisticsStatus(Integer logisticsStatus) {
		this.logisticsStatus = logisticsStatus;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	/**
	 * No null check, so passing null makes getParams return null.
	 */
	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public void setPorderId(Long porderId) {
		this.porderId = porderId;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setScAmount(Long scAmount) {
		this.scAmount = scAmount;
	}

	public void setSellType(Integer sellType) {
		this.sellType = sellType;
	}

	public void setSellerId(Long sellerId) {
		this.sellerId = sellerId;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public void setSettleAmount(Long settleAmount) {
		this.settleAmount = settleAmount;
	}

	public void setSettleStatus(Integer settleStatus) {
		this.settleStatus = settleStatus;
	}

	public void setSettleTime(Date settleTime) {
		this.settleTime = settleTime;
	}

	public void setShareId(Long shareId) {
		this.shareId = shareId;
	}

	public void setShareType(Integer shareType) {
		this.shareType = shareType;
	}

	public void setSrcChannel(String srcChannel) {
		this.srcChannel = srcChannel;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * Nothing checks this value against the status codes; a value such as 5 is stored even though
	 * statuses() has no label for it.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setStudyPlan(StudyPlan studyPlan) {
		this.studyPlan = studyPlan;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTradeType(Integer tradeType) {
		this.tradeType = tradeType;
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

	public void setWordTopic(WordTopic wordTopic) {
		this.wordTopic = wordTopic;
	}

	/**
	 * These fields are declared after the methods that use them. Where they are declared does not
	 * change their start value, which is null like every other object field here.
	 */
	private Long couponId;
	private Integer deductAmount;
	private Long scAmount;


	private Date startTime;
	private Date endTime;

	private String srcChannel;


	/**
	 * Prints fifteen fields in a fixed order after the literal prefix UserOrderDO, so the text
	 * after the bracket starts with a comma. Null fields print as null through string
	 * concatenation, and the entity objects, params, logistics, settlement and coupon fields are
	 * left out.
	 */
	@Override
	public String toString() {
		return "UserOrderDO ["
				+ ", gmtModified=" + gmtModified
				+ ", tradeType=" + tradeType
				+ ", gmtCreate=" + gmtCreate
				+ ", remark=" + remark
				+ ", status=" + status
				+ ", orderType=" + orderType
				+ ", payTime=" + payTime
				+ ", id=" + id
				+ ", amount=" + amount
				+ ", title=" + title
				+ ", description=" + description
				+ ", userId=" + userId
				+ ", userName=" + userName
				+ ", quantity=" + quantity
				+ ", accountJourId=" + accountJourId
				+ "]";
	}


}
