/*
 * Manages app files on storage: it saves and loads JPEG bitmaps in an images folder, deletes files
 * or folder trees, measures and formats sizes, and creates uniquely named video files under a temp
 * folder. Path and size helpers are static, while the bitmap and delete methods need an instance.
 * The constructor only sets the shared static cacheRoot, which getImageDirectory uses when
 * external storage is not mounted, so an instance must exist before that path is meaningful. The
 * size helpers sum byte counts, recursing through folders, and hand the total to formatSize or
 * formatSizeIn.
 */
package com.mibetra.delivery.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 文件管理
 */
public class FileUtils {

	/** 保存根目录 */
	private static String externalRoot = Environment
			.getExternalStorageDirectory().getPath();
	/**
	 * Appended to the temp folder path by createVideoFile.
	 */
	private static final String videoDir = "/video";
	private static final String tempDir = "/temp";

	/** 保存类目录 */
	public final static String imageDir = "/Android/data/com.mibetra.delivery/images";

	/** 缓存根目录 */
	private static String cacheRoot = null;

	/**
	 * 设置缓存根目录
	 */
	public FileUtils(Context context) {
		// Writes a static field, so the context of the most recently built instance decides the
		// cache fallback for all callers.
		cacheRoot = context.getCacheDir().getPath();
	}

	/**
	 * 保证目录存在,如不存在则建立
	 */
	public static void ensureDir(String path) {
		File file = new File(path);
		if (!file.exists())
			file.mkdirs();
	}

	/**
	 * 获取存档目录
	 */
	private static String getImageDirectory() {
		// Picks the external root when storage is mounted and the app cache otherwise; imageDir is
		// appended in both cases.
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED) ? (externalRoot + imageDir)
				: (cacheRoot + imageDir);
	}

	/**
	 * 保存图片
	 * 
	 * @throws IOException
	 */
	public void saveBitmap(String name, Bitmap bmp) throws IOException {
		if (bmp == null) {
			return;
		}
		String dirPath = FileUtils.getImageDirectory();
		File appDir = new File(dirPath);
		if (!appDir.exists()) {
			// mkdir creates only the last folder level, so its parent folders must already exist.
			appDir.mkdir();
		}
		File file = new File(dirPath + File.separator + name);
		// Returns false without error when the file already exists; the stream below then
		// overwrites it.
		file.createNewFile();
		FileOutputStream fos = new FileOutputStream(file);
		// Always writes JPEG at quality 100, whatever extension the given name has.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		fos.flush();
		fos.close();
	}

	/**
	 * 保存图片 返回文件地址
	 * 
	 * @throws IOException
	 */
	public String saveBitmapAndGetPath(String name, Bitmap bmp)
			throws IOException {
		if (bmp == null) {
			return null;
		}
		String dirPath = FileUtils.getImageDirectory();
		File appDir = new File(dirPath);
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		File file = new File(dirPath + File.separator + name);
		file.createNewFile();
		FileOutputStream fos = new FileOutputStream(file);
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		fos.flush();
		fos.close();
		// Full path of the written file, built from the same folder that loadBitmap reads.
		return file.getPath();
	}

	/**
	 * 加载图片
	 * 
	 * @param name 文件名
	 * @return 图片
	 */
	public Bitmap loadBitmap(String name) {
		String dirPath = FileUtils.getImageDirectory();
		// decodeFile gives null when the file is missing or cannot be decoded.
		return BitmapFactory.decodeFile(dirPath + File.separator + name);
	}

	/**
	 * 删除文件
	 * 
	 * @param path 文件路径
	 * @return 是否删除成功
	 */
	private boolean deleteFile(String path) {
		boolean success = false;
		File file = new File(path);
		// Only regular files are deleted here; a folder path yields false.
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				success = true;
			}
		}
		return success;
	}

	/**
	 * 删除文件夹所有内容
	 * 
	 * @param dirPath 文件夹路径
	 * @return 是否删除成功
	 */
	private boolean deleteDirectory(String dirPath) {
		boolean success = true;
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		File dirFile = new File(dirPath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		File[] files = dirFile.listFiles();
		// Stops at the first entry that fails, so later entries and the folder itself are left in
		// place.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				success = deleteFile(files[i].getAbsolutePath());
				if (!success)
					break;
			} else if (files[i].isDirectory()) {
				success = deleteDirectory(files[i].getAbsolutePath());
				if (!success)
					break;
			}
		}
		if (!success)
			return false;
		// The folder is removed only after its contents, since File.delete fails on a folder that
		// is not empty.
		if (dirFile.delete())
			return true;
		else
			return false;
	}

	/**
	 * 通过路径清空
	 * 
	 * @param path 文件或文件夹路径
	 * @return 是否删除成功
	 */
	public boolean deletePath(String path) {
		boolean success = false;
		File file = new File(path);
		// A missing path counts as failure rather than as already deleted.
		if (!file.exists())
			return false;
		if (file.isFile()) {
			success = deleteFile(path);
		} else {
			success = deleteDirectory(path);
		}
		return success;
	}

	/** ---------------------------------------------------统计相关----------------------------------------------------- */

	public static final int unitBytes = 1;
	/**
	 * Unit codes for formatSizeIn and getFileSize(String, int); any other code yields 0.0.
	 */
	public static final int unitKb = 2;
	public static final int unitMb = 3;
	public static final int unitGb = 4;

	/**
	 * 获取文件大小
	 * 
	 * @param file 文件
	 * @return 字节数
	 */
	private static long getAvailableBytes(File file) throws Exception {
		long availableBytes = 0;
		FileInputStream fis = null;
		// A missing file is created empty and reported as zero bytes.
		if (file.exists()) {
			fis = new FileInputStream(file);
			availableBytes = fis.available();

		} else {
			file.createNewFile();
			Log.e("获取文件大小", "文件不存在!");
		}
		return availableBytes;
	}

	/**
	 * 获取文件大小
	 * 
	 * @param file 文件
	 * @return 字节数
	 */
	public static long getFileSize(File file) {
		long size = 0;
		try {
			if (file.exists()) {
				FileInputStream fis = null;
				fis = new FileInputStream(file);
				// On a freshly opened file stream, available gives the number of bytes in the
				// file.
				size = fis.available();
			} else {
				file.createNewFile(); // 不存在则新建
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			size = 0;
		} catch (IOException e) {
			e.printStackTrace();
			size = 0;
		}
		return size;
	}

	/**
	 * 获取文件夹大小
	 * 
	 * @param f 文件夹
	 * @return 字节数
	 * @throws Exception
	 */
	private static long getDirectorySize(File f) throws Exception {
		long size = 0;
		File flist[] = f.listFiles();
		// Adds up sizes depth first, recursing into each subfolder and counting files through
		// getFileSize.
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirectorySize(flist[i]);
			} else {
				size = size + getFileSize(flist[i]);
			}
		}
		return size;
	}

	/**
	 * 文件大小格式化
	 * 
	 * @param fileS 字节数
	 * @return 带单位的大小字符串
	 */
	private static String formatSize(long fileS) {// 转换文件大小
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		// Zero is handled apart because the "#.00" pattern would print it as ".00".
		if (fileS == 0) {
			fileSizeString = "0B";
		} else if (fileS < 1024) {
			// For example, 512 bytes prints as "512.00B".
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			// For example, 1536 bytes is 1.5 KB and prints as "1.50KB".
			fileSizeString = df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * 格式化文件大小返回多少单位文件大小
	 * 
	 * @param fileS 字节数
	 * @param unit 单位
	 * @return 该单位下的大小
	 */
	private static double formatSizeIn(long fileS, int unit) {
		DecimalFormat format = new DecimalFormat("#.00");

		double fileSize;
		switch (unit) {
		case unitBytes:
			// The value is rounded to two decimals by formatting and parsing it back; for example,
			// 1536 bytes in unitKb becomes "1.50" and then 1.5.
			fileSize = Double.valueOf(format.format((double) fileS));
			break;
		case unitKb:
			fileSize = Double.valueOf(format.format((double) fileS / 1024));
			break;
		case unitMb:
			fileSize = Double.valueOf(format.format((double) fileS / 1048576));
			break;
		case unitGb:
			fileSize = Double
					.valueOf(format.format((double) fileS / 1073741824));
			break;
		default:
			fileSize = 0.0;
			break;
		}
		return fileSize;
	}

	/**
	 * 获取文件或文件夹大小字符串
	 * 
	 * @param loadFilePath 文件或文件夹路径
	 * @return 带单位的大小字符串
	 */
	public static String getFileSizeText(String loadFilePath) {
		File f = new File(loadFilePath);
		long file_size = 0;
		try {
			// isDirectory is false for a missing path, so that case goes to getFileSize, which
			// creates an empty file there.
			if (f.isDirectory()) {
				file_size = getDirectorySize(f);
			} else {
				file_size = getFileSize(f);
			}
		} catch (Exception e) {
			e.printStackTrace();
			file_size = 0;
			Log.e("获取文件大小", "获取失败!");
		}
		return formatSize(file_size);
	}

	/**
	 * 查看文件是否存在
	 * 
	 * @param path 文件路径
	 * @return 是否存在
	 */
	public static boolean fileExists(String path) {
		if (new File(path).exists()) {
			return true;
		}
		return false;
	}

	/**
	 * 获取指定单位的文件或文件夹大小
	 * 
	 * @param loadFilePath 文件或文件夹路径
	 * @param unit 单位
	 * @return 该单位下的大小
	 */
	public static double getFileSize(String loadFilePath, int unit) {
		File f = new File(loadFilePath);
		long file_size = 0;
		try {
			if (f.isDirectory()) {
				file_size = getDirectorySize(f);
			} else {
				file_size = getFileSize(f);
			}
		} catch (Exception e) {
			e.printStackTrace();
			file_size = 0;
			Log.e("获取文件大小", "获取失败!");
		}
		return formatSizeIn(file_size, unit);
	}

	/**
	 * 获取根目录
	 * 
	 * @return 根目录路径
	 */
	public static String getStorageRoot() {
		// When storage is not mounted, it falls back to the system root directory instead of the
		// app cache.
		return Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED) ? Environment
				.getExternalStorageDirectory().toString() : Environment
				.getRootDirectory().toString();
	}

	public static File getTempDir() {
		String path = getStorageRoot() + tempDir;
		File dir = new File(path);
		if (!dir.exists()) {
			// Only the temp folder is created; the storage root must already exist.
			dir.mkdir();
		}
		return dir;
	}

	/**
	 * 创建视频文件
	 * 
	 * @return 视频文件
	 */
	public static File createVideoFile() {
		// Creates the video subfolder inside the temp folder returned by getTempDir.
		File videoDirFile = new File(getTempDir() + videoDir);
		if (!videoDirFile.exists())
			videoDirFile.mkdir();
		final String PATTERN = "yyyyMMdd_HHmmss";
		SimpleDateFormat sdf = new SimpleDateFormat(PATTERN, Locale.US);
		Date d = new Date();
		String fileName = "VIDEO_" + sdf.format(d) + "_" + UUID.randomUUID() + ".mp4"; // 日期+随机串+文件后缀，同一秒内压缩的视频不互相覆盖
		File tf = new File(videoDirFile, fileName);
		// Removes any leftover file of the same name so the caller gets a path to write from
		// scratch.
		if (tf.isFile() && tf.exists())
			tf.delete();
		return tf;
	}
}
