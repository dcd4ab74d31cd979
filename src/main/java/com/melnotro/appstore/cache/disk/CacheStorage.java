/*
 * Downloads images into a directory on external storage and returns them as scaled, cropped or
 * full-size bitmaps. getBitmap checks the card and free space, then calls fetchCachedFile.
 * fetchCachedFile looks for a file whose name before the last dot equals the URL's hash; otherwise
 * it downloads the URL to hash + ".as" and registers the file in FileCache. loadImageCache
 * rebuilds FileCache's map and byte total from the directory, and trimImageCache deletes the
 * oldest files. Every directory is built from rootDirName under the external storage root.
 */
package com.melnotro.appstore.cache.disk;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * SD卡上的图片与文件缓存
 */
public class CacheStorage {
    /**
     * The subdirectory names below are computed from this prefix at class load, so changing it
     * later does not move them.
     */
    public static String rootDirName = File.separator + "NfcAppStore" + File.separator;

    private static String sImageDirName = rootDirName + "cache_images"
            + File.separator;

    private static String sFilesDirName = rootDirName + "cache_files"
            + File.separator;

    private static String sCrashDirName = rootDirName + "crash_files"
            + File.separator;

    /**
     * Bytes per megabyte, used to convert free space into MB.
     */
    private static int mb = 1024 * 1024;

    /**
     * Set either by fetchCachedFile, with a trailing separator, or by createImageDir, without one.
     * Both forms work with new File(dir, name).
     */
    private static String sImageDirPath = null;
    private static String sFilesDirPath = null;
    private static String sTempDirPath = null;
    /**
     * 默认最多能用多少空间，超过空间则不缓存
     */
    private static int imageCacheLimit = 200 * mb;

    /**
     * 解码本地文件
     */
    public static Bitmap decodeFile(File file, int type, int width, int height) {
        Bitmap bitmap = null;
        try {
            // Returns null when no card is mounted, when the file is missing, or when anything
            // throws. Type 0 scales, type 1 crops, and any other type decodes at full size.
            if (isSdCardMounted()) {
                // type 为 2 时不需要宽高
                if (type != 2
                        && (width <= 0 || height <= 0))
                    throw new IllegalArgumentException("缩放和裁剪图片的宽高设置不能小于0");

                // The size check above throws into the catch, so invalid sizes also return null,
                // for example type 0 with width 0.
                if (file.exists()) {
                    if (type == 0) {
                        bitmap = ImageDecoder.decodeScaled(file, width, height);
                    } else if (type == 1) {
                        bitmap = ImageDecoder.decodeCropped(file, width, height);
                    } else {
                        bitmap = ImageDecoder.decode(file);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns null for an empty URL or any exception. Otherwise it reads through the disk cache,
     * or decodes straight from the URL when the card or space checks send it there.
     */
    public static Bitmap getBitmap(String url, int type, int width, int height) {
        Bitmap resultBitmap = null;
        try {
            if (StringUtil.isEmpty(url)) {
                return null;
            }

            // With no card mounted, or with more MB free than imageCacheLimit (200 MB counted in
            // bytes), the image loads directly and skips the disk cache.
            if (!isSdCardMounted()) {
                return loadBitmapDirect(url, type, width, height);
            }

            if (imageCacheLimit < availableSpaceMb()) {
                return loadBitmapDirect(url, type, width, height);
            }

            if (type != 2
                    && (width <= 0 || height <= 0)) {
                throw new IllegalArgumentException("缩放和裁剪图片的宽高设置不能小于0");
            }

            // fetchCachedFile downloads the image on a miss, so a null path here means the
            // download failed.
            String strFilePath = fetchCachedFile(url, sImageDirPath);
            if (strFilePath != null) {
                resultBitmap = decodeFile(new File(strFilePath), type, width, height);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultBitmap;
    }

    /**
     * Returns the URL's HashUtil hash, which is the same stem getFileNameForConnection uses for
     * file names. Returns null for an empty URL or when hashing throws.
     */
    public static String getCacheKey(String url) {
        String key = null;
        if (!StringUtil.isEmpty(url)) {
            try {
                key = HashUtil.hash(url);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return key;
    }

    /**
     * Returns a local path for strUrl's image: either an existing decodable file whose name before
     * the last dot equals the cache key, or a new download. Matching files that fail to decode are
     * deleted during the scan.
     */
    public static String fetchCachedFile(String strUrl, String strDirPath) {
        if (!isSdCardMounted()) {
            return null;
        }
        String filePath = null;
        InputStream input = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        File cacheFile = null;
        try {
            String key = getCacheKey(strUrl);
            // The path is built once and reused by later calls.
            if (sImageDirPath == null) {
                sImageDirPath = Environment.getExternalStorageDirectory() + CacheStorage.sImageDirName;
            }
            File fileDir = new File(sImageDirPath);
            // A missing directory is created, so the scan finds no file and the image is downloaded.
            fileDir.mkdirs();
            File[] cacheFiles = fileDir.listFiles();

            for (int i = 0; i < cacheFiles.length; i++) {
                String name = cacheFiles[i].getName();
                name = name.substring(0, name.lastIndexOf("."));
                if (name.equals(key)) {
                    if (ImageDecoder.decode(cacheFiles[i]) == null) {
                        cacheFiles[i].delete();
                    } else {
                        filePath = cacheFiles[i].getPath();
                        return filePath;
                    }
                }
            }

            conn = (HttpURLConnection) ((new URL(strUrl)).openConnection());
            conn.connect();
            // The name is the URL hash plus ".as", the same stem the scan above compares against.
            String strFileName = getFileNameForConnection(strUrl, conn);
            cacheFile = new File(sImageDirPath, strFileName);
            filePath = cacheFile.getPath();
            // An existing target that decodes is returned. One that does not decode is replaced by
            // an empty file before the download.
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            } else {
                if (ImageDecoder.decode(cacheFile) == null) {
                    cacheFile.delete();
                    cacheFile.createNewFile();
                } else {
                    filePath = cacheFile.getPath();
                    return filePath;
                }
            }
            // 下载图片并保存到本地
            input = conn.getInputStream();
            // FileOutputStream truncates the file, and the body is copied in 1 KB chunks until
            // read returns -1.
            fos = new FileOutputStream(cacheFile);
            int count;
            byte[] buf = new byte[1024];
            while ((count = input.read(buf)) != -1) {
                fos.write(buf, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure the partial file is deleted and the method returns null, so no
            // incomplete download stays on disk.
            if (cacheFile != null)
                cacheFile.delete();

            filePath = null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when no cached file was returned early, so a cache hit is not registered
        // again.
        if (cacheFile != null)
            FileCache.put(cacheFile.getName(), cacheFile);
        return filePath;
    }

    /**
     * Builds the cache file name from the URL alone; the connection is not read. Returns null for
     * an empty URL or when hashing fails.
     */
    public static String getFileNameForConnection(String url, HttpURLConnection conn) {
        String fileName = null;

        if (!StringUtil.isEmpty(url)) {
            try {
                String extension = ".as";
                fileName = HashUtil.hash(url) + extension;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return fileName;
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED; any exception gives false.
     */
    public static boolean isSdCardMounted() {
        try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Decodes straight from the URL without touching disk; any exception gives null.
     */
    public static Bitmap loadBitmapDirect(String url, int type, int width, int height) {
        Bitmap bitmap = null;
        try {
            bitmap = ImageDecoder.decodeUrl(url, type, width, height);
        } catch (Exception ex) {
        }
        return bitmap;
    }

    /**
     * dirName is appended directly to the storage root, so it needs a leading separator, as the
     * default has. createImageDir then also resets sImageDirPath when the card is mounted.
     */
    public static void setImageDir(String dirName) {
        sImageDirName = dirName;
        createImageDir();
    }

    /**
     * Rebuilds FileCache from the image directory. currentSize is zeroed first, then each file's
     * length is added and its name put in the map. Each put checks the size limit, so loading can
     * trim once the running total passes FileCache.maxSize. A missing directory counts as success;
     * an unmounted card or an exception returns false.
     */
    public static boolean loadImageCache() {
        boolean result = false;

        try {
            FileCache.currentSize = 0;
            if (isSdCardMounted()) {
                File externalCacheDir = Environment.getExternalStorageDirectory();
                File cacheDir = new File(externalCacheDir.getAbsolutePath()
                                + sImageDirName);

                File[] cacheFiles = cacheDir.listFiles();

                if (cacheFiles == null)
                    return true;

                for (int i = 0; i < cacheFiles.length; i++) {
                    FileCache.currentSize += cacheFiles[i].length();
                    FileCache.put(cacheFiles[i].getName(), cacheFiles[i]);
                }
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Replaces the files subdirectory name, then createFilesDir creates it and stores its path
     * with a trailing separator.
     */
    public static void setFilesDir(String dirName) {
        sFilesDirName = dirName;
        createFilesDir();
    }

    /**
     * Deletes the oldest 40% of image files plus one, subtracts their sizes from
     * FileCache.currentSize and removes them from its map. For example, 10 files give (int)(4.0 +
     * 1) = 5 deletions. A missing directory returns true.
     */
    public static boolean trimImageCache() {

        boolean result = false;

        try {

            if (isSdCardMounted()) {
                File externalCacheDir = Environment.getExternalStorageDirectory();

                File cacheDir = new File(externalCacheDir.getAbsolutePath()
                        + sImageDirName);
                File[] cacheFiles = cacheDir.listFiles();

                if (cacheFiles == null)
                    return true;

                // 删除最旧的 40% 文件
                int deleteFileCount = (int) (cacheFiles.length * 0.4 + 1);

                // Sorted ascending by last-modified time, so the loop's first indexes are the
                // oldest files.
                Arrays.sort(cacheFiles, new FileModifiedComparator());

                for (int i = 0; i < deleteFileCount; i++) {
                    FileCache.currentSize -= cacheFiles[i].length();
                    cacheFiles[i].delete();
                    FileCache.remove(cacheFiles[i].getName());
                }
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Free bytes divided by 1 MB and truncated. Doubles keep blocks × block size from overflowing
     * int: 1,000,000 blocks × 4096 bytes = 4,096,000,000 bytes, or 3906 MB.
     */
    public static int availableSpaceMb() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        double sdAvailSize = (double) statFs.getAvailableBlocks() * (double) statFs.getBlockSize();
        return (int) (sdAvailSize / mb);
    }

    /**
     * Creates the image directory if needed and stores its path without a trailing separator. Does
     * nothing when no card is mounted, and exceptions are ignored.
     */
    private static void createImageDir() {
        try {
            if (isSdCardMounted()) {
                File externalCacheDir = Environment.getExternalStorageDirectory();
                File cacheDir = new File(externalCacheDir.getAbsolutePath()
                        + sImageDirName);

                if (!cacheDir.exists())
                    cacheDir.mkdirs();

                sImageDirPath = cacheDir.getPath();
            }
        } catch (Exception ex) {
        }
    }

    private static void createFilesDir() {
        try {
            if (isSdCardMounted()) {
                File externalCacheDir = Environment.getExternalStorageDirectory();
                File cacheDir = new File(externalCacheDir.getAbsolutePath()
                        + sFilesDirName);

                if (!cacheDir.exists())
                    cacheDir.mkdirs();

                // The trailing separator lets callers append a file name directly.
                sFilesDirPath = cacheDir.getPath() + File.separator;
            }
        } catch (Exception ex) {
        }
    }
}
