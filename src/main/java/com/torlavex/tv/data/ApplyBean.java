/*
 * Adds nothing to the raw BaseEntity; it only gives that response envelope its own type name.
 */
package com.torlavex.tv.data;

public class ApplyBean extends BaseEntity{
}
