/*
 * Paged list of entries with title, images, source and hit count. Each entry implements
 * MultiItemEntity, so a multi-type adapter can pick a row layout from it.
 */
package com.jalvedor.util.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WatchListBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        /**
         * imgLen is an int kept beside the img string and the img2 list, and nothing here checks
         * that it matches the size of img2.
         */
        public static class ListBean implements MultiItemEntity {

            public String deleteStatus;
            public String source;
            public int imgLen;
            public String id;
            public String title;
            public String img;
            public String type;
            public String updateTime;
            public String url;
            public int hits;
            public String createTime;
            public List<String> img2;

            // 0: single-image layout, 1: multi-image layout
            @Override
            public int getItemType() {
                // Only an exact count of 1 gives the single-image layout. imgLen 0, the default
                // when unset, and imgLen 3 both return 1.
                if(imgLen==1){
                    return 0;
                }else {
                    return 1;
                }
            }
        }
    }
}
