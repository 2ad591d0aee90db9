/*
 * Robolectric checks of small helpers: an AesUtil round trip, the role lists from RoleCatalog,
 * Complaint status text, and ImageLoader's placeholder and file loading. Unlike the server tests,
 * this class starts no PortalServer; it borrows ServerTest.await only to idle the main looper
 * while an image loads.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cyveza.CyvezaApplication;
import com.cyveza.R;
import com.cyveza.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.model.Complaint;
import app.model.Role;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void aesRoundTripsOnlyWithTheSamePassword() {
        String sealed = AesUtil.encrypt("s3cret-pass", "com.cyveza|device-42");
        assertNotEquals("com.cyveza|device-42", sealed);
        assertEquals("com.cyveza|device-42", AesUtil.decrypt("s3cret-pass", sealed));
        // Decrypting with a different password yields null, not an exception or wrong text.
        assertNull(AesUtil.decrypt("other-pass", sealed));
    }

    private static String roles(List<Role> list) {
        List<String> out = new ArrayList<>();
        for (Role r : list) {
            // Renders each role as code=name and joins them with commas, so the order of roles is
            // part of every check.
            out.add(r.getCode() + "=" + r.getName());
        }
        return String.join(",", out);
    }

    @Test
    public void roleCatalogListsRolesInOrder() {
        assertEquals("Vendor=Retailer", roles(RoleCatalog.basicRoles()));
        assertEquals("Dealer=Distributor,Vendor=Retailer", roles(RoleCatalog.standardRoles()));
        assertEquals("MDealer=Master Distributor,Dealer=Distributor,Vendor=Retailer", roles(RoleCatalog.fullRoles()));
        assertEquals("", roles(RoleCatalog.emptyRoles()));
    }

    @Test
    public void complaintStatusText() {
        // Each case gives status, open flag and expected text. Status 0 reads "Pending..." only
        // when open is "true" and "Complain" otherwise; 1 and 2 give their fixed texts here; 3
        // also gives "Complain".
        String[][] cases = {{"0", "true", "Pending..."}, {"0", "false", "Complain"}, {"1", "false", "Accepted"},
                {"2", "true", "Complain Solved"}, {"3", "true", "Complain"}};
        for (String[] c : cases) {
            Complaint complaint = new Complaint();
            complaint.setStatus(c[0]);
            complaint.setOpen(c[1]);
            assertEquals(c[0] + "/" + c[1], c[2], complaint.getStatusText());
        }
    }

    @Test
    public void imageLoaderShowsThePlaceholderOrTheFile() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CyvezaApplication);
        ImageView empty = new ImageView(RuntimeEnvironment.getApplication());
        // An empty URL sets the transparent placeholder synchronously, so no waiting is needed.
        ImageLoader.displayImage(empty, "", null);
        assertEquals(R.drawable.ic_transparent, shadowOf(empty.getDrawable()).getCreatedFromResId());

        File png = File.createTempFile("icon", ".png");
        png.deleteOnExit();
        // Writes a blank 6x4 PNG so the loaded bitmap can be recognised by its size.
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.displayImage(view, "file://" + png.getAbsolutePath(), null);
        // The file loads asynchronously, so this passes only once a decoded bitmap of exactly 6 by
        // 4 has been set on the view.
        ServerTest.await(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 6
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == 4);
    }
}
