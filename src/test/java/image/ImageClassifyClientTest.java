/*
 * Encodes a 4×4 mid-gray PNG as Base64 and asks saveResizedImage to scale it to 2×2 and save it.
 * It then reads the file back to check its width and gray level.
 */
package image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Base64;

import javax.imageio.ImageIO;

public class ImageClassifyClientTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesAGrayCopyOfTheScaledImage() throws Exception {
        // Every pixel is 0x808080, so the scaled result should hold one gray level whichever
        // pixels the scaling mixes.
        BufferedImage mid = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                mid.setRGB(x, y, 0x808080);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(mid, "png", png);
        String base64 = Base64.getEncoder().encodeToString(png.toByteArray());
        File saved = new File(folder.getRoot(), "gray.jpg");

        assertTrue(ImageClassifyClient.saveResizedImage(base64, 2, 2, saved.getPath()));
        BufferedImage gray = ImageIO.read(saved);
        assertEquals(2, gray.getWidth());
        // Only the width and this one sample of band 0 are checked.
        int level = gray.getRaster().getSample(0, 0, 0);
        // mid gray in the linear gray space is about 55; the pixel's value multiplied by 255 gave 241
        assertTrue("gray level " + level, level > 40 && level < 70);
    }
}
