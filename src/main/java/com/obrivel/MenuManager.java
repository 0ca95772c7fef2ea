/*
 * Routes the user from menu categories and menu items to screens through the MobApplication
 * singleton. Each route updates the shared title and current menu category, then calls openPage
 * with a target screen class and, where needed, a single parameter. navigateToCategory opens Home,
 * jumps straight to a category's only item, or lists the category in MenuScreen. navigate
 * dispatches on the item's code, and "cat_N" codes recurse back into navigateToCategory. Several
 * targets show the login dialog instead when no user is logged in, and list versus horizontal
 * layouts are picked from app theme values.
 */
package com.obrivel;

import android.app.Activity;

import com.obrivel.entities.MobileAppMenuCategory;
import com.obrivel.entities.MobileAppMenuItem;
import com.obrivel.screens.announcements.AnnouncementListScreen;
import com.obrivel.screens.announcements.AnnouncementsHorizontalScreen;
import com.obrivel.screens.booking.BookableItemListScreen;
import com.obrivel.screens.booking.UserBookingListScreen;
import com.obrivel.screens.community.BoardMessageListScreen;
import com.obrivel.screens.community.EndUserDetailScreen;
import com.obrivel.screens.community.EndUserListScreen;
import com.obrivel.screens.community.PrivateMessagesThreadList;
import com.obrivel.screens.contact.QuickContactScreen;
import com.obrivel.screens.custompages.CustomPageScreen;
import com.obrivel.screens.events.EventListScreen;
import com.obrivel.screens.events.EventsHorizontalScreen;
import com.obrivel.screens.gallery.ImageGalleryHorzListScreen;
import com.obrivel.screens.gallery.ImageGalleryVertListScreen;
import com.obrivel.screens.gallery.VideoGalleryHorzListScreen;
import com.obrivel.screens.gallery.VideoGalleryVertListScreen;
import com.obrivel.screens.integration.IntegrationContentScreen;
import com.obrivel.screens.interiormap.InteriorMapScreen;
import com.obrivel.screens.map.MapScreen;
import com.obrivel.screens.menu.HomeScreen;
import com.obrivel.screens.menu.MenuScreen;
import com.obrivel.screens.misc.SettingsScreen;
import com.obrivel.screens.offers.OfferListScreen;
import com.obrivel.screens.offers.OffersHorizontalScreen;
import com.obrivel.screens.productcatalogue.ProductCatalogueScreen;
import com.obrivel.screens.twitterscreen.TwitterScreen;
import com.obrivel.screens.usefulcontacts.UsefulContactsListScreen;
import com.obrivel.utils.Utils;

import java.util.List;
import java.util.Locale;

public class MenuManager
{

	
	public void navigateToCategory(Activity a_context, MobileAppMenuCategory a_cat)
	{
		// A blank name leaves the previous title in place rather than clearing it.
		if (!Utils.safeConvertToString(a_cat.getName()).equalsIgnoreCase(""))
		{
			MobApplication.Instance().setCurrentApplicationTitle(a_cat.getName());
		}
		
		// The category becomes current even when it leads to Home.
		MobApplication.Instance().setCurrentMenuCategory(a_cat);
		
		if (Utils.safeConvertToString(a_cat.getCode()).equalsIgnoreCase("home"))
		{
			MobApplication.Instance().openPage(a_context, HomeScreen.class);
		}
		else
		{
			// A category with exactly one item skips the menu list and goes straight to that item.
			// Zero or several items open MenuScreen with the category id passed as "catid".
			if (a_cat.getMenuItems().size() == 1)
			{
				// navigate then overwrites the title with the item's name and the current category
				// with the item's own category.
				navigate(a_context, a_cat.getMenuItems().get(0));
			}
			else
			{
				MobApplication.Instance().openPage(a_context, MenuScreen.class, Utils.makeParams("catid", a_cat.getId()));
			}
		}
	}
	
	public void navigate(Activity a_context, MobileAppMenuItem a_item)
	{
		// The title changes before the login check, so it is already updated even when the login
		// dialog is shown instead.
		if (!Utils.safeConvertToString(a_item.getName()).equalsIgnoreCase(""))
		{
			MobApplication.Instance().setCurrentApplicationTitle(a_item.getName());
		}

		// For a restricted item with no logged-in user, only the login dialog appears, and the
		// current category is not changed.
		if (a_item.getRestrictedtoregisteredusers() && MobApplication.Instance().getLoggedInUser() == null)
		{
			MobApplication.Instance().showLoginDialog(a_context);
		}
		else
		{
			// retrieve the category of the item and make it the current one
			MobileAppMenuCategory l_curCat = MobApplication.Instance().getDatasource().getMenuCategoryById(a_item.getCategoryid());
			// The current category follows the item's own categoryid, which can differ from the
			// category being browsed when the item was reached through a "cat_" jump.
			MobApplication.Instance().setCurrentMenuCategory(l_curCat);
			
			// The prefix test is case-insensitive: "CAT_3" lowercases to "cat_3", and substring(4)
			// yields "3".
			if (Utils.safeConvertToString(a_item.getCode()).toLowerCase(Locale.US).startsWith("cat_"))
			{
				// navigation to a specific category : id contains CAT_ + an index (example cat_1), this index is the index of the category in the list
				int l_catIndex = Utils.safeConvertToInt(Utils.safeConvertToString(a_item.getCode()).toLowerCase(Locale.US).substring(4));

				// The counter is 1-based, so cat_1 is the first category and cat_3 stops on the
				// third. cat_0 or an index past the list end never matches, and the loop ends
				// without navigating.
				int l_counter = 0;
				for (MobileAppMenuCategory l_cat : MobApplication.Instance().getDatasource().getMenuCategories())
				{
					l_counter++;
					
					if (l_catIndex == l_counter)
					{
						// The recursive call sets the title and current category again, this time
						// from the target category.
						navigateToCategory(a_context, l_cat);
						break;
					}
				}
			}
			else 
			{
				// Codes match case-insensitively, and a code matching no branch below leaves the
				// user where they are.
				if (a_item.getCode().equalsIgnoreCase("home"))
				{
					MobApplication.Instance().openPage(a_context, HomeScreen.class);
				}
				else if (a_item.getCode().equalsIgnoreCase("announcements"))
				{
					navigateToAnnouncements(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("offers"))
				{
					navigateToOffers(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("events"))
				{
					navigateToEvents(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("gallery"))
				{
					// The "gallery" menu code always opens the image gallery, not the video one,
					// and records it in history.
					navigateToGallery(a_context, false);
				}
				else if (a_item.getCode().equalsIgnoreCase("usefulcontacts"))
				{
					navigateToContacts(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("custommenu"))
				{
					// getCustommenuid carries the id of the custom page, passed as
					// APP_Custom_page_menu_id.
					navigateToCustomMenu(a_context, a_item);
				}
				else if (a_item.getCode().equalsIgnoreCase("contact"))
				{
					navigateToQuickContact(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("map"))
				{
					navigateToMap(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("interiormap"))
				{
					navigateToInteriorMap(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("endusers"))
				{
					navigateToEndUsers(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("bookableitems"))
				{
					navigateToBooking(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("messageboard"))
				{
					navigateToPublicMessages(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("viewuserprofile"))
				{
					navigateToMyProfile(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("mailbox"))
				{
					navigateToMyMessages(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("userbookings"))
				{
					navigateToUserBookings(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("settings"))
				{
					navigateToSettings(a_context);
				}
				else if (a_item.getCode().equalsIgnoreCase("catalogue"))
				{
					// The same custommenuid field is reused here as the product catalogue list id.
					navigateToProductCatalogueList(a_context, a_item);
				}
				else if (a_item.getCode().equalsIgnoreCase("integrationcontent"))
				{
					// The custommenuid field is reused again as the integration provider id.
					navigateToIntegrationLogin(a_context, a_item);
				}
				else if (a_item.getCode().equalsIgnoreCase("twitterfeed"))
				{
					navigateToTwitterScreen(a_context);
				}
			}
		}
	}
	
	public void navigateToContacts(Activity a_context)
	{
		MobApplication.Instance().openPage(a_context, UsefulContactsListScreen.class);
	}
	
	public void navigateToCustomMenu(Activity a_context, MobileAppMenuItem a_item)
	{
		int l_customMenuId = a_item.getCustommenuid();
		MobApplication.Instance().openPage(a_context, CustomPageScreen.class, Utils.makeParams("APP_Custom_page_menu_id", l_customMenuId));

	}
	
	public void navigateToQuickContact(Activity a_context)
	{
		MobApplication.Instance().openPage(a_context, QuickContactScreen.class);
	}
	
	public void navigateToSettings(Activity a_context)
	{
		MobApplication.Instance().openPage(a_context, SettingsScreen.class);
	}
	
	public void navigateToBooking(Activity a_context)
	{
		MobApplication.Instance().openPage(a_context, BookableItemListScreen.class);
	}
	
	public void navigateToUserBookings(Activity a_context)
	{
		// Needs a logged-in user; otherwise the login dialog is shown instead.
		if (MobApplication.Instance().getLoggedInUser() == null)
		{
			MobApplication.Instance().showLoginDialog(a_context);
		}
		else
		{
			MobApplication.Instance().openPage(a_context, UserBookingListScreen.class);
		}
	}
	
	public void navigateToAnnouncements(Activity a_context)
	{
		int l_newsType = MobApplication.Instance().getAppTheme().getNewstype();

		// Newstype 0 selects the vertical list screen, and any other value selects the horizontal
		// screen. Events and offers follow the same rule.
		if(l_newsType == 0)
		{
			MobApplication.Instance().openPage(a_context, AnnouncementListScreen.class);
		}
		else
		{
			MobApplication.Instance().openPage(a_context, AnnouncementsHorizontalScreen.class);
		}
	}
	
	public void navigateToEvents(Activity a_context)
	{
		int l_newsType = MobApplication.Instance().getAppTheme().getNewstype();

		if(l_newsType == 0)
		{
			MobApplication.Instance().openPage(a_context, EventListScreen.class);
		}
		else
		{
			MobApplication.Instance().openPage(a_context, EventsHorizontalScreen.class);
		}
	}
	
	public void navigateToOffers(Activity a_context)
	{
		int l_newsType = MobApplication.Instance().getAppTheme().getNewstype();

		if(l_newsType == 0)
		{
			MobApplication.Instance().openPage(a_context, OfferListScreen.class);
		}
		else
		{
			MobApplication.Instance().openPage(a_context, OffersHorizontalScreen.class);
		}
	}
	
	public void navigateToGallery(Activity a_context, Boolean a_openVideoGallery)
	{
		// This shorter form always adds the gallery screen to history.
		navigateToGallery(a_context, a_openVideoGallery, true);
	}
	
	public void navigateToGallery(Activity a_context, Boolean a_openVideoGallery, boolean a_addToHistory)
	{
		// Gallerytype 0 opens the horizontal screen and any other value the vertical one, the
		// reverse mapping of newstype. a_openVideoGallery is unboxed on the next line, so it must
		// be non-null.
		int l_galleryType = MobApplication.Instance().getAppTheme().getGallerytype();

		if(!a_openVideoGallery)
		{
			if(l_galleryType == 0)
			{
				MobApplication.Instance().openPage(a_context, ImageGalleryHorzListScreen.class, a_addToHistory);
			}
			else
			{
				MobApplication.Instance().openPage(a_context, ImageGalleryVertListScreen.class, a_addToHistory);
			}
		}
		else
		{
			if(l_galleryType == 0)
			{
				MobApplication.Instance().openPage(a_context, VideoGalleryHorzListScreen.class, a_addToHistory);
			}
			else
			{
				MobApplication.Instance().openPage(a_context, VideoGalleryVertListScreen.class, a_addToHistory);
			}
		}
	}
	
	public void navigateToMap(Activity a_context)
	{
		MobApplication.Instance().openPage(a_context, MapScreen.class);
	}
	
	public void navigateToInteriorMap(Activity a_context)
	{
		MobApplication.Instance().openPage(a_context, InteriorMapScreen.class);
	}
	
	public void navigateToEndUsers(Activity a_context)
	{
		// The user list is only reachable when logged in, as are the message board, profile and
		// mailbox below.
		if (MobApplication.Instance().getLoggedInUser() == null)
		{
			MobApplication.Instance().showLoginDialog(a_context);
		}
		else
		{
			MobApplication.Instance().openPage(a_context, EndUserListScreen.class);
		}
	}
	
	public void navigateToPublicMessages(Activity a_context)
	{
		if (MobApplication.Instance().getLoggedInUser() == null)
		{
			MobApplication.Instance().showLoginDialog(a_context);
		}
		else
		{
			MobApplication.Instance().openPage(a_context, BoardMessageListScreen.class);
		}
	}
	
	public void navigateToMyProfile(Activity a_context)
	{
		if (MobApplication.Instance().getLoggedInUser() == null)
		{
			MobApplication.Instance().showLoginDialog(a_context);
		}
		else
		{
			if (MobApplication.Instance().getLoggedInUser() != null)
			{
				// Opens the logged-in user's own detail screen by passing their id as
				// APP_EndUser_id.
				MobApplication.Instance().openPage(a_context, EndUserDetailScreen.class, Utils.makeParams("APP_EndUser_id", MobApplication.Instance().getLoggedInUser().getId()));
			}
		}
	}

	
	/**
	 * Returns the name of the first menu item whose code equals a_menuCode, ignoring case. For
	 * example, "SETTINGS" matches an item coded "settings". If no item matches, the result is "".
	 */
	public String getMenuItemName(String a_menuCode)
	{
		String l_exit = "";
		List<MobileAppMenuItem> l_menuItems = MobApplication.Instance().getDatasource().getMenuItems();
		for (int i = 0; i < l_menuItems.size();i++)
		{
			if (l_menuItems.get(i).getCode().equalsIgnoreCase(a_menuCode))
			{
				l_exit = l_menuItems.get(i).getName();
				break;
			}
		}
		return l_exit;
	}

	public void navigateToMyMessages(Activity a_context)
	{
		if (MobApplication.Instance().getLoggedInUser() == null)
		{
			MobApplication.Instance().showLoginDialog(a_context);
		}
		else
		{
			MobApplication.Instance().openPage(a_context, PrivateMessagesThreadList.class);
		}
	}
	
	public void navigateToProductCatalogueList(Activity a_context, MobileAppMenuItem a_item)
	{
		int l_customListId = a_item.getCustommenuid();
		MobApplication.Instance().openPage(a_context, ProductCatalogueScreen.class, Utils.makeParams("APP_PRODUCT_CATALOGUE_LIST_ID", l_customListId));
	}
	
	public void navigateToIntegrationLogin(Activity a_context, MobileAppMenuItem a_item)
	{
		int l_providerId = a_item.getCustommenuid();
		MobApplication.Instance().openPage(a_context, IntegrationContentScreen.class, Utils.makeParams("APP_IntegrationProvider_providerid", l_providerId));
	}
	
	
	public void navigateToTwitterScreen(Activity a_context)
	{
		// The Twitter screen replaces the item-name title that navigate just set with the server's
		// user name or hashtag.
		MobApplication.Instance().setCurrentApplicationTitle(MobApplication.Instance().getDatasource().getServerVariables().getUserNameOrHashtag());
		MobApplication.Instance().openPage(a_context, TwitterScreen.class);
	}
}
