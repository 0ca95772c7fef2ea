// Stand-in for com.facebook.TokenCachingStrategy (Facebook Android SDK 3.x): only the type, as
// com.obrivel.social.FbController passes null for it to Session.restoreSession.
package com.facebook;

/**
 * Empty, without the SDK's load, save and clear methods.
 */
public abstract class TokenCachingStrategy
{
}
