/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.torlavex.tv.data;

public class DreamGiftTagBeen {
}
