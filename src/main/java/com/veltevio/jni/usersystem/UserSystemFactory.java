/*
 * Turns a UserSystemType into a new UserSystemBase by reflection. The constructor fills a table
 * that maps each type to a package suffix. createByType joins the package header, that suffix and
 * the class name, loads the class with Class.forName and calls its no-arg constructor.
 * setPackageSuffix can replace or add an entry before a later createByType call. shareInstance
 * hands out one lazily made factory, while the public constructor can still build separate
 * factories, each with its own table. No instance is cached, so each createByType call builds a
 * fresh object.
 */
package com.veltevio.jni.usersystem;

import java.util.HashMap;

/**
 * Builds a user system by class name: package header + suffix + class name. For example,
 * kUserSystemUC gives com.veltevio.jni.usersystem.uc.UserSystem.
 */
public class UserSystemFactory implements UserSystemConfig{
	/**
	 * The header ends with a dot and the class name starts with one, so the suffix becomes a
	 * single package segment and every loaded class must be named UserSystem.
	 */
	public static final String USERSYSTEM_PACKAGE_HEADER = "com.veltevio.jni.usersystem.";
	public static final String USERSYSTEM_CLASS_NAME = ".UserSystem";
	
	/**
	 * This field is public and non-final, so outside code can replace it or reset it to null;
	 * after a reset, shareInstance builds a new factory.
	 */
	public static UserSystemFactory systemFactory = null;
	
	/**
	 * Creates the factory on the first call and returns that same object afterwards, so suffix
	 * overrides set on it reach later loads in UserSystemManager.load.
	 */
	static UserSystemFactory shareInstance(){
		if(systemFactory == null){
			systemFactory = new UserSystemFactory();
		}
		return systemFactory;
	}
	
	protected HashMap<UserSystemType, String> packageSuffixMap = null;
	
	/**
	 * Suffixes are plain segment names that need not match the type name; for example
	 * kUserSystemPyw maps to yq and kUserSystemCommon maps to wzsf.
	 */
	public UserSystemFactory(){
		packageSuffixMap = new HashMap<UserSystemType, String>();
		packageSuffixMap.put(UserSystemType.kUserSystemNone, "test");
		packageSuffixMap.put(UserSystemType.kUserSystemUC, "uc");
		packageSuffixMap.put(UserSystemType.kUserSystemWDJ, "wdj");
		packageSuffixMap.put(UserSystemType.kUserSystem360, "qihu");
		packageSuffixMap.put(UserSystemType.kUserSystemCoco, "coco");
		packageSuffixMap.put(UserSystemType.kUserSystemMi, "mi");
		packageSuffixMap.put(UserSystemType.kUserSystemBaidu, "baidu");
		packageSuffixMap.put(UserSystemType.kUserSystemBaiduDuoku, "duoku");
		packageSuffixMap.put(UserSystemType.kUserSystemBaiduas, "baiduas");
		packageSuffixMap.put(UserSystemType.kUserSystemYingYongHui, "yyh");
		packageSuffixMap.put(UserSystemType.kUserSystem3G, "g3");
		packageSuffixMap.put(UserSystemType.kUserSystemOppo, "oppo");
		packageSuffixMap.put(UserSystemType.kUserSystemJiFeng, "gfan");
		packageSuffixMap.put(UserSystemType.kUserSystemAnZhi, "anzhi");
		packageSuffixMap.put(UserSystemType.kUserSystemBaoRuan, "baoruan");
		packageSuffixMap.put(UserSystemType.kUserSystemPPTV, "pptv");
		// This suffix is used verbatim in upper case, and class lookup is case-sensitive, so the
		// package name must match it exactly.
		packageSuffixMap.put(UserSystemType.kUserSystemHuaWei, "HUAWEI");
		packageSuffixMap.put(UserSystemType.kUserSystemBaiduGame, "baidugame");
		packageSuffixMap.put(UserSystemType.kUserSystemDownJoy, "dangle");
		packageSuffixMap.put(UserSystemType.kUserSystemLenovo, "lenovo");
		packageSuffixMap.put(UserSystemType.kUserSystemOupeng, "oupeng");
		packageSuffixMap.put(UserSystemType.kUserSystemMumayi, "mumayi");
		packageSuffixMap.put(UserSystemType.kUserSystemSougou, "sougou");
		packageSuffixMap.put(UserSystemType.kUserSystemAndrly91, "game91");
		packageSuffixMap.put(UserSystemType.kUserSystemVivo, "vivo");
		packageSuffixMap.put(UserSystemType.kUserSystemMzyw, "mzyw");
		packageSuffixMap.put(UserSystemType.kUserSystemHaima, "haima");
		packageSuffixMap.put(UserSystemType.kUserSystemLewan, "lewan");
		packageSuffixMap.put(UserSystemType.kUserSystemLewan2, "lewan2");
		packageSuffixMap.put(UserSystemType.kUserSystemSyg, "syg");
		packageSuffixMap.put(UserSystemType.kUserSystemAm, "am");
		packageSuffixMap.put(UserSystemType.kUserSystemMz, "mz");
		packageSuffixMap.put(UserSystemType.kUserSystemAnFan, "anfeng");
		packageSuffixMap.put(UserSystemType.kUserSystemYl, "yl");
		packageSuffixMap.put(UserSystemType.kUserSystemAiYouXi, "egame");
		packageSuffixMap.put(UserSystemType.kUserSystemShenqi, "shenqi");
		packageSuffixMap.put(UserSystemType.kUserSystemJu, "ju");
		packageSuffixMap.put(UserSystemType.kUserSystemXiangtong, "xiangtong");
		packageSuffixMap.put(UserSystemType.kUserSystemYingYongbao, "yingyongbao");
		packageSuffixMap.put(UserSystemType.kUserSystemJodo, "jodo");
		packageSuffixMap.put(UserSystemType.kUserSystemKuGou, "kugou");
		packageSuffixMap.put(UserSystemType.kUserSystemShuyou, "shuyou");
		packageSuffixMap.put(UserSystemType.kUserSystemKoreat, "koreat");
		packageSuffixMap.put(UserSystemType.kUserSystemKoreag, "koreag");
		packageSuffixMap.put(UserSystemType.kUserSystemKorean, "korean");
		packageSuffixMap.put(UserSystemType.kUserSystemFengyu, "fengyu");
		packageSuffixMap.put(UserSystemType.kUserSystemYumi, "yumi");
		packageSuffixMap.put(UserSystemType.kUserSystemAnqu, "anqu");
		packageSuffixMap.put(UserSystemType.kUserSystemLyzhUc, "lyzhuc");
		packageSuffixMap.put(UserSystemType.kUserSystemHaomeng, "haomeng");
		packageSuffixMap.put(UserSystemType.kUserSystemXingyun, "xingyun");
		packageSuffixMap.put(UserSystemType.kUserSystemNgames, "ngames");
		packageSuffixMap.put(UserSystemType.kUserSystemJrtt, "jrtt");
		packageSuffixMap.put(UserSystemType.kUserSystemNhdz, "nhdz");
		packageSuffixMap.put(UserSystemType.kUserSystemYouku, "youku");
		packageSuffixMap.put(UserSystemType.kUserSystemYizhong, "yizhong");
		packageSuffixMap.put(UserSystemType.kUserSystemCoolpad, "coolpad");
		packageSuffixMap.put(UserSystemType.kUserSystemKaopu, "kaopu");
		packageSuffixMap.put(UserSystemType.kUserSystemSguo, "sguo");
		packageSuffixMap.put(UserSystemType.kUserSystemGuopan, "guopan");
		packageSuffixMap.put(UserSystemType.kUserSystemOuwan, "ouwan");
		packageSuffixMap.put(UserSystemType.kUserSystemLeshi, "leshi");
		packageSuffixMap.put(UserSystemType.kUserSystemAnySdk, "anysdk");
		packageSuffixMap.put(UserSystemType.kUserSystemBsj, "bsj");
		packageSuffixMap.put(UserSystemType.kUserSystemTt, "tt");
		packageSuffixMap.put(UserSystemType.kUserSystemPyw, "yq");
		packageSuffixMap.put(UserSystemType.kUserSystemSj49you, "sj49you");
		packageSuffixMap.put(UserSystemType.kUserSystemXunlei, "xunlei");
		packageSuffixMap.put(UserSystemType.kUserSystemSina, "sina");
		packageSuffixMap.put(UserSystemType.kUserSystemMzw, "mzw");
		packageSuffixMap.put(UserSystemType.kUserSystemItools, "itools");
		packageSuffixMap.put(UserSystemType.kUserSystemPapa, "papa");
		packageSuffixMap.put(UserSystemType.kUserSystemDw93pk, "dw93pk");
		packageSuffixMap.put(UserSystemType.kUserSystemSamsung, "samsung");
		packageSuffixMap.put(UserSystemType.kUserSystemYj, "yj");
		packageSuffixMap.put(UserSystemType.kUserSystemZztl, "zztl");
		packageSuffixMap.put(UserSystemType.kUserSystemKzol, "kzol");
		packageSuffixMap.put(UserSystemType.kUserSystemYdmjayw, "ydmjayw");
		packageSuffixMap.put(UserSystemType.kUserSystemAowan, "aowan");
		packageSuffixMap.put(UserSystemType.kUserSystemLhzg, "lhzg");
		packageSuffixMap.put(UserSystemType.kUserSystemWanmi, "wanmi");
		packageSuffixMap.put(UserSystemType.kUserSystemK57, "k57");
		packageSuffixMap.put(UserSystemType.kUserSystemLC, "lc");
		packageSuffixMap.put(UserSystemType.kUserSystemWan669, "wan669");
		packageSuffixMap.put(UserSystemType.kUserSystemIpaPay, "iappay");
		packageSuffixMap.put(UserSystemType.kUserSystemYunDing, "yunding");
		packageSuffixMap.put(UserSystemType.kUserSystemZNLhcs, "znsdklhcs");
		packageSuffixMap.put(UserSystemType.kUserSystemCommon, "wzsf");
	}
	
	/**
	 * HashMap.put replaces any existing entry for the type, or adds one for an unmapped type, and
	 * the change touches only this factory's table.
	 */
	public void setPackageSuffix(UserSystemType type, String suffix) {
		packageSuffixMap.put(type, suffix);
	}
	
	/**
	 * Returns null instead of throwing when the class is missing, has no accessible no-arg
	 * constructor, throws from its constructor or is not a UserSystemBase, because all of these
	 * arrive as Exception subclasses.
	 */
	public UserSystemBase createByType(UserSystemType type){
		UserSystemBase usersystem = null;
        try {
            // For a type with no entry, get returns null and the name becomes
            // com.veltevio.jni.usersystem.null.UserSystem; null is a reserved word and cannot be a
            // package name, so that lookup fails. Class.forName also runs static initializers, and
            // an ExceptionInInitializerError is an Error, so this catch does not stop it.
            Class<?> c =  Class.forName(USERSYSTEM_PACKAGE_HEADER + packageSuffixMap.get(type) + USERSYSTEM_CLASS_NAME);
            usersystem = (UserSystemBase) c.newInstance();
        } catch(Exception e){
        	// Only the stack trace is printed, so callers receive null and must check for it.
        	e.printStackTrace();
        }
        
        return usersystem;
	}
}
