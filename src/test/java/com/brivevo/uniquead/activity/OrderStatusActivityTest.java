/*
 * Robolectric tests for tracking an order by its QR code from the home drawer. setUp grants camera
 * and storage permissions, signs a customer in and waits for home's data. cameraSees writes a PNG
 * of the given text as a QR code and points the scanner at it through a system property. scan taps
 * the QR button, builds QrCodeActivity from the intent it started and delivers that activity's
 * result back to home. The tests check the order screen and its row clicks, the refused-permission
 * path, and the messages for an unknown order number and an unreadable image.
 */
package com.brivevo.uniquead.activity;

import static com.brivevo.uniquead.activity.CustomerOrderActivityTest.rows;
import static com.brivevo.uniquead.activity.CustomerOrderActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.brivevo.uniquead.AppHarness;
import com.brivevo.uniquead.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import libs.mjn.prettydialog.PrettyDialog;

/** Track by QR: home's scan button reads an order's QR code and the order's lines are listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderStatusActivityTest {
    /**
     * The home screen each test scans from, built fresh in setUp.
     */
    private DrawerActivity drawer;

    @Before
    public void setUp() throws Exception {
        AppHarness.server();
        Application app = (Application) AppHarness.context();
        // With both permissions granted, tapping the QR button goes straight to the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHarness.signIn(3, "SANA TARIQ", "923022222222", "2222", false);
        drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // A filled balance label shows home has its data before any scan starts.
        AppHarness.await("home data", () -> ((TextView) drawer.findViewById(R.id.lblBalance)).length() > 0);
    }

    /** Points the scanner stand-in's camera at a PNG holding text as a QR code, or a blank one for null. */
    private static void cameraSees(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A new 300-pixel BitMatrix has every bit clear, so the blank image comes out all white.
        BitMatrix matrix = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set bits are painted black and clear ones white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The file name carries the text, or "blank", so each image gets its own file under
        // target.
        File file = new File("target/qr-" + (text == null ? "blank" : text) + ".png");
        ImageIO.write(image, "png", file);
        System.setProperty("uniquead.qr_image", file.getAbsolutePath());
    }

    /** Taps the scan button, runs the scanner on the started intent and hands its result back to home. */
    private void scan() {
        drawer.findViewById(R.id.btnQRCode).performClick();
        Intent started = shadowOf(drawer).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), started.getComponent().getClassName());
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, started).setup().get();
        // receiveResult hands the scanner's result code and intent to home as if the scanner had
        // finished.
        shadowOf(drawer).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static String awaitMessage() {
        AppHarness.await("a message", () -> ShadowDialog.getLatestDialog() instanceof PrettyDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = texts(dialog.getWindow().getDecorView());
        // Dismissing the dialog makes the next awaitMessage wait for a new one instead of matching
        // this one.
        dialog.dismiss();
        return text;
    }

    @Test
    public void scannedOrderNumberListsThatOrdersLines() throws Exception {
        cameraSees("SO-1001");
        scan();
        // The order screen may start after the result is delivered, so the queue is polled with
        // peek before it is read.
        AppHarness.await("order status", () -> shadowOf(drawer).peekNextStartedActivity() != null);
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), next.getComponent().getClassName());
        OrderStatusActivity status = Robolectric.buildActivity(OrderStatusActivity.class, next).setup().get();
        RecyclerView recycler = status.findViewById(R.id.order_Recycler);
        // The adapter is set only once the order's lines have arrived.
        AppHarness.await("order lines", () -> recycler.getAdapter() != null);

        assertEquals("Order # SO-1001", ((Toolbar) status.findViewById(R.id.toolbar_main)).getTitle().toString());
        List<String> lines = rows(recycler);
        assertEquals(2, lines.size());
        // The rows keep their order: the first delivered, the second still printing.
        assertEquals(true, lines.get(0).endsWith("Delivered") && lines.get(1).endsWith("Printing"));

        // A delivered line opens nothing; one still in work opens its files.
        recycler.getChildAt(0).findViewById(R.id.status_card).performClick();
        assertNull(shadowOf(status).getNextStartedActivity());
        recycler.getChildAt(1).findViewById(R.id.status_card).performClick();
        // The second row's click passes its order detail ID as an extra.
        assertEquals("5012", shadowOf(status).getNextStartedActivity().getStringExtra("OrderDetailID"));
    }

    @Test
    public void refusedPermissionsSkipTheScanAndKeepHome() {
        Application app = (Application) AppHarness.context();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        drawer.findViewById(R.id.btnQRCode).performClick();
        // With the permissions denied, the click requests them, and Robolectric records that
        // request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(drawer).getNextStartedActivity().getAction());
        // The request is answered with code 1 and both permissions denied.
        drawer.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(false, drawer.isFinishing());
        // The permission request was already taken from the queue, so null means nothing else was
        // started.
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }

    @Test
    public void unknownNumberAndUnreadableImageShowTheirMessages() throws Exception {
        cameraSees("SO-9999");
        scan();
        // An order number the server does not know ends in this message instead of the order
        // screen.
        assertEquals(true, awaitMessage().contains("Please enter your correct order #"));

        cameraSees(null);
        scan();
        assertEquals(true, awaitMessage().contains("QR Code could not be scanned"));
        // Neither failure started another screen.
        assertNull(shadowOf(drawer).getNextStartedActivity());
    }
}
