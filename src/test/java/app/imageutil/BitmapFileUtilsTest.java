/*
 * Robolectric tests of saving a bitmap to external storage and the gallery, and of moving a file.
 * The first shows that the save returns null and asks for storage permission until it is granted,
 * then writes a PNG under the external storage root at the folder and name given, and that the
 * gallery copy leaves one file of the same size in DCIM. The second shows that a failed move keeps
 * the source, while a successful one creates missing parent folders and removes the source.
 */
package app.imageutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapFileUtilsTest {

    @Test
    public void savesAPngUnderExternalStorageAndCopiesItToDcimOnceStorageIsGranted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Width 8 identifies the file's content when it is decoded later.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);

        // With no permission granted, nothing is written and a permission request is left behind.
        assertNull(BitmapFileUtils.saveBitmapToFile(activity, bitmap, "/AI Tools/sketch/", "a.png"));
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);

        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String path = BitmapFileUtils.saveBitmapToFile(activity, bitmap, "/AI Tools/sketch/", "a.png");
        // The leading and trailing slashes in the folder do not double up: the result is the
        // storage root, then AI Tools/sketch/a.png.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "AI Tools/sketch/a.png").getAbsolutePath(), path);
        byte[] png = Files.readAllBytes(new File(path).toPath());
        assertEquals(8, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());

        assertTrue(BitmapFileUtils.saveFileToGallery(activity, path));
        File[] copies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()).listFiles();
        // Exactly one file, the same length as the source, means a full copy with no extra files.
        assertEquals(1, copies.length);
        assertEquals(new File(path).length(), copies[0].length());
    }

    @Test
    public void moveKeepsTheSourceWhenTheCopyFails() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File source = new File(activity.getCacheDir(), "record.wav");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        // A plain file used as a parent directory makes the copy fail, because no directory can be
        // created under it.
        File notADirectory = new File(activity.getCacheDir(), "plain-file");
        Files.write(notADirectory.toPath(), new byte[]{0});

        MediaFiles.moveFile(source.getPath(), new File(notADirectory, "record.wav").getPath());
        assertTrue(source.exists());

        // The kept folder does not exist yet, so the move must create it.
        File moved = new File(activity.getCacheDir(), "kept/record.wav");
        MediaFiles.moveFile(source.getPath(), moved.getPath());
        assertFalse(source.exists());
        assertEquals(3, moved.length());
    }
}
