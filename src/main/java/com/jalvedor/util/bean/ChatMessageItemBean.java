/*
 * Turns a chat SDK EMMessage, or a notice that has no SDK message behind it, into one flat row
 * holding sender, preview text and time.
 */
package com.jalvedor.util.bean;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class ChatMessageItemBean {

	public static final String SYSTEM_MESSAGE_ICON = "SYSTEM_MESSAGE_ICON";

	public String imgUrl;
	public String msgText;
	public String nickName;
	public String userName;
	public String avatarUrl;
	public long msgTime;
	public boolean isAcked;
	public boolean isExpand;

	/**
	 * Copies the user name, unread state and time from msg, then picks msgText by message type.
	 * TXT gives the body text, LOCATION gives the address, and IMAGE, FILE, VOICE and VIDEO each
	 * give a fixed bracketed label. Any other type leaves msgText null. Any exception, such as a
	 * body that does not match the cast type or a null msg, is printed and the method returns
	 * null, so callers must check the result for null.
	 */
	public static ChatMessageItemBean createChatMessageItem(EMMessage msg) {
		
		try {
            ChatMessageItemBean item = new ChatMessageItemBean();

            item.userName = msg.getUserName();
            item.isAcked = msg.isUnread();
            item.msgTime = msg.getMsgTime();

            if(msg.getType() == EMMessage.Type.TXT) {
                item.msgText = ((EMTextMessageBody) msg.getBody()).getMessage();
            }else if(msg.getType() == EMMessage.Type.IMAGE) {
                item.msgText = "[图片]";
            }else if(msg.getType() == EMMessage.Type.FILE) {
                item.msgText = "[文件]";
            }else if(msg.getType() == EMMessage.Type.LOCATION) {

                EMLocationMessageBody locationMsg = (EMLocationMessageBody) msg.getBody();

                item.msgText = locationMsg.getAddress();
            }
            else if(msg.getType() == EMMessage.Type.LOCATION) {

                EMLocationMessageBody locationMsg = (EMLocationMessageBody) msg.getBody();

                item.msgText = locationMsg.getAddress();
            }else if(msg.getType() == EMMessage.Type.VOICE) {
                item.msgText = "[语音消息]";
            }
            else if(msg.getType() == EMMessage.Type.VIDEO) {
                item.msgText = "[视频]";
            }

            return item;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds a row that has no SDK message behind it. nickName is stored in userName, not in the
	 * nickName field, isAcked is set to false, and avatarUrl stays null.
	 */
	public static ChatMessageItemBean createSystemItem(String imgUrl, String msgText, String nickName, long msgTime) {
		ChatMessageItemBean item = new ChatMessageItemBean();
		
		item.isAcked = false;
		item.imgUrl = imgUrl;
		item.msgText = msgText;
		item.userName = nickName;
		item.msgTime = msgTime;
		
		return item;
		
	}
}
