/*
 * Deletes files or whole directory trees, splits a bitmap into a grid of tiles, and writes bitmaps
 * as JPEGs into a picture folder on external storage. deletePath picks between deleteSingleFile
 * and the recursive deleteDirectory, which calls deleteSingleFile for each plain file inside it.
 * Save paths come from getPicFilePath, which builds on getPicDirectory.
 */
package com.elbetra.assistants.media;

import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;
import com.elbetra.assistants.MyApp;
import com.elbetra.assistants.util.LogUtil;
import com.dramerix.toolbox.plugin.util.AlbumUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class  FileAlbumUtils {

	/**
	 * A missing path returns false. A regular file goes to deleteSingleFile, and anything else
	 * goes to deleteDirectory.
	 */
	public  static boolean deletePath(String path){
		File file=new File(path);
		if(!file.exists()){
			LogUtil.logInfo("删除文件失败:"+path + "不存在！");
		      return false;
		}
		if(file.isFile()){
		return   deleteSingleFile(path);
			}
		return deleteDirectory(path);
				
	}
			
		 
		//删除文件夹(包含本身)
		 public static boolean deleteDirectory(String path){
			 File dir=null;
			//判断path的尾部是否带有分隔符，如果带有就不添加分隔符。如果没有就添加分隔符
			 if(!path.endsWith(File.separator)){
				 path=path + File.separator;
			 }
			 dir=new File(path);
			//判断这个文件是否存在
			 if(!dir.exists()||!dir.isDirectory()){
				 LogUtil.logInfo("删除目录失败：" + path+ "不存在！");
			      return false;
			 }
			 //是否删除成功的标志
			 boolean flag=true; 
			 //获取该文件夹下的所有文件
			 File[] files=dir.listFiles();
			 // listFiles gives null when the directory cannot be read, so nothing is deleted.
			 if(files==null){
				 LogUtil.logInfo("删除目录失败！");
			      return false;
			 }
			 //循环去删除文件根本目录外的所有文件夹和文件
			 for(int i=0; i<files.length; i++){
				 if(files[i].isFile()){
					 flag=deleteSingleFile(files[i].getAbsolutePath());
					 if(!flag){
						 break;
					 }
				 }
				 //如果还有子文件夹，继续递归删除
				 else if(files[i].isDirectory()){
					  //传递的是路径
					flag = deleteDirectory(files[i]
					          .getAbsolutePath());
                  if (!flag) {
                        break;
                    }
				 }
			 }
			 // The loop stops at the first child that fails to delete. Entries after it and the
			 // directory itself stay on disk.
			 if(!flag){
				 LogUtil.logInfo("删除目录失败！");
			      return false;
			 }//最后删除下当前整个目录根文件夹
			 if(dir.delete()){
				 LogUtil.logInfo("删除目录" + path + "成功！");
			      return true;
			 }else{
				 return false;
			 }
		 }
		 
		 /**
		     * 删除单个文件
		     * @param   filePath    被删除文件的文件名
		     * @return 单个文件删除成功返回true，否则返回false
		     */
		    public static boolean deleteSingleFile(String filePath){
		        File file = new File(filePath);
		        if (file.exists() && file.isFile()) {
		            if (file.delete()){
		                LogUtil.logInfo("删除单个文件" + filePath + "成功！");
		                return true;
		            }else{
		            	LogUtil.logInfo("删除单个文件" + filePath + "失败！");
		                return false;
		            }
		        }else{
		        	 LogUtil.logInfo("删除单个文件失败：" + filePath + "不存在！");
		            return false;
		        }
		    }


	/**
	 * Tiles are read row by row, left to right. Integer division drops leftover pixels: a 100x50
	 * image with 3 columns and 2 rows gives six 33x25 tiles and skips the last pixel column. Both
	 * counts must be positive.
	 */
	public static List<Bitmap> splitBitmap(Bitmap bitmap, int yPieceCount, int xPieceCount) {
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		// 计算每个小块的宽高
		int pieceWidth = bitmapWidth / xPieceCount;
		int pieceHeight = bitmapHeight / yPieceCount;
		List<Bitmap> bitmapList = new ArrayList<>();
		for (int y = 0; y < yPieceCount; y++) {
			for (int x = 0; x < xPieceCount; x++) {
				Bitmap pieceBitmap = Bitmap.createBitmap(bitmap, x * pieceWidth, y * pieceHeight, pieceWidth, pieceHeight);
				bitmapList.add(pieceBitmap);
			}
		}
		return bitmapList;
	}

	public static String getPicDirectory() {
		String directoryPath = "";
		directoryPath = Environment.getExternalStorageDirectory() + "/bf_pic/";
		File file = new File(directoryPath);
		boolean success;
		if (!file.exists()) {
			success = file.mkdirs();
		} else {
			success = true;
		}
		// If mkdirs fails, the storage root is used instead.
		return success ? directoryPath : Environment.getExternalStorageDirectory() + "/";
	}


	/**
	 * directoryName must end with a slash because it is joined by plain concatenation. For
	 * example, "image/" and "lv_1.jpg" give ".../bf_pic/image/lv_1.jpg". If that subfolder cannot
	 * be made, the file goes directly into the picture folder.
	 */
	public static String getPicFilePath(String directoryName, String fileName) {
		String filePath = getPicDirectory() + directoryName;
		String finalPath = "";
		File file = new File(filePath);
		boolean success;
		if (file.exists()) {
			success = true;
		} else {
			success = file.mkdirs();
		}

		if (success) {
			finalPath = filePath + fileName;
		} else {
			finalPath = getPicDirectory() + fileName;
		}
		return finalPath;
	}

	public static void saveBitmapsToAlbum(List<Bitmap> shareBitmapList) {

		int listSize = shareBitmapList.size();
		// The list is walked from last to first, and each file is named from System.nanoTime.
		for (int i = listSize - 1; i >= 0; i--) {
			Bitmap bitmap = shareBitmapList.get(i);
			String path = getPicFilePath("image/", "lv_" + System.nanoTime() + ".jpg");
			// The true argument has ImageUtils recycle each bitmap after writing, so callers must
			// not draw these bitmaps afterwards. The path is then passed to
			// AlbumUtil.insertImageToMediaStore.
			ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true);
			AlbumUtil.insertImageToMediaStore(MyApp.getAppContext(), path);
		}

	}
}
