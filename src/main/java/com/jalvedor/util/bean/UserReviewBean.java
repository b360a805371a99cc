/*
 * Paged review response: returnData holds totalCount, totalPage and list. AgentReviewBean and
 * MineMyReviewBean extend this class, so they share the same item type.
 */
package com.jalvedor.util.bean;

import java.util.List;

/**
 * 评论分页列表，每项是HouseDetailsBean的评论记录。经纪人评论、我的评论同一形状
 */
public class UserReviewBean extends NullBodyResponseBean {

    public ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Declares no fields of its own. It only adds getters for id, houseTitle, userName,
         * content, updateTime and imgUrl, which are declared in UserCommentBean.
         */
        public static class ListBean extends HouseDetailsBean.ReturnDataBean.CommentsBean.UserCommentBean {

            public String getId() {
                return id;
            }

            public String getHouseTitle() {
                return houseTitle;
            }

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
