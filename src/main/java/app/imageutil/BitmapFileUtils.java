package app.imageutil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.belnofen.ai.tools.helper.PermissionHelper;

import codec.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class BitmapFileUtils {

    public static Bitmap decodeBitmap(String imageBase64){
        byte[] bytes = Base64.decode(imageBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0 , bytes.length);
    }

    public static String saveBitmapToFile(Context context, Bitmap bitmap, String dirPath , String fileName) {


        Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + dirPath + fileName);

        boolean isPermissionGranted = PermissionHelper.hasPermission(context);

        if (!isPermissionGranted) {
            //请求权限
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            PermissionHelper.requestPermission(context);
            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (bitmap == null) {
            Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        //判断是否在自定义目录,没有则创建
        if (!MediaFiles.exists(MediaFiles.getExternalStoragePath().concat(dirPath))) {
            MediaFiles.makeDirs(MediaFiles.getExternalStoragePath().concat(dirPath));
        }

        //获取目录对象
        File file = new File(MediaFiles.getExternalStoragePath().concat(dirPath));

        File imageFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return imageFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    public static boolean saveFileToGallery(Context context,  String file) {
        Timber.d(StringDecoder.decode(new byte[]{}, new byte[]{}) + file);
        // 获取目标目录，构建目标文件的路径
        String dcimDirectory = PathUtils.getExternalDcimPath();
        // 生成目标文件名
        File destFile = new File(dcimDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (FileUtils.copy(file, destFile.getAbsolutePath())) {
            context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})+destFile.getAbsolutePath())));
            return true;
        }else {
            return false;
        }

    }

}
