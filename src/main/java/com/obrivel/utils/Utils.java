/*
 * Groups static helpers for the whole app, and most of them turn null or bad input into a default
 * instead of throwing. Conversions and date parsing feed the detail-view builders, which hide any
 * text or image view left empty. Navigation helpers wrap intents and the app's page history
 * through MobApplication. Downloads write through a temporary file and zips are unpacked under a
 * path check, both sharing copyToFile for the byte copy.
 */
package com.obrivel.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivel.MobApplication;
import com.obrivel.entities.Announcement;
import com.obrivel.entities.Event;
import com.obrivel.entities.Offer;
import com.obrivel.kafkas.R;
import com.obrivel.screens.misc.GlobalWebBrowser;
import com.obrivel.urlimageviewhelper.UrlImageViewHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Static helpers shared by the whole app: conversions, dates, small UI and navigation helpers,
 * downloads and unzipping.
 */
public class Utils {

    /**
     * Date format of the web service. A bare date, without the time part, is accepted too.
     */
    private static final String WSF_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * This pattern is tried after the date-time one fails.
     */
    private static final String WSF_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Opaque black in ARGB: alpha FF, colour 000000.
     */
    private static final int DEFAULT_COLOR = 0xFF000000;

    /**
     * One shared instance, so quick repeated calls still get different numbers.
     */
    private static final Random m_random = new Random();

    private Utils() {
    }

    // <editor-fold defaultstate="collapsed" desc="Conversions">

    /**
     * Numbers are truncated to int; text is parsed after trimming. Null or anything that does not
     * parse gives 0.
     */
    public static int safeConvertToInt(Object a_value) {
        if (a_value == null) {
            return 0;
        }
        if (a_value instanceof Number) {
            // Truncation goes toward zero: 3.9 gives 3 and -3.9 gives -3; a Long beyond the int
            // range wraps.
            return ((Number) a_value).intValue();
        }
        try {
            // "  42 " gives 42, but "4.2" and "" give 0.
            return Integer.parseInt(a_value.toString().trim());
        }
        catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Never null: null gives "", anything else its toString().
     */
    public static String safeConvertToString(Object a_value) {
        if (a_value == null) {
            return "";
        }
        String l_exit = a_value.toString();
        // A toString() override can return null, and this keeps the never-null promise.
        return (l_exit == null) ? "" : l_exit;
    }

    /**
     * "true" and "1" (case and surrounding blanks ignored) give true, anything else false.
     */
    public static boolean safeConvertToBoolean(String a_value) {
        if (a_value == null) {
            return false;
        }
        String l_value = a_value.trim();
        // "TRUE" and " 1 " are true; "yes", "2" and "" are false.
        return l_value.equalsIgnoreCase("true") || l_value.equals("1");
    }

    /**
     * Null or text that does not parse gives 0.
     */
    public static double safeConvertToDouble(String a_value) {
        if (a_value == null) {
            return 0;
        }
        try {
            // Double.parseDouble accepts forms such as "1e3" (1000.0) and "NaN".
            return Double.parseDouble(a_value.trim());
        }
        catch (Exception ex) {
            return 0;
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Dates">

    /**
     * Parses a web-service date ("yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd") in the local time zone.
     * Throws when the text is null or matches neither form.
     */
    public static Date stringToDateWSF(String a_value) throws ParseException {
        if (a_value == null) {
            throw new ParseException("Null date string", 0);
        }
        String l_value = a_value.trim();
        try {
            // The longer pattern must come first: parsing ignores trailing text, so
            // "2014-01-05T10:30:00" would match the bare pattern and lose its time.
            return parseDate(l_value, WSF_DATE_TIME_FORMAT);
        }
        catch (ParseException ex) {
            // If this one fails too, its ParseException reaches the caller.
            return parseDate(l_value, WSF_DATE_FORMAT);
        }
    }

    /**
     * Same as stringToDateWSF, but gives null instead of throwing.
     */
    public static Date safeConvertToDateWSF(String a_value) {
        try {
            return stringToDateWSF(a_value);
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Parses with the given SimpleDateFormat pattern (English names, e.g. Twitter's dates). Gives
     * null when the text does not parse.
     */
    public static Date safeConvertToDate(String a_value, String a_pattern) {
        if (a_value == null || a_pattern == null) {
            return null;
        }
        try {
            return parseDate(a_value.trim(), a_pattern);
        }
        catch (Exception ex) {
            Logger.Instance().warning("Could not parse date '" + a_value + "' with pattern " + a_pattern);
            return null;
        }
    }

    /**
     * Formats with the given SimpleDateFormat pattern in the default locale; a null date gives "".
     */
    public static String dateToString(Date a_date, String a_pattern) {
        if (a_date == null) {
            return "";
        }
        // A new formatter each call, since SimpleDateFormat instances must not be shared across
        // threads; this uses the device locale, unlike parseDate.
        return new SimpleDateFormat(a_pattern, Locale.getDefault()).format(a_date);
    }

    /**
     * The date alone, in the device's short date format; a null date gives "".
     */
    public static String dateToString(Context a_context, Date a_date) {
        if (a_date == null) {
            return "";
        }
        return android.text.format.DateFormat.getDateFormat(a_context).format(a_date);
    }

    /**
     * The date and time, in the device's short date and time formats; a null date gives "".
     */
    public static String dateTimeToString(Context a_context, Date a_date) {
        if (a_date == null) {
            return "";
        }
        return android.text.format.DateFormat.getDateFormat(a_context).format(a_date) + " "
                + android.text.format.DateFormat.getTimeFormat(a_context).format(a_date);
    }

    /**
     * The date alone, in the device's medium date format (e.g. "Jan 5, 2014"); a null date gives "".
     */
    public static String dateToMediumString(Context a_context, Date a_date) {
        if (a_date == null) {
            return "";
        }
        java.text.DateFormat l_format = android.text.format.DateFormat.getMediumDateFormat(a_context);
        return l_format.format(a_date);
    }

    public static Date addDays(Date a_date, int a_days) {
        Calendar l_calendar = Calendar.getInstance();
        l_calendar.setTime(a_date);
        // This adds calendar days in the local time zone, rolling months and years; Jan 30 plus 2
        // is Feb 1, and the clock time stays across a daylight-saving change.
        l_calendar.add(Calendar.DAY_OF_MONTH, a_days);
        return l_calendar.getTime();
    }

    public static Date addHours(Date a_date, int a_hours) {
        Calendar l_calendar = Calendar.getInstance();
        l_calendar.setTime(a_date);
        // Hours roll over into the next or previous day, so 23:00 plus 2 is 01:00 of the next day.
        l_calendar.add(Calendar.HOUR_OF_DAY, a_hours);
        return l_calendar.getTime();
    }

    /**
     * The same day at 00:00:00.000.
     */
    public static Date trimTime(Date a_date) {
        Calendar l_calendar = Calendar.getInstance();
        l_calendar.setTime(a_date);
        // HOUR_OF_DAY is used so AM/PM plays no part; 15:42:10.500 becomes 00:00:00.000 of the
        // same day.
        l_calendar.set(Calendar.HOUR_OF_DAY, 0);
        l_calendar.set(Calendar.MINUTE, 0);
        l_calendar.set(Calendar.SECOND, 0);
        l_calendar.set(Calendar.MILLISECOND, 0);
        return l_calendar.getTime();
    }

    /**
     * The same hour with minutes, seconds and milliseconds set to 0.
     */
    public static Date trimMinutes(Date a_date) {
        Calendar l_calendar = Calendar.getInstance();
        l_calendar.setTime(a_date);
        l_calendar.set(Calendar.MINUTE, 0);
        l_calendar.set(Calendar.SECOND, 0);
        l_calendar.set(Calendar.MILLISECOND, 0);
        return l_calendar.getTime();
    }

    private static Date parseDate(String a_value, String a_pattern) throws ParseException {
        // Locale.US keeps month and day names and digits the same on every device.
        SimpleDateFormat l_format = new SimpleDateFormat(a_pattern, Locale.US);
        // Non-lenient parsing rejects "2014-13-40" instead of rolling it into a later date.
        l_format.setLenient(false);
        return l_format.parse(a_value);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="UI">

    /**
     * Colour from "AARRGGBB" (or "RRGGBB", taken as opaque), hex without '#'. Anything else gives
     * opaque black.
     */
    public static int getARGBColorFromString(String a_color) {
        if (a_color == null) {
            return DEFAULT_COLOR;
        }
        String l_color = a_color.trim();
        // A leading '#' is stripped as well, so "#FF8800" works.
        if (l_color.startsWith("#")) {
            l_color = l_color.substring(1);
        }
        try {
            if (l_color.length() == 8) {
                // Parsed as long because values with alpha 80 or more overflow int; "80FF0000" is
                // 2164195328, and the cast keeps the same 32 bits as ARGB.
                return (int) Long.parseLong(l_color, 16);
            }
            if (l_color.length() == 6) {
                // Six digits get full alpha; "FF8800" gives 0xFFFF8800.
                return 0xFF000000 | Integer.parseInt(l_color, 16);
            }
        }
        catch (NumberFormatException ex) {
            // falls through to the default colour
        }
        // Lengths other than 6 or 8, and non-hex digits, end here.
        Logger.Instance().warning("Invalid colour string '" + a_color + "', using black");
        return DEFAULT_COLOR;
    }

    public static int convertDPToPixels(Context a_context, int a_dp) {
        float l_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a_dp,
                a_context.getResources().getDisplayMetrics());
        // This rounds to the nearest pixel; at density 1.5, 10 dp gives 15 px and 3 dp gives 4.5,
        // rounded to 5.
        return Math.round(l_pixels);
    }

    /**
     * Lets the view take clicks and focus, so a row or cell reacts like a button.
     */
    public static void makeClickable(Context a_context, View a_view) {
        if (a_view == null) {
            return;
        }
        a_view.setClickable(true);
        a_view.setFocusable(true);
    }

    /**
     * Fills a view inflated from layout announcementdetail: title, publish date, image and
     * description.
     */
    public static void fixAnnouncementDetail(Activity a_activity, View a_view, Announcement a_announcement) {
        if (a_view == null || a_announcement == null) {
            Logger.Instance().warning("fixAnnouncementDetail: no view or no announcement to show");
            return;
        }
        // Each part goes through setDetailText or setDetailImage, which hide their view when the
        // value is empty.
        setDetailText(a_view, R.id.DetailTitle, a_announcement.getTitle());
        setDetailText(a_view, R.id.DetailDate, dateToMediumString(a_activity, a_announcement.getLastpublishdate()));
        setDetailImage(a_view, R.id.DetailImage, a_announcement.getImageUrl());
        setDetailText(a_view, R.id.DetailDescription, a_announcement.getDescription());
    }

    /**
     * Fills a view inflated from layout offerdetail with an event: title, dates ("from - to" when
     * they differ), location, image and description.
     */
    public static void fixEventDetail(Activity a_activity, View a_view, Event a_event) {
        if (a_view == null || a_event == null) {
            Logger.Instance().warning("fixEventDetail: no view or no event to show");
            return;
        }
        String l_dateText = dateTimeToString(a_activity, a_event.getDatefrom());
        // Both ends must be set and differ; otherwise only the start is shown, and with no start
        // the date view is hidden.
        if (a_event.getDatefrom() != null && a_event.getDateto() != null
                && !a_event.getDatefrom().equals(a_event.getDateto())) {
            // Start and end are joined by two spaces, a dash and two spaces, and each carries date
            // and time.
            l_dateText += "  -  " + dateTimeToString(a_activity, a_event.getDateto());
        }
        setDetailText(a_view, R.id.DetailTitle, a_event.getTitle());
        setDetailText(a_view, R.id.DetailDate, l_dateText);
        setDetailText(a_view, R.id.DetailInfo, a_event.getLocation());
        setDetailImage(a_view, R.id.DetailImage, a_event.getImage());
        setDetailText(a_view, R.id.DetailDescription, a_event.getDescription());
    }

    /**
     * Fills a view inflated from layout offerdetail with an offer: title, active dates ("from -
     * to" when they differ), code, image and description.
     */
    public static void fixOfferDetail(Activity a_activity, View a_view, Offer a_offer) {
        if (a_view == null || a_offer == null) {
            Logger.Instance().warning("fixOfferDetail: no view or no offer to show");
            return;
        }
        // Offers show dates without times, unlike events.
        String l_dateText = dateToString(a_activity, a_offer.getActivefrom());
        if (a_offer.getActivefrom() != null && a_offer.getActiveto() != null
                && !a_offer.getActivefrom().equals(a_offer.getActiveto())) {
            l_dateText += " - " + dateToString(a_activity, a_offer.getActiveto());
        }
        setDetailText(a_view, R.id.DetailTitle, a_offer.getTitle());
        setDetailText(a_view, R.id.DetailDate, l_dateText);
        setDetailText(a_view, R.id.DetailInfo, a_offer.getCode());
        setDetailImage(a_view, R.id.DetailImage, a_offer.getImage());
        setDetailText(a_view, R.id.DetailDescription, a_offer.getDescription());
    }

    /**
     * Lower-case file name of the URL's last path segment, without its extension; "" for null.
     * E.g. "http://host/icons/Shop.PNG?v=2" gives "shop".
     */
    public static String getImageNameFromUrl(String a_url) {
        String l_name = getFileNameFromUrl(a_url);
        // Only the last dot is cut, so "archive.tar.gz" gives "archive.tar"; a name without a dot
        // stays whole.
        int l_dot = l_name.lastIndexOf('.');
        if (l_dot >= 0) {
            l_name = l_name.substring(0, l_dot);
        }
        // Locale.US keeps lower-casing the same on every device, which matters for letters such as
        // 'I'.
        return l_name.toLowerCase(Locale.US);
    }

    /**
     * Id of the bundled drawable with that name, or 0 when there is none.
     */
    public static int getImageResourceIdFromName(Context a_context, String a_name) {
        if (a_context == null || a_name == null || a_name.length() == 0) {
            return 0;
        }
        // getIdentifier gives 0 when no drawable has that name.
        return a_context.getResources().getIdentifier(a_name, "drawable", a_context.getPackageName());
    }

    private static void setDetailText(View a_view, int a_id, String a_text) {
        View l_found = a_view.findViewById(a_id);
        // A missing id makes findViewById return null, which also fails instanceof, so nothing is
        // done.
        if (!(l_found instanceof TextView)) {
            return;
        }
        String l_text = safeConvertToString(a_text);
        ((TextView) l_found).setText(l_text);
        // Empty text hides the view, and any text shows it again on reuse.
        l_found.setVisibility(l_text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private static void setDetailImage(View a_view, int a_id, String a_url) {
        View l_found = a_view.findViewById(a_id);
        if (!(l_found instanceof ImageView)) {
            return;
        }
        // A null or blank URL counts as none.
        String l_url = safeConvertToString(a_url).trim();
        if (l_url.length() == 0) {
            l_found.setVisibility(View.GONE);
            return;
        }
        // This undoes a GONE left by an earlier empty URL on the same view.
        l_found.setVisibility(View.VISIBLE);
        UrlImageViewHelper.setUrlDrawable((ImageView) l_found, l_url);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Navigation">

    /**
     * Builds page parameters from key, value, key, value...; a trailing key without value is
     * ignored.
     */
    public static HashMap<String, Object> makeParams(Object... a_keyValue) {
        HashMap<String, Object> l_params = new HashMap<String, Object>();
        if (a_keyValue == null) {
            return l_params;
        }
        // i + 1 < length stops before a trailing key without a value; ("a", 1, "b") gives {a=1}.
        for (int i = 0; i + 1 < a_keyValue.length; i += 2) {
            // A null key becomes ""; a repeated key keeps the last value.
            l_params.put(safeConvertToString(a_keyValue[i]), a_keyValue[i + 1]);
        }
        return l_params;
    }

    /**
     * Puts the pair into the parameters of the screen below the current one in the history, so it
     * reads them when it is shown again. Does nothing when there is no such screen.
     */
    public static void passParamsToPreviousScreen(String a_key, Object a_value) {
        List<?> l_history = MobApplication.Instance().getHistory();
        if (l_history == null || l_history.size() < 2) {
            return;
        }
        // The last history entry is the current screen, so the one below it sits at size - 2.
        Object l_item = l_history.get(l_history.size() - 2);
        if (!(l_item instanceof HistoryItem)) {
            return;
        }
        HistoryItem l_previous = (HistoryItem) l_item;
        HashMap<String, Object> l_params = l_previous.getPageParameters();
        // With no map yet, a new map is attached to the history item, so the put below is seen
        // when that screen reads its parameters.
        if (l_params == null) {
            l_params = new HashMap<String, Object>();
            l_previous.setPageParameters(l_params);
        }
        l_params.put(a_key, a_value);
    }

    /**
     * Opens the dialer with the number filled in; the user still has to place the call.
     */
    public static void callPhoneNumber(Activity a_activity, String a_phoneNumber) {
        if (a_activity == null) {
            return;
        }
        try {
            // ACTION_DIAL only fills in the number, so no call permission is needed; fromParts
            // encodes characters such as '#'.
            Intent l_intent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", safeConvertToString(a_phoneNumber).trim(), null));
            a_activity.startActivity(l_intent);
        }
        catch (ActivityNotFoundException ex) {
            Logger.Instance().error("No application can dial " + a_phoneNumber, ex);
        }
    }

    /**
     * Opens a mail app with the address filled in.
     */
    public static void sendEmail(Activity a_activity, String a_email) {
        if (a_activity == null) {
            return;
        }
        try {
            // SENDTO with a mailto URI limits the choice to apps that handle email.
            a_activity.startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", safeConvertToString(a_email).trim(), null)));
        }
        catch (ActivityNotFoundException ex) {
            Logger.Instance().error("No application can send mail to " + a_email, ex);
        }
    }

    /**
     * Shows the URL in the app's own browser screen. Null or empty URLs are ignored.
     */
    public static void openUrl(Activity a_activity, String a_url) {
        String l_url = safeConvertToString(a_url).trim();
        if (a_activity == null || l_url.length() == 0) {
            return;
        }
        // The URL travels as a page parameter under Constants.APP_External_Link.
        MobApplication.Instance().openPage(a_activity, GlobalWebBrowser.class,
                makeParams(Constants.APP_External_Link, l_url));
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Other">

    /**
     * Name of the first Google account on the device, or null when there is none or the accounts
     * cannot be read.
     */
    public static String getFirstGoogleAccount(Context a_context) {
        try {
            // Any failure, such as the accounts being unreadable, is caught below, and the result
            // is null.
            Account[] l_accounts = AccountManager.get(a_context).getAccountsByType("com.google");
            if (l_accounts != null && l_accounts.length > 0) {
                return l_accounts[0].name;
            }
        }
        catch (Exception ex) {
            Logger.Instance().error("Could not read the Google accounts", ex);
        }
        return null;
    }

    public static String getGUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * A random query parameter to append to a_url so caches do not serve an old copy: "?r=..." or,
     * when a_url already has a query, "&r=...".
     */
    public static String getRandomUrlQueryParam(String a_url) {
        String l_separator = (a_url != null && a_url.indexOf('?') >= 0) ? "&" : "?";
        return l_separator + "r=" + m_random.nextInt(Integer.MAX_VALUE);
    }

    /**
     * Points the images of a_html at their cached copies. a_imageUrls lists the image URLs
     * (separated by commas, semicolons, '|' or blanks); each one whose file (named as the URL's
     * last path segment) exists in the app's cache directory is replaced by that file's file://
     * URI. The others stay as they are. Null html gives "".
     */
    public static String getCachedImagesHtml(String a_html, String a_imageUrls) {
        String l_html = safeConvertToString(a_html);
        if (a_imageUrls == null || a_imageUrls.trim().length() == 0) {
            return l_html;
        }
        String l_cacheDir = MobApplication.Instance().getCacheDir();
        // Trimming first keeps split from making an empty first token, and runs of separators
        // count as one.
        for (String l_url : a_imageUrls.trim().split("[,;|\\s]+")) {
            String l_name = getFileNameFromUrl(l_url);
            // A URL ending in '/' has no file name and is skipped.
            if (l_name.length() == 0) {
                continue;
            }
            File l_file = new File(l_cacheDir, l_name);
            if (l_file.isFile()) {
                // replace changes every literal occurrence of the URL in the page.
                l_html = l_html.replace(l_url, Uri.fromFile(l_file).toString());
            }
        }
        return l_html;
    }

    /**
     * Downloads a_url with an HTTP GET into a_directory/a_filename, creating the directory if
     * needed. The data goes to a temporary file first, so a failed download never leaves a partial
     * file under the final name. Throws on any failure, including a non-2xx status.
     */
    public static void downloadFile(String a_url, File a_directory, String a_filename) throws IOException {
        // isDirectory is checked after a failed mkdirs because another thread may have created the
        // directory meanwhile.
        if (!a_directory.exists() && !a_directory.mkdirs() && !a_directory.isDirectory()) {
            throw new IOException("Cannot create directory " + a_directory);
        }
        File l_target = new File(a_directory, a_filename);
        // The data goes to a sibling with a ".part" suffix in the same directory, so the final
        // rename stays on one file system.
        File l_temp = new File(a_directory, a_filename + ".part");

        HttpURLConnection l_connection = (HttpURLConnection) new URL(a_url).openConnection();
        try {
            l_connection.setRequestMethod("GET");
            int l_status = l_connection.getResponseCode();
            // Any status outside 200–299 throws before any bytes are written.
            if (l_status < 200 || l_status >= 300) {
                throw new IOException("HTTP " + l_status + " downloading " + a_url);
            }
            InputStream l_input = new BufferedInputStream(l_connection.getInputStream());
            try {
                copyToFile(l_input, l_temp);
            }
            finally {
                l_input.close();
            }
        }
        finally {
            l_connection.disconnect();
        }

        // File.renameTo over an existing file depends on the platform, so the old file is deleted
        // first.
        if (l_target.exists() && !l_target.delete()) {
            l_temp.delete();
            throw new IOException("Cannot replace " + l_target);
        }
        if (!l_temp.renameTo(l_target)) {
            l_temp.delete();
            throw new IOException("Cannot rename " + l_temp + " to " + l_target);
        }
    }

    /**
     * Extracts the zip at a_zipPath into a_destDir, telling a_listener (may be null) the progress
     * after each entry and when done. An entry whose path would land outside a_destDir stops the
     * extraction with an IOException. The zip is deleted afterwards if a_deleteZip.
     */
    public static void unpackZip(IZipUnpackScreen a_listener, String a_destDir, String a_zipPath, boolean a_deleteZip) throws IOException {
        File l_destDir = new File(a_destDir);
        if (!l_destDir.exists() && !l_destDir.mkdirs() && !l_destDir.isDirectory()) {
            throw new IOException("Cannot create directory " + l_destDir);
        }
        // The canonical path resolves ".." and symbolic links, and the trailing separator stops a
        // sibling such as "/data/xy" from passing as inside "/data/x".
        String l_destPath = l_destDir.getCanonicalPath() + File.separator;

        ZipFile l_zip = new ZipFile(a_zipPath);
        try {
            int l_total = l_zip.size();
            int l_done = 0;
            Enumeration<? extends ZipEntry> l_entries = l_zip.entries();
            while (l_entries.hasMoreElements()) {
                ZipEntry l_entry = l_entries.nextElement();
                File l_target = new File(l_destDir, l_entry.getName());
                String l_targetPath = l_target.getCanonicalPath();
                // With destination /data/x, the entry "../y/f" resolves to /data/y/f and throws;
                // the entry "./" resolves to /data/x itself and passes.
                if (!(l_targetPath + File.separator).startsWith(l_destPath)) {
                    throw new IOException("Zip entry outside the target directory: " + l_entry.getName());
                }

                // Directory entries are created here; files still create their parents below,
                // since a zip need not list its directories.
                if (l_entry.isDirectory()) {
                    l_target.mkdirs();
                }
                else {
                    File l_parent = l_target.getParentFile();
                    if (l_parent != null && !l_parent.exists()) {
                        l_parent.mkdirs();
                    }
                    InputStream l_input = l_zip.getInputStream(l_entry);
                    try {
                        copyToFile(l_input, l_target);
                    }
                    finally {
                        l_input.close();
                    }
                }

                // Directory entries count too, so l_done reaches l_total, the zip's entry count,
                // after the last entry.
                l_done++;
                if (a_listener != null) {
                    a_listener.zipUnpackProgress(l_done, l_total);
                }
            }
        }
        finally {
            l_zip.close();
        }

        // These last steps run only when every entry was extracted; an exception skips them,
        // keeping the zip and already-written files and leaving the listener without a finished
        // call.
        if (a_deleteZip) {
            new File(a_zipPath).delete();
        }
        if (a_listener != null) {
            a_listener.zipUnpackFinished();
        }
    }

    /**
     * The URL's last path segment, without query or fragment; "" for null.
     */
    private static String getFileNameFromUrl(String a_url) {
        String l_name = safeConvertToString(a_url).trim();
        int l_cut = l_name.indexOf('?');
        if (l_cut >= 0) {
            l_name = l_name.substring(0, l_cut);
        }
        l_cut = l_name.indexOf('#');
        if (l_cut >= 0) {
            l_name = l_name.substring(0, l_cut);
        }
        // With no '/', lastIndexOf gives -1 and the whole string is returned.
        return l_name.substring(l_name.lastIndexOf('/') + 1);
    }

    private static void copyToFile(InputStream a_input, File a_file) throws IOException {
        // FileOutputStream truncates an existing file; only the output is closed here, and the
        // caller closes the input.
        OutputStream l_output = new BufferedOutputStream(new FileOutputStream(a_file));
        try {
            byte[] l_buffer = new byte[8192];
            int l_count;
            while ((l_count = a_input.read(l_buffer)) != -1) {
                l_output.write(l_buffer, 0, l_count);
            }
        }
        finally {
            l_output.close();
        }
    }
    // </editor-fold>
}
