/*
 * Holds the numeric identifiers used to configure and drive an air-conditioner infrared remote
 * encoding, as shared read-only static constants with no behaviour. Integer tags name
 * configuration entries in three ranges: special tags (1001 to 1009, plus 99999), default protocol
 * tags (300 to 310 and 1000), and extended tags (1501 to 1518). Byte values encode power, mode,
 * wind speed and swing states, while separate int values identify function keys.
 */
package com.ixvavik.irlib.manager.ac;

/**
 * Several values coincide across groups, so a bare number only has meaning once its group is
 * known. AC_POWER_ON and KEY_POWER are both 0, and the up-down and left-right swing values are
 * both 0; note that power on is 0 and off is 1.
 */
public class ACConstants {

	/**
	 * 特有的一些配置标签
	 */
	public static final int TAG_REMOTE_PARAMS = 99999;
	
	// 编码模板
	public static final int TAG_CODE_TEMPLATE = 1002;
	// 电源模板
	public static final int TAG_POWER1 = 1001;
	// 模式模板
	public static final int TAG_MODE1 = 1004;
	// 温度模板
	public static final int TAG_TEMPERATURE1 = 1003;
	// 风速模板
	public static final int TAG_WIND_SPEED1 = 1005;
	// 上下摆动风向模板
	public static final int TAG_UD_WIND_MODE1 = 1007;
	// 左右摆动风向模板
	public static final int TAG_LR_WIND_MODE1 = 1006;
	// 校验码
	public static final int TAG_CHECKSUM = 1008;
	// 电源+定时+向下
	public static final int TAG_SOLO_FUNCTION = 1009;

	// 电源键
	public static final byte KEY_POWER = 0;

	// 电源开
	public static final byte AC_POWER_ON = 0;
	// 电源关
	public static final byte AC_POWER_OFF = 1;

	// 制冷
	public static final byte AC_MODE_COOL = 0;
	// 制热
	public static final byte AC_MODE_HEAT = 1;
	// 自动
	public static final byte AC_MODE_AUTO = 2;
	// 通风
	public static final byte AC_MODE_FAN = 3;
	// 除湿
	public static final byte AC_MODE_DRY = 4;

	// 风速自动
	public static final byte AC_WIND_SPEED_AUTO = 0;
	// 风速低
	public static final byte AC_WIND_SPEED_LOW = 1;
	// 风速中
	public static final byte AC_WIND_SPEED_MEDIUM = 2;
	// 风速高
	public static final byte AC_WIND_SPEED_HIGH = 3;

	// 上下摆动风向
	public static final byte AC_UD_WIND_DIRECT_SWING = 0;
	// 左右摆动风向
	public static final byte AC_LR_WIND_DIRECT_SWING = 0;

	// 电源键
	public static final int FUNCTION_POWER = 1;
	// 模式键
	public static final int FUNCTION_MODE = 2;
	// 温度键
	public static final int FUNCTION_TEMPERATURE_UP = 3;
	// 温度键
	public static final int FUNCTION_TEMPERATURE_DOWN = 4;
	// 风速键
	public static final int FUNCTION_WIND_SPEED = 5;
	// 上下摆动风向摆动键
	public static final int FUNCTION_UD_WIND_MODE_SWING = 6;
	// 上下摆动风向固定键
	public static final int FUNCTION_UD_WIND_MODE_FIX = 7;
	// 定时开键
	public static final int FUNCTION_TIMEING_ON = 9;
	// 定时关键
	public static final int FUNCTION_TIMEING_OFF = 10;
	// Sleep键
	public static final int FUNCTION_SLEEP = 22;

	// 展开条件
	public static final int TAG_EXPAND_KEY_FORMAT_MAP = 1515;

	// 复合条件, 配置为条件1,条件2:条件3的formats; 最后可以配置""没有条件3
	public static final int TAG_FUNCTION_FORMAT_MAP = 1516;

	// ========================默认的一些配置标签================================
	// 码形
	public static final int TAG_CODE_FORMAT = 305;
	// 引导码
	public static final int TAG_LEAD_CODE = 300;
	// 0码
	public static final int TAG_ZERO_CODE = 301;
	// 1码
	public static final int TAG_ONE_CODE = 302;
	// 延时码
	public static final int TAG_DELAY_CODE = 303;
	// 帧长度
	public static final int TAG_FRAME_LENGTH = 304;
	// 是否低位先发
	public static final int TAG_LOW_BIT_FIRST = 306;
	// 去掉尾部1
	public static final int TAG_REMOVE_TRAILER_ONE = 307;
	// 使用指定字节的指定位
	public static final int TAG_PATTERN_GROUP = 309;
	// 字节数
	public static final int TAG_BYTE_NUM = 310;
	// 算法
	public static final int TAG_ALG = 1000;

	// =====================================扩展配置================================
	public static final int TAG_BYTE_BIT_NUM = 1509;

	// 红外发射重复次数
	public static final int TAG_REPEAT_COUNT = 1508;

	/**
	 * Sits in the extended range next to the repeat-count (1508) and byte-bit-count (1509) tags.
	 */
	public static final int TAG_CUSTOMIZED_WAVE_CODE = 1510;
	public static final int TAG_CUSTOMIZED_BEANSHELL_SCRIPT = 1511;

	/**
	 * The five mode tags follow the same order as the AC_MODE_* values 0 to 4, so each equals 1501
	 * plus the mode value; for example AC_MODE_DRY (4) pairs with 1505.
	 */
	public static final int TAG_AC_MODE_COOL_FUNCTION = 1501;
	public static final int TAG_AC_MODE_HEAT_FUNCTION = 1502;
	public static final int TAG_AC_MODE_AUTO_FUNCTION = 1503;
	public static final int TAG_AC_MODE_FAN_FUNCTION = 1504;
	public static final int TAG_AC_MODE_DRY_FUNCTION = 1505;

	public static final int TAG_UD_WIND_MODE_SET = 1506;

	/**
	 * Is a distinct tag from TAG_CUSTOMIZED_WAVE_CODE (1510); no constant in this class takes 1512
	 * or 1513.
	 */
	public static final int TAG_CUSTOMIZED_WAVE_CODE2 = 1514;

	/**
	 * 存放不同指令对应的指令按键, 一般情况下, 手机端不需要处理指令按键. 但是其中包含一些特殊处理按键, 如睡眠, 睡眠需要配置成
	 * [1]KEY_POWER;<br>
	 * 处理完成后需要再发送一个kNear的按键
	 */
	public static final int TAG_KEY_CANCEL_CONFIG = 1517;
	/**
	 * At 1518 it is the highest extended tag here, directly after TAG_KEY_CANCEL_CONFIG (1517).
	 */
	public static final int TAG_CUSTOMIZED_LUA_SCRIPT = 1518;

}
