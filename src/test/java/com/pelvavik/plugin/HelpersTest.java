/*
 * Checks small plug-in helpers under Robolectric; each test sets the static SdkState fields it
 * needs before calling the code under test. The tests cover AdBiddingHelper's install check and
 * its win and loss maps, DownloadConfirmWrapper's forwarding and dialog closing,
 * DeviceInfoProvider's gating of IMEI, OAID and location, CircleProgressView's drawing, and the
 * validity rules of AdInfoRecord and PluginHolder.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.pi.IBidding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Builds an ad whose only overridden method returns the given URL from getApkInfoUrl, the
     * value checkApkInstalled parses.
     */
    private static LiteAbstractAD ad(String url) {
        return new LiteAbstractAD() {
            @Override
            public String getApkInfoUrl() {
                return url;
            }
        };
    }

    @Test
    public void checksTheAdsPackage() {
        SdkState.appContext = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.a";
        shadowOf(SdkState.appContext.getPackageManager()).installPackage(info);
        // Gives 1 when the pkgName query value names an installed package and 2 when it does not.
        // pkgName may sit anywhere in the query, so u?v=1&pkgName=com.a still gives 1.
        assertEquals(1, AdBiddingHelper.checkApkInstalled(ad("u?pkgName=com.a&v=1&t=2")));
        assertEquals(2, AdBiddingHelper.checkApkInstalled(ad("u?pkgName=com.b&v=1")));
        assertEquals(1, AdBiddingHelper.checkApkInstalled(ad("u?v=1&pkgName=com.a")));
        // An ad with a null URL gives 1, while a null ad or an object with no getApkInfoUrl gives
        // 0.
        assertEquals(1, AdBiddingHelper.checkApkInstalled(ad(null)));
        assertEquals(0, AdBiddingHelper.checkApkInstalled(null));
        assertEquals(0, AdBiddingHelper.checkApkInstalled(new Object()));
        // A plain object with a package-private getApkInfoUrl still yields 2, so the helper must
        // find that method by reflection rather than through LiteAbstractAD.
        assertEquals(2, AdBiddingHelper.checkApkInstalled(new Object() {
            String getApkInfoUrl() {
                return "u?pkgName=com.b&v=1";
            }
        }));
    }

    @Test
    public void sendsTheWinAndLossMaps() {
        List<String> sent = new ArrayList<>();
        IBidding bidding = new IBidding() {
            public void sendWinNotification(Map<String, Object> map) {
                // Copying into a TreeMap sorts the keys, so the expected string does not depend on
                // the map order the helper uses.
                sent.add("win" + new TreeMap<>(map));
            }

            public void sendLossNotification(Map<String, Object> map) {
                sent.add("loss" + new TreeMap<>(map));
            }
        };
        // Each loss sends adnId 2 with the second argument as lossReason. In these cases winPrice
        // appears only for reason 1 with a non-zero price, so reason 2 with 300 omits it.
        AdBiddingHelper.notifyBiddingWin(bidding, 500, 300);
        AdBiddingHelper.notifyBiddingLoss(bidding, 2, 300);
        AdBiddingHelper.notifyBiddingLoss(bidding, 1, 300);
        AdBiddingHelper.notifyBiddingLoss(bidding, 1, 0);
        assertEquals("[win{expectCostPrice=500, highestLossPrice=300}, loss{adnId=2, lossReason=2}, "
                + "loss{adnId=2, lossReason=1, winPrice=300}, loss{adnId=2, lossReason=1}]", sent.toString());
    }

    @Test
    public void confirmAndCancelThenCloseTheHostsDialog() {
        List<String> events = new ArrayList<>();
        DownloadConfirmCallBack gdt = new DownloadConfirmCallBack() {
            public void onCancel() {
                events.add("cancel");
            }

            public void onConfirm() {
                events.add("confirm");
            }
        };
        AdExtras extras = new AdExtras();
        extras.dialogCallback = () -> events.add("close");
        // With skipDialog on, confirming forwards to the callback without closing the host's
        // dialog. With it off, confirm and cancel each forward first and then run dialogCallback.
        SdkState.skipDialog = true;
        new DownloadConfirmWrapper(gdt, extras).onConfirm();
        SdkState.skipDialog = false;
        new DownloadConfirmWrapper(gdt, extras).onConfirm();
        new DownloadConfirmWrapper(gdt, extras).onCancel();
        assertEquals(List.of("confirm", "confirm", "close", "cancel", "close"), events);
    }

    @Test
    public void givesIqiyiWhatTheSwitchesAndPermissionsAllow() {
        Application app = RuntimeEnvironment.getApplication();
        SdkState.appContext = app;
        String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"};
        shadowOf(app).grantPermissions(permissions);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("86001");
        Location location = new Location("gps");
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation("gps", location);
        // With both switches on and both permissions granted, IMEI, OAID and location are handed
        // out, while Android ID is reported unusable.
        SdkState.canUseImei = SdkState.canUseLocation = true;
        SdkState.oaid = "oaid-1";
        DeviceInfoProvider provider = new DeviceInfoProvider();
        assertTrue(provider.isCanUsePhoneState() && provider.isCanUsePhoneIMEI() && !provider.isCanUsePhoneAndroidId());
        assertEquals("86001 oaid-1", provider.getDevImei() + " " + provider.getOaid());
        assertEquals(121.5, provider.getQyLocation().longitude, 0);
        // Denied permissions hide IMEI and location even with the switches on, and switches off
        // hide them even with permissions granted.
        shadowOf(app).denyPermissions(permissions);
        assertNull(provider.getDevImei());
        assertNull(provider.getQyLocation());
        shadowOf(app).grantPermissions(permissions);
        SdkState.canUseImei = SdkState.canUseLocation = false;
        assertNull(provider.getDevImei());
        assertNull(provider.getQyLocation());
        SdkState.canUseLocation = true;
        // With permission and switch both on again, a last-known longitude of -121.5 is expected
        // to give no location.
        location.setLongitude(-121.5);
        assertNull(provider.getQyLocation());
    }

    @Test
    public void drawsTheCircleAndTheProgressArc() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleProgressView view = new CircleProgressView(activity);
        activity.setContentView(view);
        view.setProgress(25);
        // Idling the main looper runs anything setProgress posted, so the check holds whether the
        // view invalidates at once or by a post.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(view).wasInvalidated());

        // A 200 by 200 layout puts the centre at x 100 and gives a grey circle of radius 90.
        // Progress 25 sweeps 25 * 360 / 100 = 90 degrees in blue, starting from -90.
        view.layout(0, 0, 200, 200);
        List<String> drawn = new ArrayList<>();
        view.onDraw(new Canvas() {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                drawn.add(x + "," + radius + "," + paint.getColor());
            }

            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                drawn.add(start + "," + sweep + "," + paint.getColor());
            }
        });
        assertEquals(List.of("100.0,90.0," + Color.GRAY, "-90.0,90.0," + Color.BLUE), drawn);
    }

    @Test
    public void recordsAndPluginHolders() {
        AdInfoRecord record = new AdInfoRecord();
        record.placementId = "p1";
        // Equal timestamp and expiry of 1000 is valid. An expiry of 0 makes the record invalid but
        // still serialisable, and a price of -1 makes toJson return null.
        record.timestamp = record.expireTime = 1000;
        assertTrue(record.isValid() && record.toJson() != null);
        record.expireTime = 0;
        assertTrue(!record.isValid() && record.toJson() != null);
        record.price = -1;
        assertNull(record.toJson());

        PluginHolder holder = new PluginHolder();
        // isActive needs a class loader, a refCount of 1 rather than 0, and a PluginLoader naming
        // a class that exists; no.Such fails the last.
        holder.pluginLoader = new PluginLoader(getClass().getClassLoader(), "java.lang.Object");
        holder.refCount = 1;
        assertFalse(holder.isActive());
        holder.classLoader = getClass().getClassLoader();
        assertTrue(holder.isActive());
        holder.refCount = 0;
        assertFalse(holder.isActive());
        holder.refCount = 1;
        holder.pluginLoader = new PluginLoader(holder.classLoader, "no.Such");
        assertFalse(holder.isActive());
    }
}
