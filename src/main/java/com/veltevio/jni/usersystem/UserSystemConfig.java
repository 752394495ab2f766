package com.veltevio.jni.usersystem;

/**
 * Constants shared by the user system adapters: log tags, string key names, the enums for status
 * codes, native calls, user system types and pay types, and a channel ID length. Implementing
 * classes such as UserSystemBase inherit them as bare names.
 */
public interface UserSystemConfig {

    /**
     * These tags are used by UserSystemBase.LogD and LogE.
     */
    public final static String LOGD_TAG = "Flamingo US Debug";
    public final static String LOGE_TAG = "Flamingo US Error";
    
    /**
     * Key literals do not always echo the constant names: KEY_LOGIN_USER_NAME is "name",
     * KEY_PURCHASE_RESULT is "result", and KEY_SECRET_KEY is "seckey".
     */
    public final static String KEY_CP_ID = "cpid";
    public final static String KEY_APP_ID = "appid";
    public final static String KEY_APP_KEY = "appkey";
    public final static String KEY_APP_PARAMS = "appparams";
    public final static String KEY_UPDATE_ADDRESS = "updateaddress";
    public final static String KEY_APP_IDS = "appids";
    
    public final static String KEY_DEBUG_MODE = "debug";
    
    // product
    public final static String KEY_PRODUCT_ID = "productid";
    public final static String KEY_PRODUCT_NAME = "productname";
    public final static String KEY_DESCRIPTION = "description";
    public final static String KEY_AMOUNT = "amount";
    public final static String KEY_GOLD = "gold";
    public final static String KEY_ZONE_ID = "zoneid";		//游戏分区ID
    public final static String KEY_ZONE_NAME = "zonename";	//游戏分区名

    public final static String KEY_ORDER_ID = "orderid";
    public final static String KEY_NOTIFY_URL = "notifyurl";
    public final static String KEY_ITEM_INFO = "iteminfo";
    public final static String KEY_CUSTOM_INFO = "custominfo";
    public final static String KEY_CUSTOM_JSON = "customjson";
    public final static String KEY_PURCHASE_RESULT = "result";
	
	// status code
	public enum UserSystemStatusCode
	{
		/**
		 * Declaration order fixes each ordinal: Success 0, Fail 1, Cancel 2, NotInit 3. Inserting
		 * a constant shifts every later ordinal.
		 */
		kUserSystemStatusSuccess,
		kUserSystemStatusFail,
		kUserSystemStatusCancel,
		kUserSystemStatusNotInit,
	};
	
	public final static String KEY_ROLE_ID = "roleid";
	public final static String KEY_ROLE_NAME = "rolename";
	public final static String KEY_ROLE_LEVEL = "rolelevel";
	
	public final static String KEY_SERVER_ID = "serverid";
	public final static String KEY_SERVER_NAME = "servername";

    public final static String KEY_ROLE_INFO = "roleinfo";

    public final static String KEY_SECRET_KEY = "seckey";

	public enum UserSystemNativeInterface {
		/**
		 * Ordinals run from Init 0 to JoyStick 10, with Notify 9, so any code that maps these by
		 * ordinal depends on this order.
		 */
		kUserSystemNativeInit,
		
		kUserSystemNativeLogin,
        kUserSystemNativeLoginYSDK,
		kUserSystemNativeLogout,
		
		kUserSystemNativeHasUserCenter,
		kUserSystemNativeOpenUserCenter,
		
		kUserSystemNativeUpdate,
		
		kUserSystemNativeGetPayType,
		kUserSystemNativePurchase,
		
		kUserSystemNativeNotify,

        kUserSystemNativeJoyStick,
	};
	
	public final static String KEY_LOGIN_USER_NAME = "name";
	public final static String KEY_LOGIN_AUTH_CODE = "acode";
	/**
	 * KEY_LOGIN_TOKEN_KEY ("tokenKey") and KEY_TOKEN_KEY ("tokenkey") differ only in case, so they
	 * are distinct keys and must not be swapped.
	 */
	public final static String KEY_LOGIN_TOKEN_KEY = "tokenKey";
	public final static String KEY_LOGIN_US_TYPE = "us_type";
	public final static String KEY_USER_ID = "userid";
	public final static String KEY_TOKEN_KEY = "tokenkey";
	
	/**
	 * kUserSystemNone is ordinal 0, and kUserSystemCount, being last, has an ordinal equal to the
	 * number of constants before it. kUserSystemXY and kUserSystemXy differ only in case but are
	 * separate constants.
	 */
	public enum UserSystemType {
		//For native
		kUserSystemNone,
		
		kUserSystemUC,
		kUserSystemCoco,
		kUserSystemWDJ,
		kUserSystem360,
		kUserSystemBaidu,
		kUserSystemBaiduDuoku,
		kUserSystemBaiduas,
		kUserSystemMi,
		kUserSystemAnZhi,
		kUserSystemJiFeng,
		kUserSystemYingYongHui,
		kUserSystem3G,
		kUserSystemPPTV,
		kUserSystemSinaGame,
		kUserSystemOppo,
		kUserSystemHuaWei,
		kUserSystemBaoRuan,
		kUserSystemThunder,
		kUserSystemBaiduGame,
		kUserSystemDownJoy,
		kUserSystemLenovo,
		kUserSystemOupeng,
		kUserSystemMumayi,
		kUserSystemSougou,
		kUserSystemAndrly91,
		kUserSystemUucun,
		kUserSystemXY,
		kUserSystemAm,
		kUserSystemYl,
		kUserSystemMzyw,
		kUserSystemVivo,
		kUserSystemMz,
		kUserSystemLewan,
		kUserSystemHaima,
		kUserSystemSyg,
		kUserSystemAnFan,
		kUserSystemShuyou,
		kUserSystemKuGou,
		kUserSystemAiYouXi,
		kUserSystemAiQiYi,
		kUserSystemLewan2,
		kUserSystemYingYongbao,
		kUserSystemJu,
		kUserSystemLyzhyyb,
		kUserSystemQixiazi,
		kUserSystemShoumeng,
		kUserSystemWanjingyou,
		kUserSystemChlhyd,
		kUserSystemHiubox,
		kUserSystemXiangtong,
		kUserSystemXy,
		kUserSystemSj49you,
		kUserSystemShenqi,
		kUserSystemJodo,
		kUserSystemLeshi,
		kUserSystemBsj,
		kUserSystemZhangyue,
		kUserSystemKoreat,
		kUserSystemKoreag,
		kUserSystemKorean,
		kUserSystemFengyu,
		kUserSystemYumi,
		kUserSystemLwBaidu,
		kUserSystemWoGame,
		kUserSystemAnqu,
		kUserSystemLyqc,
		kUserSystemKf,
		kUserSystemLyqcMzyw,
		kUserSystemLengjing,
		kUserSystemHwlyzh,
		kUserSystemAnzhilyzh,
		kUserSystemVivolyzh,
		kUserSystemLyzhUc,
		kUserSystemHaomeng,
		kUserSystemXingyun,
		kUserSystemNgames,
		kUserSystemJrtt,
		kUserSystemNhdz,
		kUserSystemYouku,
		kUserSystemYizhong,
		kUserSystemCoolpad,
		kUserSystemKaopu,
		kUserSystemSguo,
		kUserSystemGuopan,
		kUserSystemOuwan,
		kUserSystemAnySdk,
		kUserSystemTt,
		kUserSystemPyw,
		kUserSystemXunlei,
		kUserSystemSina,
		kUserSystemMzw,
		kUserSystemItools,
		kUserSystemPapa,
		kUserSystemDw93pk,
		kUserSystemSamsung,
		kUserSystemYj,
		kUserSystemZztl,
		kUserSystemKzol,
		kUserSystemYdmjayw,
		kUserSystemAowan,
		kUserSystemLhzg,
		kUserSystemWanmi,
		kUserSystemK57,
		kUserSystemLC,
		kUserSystemWan669,
		
		/**
		 * New types must go before kUserSystemCount, or its ordinal stops matching the count.
		 */
		kUserSystemIpaPay,
		
		kUserSystemYunDing,
		kUserSystemZNLhcs,
		
		kUserSystemCommon,

		kUserSystemCount
	};
	
	/**
	 * kPayTypeDefault is ordinal 0, which UserSystemBase uses as its initial mPayType.
	 * kPayTypeMaxCount, with ordinal 8, equals the number of real pay types declared before it.
	 */
	public enum UserSystemPayType {
		kPayTypeDefault,
		
		kPayTypeCoco,
		kPayTypeChinaMobile,
		kPayTypeChinaTelecom,
		kPayTypeChinaUnicom,
		kPayTypeAlipayQuick,
		kPayTypeAlipayWap,
		kPayTypeUnionPay,
		
		kPayTypeMaxCount
	};

	public final static int CHANNEL_ID_LENGTH = 6;
}
