/*
 * Collects a set of named token strings plus an unauthorized-access flag and message, all filled
 * from named string values through xSetFields. Each token is stored exactly as received; only the
 * flag is converted to boolean, and the message passes through Utils.safeConvertToString. The two
 * access setters are private, so outside code can read those values but only xSetFields writes
 * them. getId returns 0 and setId ignores its argument.
 */
package com.obrivel.entities;

import com.obrivel.utils.Utils;

public class CachingEntity extends XmlClass
{
	private static final long serialVersionUID = -4521103210031463885L;

	/**
	 * No token field is initialised, so each getter returns null until its key reaches xSetFields
	 * or its setter is called.
	 */
	private String announcementsToken;
	private String eventsToken;
	private String offersToken;
	private String bookingsToken;
	private String imagesToken;
	private String videosToken;
	private String communityToken;
	private String contactsToken;
	private String mapToken;
	private String countriesToken;
	private String customPagesToken;
	private String quickContactToken;
	private String liveStreamToken;
	private String themeMenuToken;
	private String deviceNotificationsToken;
	private String interiorMapToken;
	private String productCatalogueToken;
	private String integrationProvidersToken;

	/**
	 * Stays false unless the data carries an "unauthorizedaccess" entry.
	 */
	private boolean unauthorizedaccess;
	private String unauthorizedaccessmessage;
	
	@Override
	public int getId()
	{
		return 0;
	}

	@Override
	public void setId(int id)
	{
	}
	
	/**
	 * Matching is case-insensitive and stops at the first hit. The key for productCatalogueToken
	 * is "cataloguetoken" rather than a name built from the field, and any key not listed leaves
	 * the object unchanged.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
		// Each token branch passes a_value untouched, so an empty value in the data replaces an
		// earlier token with an empty string instead of keeping it.
		if (a_fieldName.equalsIgnoreCase("announcementstoken"))
		{
			setAnnouncementsToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("eventstoken"))
		{
			setEventsToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("offerstoken"))
		{
			setOffersToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("bookingstoken"))
		{
			setBookingsToken(a_value);
		}		
		else if (a_fieldName.equalsIgnoreCase("imagestoken"))
		{
			setImagesToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("videostoken"))
		{
			setVideosToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("communitytoken"))
		{
			setCommunityToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("contactstoken"))
		{
			setContactsToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("maptoken"))
		{
			setMapToken(a_value);
		}		
		else if (a_fieldName.equalsIgnoreCase("custompagestoken"))
		{
			setCustomPagesToken(a_value);
		}		
		else if (a_fieldName.equalsIgnoreCase("quickcontacttoken"))
		{
			setQuickContactToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("livestreamtoken"))
		{
			setLiveStreamToken(a_value);
		}		
		else if (a_fieldName.equalsIgnoreCase("thememenutoken"))
		{
			setThemeMenuToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("devicenotificationstoken"))
		{
			setDeviceNotificationsToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("countriestoken"))
		{
			setCountriesToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("interiormaptoken"))
		{
			setInteriorMapToken(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("cataloguetoken"))
		{
			setProductCatalogueToken(a_value);
		}		
		else if (a_fieldName.equalsIgnoreCase("integrationproviderstoken"))
		{
			setIntegrationProvidersToken(a_value);
		}		
		else if (a_fieldName.equalsIgnoreCase("unauthorizedaccess"))
		{
			// What the boolean and string conversions return for unusual input is decided inside
			// Utils, not here.
			setUnauthorizedAccess(Utils.safeConvertToBoolean(a_value));
		}		
		else if (a_fieldName.equalsIgnoreCase("unauthorizedaccessmessage"))
		{
			setUnauthorizedAccessMessage(Utils.safeConvertToString(a_value));
		}
	}

	/**
	 * Private, so this message can only come from parsed data through xSetFields.
	 */
	private void setUnauthorizedAccessMessage(String a_unauthorizedaccessmessage)
	{
		this.unauthorizedaccessmessage = a_unauthorizedaccessmessage;
	}
	
	/**
	 * Returns null when the data carried no "unauthorizedaccessmessage" entry.
	 */
	public String getUnauthorizedAccessMessage()
	{
		return this.unauthorizedaccessmessage;
	}

	private void setUnauthorizedAccess(boolean a_unauthorizedaccess)
	{
		this.unauthorizedaccess = a_unauthorizedaccess;
	}

	/**
	 * The getter name differs from the field and setter spelling; it is the only public way to
	 * read the flag.
	 */
	public boolean getUnAuthorizedAccessValue() 
	{
		return this.unauthorizedaccess;
	}

	public String getAnnouncementsToken()
	{
		return announcementsToken;
	}

	/**
	 * The public token setters do a plain assignment with no conversion, so they also accept null
	 * and overwrite any parsed value.
	 */
	public void setAnnouncementsToken(String announcementsToken)
	{
		this.announcementsToken = announcementsToken;
	}

	public String getEventsToken()
	{
		return eventsToken;
	}

	public void setEventsToken(String eventsToken)
	{
		this.eventsToken = eventsToken;
	}

	public String getOffersToken()
	{
		return offersToken;
	}

	public void setOffersToken(String offersToken)
	{
		this.offersToken = offersToken;
	}

	public String getBookingsToken()
	{
		return bookingsToken;
	}

	public void setBookingsToken(String bookingsToken)
	{
		this.bookingsToken = bookingsToken;
	}

	public String getImagesToken()
	{
		return imagesToken;
	}

	public void setImagesToken(String imagesToken)
	{
		this.imagesToken = imagesToken;
	}

	public String getVideosToken()
	{
		return videosToken;
	}

	public void setVideosToken(String videosToken)
	{
		this.videosToken = videosToken;
	}

	public String getCommunityToken()
	{
		return communityToken;
	}

	public void setCommunityToken(String communityToken)
	{
		this.communityToken = communityToken;
	}

	public String getContactsToken()
	{
		return contactsToken;
	}

	public void setContactsToken(String contactsToken)
	{
		this.contactsToken = contactsToken;
	}

	public String getMapToken()
	{
		return mapToken;
	}

	public void setMapToken(String mapToken)
	{
		this.mapToken = mapToken;
	}

	public String getCustomPagesToken()
	{
		return customPagesToken;
	}

	public void setCustomPagesToken(String customPagesToken)
	{
		this.customPagesToken = customPagesToken;
	}

	public String getQuickContactToken()
	{
		return quickContactToken;
	}

	public void setQuickContactToken(String quickContactToken)
	{
		this.quickContactToken = quickContactToken;
	}

	public String getLiveStreamToken()
	{
		return liveStreamToken;
	}

	public void setLiveStreamToken(String liveStreamToken)
	{
		this.liveStreamToken = liveStreamToken;
	}

	public String getThemeMenuToken()
	{
		return themeMenuToken;
	}

	public void setThemeMenuToken(String themeMenuToken)
	{
		this.themeMenuToken = themeMenuToken;
	}

	public String getDeviceNotificationsToken()
	{
		return deviceNotificationsToken;
	}

	public void setDeviceNotificationsToken(String deviceNotificationsToken)
	{
		this.deviceNotificationsToken = deviceNotificationsToken;
	}

	public String getCountriesToken()
	{
		return countriesToken;
	}

	public void setCountriesToken(String countriesToken)
	{
		this.countriesToken = countriesToken;
	}

	public String getInteriorMapToken()
	{
		return interiorMapToken;
	}

	/**
	 * Like the setters above, this and the next two assign the argument directly, with no trimming
	 * or null check.
	 */
	public void setInteriorMapToken(String a_interiorMapToken)
	{
		this.interiorMapToken = a_interiorMapToken;
	}

	public String getProductCatalogueToken()
	{
		return productCatalogueToken;
	}

	public void setProductCatalogueToken(String a_productCatalogueToken)
	{
		this.productCatalogueToken = a_productCatalogueToken;
	}

	public String getIntegrationProvidersToken()
	{
		return integrationProvidersToken;
	}

	public void setIntegrationProvidersToken(String a_integrationProvidersToken)
	{
		this.integrationProvidersToken = a_integrationProvidersToken;
	}
}
