/*
 * Extends a live feed entity with a device notification id and lets the parent parse its own
 * fields first.
 */
package com.obrivel.entities;

public class DeviceNotificationsEntity extends LiveFeedEntity
{

	private static final long serialVersionUID = 4650418724656203363L;

	private String deviceNotificationId;	

	public DeviceNotificationsEntity() {
		super();
		setDeviceNotificationId("");
	}
	
	public String getDeviceNotificationId() {
		return deviceNotificationId;
	}

	public void setDeviceNotificationId(String a_deviceNotificationId) {
		deviceNotificationId = a_deviceNotificationId;
	}
	
	
	@Override
	public void xSetFields(String a_fieldName, String a_value)
	{
		// The parent sees the field before this check, so "notificationid" reaches both the parent
		// and this class.
		super.xSetFields(a_fieldName, a_value);
		if(a_fieldName.equalsIgnoreCase("notificationid"))	
		{
			setDeviceNotificationId(a_value);
		}
		
	}
}
