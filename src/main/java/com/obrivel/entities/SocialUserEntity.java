/*
 * Carries a user's details as a social network reports them, as a plain holder with getters and
 * setters and no logic.
 */
package com.obrivel.entities;

import com.obrivel.enums.SocialType;

/**
 * The user as a social network reports it: name, email and the user's id in that network.
 */
public class SocialUserEntity {
	/**
	 * Every string starts empty rather than null, and the network starts as SocialType.None, so
	 * readers get these until a setter runs. Setters store whatever they are given, null included.
	 */
	private String m_email = "";
	private String m_firstName = "";
	private String m_lastName = "";
	private String m_externalProviderId = "";
	private SocialType m_socialType = SocialType.None;

	public SocialUserEntity() {
	}

	public String getEmail() {
		return m_email;
	}

	public void setEmail(String a_email) {
		this.m_email = a_email;
	}

	public String getFirstName() {
		return m_firstName;
	}

	public void setFirstName(String a_firstName) {
		this.m_firstName = a_firstName;
	}

	public String getLastName() {
		return m_lastName;
	}

	public void setLastName(String a_lastName) {
		this.m_lastName = a_lastName;
	}

	public String getExternalProviderId() {
		return m_externalProviderId;
	}

	public void setExternalProviderId(String a_externalProviderId) {
		this.m_externalProviderId = a_externalProviderId;
	}

	public SocialType getSocialType() {
		return m_socialType;
	}

	public void setSocialType(SocialType a_socialType) {
		this.m_socialType = a_socialType;
	}
}
