package com.example.takinghahayaya;

/**
 * 爱贝 客户信息
 */
public class IAppPaySDKConfig {
	// 应用ID
	public static final String APP_ID = "YOUR_APP_ID";

	// 支付密钥
	public static final String APP_KEY = "YOUR_APP_KEY";

	// APP名称
	public static final String APP_NAME = "哈哈逗说笑4.0";
	// 计费点ID(必须，开发者根据实际添加)
	public static final int WARES_ID_1 = 1;
}
