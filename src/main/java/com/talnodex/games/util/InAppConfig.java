package com.talnodex.games.util;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app purchase settings: the coins each of the five packs gives when its amount is not stored
 * under "Coin1_Amount" .. "Coin5_Amount", the store keys, and the SKU being bought.
 */
public class InAppConfig {

	public static final int ADD_Coin1 = 100;
	public static final int ADD_Coin2 = 250;
	public static final int ADD_Coin3 = 600;
	public static final int ADD_Coin4 = 1500;
	public static final int ADD_Coin5 = 4000;

	/** Store name to the public key that store verifies purchases with. No key ships with the project. */
	public static final Map<String, String> STORE_KEYS_MAP = new HashMap<String, String>();

	/**
	 * Static and shared by every caller in the process; it starts empty and holds whatever SKU was
	 * set last.
	 */
	public static String mCurrentlyBuyingSku = "";
}
