/*
 * Paged reply of system messages with ints for totalCount and totalPage.
 */
package com.jalvedor.util.bean;

import java.util.List;

public class SystemMsgItemBean {

	public String returnCode;
	public String returnMsg;
	public String date;
	public ReturnDataBean returnData;

	public static class ReturnDataBean {

		public int totalCount;
		public int totalPage;
		public List<ListBean> list;
	}

	/**
	 * Declared at the top level of SystemMsgItemBean, not inside ReturnDataBean as in the other
	 * paged beans, so it is referred to as SystemMsgItemBean.ListBean. Its field names use
	 * snake_case, and isExpand starts false.
	 */
	public static class ListBean {

		public String create_time;
		public String delete_status;
		public String title;
		public String id;
		public String update_time;
		public String pub_message_id;
		public String content;
		public String type;
		public boolean isExpand;
	}
}
