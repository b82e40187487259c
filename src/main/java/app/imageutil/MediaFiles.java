/*
 * Static helpers for Android file paths and image files, with no fields and no shared state. Most
 * image methods follow one path: check that the source exists, decode the whole file into a
 * Bitmap, transform it with a Matrix, a Canvas or a color filter, then hand the result to
 * saveBitmap. saveBitmap calls ensureFile to create parent folders and an empty target, then
 * writes PNG. The file helpers (copy, move, delete, list, text read and write) use plain java.io
 * and report trouble by printing stack traces or returning false, 0 or null rather than throwing.
 * getFilePathFromUri turns document, content and plain URIs into a path, querying the content
 * resolver through queryPathColumn.
 */
package app.imageutil;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MediaFiles {
    /**
     * Creates every missing folder in the chain; an existing path, file or folder, is left
     * untouched.
     */
    public static void makeDirs(String filePath) {
        if (!exists(filePath)) {
            File file = new File(filePath);
            file.mkdirs();
        }
    }
    /**
     * Scales so the longer side becomes size and the other side keeps the ratio, truncated toward
     * zero. For example, 4000x3000 with size 1000 gives multi 0.25 and a 1000x750 result. A square
     * image takes the else branch, so both sides become size.
     */
    public static Bitmap scaleKeepAspect(String filePath, int size){
        Bitmap b = BitmapFactory.decodeFile(filePath);
        int w = b.getWidth();
        int h = b.getHeight();
        int neww, newh;
        // A tie goes to the else branch and scales by height, which gives the same result for a
        // square.
        if (w > h) {
            neww = size;
            float multi = (float)size/w;
            newh = (int) (h*multi);
        }else{
            newh = size;
            float multi = (float)size/h;
            neww = (int) (w*multi);
        }
        return Bitmap.createScaledBitmap(b, neww, newh, true);
    }
    public static boolean isFile(String filePath) {
        if (!MediaFiles.exists(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile();
    }
    /**
     * Writes nothing when the source is missing; otherwise the output is always PNG, whatever
     * extension newFilePath has.
     */
    public static void resizeAndSave(String filePath, String newFilePath, int size){
        if (!MediaFiles.exists(filePath)) {
            return;
        }
        Bitmap b = scaleKeepAspect(filePath, size);
        saveBitmap(b, newFilePath);
    }
    /**
     * Deletes depth first, because File.delete fails on a folder that still has entries. Each
     * child folder is emptied by the recursive call before the parent's own delete at the end. A
     * missing path returns at once, and a plain file is deleted directly.
     */
    public static void deleteRecursively(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteRecursively(child.getAbsolutePath());
                }
                if (child.isFile()) {
                    child.delete();
                }
            }
        }
        file.delete();
    }
    /**
     * Returns false when the source is missing or an IOException occurs while opening, reading or
     * writing. Errors while closing are only printed, so true can still be returned.
     */
    public static boolean copyFile(String filePath, String newFilePath) {
        if (!exists(filePath)) {
            return false;
        }
        // ensureFile creates the parent folders that FileOutputStream would otherwise fail on.
        ensureFile(newFilePath);
        FileInputStream fIn = null;
        FileOutputStream fOut = null;
        try {
            fIn = new FileInputStream(filePath);
            // append is false, so an existing target is truncated and fully overwritten.
            fOut = new FileOutputStream(newFilePath, false);
            int read;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
            while ((read = fIn.read(buffer)) > 0) {
                fOut.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fIn != null) {
                try {
                    fIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }
    /**
     * The source is deleted only when copyFile returned true, so a failed copy leaves the original
     * in place. deleteRecursively also removes a whole folder, but copyFile copies only file
     * contents.
     */
    public static void moveFile(String filePath, String newFilePath) {
        if (copyFile(filePath, newFilePath)) {
            deleteRecursively(filePath);
        }
    }
    public static boolean exists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }
    public static boolean isDirectory(String filePath) {
        if (!exists(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.isDirectory();
    }
    /**
     * Fills list with absolute paths of the folder's direct entries, in the order listFiles gives.
     * The list is cleared and refilled only when the folder has at least one entry. A missing
     * path, a plain file, an empty folder or a null list leaves the caller's list as it was.
     */
    public static void listFilePaths(String dirPath, ArrayList<String> list) {
        File file = new File(dirPath);
        if (file.exists() && !file.isFile()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                if (list == null) {
                    return;
                }
                list.clear();
                for (File file2 : listFiles) {
                    list.add(file2.getAbsolutePath());
                }
            }
        }
    }
    /**
     * Builds a name from the current time formatted with the decoded pattern plus the decoded
     * suffix. The file sits in the app-specific external DCIM folder and is not created on disk
     * here.
     */
    public static File createImageFile(Context context) {
        String fileName = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date())
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + fileName);
    }
    /**
     * Cuts a width x height window from the middle. For example, 1200x800 with a 600x600 target
     * gives x=300, y=100 and a 600x600 crop. When both sides are smaller than the target, nothing
     * is saved. When only one side is smaller, that side is kept whole.
     */
    public static void cropCenter(String filePath, String newFilePath, int width, int height) {
        if (!exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        int w = b.getWidth();
        int h = b.getHeight();
        if (w < width && h < height) {
            return;
        }
        int x = 0;
        int y = 0;
        if (w > width) {
            x = (w - width) / 2;
        }
        if (h > height) {
            y = (h - height) / 2;
        }
        // Clamping keeps the crop inside the source bitmap, so createBitmap never reads past its
        // edges.
        int neww = w > width ? width : w;
        int newh = h > height ? height : h;
        Bitmap cropBit = Bitmap.createBitmap(b, x, y, neww, newh);
        saveBitmap(cropBit, newFilePath);
    }
    /**
     * Rotates about the origin; createBitmap sizes the output to the bounding box of the rotated
     * image, so 90 degrees turns 800x600 into 600x800. The filter flag smooths pixels when the
     * angle is not a multiple of 90.
     */
    public static void rotateImage(String filePath, String newFilePath, float degree) {
        if (!exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        Matrix m = new Matrix();
        m.postRotate(degree);
        Bitmap rotatedBit = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        saveBitmap(rotatedBit, newFilePath);
    }
    /**
     * Draws a filled circle as a mask, then draws the image over it with SRC_IN. Only image pixels
     * inside the circle keep their color; everything else stays transparent. The circle is
     * centred, and its radius is half the width.
     */
    public static void cropCircle(String filePath, String newFilePath) {
        if (!exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        Bitmap output = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = -12434878;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
        paint.setAntiAlias(true);
        // Clears the new ARGB_8888 canvas to fully transparent so the area outside the mask has
        // alpha 0.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(b.getWidth() / 2, b.getHeight() / 2, b.getWidth() / 2, paint);
        // From here on, draws keep source pixels only where the destination already has alpha. The
        // mask's fill color therefore does not reach the output; only its coverage does.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(b, rect, rect, paint);
        saveBitmap(output, newFilePath);
    }
    /**
     * Same mask technique as cropCircle, but the mask is a rectangle covering the whole image with
     * corners rounded by pixels on both axes.
     */
    public static void roundCorners(String filePath, String newFilePath, int pixels) {
        if (!exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        Bitmap output = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = -12434878;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(b, rect, rect, paint);
        saveBitmap(output, newFilePath);
    }
    /**
     * Stretches to width x width without keeping the ratio, so 800x600 with width 200 becomes
     * 200x200.
     */
    public static void resizeSquare(String filePath, String newFilePath, int width) {
        if (!exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        Bitmap resized = Bitmap.createScaledBitmap(b, width, width, true);
        saveBitmap(resized, newFilePath);
    }
    /**
     * Decodes in two passes. The first pass reads only the size into options without allocating
     * pixels. The second pass decodes at the power-of-two sample size computed from that size,
     * keeping memory near the requested dimensions.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
    /**
     * Doubles the sample size while half of each side, divided by it, still reaches the requested
     * size. Both sides therefore stay at least as large as requested. For example, with 4000x3000
     * and 1000x750 requested, halves are 2000x1500: 1 passes, 2 passes (1000x750), 4 fails
     * (500x375), so the result is 4 and the decode is 1000x750. An image already within the
     * request returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    /**
     * Always writes PNG, which is lossless, so the quality value of 100 has no effect. Exceptions
     * are printed rather than thrown, and callers get no signal that the write failed.
     */
    private static void saveBitmap(Bitmap bitmap, String newFilePath) {
        ensureFile(newFilePath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(newFilePath));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Absolute path of the app-specific external files root, with no subfolder type.
     */
    public static String getExternalFilesPath(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }
    /**
     * Absolute path of the shared public folder for the given type, such as one of the
     * Environment.DIRECTORY_ constants.
     */
    public static String getPublicDirectory(String type) {
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    /**
     * Scales by factors, not target sizes: 0.5 and 0.5 turn 800x600 into 400x300. Negative factors
     * mirror the image.
     */
    public static void scaleBitmap(String filePath, String newFilePath, float scaleWidth, float scaleHeight) {
        if (!MediaFiles.exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBit = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        saveBitmap(resizedBit, newFilePath);
    }
    /**
     * Shears by x and y; createBitmap enlarges the output to the bounding box of the sheared
     * rectangle.
     */
    public static void skewImage(String filePath, String newFilePath, float x, float y) {
        if (!MediaFiles.exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        Matrix m = new Matrix();
        m.postSkew(x, y);
        Bitmap resizedBit = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        saveBitmap(resizedBit, newFilePath);
    }
    /**
     * The last column of the ColorMatrix adds brightness to red, green and blue, while alpha
     * passes through. For example, brightness 40 moves a red value of 100 to 140. Results are
     * clamped to 0 to 255, and a negative value darkens.
     */
    public static void adjustBrightness(String filePath, String newFilePath, float brightness) {
        if (!MediaFiles.exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        ColorMatrix matrix = new ColorMatrix(
                new float[]
                        {
                                1, 0, 0, 0, brightness,
                                0, 1, 0, 0, brightness,
                                0, 0, 1, 0, brightness,
                                0, 0, 0, 1, 0
                        });
        // The output has the source's size and config; the color filter is applied while the
        // source is drawn onto it.
        Bitmap dest = Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
        Canvas canvas = new Canvas(dest);
        final Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(b, 0, 0, paint);
        saveBitmap(dest, newFilePath);
    }
    public static void applyTint(String filePath, String newFilePath, int tint) {
        if (!exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth() - 1, b.getHeight() - 1);
        Paint paint = new Paint();
        // LightingColorFilter multiplies each RGB channel by the matching channel of tint divided
        // by 255, then adds the second argument as a color.
        LightingColorFilter filter = new LightingColorFilter(tint, 1);
        paint.setColorFilter(filter);
        Canvas c = new Canvas(bitmap);
        c.drawBitmap(bitmap, 0, 0, paint);
        saveBitmap(bitmap, newFilePath);
    }
    /**
     * Multiplies red, green and blue by contrast with no offset, so values scale away from 0
     * rather than from mid-gray. For example, 1.5 turns 100 into 150, and results are clamped at
     * 255. Alpha is unchanged.
     */
    public static void adjustContrast(String filePath, String newFilePath, float contrast) {
        if (!exists(filePath)) {
            return;
        }
        Bitmap b = BitmapFactory.decodeFile(filePath);
        ColorMatrix matrix = new ColorMatrix(
                new float[]
                        {
                                contrast, 0, 0, 0, 0,
                                0, contrast, 0, 0, 0,
                                0, 0, contrast, 0, 0,
                                0, 0, 0, 1, 0
                        });
        Bitmap dest = Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
        Canvas canvas = new Canvas(dest);
        final Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(b, 0, 0, paint);
        saveBitmap(dest, newFilePath);
    }
    /**
     * Splits at the last separator and creates the folders before it. For example, a/b/c.png
     * creates a/b. Index 0 (a path such as /c.png) and -1 (no separator) skip folder creation. It
     * then creates an empty file only if none exists. A failure to create is only printed.
     */
    private static void ensureFile(String filePath) {
        int index = filePath.lastIndexOf(File.separator);
        if (index > 0) {
            String folderPath = filePath.substring(0, index);
            makeDirs(folderPath);
        }
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns 0 for a missing path, the same value as an empty file.
     */
    public static long getFileSize(String filePath) {
        if (!MediaFiles.exists(filePath)) {
            return 0;
        }
        File file = new File(filePath);
        return file.length();
    }
    /**
     * Maps the orientation tag read under the decoded key to clockwise degrees: 90, 180 or 270. A
     * missing tag reads as -1, and any other value, including the mirrored orientations, yields 0.
     * So does an IOException, which is swallowed.
     */
    public static int getExifRotation(String filePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            int orientation = exif.getAttributeInt(keyName, -1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            // NOP
        }
        return rotate;
    }
    /**
     * Replaces the whole file with content through FileWriter, which uses the platform default
     * charset; folders and the file are created first by ensureFile.
     */
    public static void writeText(String filePath, String content) {
        ensureFile(filePath);
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(filePath), false);
            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * ensureFile runs first, so a missing file is created empty and the method returns an empty
     * string. Text is read in 1024-char chunks with the platform default charset, and an
     * IOException returns whatever was read so far.
     */
    public static String readText(String filePath) {
        ensureFile(filePath);
        StringBuilder strContent = new StringBuilder();
        FileReader reader = null;
        try {
            reader = new FileReader(new File(filePath));
            char[] chars = new char[1024];
            int line = 0;
            while ((line = reader.read(chars)) > 0) {
                strContent.append(new String(chars, 0, line));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return strContent.toString();
    }
    /**
     * Handles document URIs by their authority, and other URIs by comparing their scheme with two
     * decoded names. One scheme is resolved with a resolver query; the other takes the URI's own
     * path. A found path is URL-decoded with the decoded charset name, and a decoding failure
     * returns null.
     */
    public static String getFilePathFromUri(final Context context, final Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The part before the first decoded separator names the storage type; the
                // remainder is appended to the external storage root.
                final String type = split[0];
                final String storageType = StringDecoder.decode(new byte[]{}, new byte[]{});
                final boolean isStorageType = storageType.equalsIgnoreCase(type);
                if (isStorageType) {
                    path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final boolean hasPrefix = !TextUtils.isEmpty(id) && id.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (hasPrefix) {
                    final String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Returns the id with its prefix removed at once, skipping the URL decoding at
                    // the end.
                    return id.replaceFirst(prefix, "");
                } else {
                    try {
                        final Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                Long.valueOf(id));
                        path = queryPathColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];
                Uri contentUri = null;
                final String image = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The type picks the images, video or audio collection; any other type leaves
                // contentUri null. The query then fails inside queryPathColumn and returns null.
                if (image.equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    final String video = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (video.equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        final String audio = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (audio.equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The document id after the separator is bound into the decoded selection to find
                // the single row.
                final String[] selectionArgs = new String[]{split[1]};
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                path = queryPathColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            path = queryPathColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        if (path != null) {
            try {
                return URLDecoder.decode(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
    /**
     * Runs the query and reads the column with the decoded name from the first row only. Any
     * exception, a null cursor or an empty result returns null. The cursor is closed in finally on
     * every path.
     */
    private static String queryPathColumn(final Context context, final Uri uri, final String selection, final String[] selectionArgs) {
        Cursor cursor = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // NOP
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
    /**
     * True when the URI's authority equals the decoded name; getFilePathFromUri uses this to pick
     * its first document branch.
     */
    private static boolean isExternalStorageDocument(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
    /**
     * Authority check that selects the id-based branch, where the id is either stripped of a
     * prefix or used as a numeric row id.
     */
    private static boolean isIdDocument(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
    /**
     * Authority check that selects the media branch, which splits the id into a collection type
     * and a row id.
     */
    private static boolean isMediaDocument(final Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }
}
