/*
 * Gathers shared fixed values in one class with no methods or state: string keys, integer tags, a
 * cost and two request or notification numbers. Nothing here reads or writes them, so callers
 * match against or store under these exact values, and changing one changes what any such code
 * matches.
 */
package com.talnodex.games.util;

public class LIIConstants {

    public static final String FIRST_RUN = "FIRST_RUN";
    /**
     * Its value "Home" differs from its name, unlike most keys here, whose value repeats the name.
     */
    public static final String HOME_SCREEN = "Home";

    public static final String CURRENT_PUZZLE_LEVEL = "CURRENT_PUZZLE_LEVEL";
    public static final String CURRENT_PUZZLE_INDEX = "CURRENT_PUZZLE_INDEX";

    public static final String LIKED_ON_FB = "LIKED_ON_FB";
    public static final String FOLLOWED_ON_TWT = "FOLLOWED_ON_TWT";
    public static final String GAME_RATE_GIVEN = "GAME_RATE_GIVEN";
    public static final String TOTAL_BONUS_COIN = "TOTAL_BONUS_COIN";
    /**
     * This is a string key, not the cost itself; the numeric cost is SOLVE_COST below.
     */
    public static final String SOLVE_COST_VALUE = "SOLVE_COST_VALUE";
    public static final String MORE_CLICK_COUNT = "MORE_CLICK_COUNT";
    public static final String FB_SHARE_COUNT = "FB_SHARE_COUNT";
    public static final String GP_SHARE_COUNT = "GP_SHARE_COUNT";
    public static final String TWT_SHARE_COUNT = "TWT_SHARE_COUNT";
    public static final String MAIL_SHARE_COUNT = "MAIL_SHARE_COUNT";
    public static final String RATE_COUNT = "RATE_COUNT";
    public static final String OTHER_URL = "OTHER_URL";
    public static final String TWITTER_URL = "TWITTER_URL";
    public static final String GPLUS_URL = "GPLUS_URL";
    public static final String GPLUS_TAG = "GPLUS_TAG";
    public static final String APP_LOAD_TIME = "APP_LOAD_TIME";
    /**
     * The value carries an APP_ prefix that the constant name lacks, so searching for the name
     * text will not find the value.
     */
    public static final String BONUS_OFFER = "APP_BONUS_OFFER";
    public static final String ADMOB_B_ID = "ADMOB_B_ID";
    public static final String ADMOB_I_ID = "ADMOB_I_ID";
    public static final String VIDEO_AD_ORDER = "VIDEO_AD_ORDER";
    public static final String VIDEO_AD_REQUEST = "VIDEO_AD_REQUEST";
    public static final String VIDEO_AD_SUCCESS = "VIDEO_AD_SUCCESS";
    public static final String SAW_VIDEO_AD = "SAW_VIDEO_AD";

    public static final String USER_APP_OPEN_COUNTER = "USER_APP_OPEN_COUNTER";
    public static final String USER_APP_OPEN_AT = "USER_APP_OPEN_AT";
    public static final String USER_FINISHED_GAME = "USER_FINISHED_GAME";
    public static final String USER_PURCHASE_COUNTER = "USER_PURCHASE_COUNTER";
    public static final String USER_PURCHASE_ATTEMPT = "USER_PURCHASE_ATTEMPT";
    public static final String USER_RATED_THIS_APP = "USER_RATED_THIS_APP";
    public static final String USER_UNIQUE_ID = "USER_UNIQUE_ID";

    public static final String TOTAL_COIN_COUNT = "TOTAL_COIN_COUNT";
    /**
     * The mixed-case values match the names exactly; string comparison is case-sensitive, so
     * "coin1_amount" would be a different key.
     */
    public static final String Coin1_Amount = "Coin1_Amount";
    public static final String Coin2_Amount = "Coin2_Amount";
    public static final String Coin3_Amount = "Coin3_Amount";
    public static final String Coin4_Amount = "Coin4_Amount";
    public static final String Coin5_Amount = "Coin5_Amount";

    public static final String GAME_FINISH_MAIL_SHOWN = "GAME_FINISH_MAIL_SHOWN";

    /**
     * Scene tags step by 100. TAG_LEVEL_SCENE shares 200 with TAG_IN_APP_DATA, and TAG_MENU_SCENE
     * shares 100 with NOTIFICATION_ID, so only context can tell these pairs apart.
     */
    public static final int TAG_MENU_SCENE = 100;
    public static final int TAG_LEVEL_SCENE = 200;
    public static final int TAG_GAME_SCENE = 300;
    public static final int TAG_MORE_SCENE = 400;

    /**
     * All eight values in this group differ from one another.
     */
    public static final int TAG_MENU_SHOWN = 2001;
    public static final int TAG_MENU_BACK_PRESS = 989;
    public static final int TAG_SHOP_TAPPED = 188;
    public static final int TAG_BONUS_TAPPED = 288;
    public static final int TAG_SHARE_TAPPED = 488;
    public static final int TAG_HELP_TAPPED = 388;
    public static final int TAG_R_CG = 144;
    public static final int TAG_R_NCG = 244;

    public static final int TAG_IN_APP_DATA = 200;
    public static final int TAG_GAME_RESET = 32;
    public static final int TAG_GAME_MORE_APP_ITEM = 38;

    /**
     * An int holding 40, separate from the SOLVE_COST_VALUE key string.
     */
    public static final int SOLVE_COST = 40;

    /**
     * These three tags differ from one another (20, 22, 24).
     */
    public static final int TAG_DROID_OPENMORE = 20;
    public static final int TAG_AD_OPENMORE = 22;
    public static final int TAG_AD_INTERSTITIAL = 24;

    public static final int NOTIFICATION_ID = 100;
    public static final int PLUS_ONE_REQUEST_CODE = 343;

}
