/*
 * Robolectric tests with the landscape qualifier, run against a loopback API server started once,
 * in which the token known maps to user 42. They cover splash routing, visit setup, device
 * registration and when each lecture fragment shows its title bar. await polls a condition while
 * draining main-looper tasks.
 */
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.view.MotionEvent;

import com.udemy.android.*;
import com.udemy.android.job.SetupVisitJob;
import com.udemy.android.lecture.*;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AppTest {
    /**
     * Prefix of the preference keys the app writes; pref() prepends it.
     */
    static final String KEY = "com.udemy.android.sa.howToInvestInTheStoc.";
    static ApiServer server;
    UdemyApplication app = UdemyApplication.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        server.users.put("known", 42L);
    }

    String pref(String key) { return app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString(KEY + key, null); }

    static void await(BooleanSupplier done) throws Exception {
        // Up to 500 rounds of 10 ms, about 5 s. Each round runs queued and delayed main-thread
        // tasks, so the 1500 ms splash delay and the Retrofit callbacks can fire.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        // Checked once more after the loop, so a timeout fails the test.
        assertTrue(done.getAsBoolean());
    }

    // Returns the screen that the splash opens.
    String start(String savedToken, boolean allowsLoggedOutStart) throws Exception {
        // A null token removes the key, so start(null, …) begins with no saved login.
        app.addToSharedPref(KEY + "user.bearer_token", savedToken);
        // setup() runs create, start and resume, so onResume posts the delayed runnable.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("allowsLoggedOutStart", allowsLoggedOutStart)).setup().get();
        // The splash finishes only inside open(), after it has started the next screen.
        await(splash::isFinishing);
        return Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashRoutesSavedLoginOrNone() throws Exception {
        // The server maps the token known to id 42, so the fetch succeeds and the user is stored.
        assertEquals(MainActivity.class.getName(), start("known", true));
        assertEquals(42L, (long) UdemyApplication.getUser(app).getId());
        // stale is not in the server's users, so /users/me answers {id:null} with status 401. The
        // fetch fails and clears the token, and because logged-out start is off, Login opens.
        assertEquals(LoginActivity.class.getName(), start("stale", false));
        assertNull(pref("user.bearer_token"));
        assertEquals(MainActivity.class.getName(), start(null, true));
    }

    @Test
    public void startStoresVisitAndSendsItsVisitorLater() throws Exception {
        server.country = "DE";
        // Only create() runs, so the visit request is sent but no redirect is scheduled.
        Robolectric.buildActivity(SplashActivity.class).create();
        await(() -> "DE".equals(pref("country")));
        String visit = pref("visit"), visitor = pref("visitor");
        // Second request: the server makes a new visit hash but echoes the X-Visitor header as the
        // visitor hash, so the visitor stays equal only if the stored visitor token was sent.
        new SetupVisitJob(app).run();
        await(() -> !visit.equals(pref("visit")));
        assertEquals(visitor, pref("visitor"));
    }

    @Test
    public void deviceIsRegisteredWithUser() throws Exception {
        start("known", true);
        // Registration runs on its own thread, so await polls the server queue instead of the
        // looper.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "d1"));
        await(() -> !server.devices.isEmpty());
        // userId is the id 42 as a string, model and osVersion are Robolectric's Build values, and
        // deviceToken follows them.
        assertEquals("event=device_registered {\"userId\":\"42\",\"model\":\"robolectric\",\"osVersion\":\"15\",\"deviceToken\":\"d1\"}", server.devices.poll());
        assertEquals("d1", pref("device_token"));
    }

    // In landscape the bar starts hidden.
    static boolean click(LectureFragment fragment) {
        // commitNow attaches the fragment synchronously, so onCreateView has run before the next
        // line.
        Robolectric.setupActivity(Activity.class).getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertFalse(fragment.mLectureActionBarBg.isShown());
        // performClick calls the view's OnClickListener, if any.
        fragment.getView().performClick();
        return fragment.mLectureActionBarBg.isShown();
    }

    @Test
    public void articleTouchUpShowsTitle() {
        LectureFragment fragment = new ArticleLectureFragment();
        // Short-circuits: a click must not show the bar, and ACTION_DOWN must not be consumed or
        // show it either. MotionEvent.obtain takes downTime, eventTime, action, x, y and
        // metaState.
        assertFalse(click(fragment) || fragment.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)) || fragment.mLectureActionBarBg.isShown());
        // ACTION_UP is not consumed either, yet the bar becomes visible.
        assertFalse(fragment.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertTrue(fragment.mLectureActionBarBg.isShown());
    }

    @Test
    public void pdfClickShowsTitle() {
        assertTrue(click(new PDFLectureFragment()));
    }

    @Test
    public void videoClickShowsTitleAndController() {
        VideoLectureFragment fragment = new VideoLectureFragment();
        // Besides the bar, a click must bring up the media controller.
        assertTrue(click(fragment) && fragment.controller.isShowing());
    }

    @Test
    public void videoMashupClickShowsTitleAndController() {
        VideoLectureFragment fragment = new VideoMashupLectureFragment();
        assertTrue(click(fragment) && fragment.controller.isShowing());
    }
}
