/*
 * Reply describing an app build. versionCode is the only int, so it can be compared directly,
 * while version, size and force are strings.
 */
package com.jalvedor.util.bean;

public class CheckUpdateBean {

    public String returnCode;
    public String returnMsg;
    public String date;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int versionCode;
        public String version;
        public String desc;
        public String size;
        public String downUrl;
        public String force;
    }
}
