/*
 * Holds one message of a private-message thread: sender and recipient ids and display names, the
 * text, the send date, an integer status and a group code. Values arrive as field-name and
 * string-value pairs through xSetFields. It matches each name ignoring case, converts the value
 * through the Utils safe converters and stores it through the matching setter. A name that matches
 * no field is ignored. The message id also serves as the entity id that XmlClass requires.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

import java.util.Date;

public class PmThreadDetail extends XmlClass {

	private static final long serialVersionUID = 3520929340632419567L;

	/**
	 * Backs both getId and getMessageid, so setting one changes what the other returns.
	 */
	private int messageid;
	private int senderid;
	private String sendername;
	private int recipientid;
	private String recipientname;
	private String messagetext;
	private Date datesent;
	private int status;
	private String messagegroupcode;
	
	@Override
	public int getId() {
		return messageid;
	}
	
	@Override
	public void setId(int a_id) {
		messageid=a_id;
	}

	public int getSenderid() {
		return senderid;
	}

	public void setSenderid(int a_senderid) {
		this.senderid = a_senderid;
	}

	public String getSendername() {
		return sendername;
	}

	public void setSendername(String a_sendername) {
		this.sendername = a_sendername;
	}

	public int getRecipientid() {
		return recipientid;
	}

	public void setRecipientid(int a_recipientid) {
		this.recipientid = a_recipientid;
	}

	public String getRecipientname() {
		return recipientname;
	}

	public void setRecipientname(String a_recipientname) {
		this.recipientname = a_recipientname;
	}

	public String getMessagetext() {
		return messagetext;
	}

	public void setMessagetext(String a_messagetext) {
		this.messagetext = a_messagetext;
	}

	public Date getDatesent() {
		return datesent;
	}

	public void setDatesent(Date a_datesent) {
		this.datesent = a_datesent;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int a_status) {
		this.status = a_status;
	}
	
	public int getMessageid() {
		return messageid;
	}

	public void setMessageid(int a_messageid) {
		this.messageid = a_messageid;
	}

	public String getMessagegroupcode() {
		return messagegroupcode;
	}

	public void setMessagegroupcode(String a_messagegroupcode) {
		this.messagegroupcode = a_messagegroupcode;
	}

	/**
	 * Names are compared without regard to case, so "MessageId" and "messageid" reach the same
	 * branch, and an unmatched name leaves the object unchanged.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if( a_fieldName.equalsIgnoreCase("messageid") ){
			// Both setters write messageid, so the second call stores the same converted value
			// again.
			setId( Utils.safeConvertToInt(a_value) );
			setMessageid( Utils.safeConvertToInt(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("senderid") ){
			setSenderid( Utils.safeConvertToInt(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("sendername") ){
			setSendername( Utils.safeConvertToString(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("recipientid") ){
			setRecipientid( Utils.safeConvertToInt(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("recipientname") ){
			setRecipientname( Utils.safeConvertToString(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("messagetext") ){
			setMessagetext( Utils.safeConvertToString(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("datesent") ){
			// The date text is parsed by safeConvertToDateWSF, not by the int or string
			// converters, so datesent must arrive in the form that method reads.
			setDatesent( Utils.safeConvertToDateWSF(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("status") ){
			setStatus( Utils.safeConvertToInt(a_value) );
		}
		else if( a_fieldName.equalsIgnoreCase("messagegroupcode") ){
			setMessagegroupcode( Utils.safeConvertToString(a_value) );
		}
	}
}
