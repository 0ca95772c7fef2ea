/*
 * Shared named values for the app, kept as static fields of one class: mostly string keys, many
 * equal to their own field name, plus integer sizes and codes, theme asset names, file names and
 * two inline PNG images. The static final primitives and strings are compile-time constants, so
 * Java copies them into every class that reads them. A changed value therefore takes effect there
 * only once those classes are recompiled. Keys are plain strings, so writers and readers meet only
 * if both use the same value exactly, case included.
 */
package com.obrivel.utils;

public class Constants
{
    /**
     * Value is a camelCase string, not the upper-case field name. Any code that reads or writes
     * under this key must use this constant rather than retype it.
     */
    public static final String  IS_WHITE_LABEL = "isWhiteLabel";

    /**
     * Version string held as a plain literal; nothing here derives it, so it changes only by
     * editing this line.
     */
    public static final String	PLATFORM_VERSION = "2.6.6";

    /**
     * Most APP_ keys below carry their own field name as value. Renaming a field leaves stored
     * data reachable, but changing a value makes data already stored under the old string
     * unreachable.
     */
    public static final String	APP_EndUser_id = "APP_EndUser_id";
    /**
     * Unlike its neighbours, the value starts with App_, not APP_. String keys compare case
     * sensitively, so use this constant instead of spelling the key from the field name.
     */
    public static final String	APP_MapPoint_Id = "App_MapPoint_Id";
    public static final String	APP_VideoGallery_id = "APP_VideoGallery_id";
    public static final String	APP_Event_id = "APP_Event_id";
    public static final String	APP_Offer_id = "APP_Offer_id";
    public static final String	APP_Announcement_id = "APP_Announcement_id";
    public static final String	APP_Preferredlanguage = "APP_Preferredlanguage";
   public static final String  APP_Custom_page_id = "APP_Custom_page_id";
    public static final String	APP_Map_Current_Location = "APP_Map_Current_Location";
    public static final String	APP_Custom_page_menu_id = "APP_Custom_page_menu_id";
    public static final String	APP_UsefulContactEntry_id = "APP_UsefulContactEntry_id";
    public static final String	APP_External_Link = "APP_External_Link";
    public static final String	APP_External_Link_Title = "APP_External_Link_Title";
    public static final String	APP_ImageGallery_id = "APP_ImageGallery_id";
    public static final String	APP_ImageGallery_actItem = "APP_ImageGallery_actItem";
    public static final String	APP_BookableItem_id = "APP_BookableItem_id";
    public static final String	APP_InteriorMapPoint_Entity = "APP_InteriorMapPoint_Entity";
    public static final String	APP_InteriorMapLevel_Entity = "APP_InteriorMapLevel_Entity";
    public static final String	APP_MapPoint_Entity = "APP_MapPoint_Entity";
    public static final String	APP_PRODUCT_CATALOGUE_LIST_ID = "APP_PRODUCT_CATALOGUE_LIST_ID";
    public static final String	APP_PRODUCT_CATALOGUE_FAVORITE_LIST_KEY = "APP_PRODUCT_CATALOGUE_FAVORITE_LIST_KEY";
    public static final String	APP_UserBookingGroup_id = "APP_UserBookingGroup_id";
    public static final String  APP_Key_General_ids= "APP_Key_General_ids";
    public static final String  APP_Key_Events_ids = "APP_Key_Events_ids";
    public static final String  APP_Key_Offers_ids = "APP_Key_Offers_ids";
    public static final String  APP_Key_Announcements_ids = "APP_Key_Announcements_ids";
    public static final String  APP_External_Content = "APP_External_Content";
    /**
     * Value ends in _Id while the field ends in _ID, so the stored key is APP_External_Content_Id.
     */
    public static final String  APP_External_Content_ID = "APP_External_Content_Id";
    public static final String  APP_Key_Raised_From_Notification = "APP_Key_Raised_From_Notification";

    /**
     * Default text sizes, in whatever unit the code applying them uses, ordered small (11) <
     * default (12) < link (13) < big (14).
     */
    public static final int DEFAULT_FONT_SIZE = 12;
    public static final int DEFAULT_FONT_SIZE_SMALL = 11;
    public static final int DEFAULT_FONT_SIZE_BIG = 14;
    public static final int DEFAULT_FONT_SIZE_LINK = 13;
    public static final int FIXED_PAGE_SIZE = 10;
    public static final int DEFAULT_TOP_MARGIN = 10;
    public static final int DEFAULT_LIVE_FEED_BOTTOM_HEIGHT = 40;

    /**
     * Like the APP_ keys above, each of these six community values is identical to its field name.
     */
    public static final String	APP_LastCommunityPassword = "APP_LastCommunityPassword";
    public static final String	APP_LastCommunityUsername = "APP_LastCommunityUsername";
    public static final String	APP_LastCommunityUserAppId = "APP_LastCommunityUserAppId";
    public static final String	APP_CommunityRememberMe = "APP_CommunityRememberMe";
    public static final String  APP_CommunityShowWelcomeOnAutologin = "APP_CommunityShowWelcomeOnAutologin";
    public static final String  APP_CommunityHasShownWelcomeOnAutologin = "APP_CommunityHasShownWelcomeOnAutologin";

    /**
     * Only this IntegrationProvider key equals its field name. The five below hold 32-character
     * hex strings that cannot be rebuilt from their names and must be copied exactly.
     */
    public static final String	APP_IntegrationProvider_providerid = "APP_IntegrationProvider_providerid";
    public static final String	APP_IntegrationProvider_when = "1a531379be0d4854a93e88fbc2c6e867";
    public static final String	APP_IntegrationProvider_appid = "f06c00d0e391448f80d95aff6a3ca9d2";
    public static final String	APP_IntegrationProvider_providercode = "573e399627c24df19d33698951f22b38";
    public static final String	APP_IntegrationProvider_username = "bebc95be76884627b8e1819eeff9ac3d";
    public static final String	APP_IntegrationProvider_password = "5215e7bbe61c6c8fc50932030d3124bc";

    public static final String	APP_LastPreviewUsername = "APP_LastPreviewUsername";

    public static final int  DEVICE_NOTIFICATION_MAX_SEND_LIST_COUNT = 50;
    /**
     * The keys from here to USER_HAS_LOGED_OUT use lower-case or camelCase values that differ from
     * their field names, e.g. HOME_HAS_RUN is homeHasRun.
     */
    public static final String  DEVICE_NOTIFICATION_RED_KEY = "device_notifications_red_key";
    public static final String  DEVICE_NOTIFICATION_SEND_TO_SERVER_KEY = "device_notifications_send_to_server_key";
    public static final String  OTHER_USER_ID = "other_user_id";
    public static final String  DEVICE_NOTIFICATION_DELETED_KEY = "device_notifications_deleted_key";
    public static final String  DEVICE_NOTIFICATION_PREVIOUS_UNREAD_KEY = "device_notifications_previous_unread_key";
    public static final String  HOME_HAS_RUN = "homeHasRun";
    public static final String  USER_HAS_LOGED_OUT = "userHasLogedOut";

    public static final String UNIQUE_IDENTIFIER_KEY = "UNIQUE_IDENTIFIER_KEY";
    // community logon constants
    public static final String	SOCIAL_PROVIDER_TYPE = "socialProviderType";

    /**
     * Two distinct ints, 1 and 2; code that tells these two results apart by value needs them to
     * stay different.
     */
    public static final int CAMERA_RESULT_CODE = 1;
    public static final int GALLERY_RESULT_CODE = 2;

    public static final String USER_ID_EXT_PROVIDER = "useIdExternalProvider";

    // twitter constants
    public static final String	PREF_KEY_TOKEN = "oauth_token";
    /**
     * PREF_KEY_TOKEN and IEXTRA_OAUTH_TOKEN share the value oauth_token, so they name the same key
     * wherever both are used in one store.
     */
    public static final String	PREF_KEY_SECRET = "oauth_token_secret";
    public static final String  IEXTRA_OAUTH_VERIFIER = "oauth_verifier";
    public static final String  IEXTRA_OAUTH_TOKEN = "oauth_token";
    public static final String  IEXTRA_AUTH_URL = "auth_url";

    /**
     * Not final, so it is read at run time rather than copied into callers, and starts as
     * twitter_oauth until some code assigns it.
     */
    public static String		PREFERENCE_NAME	= "twitter_oauth";
    /**
     * Scheme oauth with host t4jsample; code matching a returned callback must compare against
     * this exact string.
     */
    public static final String	CALLBACK_URL	= "oauth://t4jsample";
    /**
     * CONSUMER_KEY and CONSUMER_SECRET are also non-final statics: a read before any assignment
     * returns the literal shown, and a later assignment is seen by every later reader.
     */
    public static String		CONSUMER_KEY	= "YOUR_TWITTER_CONSUMER_KEY";
    public static String		CONSUMER_SECRET	= "YOUR_TWITTER_CONSUMER_SECRET";

    // error code for a failed app version check
    public static final int APP_Version_Check_Error = -100;

    public static final int ASYNC_TASK_TIME = 100;

    // demo URL
    public static final String DEMO_API_KEY = "YOUR_DEMO_API_KEY";
    public static final String DEMO_QUERY_PARAM = "jdm";

    // Theme constants
    public static final String THEME_BODY_ALBUM = "body_album";
    /**
     * Theme keys pair a base name with a _hover or _active variant. The value string, not the
     * field name, is what gets matched, e.g. THEME_BODY_ALBUM_HOVER is body_album_hover.
     */
    public static final String THEME_BODY_ALBUM_HOVER = "body_album_hover";
    public static final String THEME_BODY_ARROW_MORE = "body_arrow_more";
    public static final String THEME_BODY_CHECK = "body_check";
    public static final String THEME_BODY_DEFAULT_PROFILE_IMG = "body_default_profile_img";
    public static final String THEME_BODY_MSG_BOX = "body_msg_box";
    public static final String THEME_BODY_NEWS_DATE_BACK = "body_news_date_back";
    public static final String THEME_BODY_NEWS_TITLE_BACK = "body_news_title_back";
    public static final String THEME_BODY_PROFILE_IMG_FRAME = "body_profile_img_frame";
    public static final String THEME_BODY_TABLE_EVEN_ROW = "body_table_even_row";
    public static final String THEME_BODY_TABLE_ODD_ROW = "body_table_odd_row";
    public static final String THEME_BODY_TABLE_ROW_HOVER = "body_table_row_hover";
    public static final String THEME_BODY_TAB_MENU_LEFT = "body_tab_menu_left";
    public static final String THEME_BODY_TAB_MENU_LEFT_HOVER = "body_tab_menu_left_hover";
    public static final String THEME_BODY_TAB_MENU_RIGHT = "body_tab_menu_right";
    public static final String THEME_BODY_TAB_MENU_RIGHT_HOVER = "body_tab_menu_right_hover";
    public static final String THEME_BODY_UNCHECK = "body_uncheck";

    /**
     * Booking calendar cells have availability keys (available, part available, not available) and
     * colour keys (green, orange, red) as separate entries.
     */
    public static final String THEME_BOOKING_CALENDAR_CELL_AVAILABLE = "booking_calendar_cell_available";
    public static final String THEME_BOOKING_CALENDAR_CELL_GREEN = "booking_calendar_cell_green";
    public static final String THEME_BOOKING_CALENDAR_CELL_HEADER = "booking_calendar_cell_header";
    public static final String THEME_BOOKING_CALENDAR_CELL_NOT_AVAILABLE = "booking_calendar_cell_not_available";
    public static final String THEME_BOOKING_CALENDAR_CELL_ORANGE = "booking_calendar_cell_orange";
    public static final String THEME_BOOKING_CALENDAR_CELL_PART_AVAILABLE = "booking_calendar_cell_part_available";
    public static final String THEME_BOOKING_CALENDAR_CELL_RED = "booking_calendar_cell_red";
    public static final String THEME_BOOKING_DATE_SCROOLER_BACK = "booking_date_scrooler_back";
    public static final String THEME_BOOKING_ITEMS_BACK = "booking_items_back";
    public static final String THEME_BOOKING_MONTH_EMPTY = "booking_month_empty";
    public static final String THEME_BOOKING_THREE_LINE_TABLE = "booking_three_line_table";
    public static final String THEME_BOOKING_WEEK_EMPTY = "booking_week_empty";

    public static final String THEME_BUTTON_CIRCLE = "button_circle";
    public static final String THEME_BUTTON_CIRCLE_HOVER = "button_circle_hover";
    public static final String THEME_BUTTON_LARGE = "button_large";
    public static final String THEME_BUTTON_LARGE_HOVER = "button_large_hover";
    public static final String THEME_BUTTON_MEDIUM = "button_medium";
    public static final String THEME_BUTTON_MEDIUM_HOVER = "button_medium_hover";
    public static final String THEME_BUTTON_SMALL = "button_small";
    public static final String THEME_BUTTON_SMALL_HOVER = "button_small_hover";
    public static final String THEME_BUTTON_SQUARE = "button_square";
    public static final String THEME_BUTTON_SQUARE_HOVER = "button_square_hover";
    public static final String THEME_BUTTON_TABBAR = "button_tabbar";
    public static final String THEME_BUTTON_TABBAR_ACTIVE = "button_tabbar_active";
    public static final String THEME_BUTTON_TABBAR_HOVER = "button_tabbar_hover";
    public static final String THEME_BUTTON_X_LARGE = "button_x_large";
    public static final String THEME_BUTTON_X_LARGE_HOVER = "button_x_large_hover";

    /**
     * Live widget buttons come in down and right variants, each with hide and show plus hover
     * states. Right-show adds a with_messages pair, giving ten keys in all.
     */
    public static final String THEME_BUTTON_LIVE_DOWN_HIDE = "button_live_down_hide";
    public static final String THEME_BUTTON_LIVE_DOWN_HIDE_HOVER = "button_live_down_hide_hover";
    public static final String THEME_BUTTON_LIVE_DOWN_SHOW = "button_live_down_show";
    public static final String THEME_BUTTON_LIVE_DOWN_SHOW_HOVER = "button_live_down_show_hover";
    public static final String THEME_BUTTON_LIVE_RIGHT_HIDE = "button_live_right_hide";
    public static final String THEME_BUTTON_LIVE_RIGHT_HIDE_HOVER = "button_live_right_hide_hover";
    public static final String THEME_BUTTON_LIVE_RIGHT_SHOW = "button_live_right_show";
    public static final String THEME_BUTTON_LIVE_RIGHT_SHOW_HOVER = "button_live_right_show_hover";
    public static final String THEME_BUTTON_LIVE_RIGHT_SHOW_WITH_MESSAGES = "button_live_right_show_with_messages";
    public static final String THEME_BUTTON_LIVE_RIGHT_SHOW_WITH_MESSAGES_HOVER = "button_live_right_show_with_messages_hover";

    public static final String THEME_LIVE_DOWN_WIDGET_BACKGROUND = "live_down_widget_background";
    /**
     * Value is notifications_separator, with no live_ prefix and spelled differently from the
     * field, so the asset is looked up under that exact name.
     */
    public static final String THEME_LIVE_NOTIFICATIONS_SEPERATOR = "notifications_separator";
    public static final String THEME_LIVE_RIGHT_WIDGET_BACKGROUND = "live_right_widget_background";

    public static final String THEME_ICON_ADDRESS = "icon_address";
    public static final String THEME_ICON_ARROW_LEFT = "icon_arrow_left";
    public static final String THEME_ICON_ARROW_RIGHT = "icon_arrow_right";
    public static final String THEME_ICON_BACK = "icon_back";
    public static final String THEME_ICON_BOOK = "icon_book";
    public static final String THEME_ICON_CALENDAR = "icon_calendar";
    public static final String THEME_ICON_DECREASE = "icon_decrease";
    /**
     * Field names are singular, but the values are icon_favorites and icon_favorites_selected.
     */
    public static final String THEME_ICON_FAVORITE = "icon_favorites";
    public static final String THEME_ICON_FAVORITE_SELECTED = "icon_favorites_selected";
    public static final String THEME_ICON_FILTER = "icon_filter";
    public static final String THEME_ICON_FILTER_SELECTED = "icon_filter_selected";
    public static final String THEME_ICON_INCREASE = "icon_increase";
    public static final String THEME_ICON_LIST = "icon_list";
    public static final String THEME_ICON_MAIL = "icon_mail";
    public static final String THEME_ICON_MAP = "icon_map";
    public static final String THEME_ICON_MAP_ALPHABET = "icon_map_alphabet";
    public static final String THEME_ICON_MAP_DRIVE_ME = "icon_map_drive_me";
    public static final String THEME_ICON_MAP_FULL_SCREEN = "icon_map_full_screen";
    public static final String THEME_ICON_MAP_HOME = "icon_map_home";
    public static final String THEME_ICON_MAP_LABEL = "icon_map_label";
    public static final String THEME_ICON_MAP_LEVEL = "icon_map_level";
    public static final String THEME_ICON_MAP_SELECTED_POINT = "icon_map_selected_point";
    public static final String THEME_ICON_MAP_USER_POSITION = "icon_map_user_position";
    public static final String THEME_ICON_NEW_PM = "icon_new_pm";
    public static final String THEME_ICON_NO_PM = "icon_no_pm";
    public static final String THEME_ICON_OFFLINE_OFFPREMISE = "icon_offline_offpremise";
    public static final String THEME_ICON_OFFLINE_ONPREMISE = "icon_offline_onpremise";
    public static final String THEME_ICON_ONLINE_OFFPREMISE = "icon_online_offpremise";
    public static final String THEME_ICON_ONLINE_ONPREMISE = "icon_online_onpremise";
    /**
     * The PD icon keys map to shorter values: icon_has_notes, icon_is_fav, icon_no_fav and
     * icon_no_notes.
     */
    public static final String THEME_ICON_PD_HAS_NOTES = "icon_has_notes";
    public static final String THEME_ICON_PD_IS_FAVORITE = "icon_is_fav";
    public static final String THEME_ICON_PD_NO_FAVORITE = "icon_no_fav";
    public static final String THEME_ICON_PD_NO_NOTES = "icon_no_notes";
    public static final String THEME_ICON_PHONE = "icon_phone";
    public static final String THEME_ICON_SHARE = "icon_share";
    public static final String THEME_ICON_TWITTER = "icon_twitter";
    public static final String THEME_ICON_UNREAD_PM = "icon_unread_pm";
    public static final String THEME_ICON_URL = "icon_url";

    public static final String THEME_LINE_DOTTED = "line_dotted";
    public static final String THEME_LINE_HORIZONTAL_GRID = "line_horizontal_grid";
    public static final String THEME_LINE_MENU = "line_menu";
    public static final String THEME_LINE_MENU_HOVER = "line_menu_hover";
    public static final String THEME_LINE_MENU_ICONS_HOVER = "line_menu_icons_hover";
    public static final String THEME_LINE_MSG_MINE = "line_msg_mine";
    public static final String THEME_LINE_MSG_OTHER = "line_msg_other";
    public static final String THEME_LINE_VERTICAL_GRID = "line_vertical_grid";

    public static final String THEME_ARROW_LINK = "arrow_link";

    public static final String THEME_MAIN_BODY_BACKGROUND = "main_body_background";
    public static final String THEME_MAIN_BODY_LEFT = "main_body_left";
    public static final String THEME_MAIN_BODY_RIGHT = "main_body_right";

    public static final String THEME_MAP_DETAIL_DOWN = "map_detail_down";
    public static final String THEME_MAP_DETAIL_UP = "map_detail_up";
    public static final String THEME_MAP_LIST_HEADER_BACK = "map_list_header_back";
    public static final String THEME_MAP_SMALL = "map_small";
    public static final String THEME_MAP_SMALL_HOVER = "map_small_hover";
    /**
     * Same value as THEME_BODY_NEWS_DATE_BACK, so both fields resolve to one theme entry.
     */
    public static final String THEME_MAP_SORTING_HEADER_BACK = "body_news_date_back";

    public static final String THEME_NAVBAR_BACKGROUND = "navbar_background";
    public static final String THEME_NAVBAR_SHADOW = "navbar_shadow";

    /**
     * Format pattern, not a finished key: String.format(THEME_TABBAR_ICON_PREFIX, "home") gives
     * tab_icon_home, one key per filled-in name.
     */
    public static final String THEME_TABBAR_ICON_PREFIX = "tab_icon_%s";
    public static final String THEME_TABBAR_SHADOW = "tabbar_shadow";

    public static final String THEME_HOMESCREEN_ONLINE = "homescreen_online";
    public static final String THEME_HOMESCREEN_SHADOW = "homescreen_shadow";

    public static final String HAS_CURRUPTED_ONCE = "hascurruptedonce";

    /**
     * Database file name including its .sqlite extension.
     */
    public static final String USER_ACSTIONS_DB_NAME = "user_actions_db.sqlite";

    /**
     * Archive file name for offline data; a file already saved under this name is found again only
     * while the value stays the same.
     */
    public static final String ZIP_FILE_NAME = "obrivel_offline_data.zip";
    public static final String CAMERA_POSITION = "cameraPosition";

    /**
     * Inline image as a data URI: base64 PNG data after the data:image/png;base64, prefix, split
     * over concatenated literals. The embedded newline characters are part of the value, so a
     * consumer must accept line-wrapped base64.
     */
    public static final String IMAGE_DATA_ARROW_DARK = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAMAAAC6V+0/AAAAA3NCSVQICAjb4U/gAAAAeFBMVEUA\n" +
            "AAAAAAAAAAAAAAD///8AAAAAAAD////X19cGBgYAAAAAAAD////09PSmpqYAAAAAAAD////////1\n" +
            "9fWkpKQAAAAAAAD///////+hoaEAAAD////V1dX////4+Piampr////5+fmfn58AAACioqIAAAAA\n" +
            "AAAAAABE+DqSAAAAKHRSTlMAAAAAAQAAPG0rAACF/70lAB+4/7kAABKzsysBBrb/tbX/uSezLAAA\n" +
            "64pniQAAAGNJREFUGJVjYKACYGQCEcxogiwgkpUNTS07BycDAxc3qiAPLx8/A4MAqqigkLAIUFQU\n" +
            "SUiMgUFcQlhSCs0maQYZWTl5fgxBBUUlZRQxsHYVVTQnQS1SI+wkLI7H6k2sAUI2AAC17wSOqgzo\n" +
            "3AAAAABJRU5ErkJggg==";



    /**
     * Light counterpart of IMAGE_DATA_ARROW_DARK, built the same way with embedded newlines.
     */
    public static final String IMAGE_DATA_ARROW_LIGHT = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAMAAAC6V+0/AAAAA3NCSVQICAjb4U/gAAAAM1BMVEUA\n" +
            "AAAAAAAzMzNJSUn///8zMzMyMjJVVVX///8AAAA0NDQzMzNdXV3///9UVFT///////8q/oLjAAAA\n" +
            "EXRSTlMAAJbRWLr/3FYAt6/VUt5ZWZIr0IsAAAA3SURBVBiVY2CgKWDEEGFiZsEUZWVj50AX5WTg\n" +
            "IkGUm42HlwFTkI+fsHbsRmJzEnbHM2DzJjUBAB0YAVunSfpTAAAAAElFTkSuQmCC";

    /**
     * String forms of the two booleans. Boolean.parseBoolean reads them back as true and false,
     * ignoring case.
     */
    public static final String TRUE = "true";
    public static final String FALSE = "false";

    /**
     * Values mix upper-case and camelCase styles; each is matched exactly as written.
     */
    public static final String	UNZIPPED_IN_THE_APP_BELLY			= "UNZIPPED_IN_THE_APP_BELLY";
    public static final String	OFFLINE_CONTENT_EXISTS				= "offlineContentExists";
    public static final String	DOWNLOADING_OFFLINE_CONTENT			= "downloadingOfflineContent";

    /**
     * The stored key is listViewIndex, not the field name.
     */
    public static final String CATALOG_STATE = "listViewIndex";

    public static final String LIVE_FEED_SELECTED_BOOKING = "live_feed_selected_booking";

}
