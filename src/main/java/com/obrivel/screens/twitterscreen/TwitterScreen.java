/*
 * Loads the tweets shown by the list screen. It builds the feed URL from the server variables,
 * reads the whole response as one JSON array, and turns its first entries into TweetEntity objects
 * kept in m_tweets. getEntities hands that list to the adapter. loadData returns false on any
 * failure and leaves the previous tweets in place.
 */
package com.obrivel.screens.twitterscreen;

import com.obrivel.MobApplication;
import com.obrivel.client.client;
import com.obrivel.entities.MobileAppInitData;
import com.obrivel.entities.TweetEntity;
import com.obrivel.kafkas.R;
import com.obrivel.screens.base.BaseCategoryAdapter;
import com.obrivel.screens.base.VerticalListScreen;
import com.obrivel.utils.Logger;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The latest tweets (at most getTweetCount()) of the app's Twitter user name or hashtag, read as
 * a JSON array of tweets from client.TWITTER_URL.
 */
public class TwitterScreen extends VerticalListScreen<TweetEntity> {

	private List<TweetEntity> m_tweets = new ArrayList<TweetEntity>();

	@Override
	protected boolean loadData() {
		try {
			MobileAppInitData l_vars = MobApplication.Instance().getDatasource().getServerVariables();
			String l_url = client.TWITTER_URL
					+ URLEncoder.encode(l_vars.getUserNameOrHashtag(), "UTF-8") + ".json";
			InputStream l_stream = new URL(l_url).openStream();
			JSONArray l_json;
			try {
				// The \\A delimiter makes the whole body a single token; an empty body has no
				// token and is read as an empty array.
				Scanner l_scanner = new Scanner(l_stream, "UTF-8").useDelimiter("\\A");
				l_json = new JSONArray(l_scanner.hasNext() ? l_scanner.next() : "[]");
			} finally {
				l_stream.close();
			}
			// The list is cleared only after the JSON has parsed, so a failed download or parse
			// keeps the earlier list.
			m_tweets.clear();
			// The list stops at whichever limit comes first; with 50 tweets in the array and a
			// tweet count of 20, only entries 0 to 19 are kept.
			for (int i = 0; i < l_json.length() && i < l_vars.getTweetCount(); i++) {
				TweetEntity l_tweet = new TweetEntity();
				l_tweet.setData(l_json.getJSONObject(i));
				m_tweets.add(l_tweet);
			}
			return true;
		} catch (Exception e) {
			Logger.Instance().error("TwitterScreen -> error loading the tweets", e);
			return false;
		}
	}

	@Override
	protected List<TweetEntity> getEntities() {
		return m_tweets;
	}

	@Override
	protected BaseCategoryAdapter<TweetEntity> getAdapter() {
		return new TweetsAdapter(this, R.layout.tweetlistcell, getEntities());
	}
}
