/*
 * Holds global mutable game state as public static fields, read and written directly without
 * instances. The values cover counters, level and score, update and payment flags, coupon text,
 * phone numbers, a date and app file details; each field keeps its initializer until other code
 * assigns it.
 */
package telletor;

public class state {
	public static int flag = 0;
	public static int repeat = 0;
	public static int cycle = 0;
	public static String betaNo = "4.1";
	public static String busName = "163";
	public static String busNameAppx = "163";
	
	public static int tempflag = 0;
	public static int gameCount = 0;
	public static float ver = 1.0f;
	
	public static int xx = 0;
	public static int useflag = 0;
	
	public static int loop_play = 0;
	
	public static boolean autoBirthdaySong = false;
	public static boolean payed = false;
	
	public static boolean net = true;
	/**
	 * Starts at -1, like playtimes, while the other counters start at 0.
	 */
	public static int levelScore = -1;
	public static int level = 0;
	public static int rankNum = 0;
	public static int playtimes = -1;
	
	//升级
	public static boolean istoupdate = false;
	public static boolean gameDownload = false;
	public static boolean patched = false;
	
	//优惠券
	public static String Couponer = " 示例商城 ";
	public static String CouponerUrl = " 示例游戏特价专区 www.shop.example/Activity.aspx?ID=124 ";
	public static String CouponUsedfor = " 选购特价商品 ";
	public static String CouponBaseBonus = "10";
	public static String HahaCoupon = "";
	public static String HahaCouponPlus = "";
	public static boolean HahaCoupon_needed = false;
	public static boolean HahaCouponPlus_needed = false;
	public static String HahaCouponTable = "";
	
	public static int CouponShow = 0;

	public static int Cash = 0;
	public static String phoneNum = "";
	public static String friendNum = "";
	
	/**
	 * The date fields have no initializer, so each starts at 0 until assigned.
	 */
	public static int m_month;
	public static int m_year;
	public static int m_day;
	
	public static boolean snd = false;
	
	public static int Aduu = 0;
	public static int newappState = 0;
	/**
	 * iconPath and nickname start null, while the other app strings start empty, so readers should
	 * check these two for null.
	 */
	public static String iconPath = null;
	public static String nickname = null;
	public static String appPath = "";
	public static String appName = "";
	public static String fileName = "";
}
