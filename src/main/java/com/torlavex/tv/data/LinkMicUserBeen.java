/*
 * Subtype of UserInfoBeen that adds no fields or methods of its own.
 */
package com.torlavex.tv.data;

public class LinkMicUserBeen extends UserInfoBeen{
}
