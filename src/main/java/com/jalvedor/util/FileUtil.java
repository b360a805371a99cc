/*
 * Stores card photos under the app's private files directory, with one subdirectory per card type.
 * getCardPath empties that type's directory and returns a new timestamped path. After a capture,
 * that directory therefore holds at most one image, which is why getCardImagePath can simply
 * return the first file it lists. deleteDirectory removes a tree depth-first, using deleteFile for
 * plain files.
 */
package com.jalvedor.util;

import android.content.Context;

import com.jalvedor.base.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片文件处理工具类
 */
public class FileUtil {
    /**
     * These values index picDirNameArray, so they must keep the same order as that array. A value
     * outside 0 to 3 throws ArrayIndexOutOfBoundsException in both path methods.
     */
    public static final int ID_CARD_FRONT_PATH = 0;//身份证正面
    public static final int ID_CARD_BACK_PATH = 1;//身份证反面
    public static final int DRIVING_CARD_FRONT_PATH = 2;//行驶证主页
    public static final int DRIVING_CARD_BACK_PATH = 3;//行驶证副页

    private static final String[] picDirNameArray = new String[]{"idCardFront", "idCardBack", "drivingCardFront", "drivingCardBack"};
    private static final String CAR_BASE_DIR_NAME = "cardBase";
    /**
     * Always returns the same pic.jpg path, so each save replaces the previous one.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 获取卡证拍摄生成图片的path
     *
     * @param pathType 卡证类型
     *                 0：身份正面
     *                 1：身份证反面
     *                 2:行驶证主页
     *                 3：行驶证副页
     */
    public static String getCardPath(int pathType) {
        File saveFile = new File(App.getApp().getFilesDir(), CAR_BASE_DIR_NAME);
        // The name is "pic-" plus the current milliseconds plus ".jpg", so a new capture never
        // reuses an old name.
        String fileName = "pic-" + System.currentTimeMillis() + ".jpg";
        String typeDirName = picDirNameArray[pathType];
        saveFile = new File(new File(saveFile, typeDirName), fileName);
        File typeDir = saveFile.getParentFile();
        // Deleting the whole type directory removes the old photo. It is then recreated empty. On
        // the first call the directory does not exist yet, so deleteDirectory just returns false.
        // Only the path is returned; the file itself is written by whoever receives it.
        deleteDirectory(typeDir.getPath());
        typeDir.mkdirs();
        LogUtils.w("生成的图片文件：" + saveFile);
        return saveFile.getPath();
    }

    /**
     * 查询卡证拍摄生成图片的path
     *
     * @param pathType 卡证类型
     *                 0：身份正面
     *                 1：身份证反面
     *                 2:行驶证主页
     *                 3：行驶证副页
     */
    public static String getCardImagePath(int pathType) {
        File saveFile = new File(App.getApp().getFilesDir(), CAR_BASE_DIR_NAME);
        String typeDirName = picDirNameArray[pathType];
        File typeDir = new File(saveFile, typeDirName);
        // listFiles returns null when the directory does not exist, for example before any capture
        // of this type.
        File[] files = typeDir.listFiles();
        if (files != null && files.length > 0) {
            LogUtils.w("查询的图片文件：" + files[0]);
            return files[0].getPath();
        }
        // Null tells the caller that no photo has been captured for this card type.
        return null;
    }

    /**
     * 删除单个文件
     * @param   file    被删除的文件
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(File file){
        // Directories and missing paths return false without any deletion being attempted.
        if (file.exists() && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 删除目录及目录下的文件
     * @param   filePath    要删除的目录的文件路径
     * @return  目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String filePath) {
        String newFilePath = filePath;
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!newFilePath.endsWith(File.separator)) {
            newFilePath = newFilePath + File.separator;
        }
        File dirFile = new File(newFilePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i]);
                // Deletion stops at the first failure, so later entries stay in place and the
                // directory is not removed.
                if (!flag) {
                    break;
                }
            } else if (files[i].isDirectory()) {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 读取文件内容，失败时返回null
     */
    private static String readFileString(File file) {
        FileInputStream inStream = null;
        String result = null;
        try {
            inStream = new FileInputStream(file);
            StringBuilder buffer = new StringBuilder("");
            byte[] b = new byte[1024];
            int n = inStream.read(b);
            // read returns -1 at end of stream, which ends the loop.
            while (n > 0) {
                String val = new String(b, 0, n);
                buffer.append(val);
                n = inStream.read(b);
            }
            result = buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }            }
        }
        // Stays null when opening or reading the file throws IOException.
        return result;
    }

}
