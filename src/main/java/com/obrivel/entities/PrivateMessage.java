/*
 * Holds one private message: sender and recipient ids, e-mails and names, the text, the sent and
 * received dates and a status, all filled from string field values. xSetFields matches each name
 * ignoring case and converts only the id and the two dates through Utils. Every other value,
 * status included, is stored as the raw string. Unlike the thread-detail entity, the sender and
 * recipient ids and the status are kept as strings here.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

import java.util.Date;

public class PrivateMessage extends XmlClass {

	private static final long serialVersionUID = 9117800322274787272L;
	
	/**
	 * Every field starts non-null: the id as 0 and the strings as empty text, so getters for
	 * fields never set return empty text rather than null.
	 */
	private int m_id = 0;
	private String m_senderId = "";
	private String m_senderEmail = "";
	private String m_senderName = "";
	private String m_recipientId = "";
	private String m_recipientEmail = "";
	private String m_recipientName = "";
	private String m_messageText = "" ;
	/**
	 * Both dates are set to the moment the object is built, so a message whose input lacks
	 * dateSent or dateReceived reports its creation time instead of null.
	 */
	private Date m_dateSent  =  new Date();
	private Date m_dateReceived = new Date() ;
	private String m_status = "";
	
	
	/**
	 * Because names are compared without case, the camel-case spellings below also accept
	 * all-lower-case input; an unmatched name is silently ignored.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		if( a_fieldName.equalsIgnoreCase("id"))
    		setId( Utils.safeConvertToInt(a_value) );
    	else if(a_fieldName.equalsIgnoreCase("senderId"))
    		setSenderId(a_value);
    	else if(a_fieldName.equalsIgnoreCase("senderEmail"))
    		setSenderEmail(a_value);
    	else if(a_fieldName.equalsIgnoreCase("senderName"))
    		setSenderName(a_value);
    	else if(a_fieldName.equalsIgnoreCase("recipientId"))
    		setRecipientId(a_value);
        else if(a_fieldName.equalsIgnoreCase("recipientEmail"))
    		setRecipientEmail(a_value);
    	else if(a_fieldName.equalsIgnoreCase("recipientName"))
    		setRecipientName(a_value);
        else if(a_fieldName.equalsIgnoreCase("messageText"))
    		setMessageText(a_value);
    	else if(a_fieldName.equalsIgnoreCase("dateSent"))
    		setDateSent(Utils.safeConvertToDateWSF(a_value) );
        else if(a_fieldName.equalsIgnoreCase("dateReceived"))
    		setDateReceived(Utils.safeConvertToDateWSF(a_value) );
    	else if(a_fieldName.equalsIgnoreCase("status"))
    		setStatus(a_value);
		
	}
	
	@Override
	public int getId() {
		return m_id;
	}
	
	@Override
	public void setId(int a_id) {
		m_id = a_id;
	}

	public String getSenderId() {
		return m_senderId;
	}

	public void setSenderId(String a_senderId) {
		m_senderId = a_senderId;
	}

	public String getSenderEmail() {
		return m_senderEmail;
	}

	public void setSenderEmail(String a_senderEmail) {
		m_senderEmail = a_senderEmail;
	}

	public String getSenderName() {
		return m_senderName;
	}

	public void setSenderName(String a_senderName) {
		m_senderName = a_senderName;
	}

	public String getRecipientId() {
		return m_recipientId;
	}

	public void setRecipientId(String a_recipientId) {
		m_recipientId = a_recipientId;
	}

	public String getRecipientEmail() {
		return m_recipientEmail;
	}

	public void setRecipientEmail(String a_recipientEmail) {
		m_recipientEmail = a_recipientEmail;
	}

	public String getRecipientName() {
		return m_recipientName;
	}

	public void setRecipientName(String a_recipientName) {
		m_recipientName = a_recipientName;
	}

	public String getMessageText() {
		return m_messageText;
	}

	public void setMessageText(String a_messageText) {
		m_messageText = a_messageText;
	}

	public Date getDateSent() {
		return m_dateSent;
	}

	public void setDateSent(Date a_dateSent) {
		m_dateSent = a_dateSent;
	}

	public Date getDateReceived() {
		return m_dateReceived;
	}

	public void setDateReceived(Date a_dateReceived) {
		m_dateReceived = a_dateReceived;
	}

	public String getStatus() {
		return m_status;
	}

	public void setStatus(String a_status) {
		m_status = a_status;
	}
	
}
