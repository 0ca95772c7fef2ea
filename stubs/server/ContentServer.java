/*
 * Stand-in for the app's own content server: a small working replacement on the JDK alone
 * (com.sun.net.httpserver). It serves the XML that the app parses (utils.XmlFactory: elements named
 * as the entity class in lower case, children named as the keys the entity's xSetFields reads)
 * from the data files of a directory, filtering them for real.
 *
 * Start:  java stubs/server/ContentServer.java PORT DATA_DIR
 * Tests:  HttpServer s = ContentServer.start(0, dataDir);   // 0 = a free port
 *         ... s.getAddress().getPort() ...;  s.stop(0);
 * It listens on the loopback address only (127.0.0.1).
 *
 * URL scheme (GET only; query values URL-encoded UTF-8; replies text/xml; charset=UTF-8):
 *
 *   GET /{name}?param=value...
 *       Serves DATA_DIR/{name}.xml ({name} is letters, digits and '_', taken in lower case).
 *       The file holds one root element whose child elements are the records; each record is
 *       flat (child elements with text only), e.g. <mobileappmenucategory><id>1</id>...</...>.
 *       Reply: <list> holding the kept records, in file order.
 *       - Every query parameter except page, appid and password is a filter: a record having a
 *         child element of that name (case-insensitive) is kept only if that child's trimmed
 *         text equals the value (case-insensitive); records without that child pass. So lang=en,
 *         id=3, catid=2, galleryid=5, userid=7 all work the same way. A parameter given several
 *         times keeps records equal to any of its values.
 *       - page=N (0-based): only records N*10 .. N*10+9 of the filtered list (page size =
 *         Constants.FIXED_PAGE_SIZE = 10). No page parameter: all filtered records.
 *         A page that is not a number >= 0 -> 400.
 *       - A <password> child is never sent. users.xml and previewusers.xml are not served this
 *         way (only through /login and /previewlogin), except that /enduser, when there is no
 *         enduser.xml, lists the <enduser> records of users.xml without their passwords.
 *       - "{server}" in the records' text becomes this server's base URL (http://127.0.0.1:PORT/),
 *         so data can name the server's own files, e.g. {server}files/gallery/red.png.
 *       - No such file -> 404.
 *
 *   GET /login?username=U&password=P
 *       Checks against DATA_DIR/users.xml: records <enduser> with <username>, <password>, the
 *       EndUser fields (id, firstname, lastname, email, ...) and optionally <active>false</active>.
 *       Username compared case-insensitively, password exactly. Reply:
 *         <list>
 *           <loginenduser><resultcode>R</resultcode><userid>ID</userid></loginenduser>
 *           <enduser>...the user's record without <password>...</enduser>   (only when R = 1)
 *         </list>
 *       R follows enums.EndUserLogginResult, as LoginEndUser reads it:
 *         0 LOGIN_ERROR              username or password missing or empty (userid 0)
 *         1 LOGIN_SUCCESS            (userid = the user's <id>)
 *         2 LOGIN_WRONG_CREDENTIALS  unknown username or wrong password (userid 0)
 *         3 LOGIN_USER_NOT_ACTIVE    right password, but the record has <active>false</active>
 *                                    (userid 0)
 *
 *   GET /previewlogin?username=U
 *       Looks U up (case-insensitively) in DATA_DIR/previewusers.xml (records
 *       <previewuser><username>..</username><appid>..</appid></previewuser>).
 *       Reply: <list><previewuser>...</previewuser></list>, or <list/> when unknown or empty.
 *
 *   GET /integrationcontent?providerid=N&username=U&password=P(&lang=..)
 *       An integration provider's content for a user of that provider: the <integrationcontent>
 *       records of DATA_DIR/integrationcontent.xml (providerid, username, password, contenthtml,
 *       ...) are filtered by the parameters as a list is (username case-insensitively), and the
 *       password is compared exactly. Reply: <list><integrationcontent><resultcode>R</resultcode>
 *       ...the first match's fields without <password>...</integrationcontent></list>, R following
 *       enums.IntegrationContentResultCode: 0 ICR_ERROR (username or password missing or empty),
 *       1 ICR_SUCCESS, 2 ICR_INCORRECTCREDENTIALS (no record matches); only 1 carries fields.
 *
 *   GET /files/{path}
 *       Serves DATA_DIR/files/{path} as bytes (images, zips, sqlite, ...), content type by
 *       extension. A path with a ".." segment -> 400; missing file -> 404.
 *
 *   Anything else -> 404; a method other than GET or HEAD -> 405.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One instance answers every path, since start registers it for the context "/". It keeps only the
 * data directory and the verbose flag, and every request rereads its XML files, so edits to the
 * data show up on the next request without a restart.
 */
public class ContentServer implements HttpHandler
{
	/** Constants.FIXED_PAGE_SIZE in the app. */
	public static final int PAGE_SIZE = 10;

	private static final String XML_TYPE = "text/xml; charset=UTF-8";

	private final File m_dataDir;
	/**
	 * True only when started through main; handle then prints each request with the status it got.
	 */
	private final boolean m_verbose;

	private ContentServer(File a_dataDir, boolean a_verbose)
	{
		m_dataDir = a_dataDir;
		m_verbose = a_verbose;
	}

	public static void main(String[] a_args) throws IOException
	{
		if (a_args.length != 2)
		{
			System.err.println("usage: java stubs/server/ContentServer.java PORT DATA_DIR");
			System.exit(2);
		}
		File l_dataDir = new File(a_args[1]);
		if (!l_dataDir.isDirectory())
		{
			System.err.println("ContentServer: not a directory: " + l_dataDir);
			System.exit(2);
		}
		// A port that is not a number makes parseInt throw NumberFormatException, so main ends
		// with a stack trace instead of the usage message.
		HttpServer l_server = start(Integer.parseInt(a_args[0]), l_dataDir, true);
		// The port is read back from the server, so the real port is printed even when it was
		// bound to 0.
		System.out.println("ContentServer: serving " + l_dataDir.getAbsolutePath() + " at http://127.0.0.1:" + l_server.getAddress().getPort() + "/");
	}

	/**
	 * Starts a server on 127.0.0.1:a_port (0 = a free port) serving a_dataDir, and returns it
	 * started. Read the port with getAddress().getPort(); end it with stop(0).
	 */
	public static HttpServer start(int a_port, File a_dataDir) throws IOException
	{
		return start(a_port, a_dataDir, false);
	}

	private static HttpServer start(int a_port, File a_dataDir, boolean a_verbose) throws IOException
	{
		// A backlog of 0 leaves the queue length to the system default; binding to the loopback
		// address keeps other hosts from connecting.
		HttpServer l_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), a_port), 0);
		l_server.createContext("/", new ContentServer(a_dataDir, a_verbose));
		// Daemon threads, so a test JVM is never kept alive by them after stop(0).
		ExecutorService l_executor = Executors.newCachedThreadPool(a_runnable -> {
			Thread l_thread = new Thread(a_runnable, "ContentServer");
			l_thread.setDaemon(true);
			return l_thread;
		});
		// Without an executor, HttpServer runs every handler on its own dispatcher thread; the
		// cached pool lets requests run side by side, which needs no locking because handlers
		// share only final fields.
		l_server.setExecutor(l_executor);
		l_server.start();
		return l_server;
	}

	// ------------------------------------------------------------------------------------------
	// Dispatch

	@Override
	public void handle(HttpExchange a_exchange) throws IOException
	{
		// Preset so that the finally block logs 500 when dispatch throws before returning a
		// status.
		int l_status = 500;
		try
		{
			l_status = dispatch(a_exchange);
		} catch (Exception e)
		{
			l_status = 500;
			try
			{
				send(a_exchange, 500, "text/plain; charset=UTF-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
			} catch (IOException ignored)
			{
				// the reply had already started
			}
		} finally
		{
			if (m_verbose)
				System.out.println(a_exchange.getRequestMethod() + " " + a_exchange.getRequestURI() + " -> " + l_status);
			// Closing in finally ends every exchange, including those whose handler threw after
			// the headers were sent.
			a_exchange.close();
		}
	}

	private int dispatch(HttpExchange a_exchange) throws Exception
	{
		String l_method = a_exchange.getRequestMethod();
		if (!l_method.equals("GET") && !l_method.equals("HEAD"))
			return sendText(a_exchange, 405, "only GET");

		// The raw, undecoded path is kept so that serveFile can split it on '/' before decoding;
		// this stops an encoded %2F from acting as a separator.
		String l_rawPath = a_exchange.getRequestURI().getRawPath();
		Map<String, List<String>> l_query = parseQuery(a_exchange.getRequestURI().getRawQuery());

		// Checked before the name test, because file paths contain '/' and '.', which that test
		// refuses.
		if (l_rawPath.startsWith("/files/"))
			return serveFile(a_exchange, l_rawPath.substring("/files/".length()));

		// Drops the leading '/' and lower-cases, e.g. "/MobileAppMenuCategory" gives
		// mobileappmenucategory; "/" alone gives "", and "/news/" gives "news/", and both fail the
		// pattern and get 404.
		String l_name = decode(l_rawPath.substring(1)).toLowerCase(Locale.US);
		if (!l_name.matches("[a-z0-9_]+"))
			return sendText(a_exchange, 404, "not found");

		// These names are matched before any file lookup, so a data file named login.xml,
		// previewlogin.xml or integrationcontent.xml is never listed.
		if (l_name.equals("login"))
			return login(a_exchange, l_query);
		if (l_name.equals("previewlogin"))
			return previewLogin(a_exchange, l_query);
		if (l_name.equals("integrationcontent"))
			return integrationContent(a_exchange, l_query);
		if (l_name.equals("users") || l_name.equals("previewusers"))
			return sendText(a_exchange, 404, "not found");

		File l_file = new File(m_dataDir, l_name + ".xml");
		// The users.xml records keep their own tag names in the reply; appendRecord drops their
		// password children.
		if (!l_file.isFile() && l_name.equals("enduser"))
			l_file = new File(m_dataDir, "users.xml");
		if (!l_file.isFile())
			return sendText(a_exchange, 404, "no data for " + l_name);

		// A data file that does not parse makes readRecords throw, and handle turns that into a
		// 500.
		return list(a_exchange, readRecords(l_file), l_query);
	}

	// ------------------------------------------------------------------------------------------
	// Lists

	private int list(HttpExchange a_exchange, List<Element> a_records, Map<String, List<String>> a_query) throws IOException
	{
		// Filtering comes first, so page numbers count filtered records, not the records in the
		// file.
		List<Element> l_kept = new ArrayList<>();
		for (Element l_record : a_records)
		{
			if (matches(l_record, a_query))
				l_kept.add(l_record);
		}

		List<String> l_pageValues = a_query.get("page");
		if (l_pageValues != null)
		{
			int l_page;
			try
			{
				// With page given several times the last value counts; "page=" gives "", which
				// fails to parse and, through -1, gets 400.
				l_page = Integer.parseInt(l_pageValues.get(l_pageValues.size() - 1).trim());
			} catch (NumberFormatException e)
			{
				l_page = -1;
			}
			if (l_page < 0)
				return sendText(a_exchange, 400, "page must be a number >= 0");
			// Computed in long so that a huge page such as 300000000 cannot overflow, and clamped
			// to the size: with 23 kept records page 2 gives 20..23 (three records) and page 5
			// gives 23..23 (none, so <list/>).
			long l_from = Math.min((long) l_page * PAGE_SIZE, l_kept.size());
			long l_to = Math.min(l_from + PAGE_SIZE, l_kept.size());
			l_kept = l_kept.subList((int) l_from, (int) l_to);
		}

		StringBuilder l_xml = new StringBuilder();
		for (Element l_record : l_kept)
			appendRecord(l_xml, l_record, l_record.getTagName());
		String l_base = "http://127.0.0.1:" + a_exchange.getLocalAddress().getPort() + "/";
		// Escaping leaves '{' and '}' alone, so the placeholder survives until this replacement,
		// which also reaches attribute values.
		return sendXml(a_exchange, l_xml.toString().replace("{server}", l_base));
	}

	/**
	 * True when, for every filter parameter, the record has no child of that name or the child's
	 * text equals one of the values (both case-insensitive).
	 */
	private static boolean matches(Element a_record, Map<String, List<String>> a_query)
	{
		for (Map.Entry<String, List<String>> l_param : a_query.entrySet())
		{
			String l_key = l_param.getKey();
			// Query keys are already lower case from parseQuery; password is skipped so that
			// integrationContent can compare it exactly instead.
			if (l_key.equalsIgnoreCase("page") || l_key.equalsIgnoreCase("appid") || l_key.equalsIgnoreCase("password"))
				continue;
			String l_value = childText(a_record, l_key);
			// A record lacking the field passes: lang=en keeps records with <lang>EN</lang> and
			// records with no <lang> at all.
			if (l_value == null)
				continue;
			boolean l_any = false;
			for (String l_wanted : l_param.getValue())
			{
				// e.g. id=3&id=5 keeps records whose id is 3 or 5; a parameter with no '=' has the
				// value "" and so matches only an empty child.
				if (l_value.equalsIgnoreCase(l_wanted.trim()))
				{
					l_any = true;
					break;
				}
			}
			if (!l_any)
				return false;
		}
		return true;
	}

	// ------------------------------------------------------------------------------------------
	// Logins

	private int login(HttpExchange a_exchange, Map<String, List<String>> a_query) throws Exception
	{
		// last gives "" for a missing parameter, so missing and empty both lead to LOGIN_ERROR;
		// the username is trimmed but the password is not.
		String l_username = last(a_query, "username").trim();
		String l_password = last(a_query, "password");

		int l_result;
		String l_userId = "0";
		Element l_user = null;

		if (l_username.isEmpty() || l_password.isEmpty())
		{
			l_result = 0; // LOGIN_ERROR
		}
		else
		{
			// A missing users.xml reads as no records, so every login then gets
			// LOGIN_WRONG_CREDENTIALS; records of any tag name are searched.
			for (Element l_record : readRecords(new File(m_dataDir, "users.xml")))
			{
				// The first record with the username wins, so later duplicates can never log in.
				if (l_username.equalsIgnoreCase(nullToEmpty(childText(l_record, "username"))))
				{
					l_user = l_record;
					break;
				}
			}
			// The raw, untrimmed text is compared, so <password> secret</password> does not match
			// the password secret.
			String l_stored = l_user == null ? null : childRawText(l_user, "password");
			if (l_user == null || l_stored == null || !l_stored.equals(l_password))
			{
				l_result = 2; // LOGIN_WRONG_CREDENTIALS
				l_user = null;
			}
			else if ("false".equalsIgnoreCase(childText(l_user, "active")))
			{
				l_result = 3; // LOGIN_USER_NOT_ACTIVE
				l_user = null;
			}
			else
			{
				l_result = 1; // LOGIN_SUCCESS
				// A record without <id> sends an empty userid.
				l_userId = nullToEmpty(childText(l_user, "id"));
			}
		}

		StringBuilder l_xml = new StringBuilder();
		l_xml.append("<loginenduser><resultcode>").append(l_result).append("</resultcode><userid>")
				.append(escape(l_userId)).append("</userid></loginenduser>");
		if (l_user != null)
			appendRecord(l_xml, l_user, "enduser");
		return sendXml(a_exchange, l_xml.toString());
	}

	private int previewLogin(HttpExchange a_exchange, Map<String, List<String>> a_query) throws Exception
	{
		String l_username = last(a_query, "username").trim();
		StringBuilder l_xml = new StringBuilder();
		// An empty username skips the lookup and replies <list/>; a missing previewusers.xml gives
		// the same.
		if (!l_username.isEmpty())
		{
			for (Element l_record : readRecords(new File(m_dataDir, "previewusers.xml")))
			{
				if (l_username.equalsIgnoreCase(nullToEmpty(childText(l_record, "username"))))
				{
					appendRecord(l_xml, l_record, "previewuser");
					break;
				}
			}
		}
		return sendXml(a_exchange, l_xml.toString());
	}

	private int integrationContent(HttpExchange a_exchange, Map<String, List<String>> a_query) throws Exception
	{
		String l_password = last(a_query, "password");
		int l_result = 0; // ICR_ERROR
		Element l_content = null;
		// Both username and password must be non-empty; otherwise the result stays 0 and no file
		// is read.
		if (!last(a_query, "username").trim().isEmpty() && !l_password.isEmpty())
		{
			// Once credentials are given, the result stays 2 unless some record matches.
			l_result = 2; // ICR_INCORRECTCREDENTIALS
			for (Element l_record : readRecords(new File(m_dataDir, "integrationcontent.xml")))
			{
				// matches checks every query parameter except password, so providerid, username
				// and lang all filter, case-insensitively; the first record that also has the
				// exact password wins.
				if (matches(l_record, a_query) && l_password.equals(childRawText(l_record, "password")))
				{
					l_result = 1; // ICR_SUCCESS
					l_content = l_record;
					break;
				}
			}
		}
		StringBuilder l_xml = new StringBuilder("<integrationcontent><resultcode>" + l_result + "</resultcode>");
		if (l_content != null)
		{
			// the record's children (it has no attributes) after the result code
			StringBuilder l_record = new StringBuilder();
			// The record is written under the throwaway name r and its wrapper cut off:
			// "<r><id>4</id></r>" leaves "<id>4</id>".
			appendRecord(l_record, l_content, "r");
			l_xml.append(l_record, "<r>".length(), l_record.length() - "</r>".length());
		}
		l_xml.append("</integrationcontent>");
		return sendXml(a_exchange, l_xml.toString());
	}

	// ------------------------------------------------------------------------------------------
	// Files

	private int serveFile(HttpExchange a_exchange, String a_rawRelPath) throws IOException
	{
		File l_filesDir = new File(m_dataDir, "files");
		File l_file = l_filesDir;
		// Each segment is decoded on its own, e.g. "gallery/red.png" resolves to
		// files/gallery/red.png.
		for (String l_segment : a_rawRelPath.split("/"))
		{
			String l_part = decode(l_segment);
			// Decoding comes first, so an encoded %2E%2E is refused as well.
			if (l_part.equals(".."))
				return sendText(a_exchange, 400, "'..' refused");
			// Skips the empty segments made by "//" or a trailing '/'; "/files/" alone leaves the
			// files directory itself, which fails isFile and gets 404.
			if (l_part.isEmpty() || l_part.equals("."))
				continue;
			// Catches separators that only appear after decoding, such as %2F or %5C, and NUL
			// characters.
			if (l_part.contains("/") || l_part.contains("\\") || l_part.indexOf('\0') >= 0)
				return sendText(a_exchange, 400, "bad path");
			l_file = new File(l_file, l_part);
		}
		// Canonical paths resolve symbolic links, so a link inside files that points elsewhere
		// gets 404; the appended separator stops a sibling such as files2 from passing the prefix
		// test.
		String l_base = l_filesDir.getCanonicalPath() + File.separator;
		if (!l_file.getCanonicalPath().startsWith(l_base) || !l_file.isFile())
			return sendText(a_exchange, 404, "not found");

		// The whole file is read into memory before the headers go out, so the exact
		// Content-Length can be sent.
		return send(a_exchange, 200, contentType(l_file.getName()), Files.readAllBytes(l_file.toPath()));
	}

	private static String contentType(String a_fileName)
	{
		String l_name = a_fileName.toLowerCase(Locale.US);
		int l_dot = l_name.lastIndexOf('.');
		// Only the part after the last dot counts: "a.tar.gz" gives gz and "README." gives "",
		// both ending as application/octet-stream.
		String l_ext = l_dot < 0 ? "" : l_name.substring(l_dot + 1);
		switch (l_ext)
		{
			case "png": return "image/png";
			case "jpg":
			case "jpeg": return "image/jpeg";
			case "gif": return "image/gif";
			case "webp": return "image/webp";
			case "bmp": return "image/bmp";
			case "svg": return "image/svg+xml";
			case "zip": return "application/zip";
			case "sqlite":
			case "sqlite3":
			case "db": return "application/vnd.sqlite3";
			case "xml": return XML_TYPE;
			case "html":
			case "htm": return "text/html; charset=UTF-8";
			case "txt": return "text/plain; charset=UTF-8";
			case "json": return "application/json";
			case "pdf": return "application/pdf";
			case "mp4": return "video/mp4";
			case "mp3": return "audio/mpeg";
			default: return "application/octet-stream";
		}
	}

	// ------------------------------------------------------------------------------------------
	// XML

	/**
	 * The child elements of the root of a_file, read afresh on each request.
	 */
	private static List<Element> readRecords(File a_file) throws Exception
	{
		List<Element> l_records = new ArrayList<>();
		// Returning an empty list lets the login handlers treat a missing file as having no
		// records; dispatch checks for list files itself.
		if (!a_file.isFile())
			return l_records;
		DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance();
		l_factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		// A data file containing a DOCTYPE fails to parse, which ends the request with a 500.
		l_factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		l_factory.setExpandEntityReferences(false);
		DocumentBuilder l_builder = l_factory.newDocumentBuilder();
		Document l_doc = l_builder.parse(a_file);
		// Only direct element children of the root become records; text, whitespace and comments
		// between them are skipped.
		NodeList l_children = l_doc.getDocumentElement().getChildNodes();
		for (int i = 0; i < l_children.getLength(); i++)
		{
			if (l_children.item(i) instanceof Element)
				l_records.add((Element) l_children.item(i));
		}
		return l_records;
	}

	/** Trimmed text of a_record's first child element named a_name (case-insensitive), or null. */
	private static String childText(Element a_record, String a_name)
	{
		String l_text = childRawText(a_record, a_name);
		return l_text == null ? null : l_text.trim();
	}

	/**
	 * Returns the first matching child's getTextContent untrimmed, joining the text of any nested
	 * elements; an empty element gives "" and a missing one gives null.
	 */
	private static String childRawText(Element a_record, String a_name)
	{
		NodeList l_children = a_record.getChildNodes();
		for (int i = 0; i < l_children.getLength(); i++)
		{
			Node l_node = l_children.item(i);
			if (l_node instanceof Element && ((Element) l_node).getTagName().equalsIgnoreCase(a_name))
				return l_node.getTextContent();
		}
		return null;
	}

	/**
	 * Writes a flat copy of a_record named a_elementName: its attributes and each child element
	 * with its text, leaving out any password child.
	 */
	private static void appendRecord(StringBuilder a_xml, Element a_record, String a_elementName)
	{
		a_xml.append('<').append(a_elementName);
		NamedNodeMap l_attrs = a_record.getAttributes();
		for (int i = 0; i < l_attrs.getLength(); i++)
		{
			Node l_attr = l_attrs.item(i);
			a_xml.append(' ').append(l_attr.getNodeName()).append("=\"").append(escape(l_attr.getNodeValue())).append('"');
		}
		a_xml.append('>');
		NodeList l_children = a_record.getChildNodes();
		for (int i = 0; i < l_children.getLength(); i++)
		{
			Node l_node = l_children.item(i);
			if (!(l_node instanceof Element))
				continue;
			String l_tag = ((Element) l_node).getTagName();
			if (l_tag.equalsIgnoreCase("password"))
				continue;
			a_xml.append('<').append(l_tag).append('>').append(escape(l_node.getTextContent().trim()))
					.append("</").append(l_tag).append('>');
		}
		a_xml.append("</").append(a_elementName).append('>');
	}

	private static String escape(String a_text)
	{
		// Single quotes pass through unchanged; every attribute this class writes uses double
		// quotes.
		StringBuilder l_out = new StringBuilder(a_text.length());
		for (char l_char : a_text.toCharArray())
		{
			switch (l_char)
			{
				case '&': l_out.append("&amp;"); break;
				case '<': l_out.append("&lt;"); break;
				case '>': l_out.append("&gt;"); break;
				case '"': l_out.append("&quot;"); break;
				default: l_out.append(l_char);
			}
		}
		return l_out.toString();
	}

	// ------------------------------------------------------------------------------------------
	// HTTP helpers

	private static Map<String, List<String>> parseQuery(String a_rawQuery)
	{
		Map<String, List<String>> l_params = new LinkedHashMap<>();
		if (a_rawQuery == null || a_rawQuery.isEmpty())
			return l_params;
		for (String l_pair : a_rawQuery.split("&"))
		{
			if (l_pair.isEmpty())
				continue;
			int l_eq = l_pair.indexOf('=');
			String l_key = decode(l_eq < 0 ? l_pair : l_pair.substring(0, l_eq)).toLowerCase(Locale.US);
			String l_value = l_eq < 0 ? "" : decode(l_pair.substring(l_eq + 1));
			l_params.computeIfAbsent(l_key, k -> new ArrayList<>()).add(l_value);
		}
		return l_params;
	}

	private static String last(Map<String, List<String>> a_query, String a_key)
	{
		List<String> l_values = a_query.get(a_key);
		return l_values == null || l_values.isEmpty() ? "" : l_values.get(l_values.size() - 1);
	}

	private static String decode(String a_text)
	{
		try
		{
			// URLDecoder also turns '+' into a space.
			return URLDecoder.decode(a_text, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e)
		{
			// A broken escape such as "%zz" makes URLDecoder throw, and the text is then used as
			// it came.
			return a_text;
		}
	}

	private static String nullToEmpty(String a_text)
	{
		return a_text == null ? "" : a_text;
	}

	private static int sendXml(HttpExchange a_exchange, String a_records) throws IOException
	{
		String l_body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ (a_records.isEmpty() ? "<list/>" : "<list>" + a_records + "</list>") + "\n";
		return send(a_exchange, 200, XML_TYPE, l_body.getBytes(StandardCharsets.UTF_8));
	}

	private static int sendText(HttpExchange a_exchange, int a_status, String a_text) throws IOException
	{
		return send(a_exchange, a_status, "text/plain; charset=UTF-8", (a_text + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private static int send(HttpExchange a_exchange, int a_status, String a_contentType, byte[] a_body) throws IOException
	{
		a_exchange.getResponseHeaders().set("Content-Type", a_contentType);
		boolean l_head = a_exchange.getRequestMethod().equals("HEAD");
		// For sendResponseHeaders, -1 means no body and 0 would mean a chunked body of unknown
		// length, so HEAD replies and empty bodies both pass -1.
		a_exchange.sendResponseHeaders(a_status, l_head ? -1 : (a_body.length == 0 ? -1 : a_body.length));
		if (!l_head && a_body.length > 0)
		{
			try (OutputStream l_out = a_exchange.getResponseBody())
			{
				l_out.write(a_body);
			}
		}
		return a_status;
	}
}
