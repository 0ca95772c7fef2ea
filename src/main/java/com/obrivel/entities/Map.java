/*
 * Describes a map to show: its name, centre coordinates, zoom level and one point with its own
 * coordinates and icon URL. xSetFields fills the fields from name/value pairs. It derives the zoom
 * level from a distance and the current screen width instead of reading it directly. Coordinates
 * are stored as strings, and getLongitude and getLatitude convert the centre to double each time
 * they are called.
 */
package com.obrivel.entities;

import com.obrivel.MobApplication;
import com.obrivel.utils.Utils;

public class Map extends XmlClass {
	
	private static final long serialVersionUID = 5970593250467518187L;

	private int m_id = 0;
	private String m_name = "";
	/**
	 * Coordinates and zoom are kept as text; only the centre has numeric getters.
	 */
	private String m_mapcenter_longitude = "";
	private String m_mapcenter_latitude = "";
	/**
	 * Only the "zoomleveldistance" field sets this, as a string; there is no field name that
	 * supplies a zoom level directly.
	 */
	private String m_zoomlevel = "";
	private String m_compoint_longitude = "";
	private String m_compoint_latitude = "";
	private String m_compoint_iconUrl = "";

	/**
	 * Field names are matched ignoring case, and unknown names are ignored. The
	 * "zoomleveldistance" branch computes a value, while every other branch stores its text
	 * unchanged apart from the id conversion.
	 */
	@Override
	public void xSetFields(String a_fieldName, String a_value) {
		if  (a_fieldName.equalsIgnoreCase("id"))
		{
			setId(Utils.safeConvertToInt(a_value));
		}
		else if (a_fieldName.equalsIgnoreCase("name"))
		{
			setName(a_value);
		}		
		else if (a_fieldName.equalsIgnoreCase("mapcenter_longitude"))
		{
			setMapcenter_longitude(a_value);
		}
		else if (a_fieldName.equalsIgnoreCase("mapcenter_latitude"))
		{
			setMapcenter_latitude(a_value);
		}			
		else if (a_fieldName.equalsIgnoreCase("zoomleveldistance"))
		{
			double l_dist = Utils.safeConvertToDouble(a_value);
			// A distance of zero or less falls back to the fixed zoom level "14".
			if(l_dist > 0)
			{
				// derive the zoom level from the distance to show and the screen width
	            int l_displayWidth = MobApplication.Instance().getCurrentScreen().getMainBodyWidth();
	            double l_widthMeters = 2*l_dist; //diameter
	            // Worked example: with a distance of 500 and a width of 1000, the span is 1000.
	            // The divisor is sqrt(2000000) ≈ 1414.21, so l_data ≈ 1644.6 / 1414.21 ≈ 1.163.
	            double l_data = (l_widthMeters)*1.6446/Math.sqrt(l_displayWidth*l_displayWidth*2);
	            // Continuing the example, log2(1.163) ≈ 0.218, so floor(8 - 0.218) = 7. Each
	            // doubling of the distance lowers the level by one.
	            final int l_zoomLvl = (int) Math.floor(8 - (Math.log(l_data)/Math.log(2)));
	            // Stores one less than the computed level, so the example above ends as "6".
	            this.setZoomlevel(Utils.safeConvertToString(l_zoomLvl - 1));
			}
			else
			{
				this.setZoomlevel("14");				
			}
		}	
		else if (a_fieldName.equalsIgnoreCase("compoint_longitude"))
		{
			setCompoint_longitude(a_value);
		}	
		else if (a_fieldName.equalsIgnoreCase("compoint_latitude"))
		{
			setCompoint_latitude(a_value);
		}	
		else if (a_fieldName.equalsIgnoreCase("compoint_iconUrl"))
		{
			setCompoint_iconUrl(a_value);
		}
	}
	
	@Override
	public int getId() {
		return m_id;
	}
	@Override
	public void setId(int a_id) {
		this.m_id = a_id;
	}
	public String getName() {
		return m_name;
	}
	public void setName(String a_name) {
		this.m_name = a_name;
	}
	public String getMapcenter_longitude() {
		return m_mapcenter_longitude;
	}
	public void setMapcenter_longitude(String a_mapcenter_longitude) {
		this.m_mapcenter_longitude = a_mapcenter_longitude;
	}
	public String getMapcenter_latitude() {
		return m_mapcenter_latitude;
	}
	public void setMapcenter_latitude(String a_mapcenter_latitude) {
		this.m_mapcenter_latitude = a_mapcenter_latitude;
	}
	public String getZoomlevel() {
		return m_zoomlevel;
	}
	public void setZoomlevel(String a_zoomlevel) {
		this.m_zoomlevel = a_zoomlevel;
	}
	public String getCompoint_longitude() {
		return m_compoint_longitude;
	}
	public void setCompoint_longitude(String a_compoint_longitude) {
		this.m_compoint_longitude = a_compoint_longitude;
	}
	public String getCompoint_latitude() {
		return m_compoint_latitude;
	}
	public void setCompoint_latitude(String a_compoint_latitude) {
		this.m_compoint_latitude = a_compoint_latitude;
	}
	public String getCompoint_iconUrl() {
		return m_compoint_iconUrl;
	}
	public void setCompoint_iconUrl(String a_compoint_iconUrl) {
		this.m_compoint_iconUrl = a_compoint_iconUrl;
	}
	
	/**
	 * Parses the stored centre string on every call; what a non-numeric string yields is up to
	 * Utils.safeConvertToDouble.
	 */
	public double getLongitude()
	{
		return Utils.safeConvertToDouble(m_mapcenter_longitude);
	}	

	public double getLatitude()
	{
		return Utils.safeConvertToDouble(m_mapcenter_latitude);
	}	
	

}
