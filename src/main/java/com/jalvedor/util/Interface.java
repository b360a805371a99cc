/*
 * Holds the server endpoint URLs. The base address comes from the jalvedor.server system property,
 * with a built-in default, and every endpoint is that base plus an action name. Static fields
 * initialise in textual order when the class loads, so Total must be set before the fields built
 * from it. Setting the property after the class has loaded changes nothing. The later fields are
 * final, but the earlier ones are not, so reassigning Total at runtime leaves the endpoints
 * already built unchanged.
 */
package com.jalvedor.util;

public class Interface {
	/**
	 * The default ends in a slash, so each appended name becomes a path segment; a property value
	 * without the trailing slash would glue the name onto the last segment.
	 */
	public static String Total=System.getProperty("jalvedor.server", "http://203.0.113.10:8085/userApp/");   //接口地址
	/**
	 * The clause page base is separate from Total and is not used to build any endpoint here.
	 */
	public static String CLAUSE=System.getProperty("jalvedor.clause", "http://203.0.113.10:8080/clause/");   //服务协议、隐私政策页面地址
	/**
	 * Each endpoint is computed once when the class loads, by concatenating with the value Total
	 * has at that moment.
	 */
	public static String Register=Total+"register";   //注册
	public static String Login=Total+"login";   //登陆
	public static String Cb = Total+"HOMEPAGE_ROTATION";//轮播图
	public static String SELECT_AREA=Total+"SELECT_AREA";//热门城市列表查询接口
	public static String FindHouse=Total+"INSERT_HOUSEDEMAND";//找房--提交找房需求接口--提交中，修改中
	public static String FindHouseSelect= Total+"SELECT_HOUSEINFO";//找房--搜索
	public static String HouseDetails=Total+"HOUSEINFO_DETAIL";//房源详情接口
	public static String HouseDetailsMore=Total+"HOUSEINFO_DETAIL_MORE";//房源详情更多接口
	public static String HouseDetailsDynamicMore=Total+"HOUSEINFO_DETAIL_DYNAMIC";//房屋详情--房屋动态接口
	public static String HouseDetailsDynamicNum=Total+"SELECT_DYNAMIC_ALL_TYPE";//房屋动态--所有种类动态数量统计接口
	public static String FIND_ATT_HOUSE=Total+"SELECT_HOUSEINFO_FOLLOW";//找房--关注房源
	//出售
	public static String SELLING_HOUSE=Total+"ADD_USER_SELLING_HOUSE";//添加出售房源
	/**
	 * Listing selling records is a separate endpoint from adding a selling house above.
	 */
	public static String SELECT_SELLING_HOUSE=Total+"QUERY_USER_SELLING_HOUSE";//查询房源出售记录
	//房源详情
	public static String HOUSE_DETAILS_COMMENT=Total+"HOUSEINFO_DETAIL_COMMENT";//房源详情--房屋评论信息
	public static String HOUSE_DETAILS_ATTENTION=Total+"HOUSEINFO_FOLLOW_ATTENTION";//房源详情关注接口
	public static String SUBMIT_REVIEW=Total+"COMMENT_INSERT";//提交评论
	public static String SELECT_MY_REVIEW=Total+"SELECT_MY_COMMENT";//查看自己的评论
	public static String DELETE_REVIEW=Total+"DELETE_COMMENT";//删除评论
	public static String HOUSE_DETAILS_TYPE_NUM=Total+"HOUSEINFO_DETAIL_HOUSETYPE_COUNT";//房源详情户型信息类型统计
	public static String HOUSE_DETAILS_TYPE_LIST=Total+"HOUSEINFO_DETAIL_HOUSETYPE";//房源详情户型信息

	//经纪人
	public static String GET_HEIGHT_BROKER=Total+"QUERY_THREE_BROKER";//获取经纪人--三人
	public static String GET_BROKER=Total+"GAIN_ALL_BROKER";//获取经纪人
	public static String GET_ATT_BROKER=Total+"CONCERN_BROKER_LIST";//获取关注经纪人
	public static String GET_SERVER_BROKER=Total+"GAIN_SERVICE_LIST";//获取服务经纪人

	public static String SELECT_HOT_HOUSE=Total+"SELECT_HOTSPOT_HOUSEINFO";//经纪人推荐--经纪人所推荐的楼盘查询接口
	public static String SUBMIT_RESERVATION=Total+"INSERT_SUBSCRIBR_LOOKHOUSE";//提交预约
	//登录状态
	public static String LOGIN_STATUS=Total+"whetherLogin";//检查用户登陆是否失效
	public static String ORDER_LIST=Total+"SUBSCRIBE_LIST";//预约列表
	public static String ADD_RECORD=Total+"APP_CALL_RECORD_ADD";//记录用户打电话的记录

	//看房管家
	public static final String WATCH_LIST = Total + "LOOK_SPOT";//看房管家列表查询
	public static final String UPDATE_HITS_SPOT = Total + "UPDATE_HITS_SPOT";//更新点击数据

	public static final String GETSECURITYCODE = Total + "GETSECURITYCODE";//获取验证码

	public static final String QUICK_USER_LOGIN = Total + "QUICK_USER_LOGIN";//快速登录/注册

	public static final String UPDATE_USERINFO = Total + "UPDATE_USERINFO";//修改用户信息

	public static final String FILE_UPLOAD = Total + "FILE_UPLOAD";//附件上传

	public static final String VERIFY_PHONE_NUMBER = Total + "VERIFY_PHONE_NUMBER";//检查手机号码是否存在

	public static final String OTHER_VERSION_CHECK = Total + "OTHER_VERSION_CHECK";//版本更新接口

	/**
	 * Fetches the list of push message records, as opposed to the push broadcasts themselves
	 * handled by the receivers.
	 */
	public static final String SELECT_PUSH_RECORD = Total + "SELECT_PUSH_RECORD";//获取推送消息列表

	public static final String GAIN_BROKER_DETAILS = Total + "GAIN_BROKER_DETAILS";//经纪人详情接口

	public static final String CONCERN_BROKER_ADD = Total + "CONCERN_BROKER_ADD";//添加关注经纪人

	public static final String QUERY_WX_ID = Total + "QUERY_WX_ID";//查询微信ID

	public static final String WX_BINDING_REGISTER = Total + "WX_BINDING_REGISTER";//微信绑定，注册

	public static final String QUERY_QQ_ID = Total + "QUERY_QQ_ID";//查询QQ ID

	public static final String QQ_BINDING_REGISTER = Total + "QQ_BINDING_REGISTER";//qq绑定，注册

	/**
	 * Built the same way as the others, by appending its action name to Total.
	 */
	public static final String BASE_PHONE_GAIN_MESSAGE = Total + "BASE_PHONE_GAIN_MESSAGE";

}
