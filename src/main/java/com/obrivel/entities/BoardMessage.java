/*
 * Holds one board message (sender id and name, text, sent date and thumbnail URL) and fills it
 * from name/value string pairs given to xSetFields. Each value is converted through a Utils helper
 * and routed to the matching setter, so text read from data is capped at 500 characters like text
 * set directly.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

import java.util.Date;

public class BoardMessage extends XmlClass
{
	private static final long serialVersionUID = -848091143352354551L;
	private Integer m_id = 0;
	private int senderId;
	private String senderName;
	private String messageText;
	private Date dateSent;
	private String thumbNailUrl;

	/**
	 * Defaults are a sender id of -1, empty strings and the moment of construction, so a new
	 * message has no null fields.
	 */
	public BoardMessage()
	{
		setSenderId(-1);
		setSenderName("");
		messageText = "";
		dateSent = new Date();
		thumbNailUrl = "";
	}

	public int getId()
	{
		return m_id;
	}

	public void setId(int a_id)
	{
		this.m_id = a_id;
	}

	public String getMessageText()
	{
		return messageText;
	}

	/**
	 * The argument must not be null, because its length is read; a 620-character text keeps only
	 * its first 500 characters.
	 */
	public void setMessageText(String a_messageText)
	{
		this.messageText = a_messageText;

		if (this.messageText.length() > 500)
			this.messageText = this.messageText.substring(0, 500);
	}

	public Date getDateSent()
	{
		return dateSent;
	}

	public void setDateSent(Date a_dateSent)
	{
		this.dateSent = a_dateSent;
	}

	/**
	 * Names match case-insensitively and unknown names change nothing; the "messageid" key sets
	 * the id.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
		if (a_fieldName.equalsIgnoreCase("messageid"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("senderid"))
		{
			setSenderId(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("sendername"))
		{
			setSenderName(Utils.safeConvertToString(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("messagetext"))
		{
			setMessageText(Utils.safeConvertToString(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("datesent"))
		{
			setDateSent(Utils.safeConvertToDateWSF(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("thumbnailurl"))
		{
			setThumbNailUrl(Utils.safeConvertToString(a_value));
		}
	}

	public int getSenderId()
	{
		return senderId;
	}

	public void setSenderId(int senderId)
	{
		this.senderId = senderId;
	}

	public String getSenderName()
	{
		return senderName;
	}

	public void setSenderName(String senderName)
	{
		this.senderName = senderName;
	}

	public String getThumbNailUrl()
	{
		return thumbNailUrl;
	}

	public void setThumbNailUrl(String thumbNailUrl)
	{
		this.thumbNailUrl = thumbNailUrl;
	}
}
