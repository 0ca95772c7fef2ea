/*
 * Builds a displayable tweet from its JSON object. setData reads text, id_str and created_at, then
 * takes the first photo URL from extended_entities and the author's name, screen name and avatar
 * from user. setText turns the text into a SpannableString with coloured hashtags and mentions.
 * setDate replaces the raw timestamp with a short relative age. xSetFields is empty, so this
 * object is filled only through setData or its setters.
 */
package com.obrivel.entities;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.obrivel.utils.Logger;
import com.obrivel.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TweetEntity extends XmlClass {
	private static final long serialVersionUID = -2706821778419760070L;

	/**
	 * Stays null until setText runs, for example when setData receives null.
	 */
	private SpannableString m_text;
	private String m_imageUrl = "";
	private String m_userName = "";
	private String m_screenName = "";
	private String m_userAvatarUrl = "";
	private String m_date = "";
	private String m_stringId = "";

	public SpannableString getText() {
		return m_text;
	}

	// Colours hashtags and mentions blue.
	public void setText(String a_text) {
		SpannableString l_hashtagText = new SpannableString(a_text);

		// Matches # or @ followed by letters, digits, underscores or hyphens. In "Hi @bob #fun!"
		// it colours "@bob" and "#fun" but not the "!".
		Pattern l_pattern = Pattern.compile("#([A-Za-z0-9_-]+)|@([A-Za-z0-9_-]+)");
		Matcher l_matcher = l_pattern.matcher(l_hashtagText);
		while (l_matcher.find()) {
			// Each span covers the whole match, including the leading # or @ sign.
			l_hashtagText.setSpan(new ForegroundColorSpan(Color.BLUE), l_matcher.start(), l_matcher.end(),
					0);
		}

		m_text = l_hashtagText;
	}

	public String getImageUrl() {
		return m_imageUrl;
	}

	public void setImageUrl(String a_imageUrl) {
		this.m_imageUrl = a_imageUrl;
	}

	public String getUserName() {
		return m_userName;
	}

	public void setUserName(String a_userName) {
		this.m_userName = a_userName;
	}

	public String getUserAvatarUrl() {
		return m_userAvatarUrl;
	}

	public void setUserAvatarUrl(String a_userAvatarUrl) {
		this.m_userAvatarUrl = a_userAvatarUrl;
	}

	public String getDate() {
		return m_date;
	}

	public void setDate(String a_date) {
		m_date = formatDate(a_date);
	}

	public String getStringId() {
		return m_stringId;
	}

	public void setStringId(String a_stringId) {
		m_stringId = a_stringId;
	}

	/**
	 * The steps run in order inside one try block. If, say, "created_at" is missing, getString
	 * throws JSONException, the error is logged, and the image and user data are never read.
	 * Fields set before the failure keep their new values. A null argument leaves the object
	 * untouched.
	 */
	public void setData(JSONObject a_rootObj) {
		if (a_rootObj != null) {
			try {
				setText(a_rootObj.getString("text"));
				setStringId(a_rootObj.getString("id_str"));
				setDate(a_rootObj.getString("created_at"));

				isolateImageUrl(a_rootObj);
				isolateUserData(a_rootObj);
				
			} catch (Exception e) {
				Logger.Instance().error("Error @ TweetEntity @ setData", e);
			}
		}
	}
	
	// Takes the URL of the first attached photo, if any.
	private void isolateImageUrl(JSONObject a_obj) throws JSONException {
		// isNull is true both for an absent key and for a JSON null, so tweets without media skip
		// this block and keep m_imageUrl as "".
		if (a_obj.isNull("extended_entities") == false) {
			JSONObject l_extEntitiesObj = new JSONObject();
			l_extEntitiesObj = a_obj.getJSONObject("extended_entities");
			if (l_extEntitiesObj.isNull("media") == false) {
				JSONArray l_mediaArray = new JSONArray();
				l_mediaArray = l_extEntitiesObj.getJSONArray("media");

				// Only entries whose type is "photo" qualify. The break keeps the first one, so a
				// later photo never replaces it.
				for (int j = 0; j < l_mediaArray.length(); j++) {
					JSONObject l_finalObj = new JSONObject();
					l_finalObj = l_mediaArray.getJSONObject(j);
					if ((l_finalObj.getString("type")).equalsIgnoreCase("photo")) {
						setImageUrl(l_finalObj.getString("media_url"));
						break;
					}
				}
			}
		}
	}
	
	private void isolateUserData(JSONObject a_obj) throws JSONException {
		if (a_obj.isNull("user") == false) {
			JSONObject l_userObj = new JSONObject();
			l_userObj = a_obj.getJSONObject("user");
			setUserAvatarUrl(l_userObj.getString("profile_image_url"));
			setUserName(l_userObj.getString("name"));
			// The screen name is stored with an "@" prefix, so "bob" becomes "@bob".
			setScreenName("@" + l_userObj.getString("screen_name"));
		}
	}

	// Relative age ("5h", "3m", "12s") within a day, otherwise the date.
	private String formatDate(String a_givenString) {

		String l_exit;
		Calendar l_now = Calendar.getInstance();
		Date l_nowDate = l_now.getTime();
		// The timestamp is parsed with the pattern "EEE MMM dd HH:mm:ss ZZZZ yyyy", and the age is
		// measured against the device clock.
		Date l_tweetDate = Utils.safeConvertToDate(a_givenString, "EEE MMM dd HH:mm:ss ZZZZ yyyy");

		long diffInMillisec = l_nowDate.getTime() - l_tweetDate.getTime();

		long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillisec);
		long diffInHours;
		long diffInHoursTemp;
		// Gives the minutes within the current hour. For 7500 seconds that is 125 − 2·60 = 5.
		long diffInMin = TimeUnit.SECONDS.toMinutes(diffInSec) - TimeUnit.SECONDS.toHours(diffInSec) * 60;
		long diffInDays = TimeUnit.SECONDS.toDays(diffInSec);

		// Anything 86400 seconds old or more shows its calendar date in dd/MM/yyyy form instead of
		// an age.
		if (diffInDays != 0) {
			l_exit = Utils.dateToString(l_tweetDate, "dd/MM/yyyy");
		} else {
			diffInHoursTemp = TimeUnit.SECONDS.toHours(diffInSec);
			// This branch runs only when diffInDays is 0, so the subtraction leaves the hour count
			// unchanged. For example, 7500 seconds gives "2h".
			diffInHours = diffInHoursTemp - (diffInDays * 24);
			if (diffInHours != 0) {
				l_exit = Utils.safeConvertToString(diffInHours) + "h";
			} else {
				// With zero whole hours, a tweet 45 seconds old has 0 minutes and falls through to
				// the seconds branch, giving "45s".
				if (diffInMin != 0) {
					l_exit = Utils.safeConvertToString(diffInMin) + "m";
				} else {
					// A timestamp slightly ahead of the device clock gives negative seconds, which
					// are shown as "0s".
					if (diffInSec >= 0) {
						l_exit = Utils.safeConvertToString(diffInSec) + "s";
					} else {
						l_exit = "0s";
					}
				}
			}
		}

		return l_exit;

	}

	// Not applicable.
	@Override
	public int getId() {
		return 0;
	}

	@Override
	public void setId(int a_id) {
	}

	/**
	 * Empty body: no XML field reaches this object, so its data comes only through setData.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
	}

	public String getScreenName() {
		return m_screenName;
	}

	public void setScreenName(String a_screenName) {
		this.m_screenName = a_screenName;
	}
}
