/*
 * Reuses every field and method of KickUserResultEntity unchanged and gives the forbid result its
 * own type name.
 */
package com.torlavex.tv.data;

public class ForbidUserResultEntity extends KickUserResultEntity {

}
