/*
 * Holds one word topic record as a plain bean: private fields read and written through getter and
 * setter pairs that copy values without checks, plus a set of Integer type constants. No code in
 * this class uses the constants, and UserOrder can hold an instance in its wordTopic field.
 */
package app.reading.model;

import java.io.Serializable;
import java.util.Date;

import app.core.model.BaseModel;

public class WordTopic extends BaseModel implements Serializable {

	/**
	 * Type codes are 0, 1 and 4, with TYPE_G below as 2. Nothing here ties them to wordType or to
	 * any other field, and no constant has the value 3.
	 */
	public final static Integer TYPE_A = 0;
	public final static Integer TYPE_B = 1;
	public final static Integer TYPE_C = 4;

	/**
	 * Aliases copy earlier constants and must stay below them; TYPE_E_ALIAS goes through
	 * TYPE_B_ALIAS to TYPE_B and is 1.
	 */
	public final static Integer TYPE_A_ALIAS = TYPE_A;
	public final static Integer TYPE_B_ALIAS = TYPE_B;
	public final static Integer TYPE_E_ALIAS = TYPE_B_ALIAS;
	public final static Integer TYPE_G = 2;


	private Long id;

	private Integer wordType;

	private String name;

	private String thumbnails;

	private Integer authType;

	private Long userId;

	private String userName;

	private String authVal;

	private Date gmtCreate;

	private Date gmtModified;

	private Integer status;
	
	private Integer online;

	private Integer wordNum;

	private Integer language;

	/**
	 * isDelete, online and status are Integer fields with no values defined here. Until set they
	 * are null, and unboxing a null to int throws NullPointerException.
	 */
	private Integer isDelete;
	
	private Integer userNum;

	public Integer getAuthType() {
		return authType;
	}

	public String getAuthVal() {
		return authVal;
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

	public Integer getLanguage() {
		return language;
	}

	public String getName() {
		return name;
	}

	public Integer getOnline() {
		return online;
	}

	public Integer getStatus() {
		return status;
	}

	public String getThumbnails() {
		return thumbnails;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public Integer getUserNum() {
		return userNum;
	}

	public Integer getWordNum() {
		return wordNum;
	}

	public Integer getWordType() {
		return wordType;
	}

	public void setAuthType(Integer authType) {
		this.authType = authType;
	}

	public void setAuthVal(String authVal) {
		this.authVal = authVal;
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

	public void setLanguage(Integer language) {
		this.language = language;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnline(Integer online) {
		this.online = online;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setThumbnails(String thumbnails) {
		this.thumbnails = thumbnails;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNum(Integer userNum) {
		this.userNum = userNum;
	}

	public void setWordNum(Integer wordNum) {
		this.wordNum = wordNum;
	}

	/**
	 * Stores any Integer, including null or a value such as 3 that matches no type constant.
	 */
	public void setWordType(Integer wordType) {
		this.wordType = wordType;
	}

}
