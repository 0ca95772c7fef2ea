/*
 * Holds one live feed entry with a title, description, thumbnail URL, type, date and an optional
 * linked booking feed. xSetFields fills it one name/value pair at a time. Title and description
 * are appended rather than replaced, so a value that arrives in several pieces is joined in call
 * order. The booking feed is attached separately through setBookingFeed.
 */
package com.obrivel.entities;

import com.obrivel.enums.LiveFeedType;
import com.obrivel.utils.Utils;

import java.util.Date;

public class LiveFeedEntity extends XmlClass {


	private static final long serialVersionUID = -947382357592501504L;
	/**
	 * Stays null until setBookingFeed is called; xSetFields never sets it.
	 */
	private LiveFeedBookingEntity m_bookingFeed = null;
	/**
	 * The id starts at -1, not 0, so an entry that never received an "id" field can be told apart.
	 */
	private int id = -1;
	private String title = "";
	private String description = "";
	private String thumbnailurl = "";
	private LiveFeedType type = LiveFeedType.LIVE_FEED_BOARD_UNDEFINED;
	/**
	 * Defaults to the moment the entity was constructed until a "date" field arrives.
	 */
	private Date date = new Date();

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int a_id) {
		this.id = a_id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String a_description) {
		// Appends instead of assigning. Starting from "", calling setDescription("Pool ") and then
		// setDescription("open") gives "Pool open". No method here clears the text once it is set.
		this.description = this.description + a_description;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String a_title) {
		// Appends like setDescription, so a second call adds to the existing title rather than
		// replacing it.
		this.title = this.title + a_title;
	}

	public String getThumbnailurl() {
		return thumbnailurl;
	}

	public void setThumbnailurl(String a_thumbnailurl) {
		this.thumbnailurl = a_thumbnailurl;
	}

	public LiveFeedType getType() {
		return type;
	}

	/**
	 * Maps codes 0 to 5 onto LiveFeedType values. Any other code leaves the type unchanged. For
	 * example, setType(7) after setType(2) keeps LIVE_FEED_BOARD_ANNOUNCEMENT.
	 */
	public void setType(int a_type) {

		if (a_type == 0) {
			this.type = LiveFeedType.LIVE_FEED_BOARD_UNDEFINED;
		} else if (a_type == 1) {
			this.type = LiveFeedType.LIVE_FEED_BOARD_MSG;
		} else if (a_type == 2) {
			this.type = LiveFeedType.LIVE_FEED_BOARD_ANNOUNCEMENT;
		} else if (a_type == 3) {
			this.type = LiveFeedType.LIVE_FEED_BOARD_EVENT;
		} else if (a_type == 4) {
			this.type = LiveFeedType.LIVE_FEED_BOARD_OFFER;
		} else if (a_type == 5) {
			this.type = LiveFeedType.LIVE_FEED_GENERAL;
		}
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date a_date) {
		this.date = a_date;
	}

	/**
	 * Names are compared ignoring case, so "thumbnailUrl" also matches "thumbnailurl". Unknown
	 * names are ignored. Description is passed through as given, while title and thumbnail URL
	 * first go through Utils.safeConvertToString.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {

		if(a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("type"))
		{
			setType(Utils.safeConvertToInt(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("date"))
		{
			setDate(Utils.safeConvertToDateWSF(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("description"))
		{
			setDescription(a_value);
		}
		else if(a_fieldName.equalsIgnoreCase("title"))
		{
			setTitle(Utils.safeConvertToString(a_value));
		}
		else if(a_fieldName.equalsIgnoreCase("thumbnailUrl"))
		{
			setThumbnailurl(Utils.safeConvertToString(a_value));
		}
	}

	public LiveFeedBookingEntity getBookingFeed() {
		return m_bookingFeed;
	}

	public void setBookingFeed(LiveFeedBookingEntity a_bookingFeed) {
		this.m_bookingFeed = a_bookingFeed;
	}




}
