/*
 * Creates the app's folders on external storage, and measures and clears the app's cache
 * directories. Four getters each make sure a named top-level folder exists under external storage,
 * then a data, down, img or video subfolder inside it. The path constants call three of these
 * getters at class load, so loading the class creates those folders. getFileSizes walks a tree and
 * sums getFileSize, getCacheSize applies it to both cache directories, and getFormatSize turns the
 * byte total into a two-decimal string. delAllFile empties a directory recursively, and
 * clearAllCache runs it on both caches.
 */
package com.vellelin.diabetes.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;

public class FileUtil {
    private static final String APP_NAME = "糖依跑淡";

    public static final String JSON_SUFFIX = "_fhr.json";
    public static final String JPG_SUFFIX = ".jpg";
    /**
     * Each constant is evaluated once at class initialisation and ends with a slash, so a file
     * name can be appended directly.
     */
    public static final String DATA_FILE_PATH = getRecordDir().toString()+"/";
    public static final String IMG_FILE_PATH = getImgDir().toString()+"/";
    public static final String VIDEO_FILE_PATH = getNetVideoDir().toString()+"/";

    public static File getRecordDir(){
        // mkdir creates only one level, so the parent folder must be made before the subfolder. If
        // mkdir fails, the returned File still points at a missing folder.
        File destDir = new File(Environment.getExternalStorageDirectory(),APP_NAME);
        if(!destDir.isDirectory())
            destDir.mkdir();
        destDir = new File(destDir,"data");
        if(!destDir.isDirectory())
            destDir.mkdir();
        return destDir;
    }
    public static File getDownDir(){
        File destDir = new File(Environment.getExternalStorageDirectory(),APP_NAME);
        if(!destDir.isDirectory())
            destDir.mkdir();
        destDir = new File(destDir,"down");
        if(!destDir.isDirectory())
            destDir.mkdir();
        return destDir;
    }
    public static File getImgDir(){
        File destDir = new File(Environment.getExternalStorageDirectory(),APP_NAME);
        if(!destDir.isDirectory())
            destDir.mkdir();
        destDir = new File(destDir,"img");
        if(!destDir.isDirectory())
            destDir.mkdir();
        return destDir;
    }

    public static File getNetVideoDir() {
        File destDir = new File(Environment.getExternalStorageDirectory(),APP_NAME);
        if(!destDir.isDirectory())
            destDir.mkdir();
        destDir = new File(destDir,"video");
        if(!destDir.isDirectory())
            destDir.mkdir();
        return destDir;
    }

    /**
     * Recurses into subfolders. It returns 0 for a plain file or an unreadable directory, because
     * listFiles gives null for those.
     */
    public static long getFileSizes(File f){
        long size = 0;
        File flist[] = f.listFiles();
        if (flist == null) {
            return 0;
        }
        if (flist != null){
            for (int i = 0; i < flist.length; i++){
                if (flist[i].isDirectory()){
                    size = size + getFileSizes(flist[i]);
                }else{
                    size = size + getFileSize(flist[i]);
                }
            }
        }
        return size;
    }
    public static long getFileSize(File f){
        long size = 0;
        if (f.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                // The size is what available() reports on a freshly opened stream. It stays 0 when
                // the file is missing or cannot be opened.
                size = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;
    }

    /**
     * Returns true if anything was deleted from either cache. A null cache directory is skipped.
     */
    public static boolean clearAllCache(Context context) {

        File externalCacheDir = context.getExternalCacheDir(); // 外部缓存
        File internalCacheDir = context.getCacheDir(); // 内部缓存

        boolean result1 = false;
        boolean result2 = false;

        if (internalCacheDir != null) {
            result1 = FileUtil.delAllFile(internalCacheDir.getAbsolutePath()); // 删除内部缓存
        }

        if (externalCacheDir != null) {
            result2 = FileUtil.delAllFile(externalCacheDir.getAbsolutePath()); // 删除外部缓存
        }

        return result1 || result2;
    }

    /**
     * Deletes the contents of the directory but keeps the directory itself. It returns false for a
     * missing path or a plain file, and true once any entry was processed, whether or not delete()
     * succeeded.
     */
    public static boolean delAllFile(String path) {
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
                flag = true;
            }
            if (temp.isDirectory()) {
                // Children are removed first, because File.delete fails on a non-empty directory.
                delAllFile(path + "/" + tempList[i]);//先删除文件夹里面的文件
                temp.delete();
                flag = true;
            }
        }
        return flag;
    }
    /**
     * Only plain files are deleted. It returns true whenever deletion was attempted on an existing
     * file, and directories are left untouched with false.
     */
    public static boolean delFile(File file){
        boolean flag = false;
        if (!file.exists()) {
            return flag;
        }
        if (file.isFile()) {
            file.delete();
            flag = true;
        }
        return flag;
    }
    /**
     * 获取缓存文件大小
     */
    public static long getCacheSize(Context context) {
        File internalFile = context.getCacheDir(); // 内部缓存
        File externalFile = context.getExternalCacheDir(); // 外部缓存

        // getCacheDir is used without a null check, while a null external cache counts as 0.
        long internalSize = getFileSizes(internalFile);
        long externalSize = externalFile != null ? getFileSizes(externalFile) : 0;
        return internalSize + externalSize;
    }
    /**
     * Sizes under 1 MB are shown in KB, so 0 gives "0.00KB" and 1536 gives 1.5, shown as "1.50KB".
     * 3145728 gives mb = 3.0, shown as "3.00MB". Double.toString keeps the BigDecimal from
     * carrying the full binary expansion, and rounding is half-up to two places.
     */
    public static String getFormatSize(long size){
        double kb = size/1024.0;
        double mb = kb / 1024;
        if(mb<1){
            BigDecimal bg = new BigDecimal(Double.toString(kb));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gb = mb / 1024;
        if(gb<1){
            BigDecimal bg = new BigDecimal(Double.toString(mb));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if(tb<1){
            BigDecimal bg = new BigDecimal(Double.toString(gb));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Sizes of 1024 GB and more fall through to TB.
        BigDecimal bg = new BigDecimal(tb);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
