/*
 * Launches the app through its manifest launch intent, then drives it by sending touches and back
 * keys to the GL view and checking what the stubs record: the Director's scene stack, the
 * AudioManager's effects and volumes, SDK log lines and stored prefs. setUp resets the static
 * fields the app keeps between runs, so every test starts as a fresh first run with the game
 * unpaused. AudioManager.played is never cleared here, so tests only read its last entry.
 */
package com.renmenex.line.mania.free.rb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.*;

import com.wiyun.engine.nodes.*;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.PrefUtil;
import com.wyh.framework.CoreService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.*;

/** The jobs, run through the app as its launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	ActivityController<? extends StrtActivity> controller;
	StrtActivity act;

	@Before
	public void setUp() throws Exception {
		StrtActivity.firstTime = null;	// each test is a first run of a new install
		AtEveryFiveActivity.count = 1;
		MainScene.blPause = false;
		controller = launch();
		act = controller.get();
	}

	/**
	 * The launcher class is read from the launch intent rather than named, so asSubclass throws
	 * ClassCastException if the manifest's launcher does not extend StrtActivity; setup() takes it
	 * through create, start and resume.
	 */
	static ActivityController<? extends StrtActivity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher.asSubclass(StrtActivity.class), intent).setup();
	}

	@Test
	public void start() {
		// Prints the running scene tree and asserts nothing, so it fails only if printing throws.
		print(running(), "");
	}

	static void print(Node node, String indent) {
		System.out.println(indent + node.getClass().getSimpleName() + (node instanceof Sprite ? " " + RuntimeEnvironment.getApplication()
				.getResources().getResourceEntryName(((Sprite) node).texture) : "") + " " + node.x + "," + node.y + " visible " + node.visible);
		for (Node child : node.children) print(child, indent + "  ");
	}

	static Scene running() { return Director.getInstance().getRunningScene(); }
	/**
	 * A scene made by MainScene.replaceWith holds its node as its only child, at index 0.
	 */
	static Node top() { return running().children.get(0); }
	static int lastPlayed() { return AudioManager.played.get(AudioManager.played.size() - 1); }
	/**
	 * 2 when both volumes are 1 and 0 when both are muted; tests use it as an on/off check.
	 */
	static float volumes() { return AudioManager.backgroundVolume + AudioManager.effectVolume; }
	static List<String> logs(String tag) { return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList(); }

	static Button button(int drawable) {
		// Every child is cast to Sprite, so a non-Sprite child of the running scene throws; get()
		// throws when no child has that drawable.
		return (Button) running().children.stream().filter(child -> ((Sprite) child).texture == drawable).findFirst().get();
	}

	void touch(float x, float y) {
		View view = act.mGLView;	// 480 x 800 base coordinates to the view's, y down
		// Action 0 is ACTION_DOWN, the only action the view passes on. The y is flipped here and
		// flipped back by the view: on an 800-high view, y 700 becomes pixel 100, then 800 - 100 =
		// 700.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x * view.getWidth() / 480, (800 - y) * view.getHeight() / 800, 0));
	}

	/**
	 * Hits the cell centre where MainScene puts its sprite: r 3 gives y 280, and MainScene maps it
	 * back as floor((280 - 70) / 60) = 3.
	 */
	void tap(int r, int c) { touch(c * 60 + 30, r * 60 + 100); }

	boolean back() { return act.mGLView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); }

	MainScene level(int n) throws Exception {
		button(R.drawable.play).click();
		touch(XuanGuan.cellX(n - 1), XuanGuan.cellY(n - 1));
		return (MainScene) top();
	}

	/** Empties the board, then lays tiles given as row, column, kind + 1. */
	static MainScene board(MainScene ms, int... tiles) {
		// Clears the ring too. The sprites stay as children, so remove() still finds tiles[r][c].
		// left is set to the laid tile count, so clearing every laid pair wins the level.
		for (int[] row : ms.board) Arrays.fill(row, 0);
		for (int i = 0; i < tiles.length; i += 3) ms.board[tiles[i]][tiles[i + 1]] = tiles[i + 2];
		ms.left = tiles.length / 3;
		return ms;
	}

	@Test
	public void launchShowsTheMenuOnceWithMusic() {
		assertNotEquals(0, act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(logs("SDK").contains("adRequest " + CoreService.CENTER_BOTTOM));
		Scene menu = running();
		// A second size change must not start another menu.
		act.mGLView.layout(0, 0, 100, 200);
		assertTrue(running() == menu && menu instanceof MainMenu);
		assertTrue(AudioManager.music == R.raw.music && AudioManager.loops == -1 && volumes() == 2);
		// A Set, so an effect preloaded twice counts once.
		assertEquals(13, AudioManager.preloaded.size());
	}

	@Test
	public void soundButtonsToggleThePref() throws Exception {
		MainMenu menu = (MainMenu) running();
		menu.btSound.click();
		// A pref value of 1 means muted.
		assertTrue(PrefUtil.getIntPref("GuoDongLinkSound", 0) == 1 && volumes() == 0);
		assertTrue(menu.btNoSound.visible && !menu.btSound.visible);
		GameOver over = new GameOver();	// reads the stored value
		assertTrue(over.btNoSound.visible && !over.btSound.visible);
		over.btNoSound.click();
		assertTrue(PrefUtil.getIntPref("GuoDongLinkSound", 0) == 0 && volumes() == 2);
		assertTrue(over.btSound.visible && !over.btNoSound.visible);
	}

	@Test
	public void rateOpensTheStoreListing() throws Exception {
		button(R.drawable.rate).click();
		assertEquals(R.raw.button2, lastPlayed());
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " market://details?id=com.renmenex.line.mania.free.rb", intent.getAction() + " " + intent.getData());
		// With this set, starting an activity that nothing resolves throws, so the second click
		// passes only if the rate handler copes with that.
		shadowOf(act.getApplication()).checkActivities(true);	// no store client
		button(R.drawable.rate).click();
	}

	@Test
	public void backOnTheMenuIsLeftToTheActivity() {
		assertFalse(back());
		List<String> sdk = logs("SDK");
		// Only the call name is kept from each of the last two SDK lines.
		assertEquals("exit init", sdk.get(sdk.size() - 2).split(" ")[0] + " " + sdk.get(sdk.size() - 1).split(" ")[0]);
	}

	@Test
	public void lifecycleMutesRestoresAndEnds() {
		controller.pause();
		assertTrue(volumes() == 0 && Director.getInstance().paused);
		controller.resume();
		assertTrue(volumes() == 2 && !Director.getInstance().paused);
		PrefUtil.setIntPref("GuoDongLinkSound", 1);
		controller.pause().resume();
		// With the pref muted, resuming leaves both volumes at 0.
		assertEquals(0f, volumes(), 0);
		Director director = Director.getInstance();
		controller.pause().stop().destroy();
		// destroy ends the Director, and the stub's end() drops its instance, so getInstance
		// builds a new one.
		assertNotSame(director, Director.getInstance());
	}

	@Test
	public void playShowsThePickerAndBackReturns() throws Exception {
		Scene menu = running();
		button(R.drawable.play).click();
		assertEquals(R.raw.button1, lastPlayed());
		assertTrue(top() instanceof XuanGuan);
		assertTrue(back());
		assertSame(menu, running());
	}

	@Test
	public void aTouchOnALevelStartsIt() throws Exception {
		button(R.drawable.play).click();
		Scene picker = running();
		// x 20 is 100 from the nearest cell centre (120), so no cell is hit.
		touch(20, 700);
		assertSame(picker, running());
		// Index 4 is at (240, 400), which starts level 5.
		touch(XuanGuan.cellX(4), XuanGuan.cellY(4));
		assertTrue(top() instanceof MainScene);
		assertEquals(5, MainScene.CurrentLev);
	}

	@Test
	public void touchesSelectClearAndWin() throws Exception {
		// Kind 1 at (1,1) and (1,6); kind 2 at (3,3) and (5,3); left becomes 4.
		MainScene ms = board(level(2), 1, 1, 1, 1, 6, 1, 3, 3, 2, 5, 3, 2);
		tap(1, 1);
		assertEquals(R.raw.selected, lastPlayed());
		// With (1,1) selected, a tile of another kind moves the selection to it and resets the old
		// tile's scale.
		tap(3, 3);	// another kind
		assertEquals("1.0 1.2", ms.tiles[1][1].scale + " " + ms.tiles[3][3].scale);
		tap(3, 3);
		// The empty cell and the touch off the board are refused before any scale changes.
		tap(4, 4);	// an empty cell
		touch(20, 20);	// beside the board
		assertEquals(1f, ms.tiles[3][3].scale, 0);
		tap(3, 3);
		// The same column with (4,3) empty links straight, removing two of the 48 sprites.
		tap(5, 3);
		assertEquals(R.raw.clearmusic, lastPlayed());
		assertEquals(46, ms.children.size());
		tap(1, 1);
		MainScene.blPause = true;
		tap(1, 6);
		assertEquals(2, ms.left);
		MainScene.blPause = false;
		// Cells (1,2) to (1,5) are empty, so row 1 links; left reaches 0 and level 3 starts.
		tap(1, 6);
		assertEquals(R.raw.winmusic, lastPlayed());
		assertNotSame(ms, top());
		assertEquals(3, MainScene.CurrentLev);
	}

	@Test
	public void theLinkRule() throws Exception {
		MainScene ms = level(1);
		assertTrue(board(ms, 2, 2, 1, 2, 5, 1).link(2, 2, 2, 5));	// straight
		// The corner (2,4) is blocked by (2,3), so the path turns at (5,2) instead.
		assertTrue(board(ms, 2, 2, 1, 5, 4, 1, 2, 3, 2).link(2, 2, 5, 4));	// one turn
		// Both one-turn corners are filled, so the path goes down to row 4, across, and down
		// again.
		assertTrue(board(ms, 3, 3, 1, 5, 5, 1, 3, 5, 2, 5, 3, 2).link(3, 3, 5, 5));	// two turns
		// (1,3) blocks the straight path and (2,2), (2,5) block the way down, so the path uses
		// ring row 0.
		assertTrue(board(ms, 1, 2, 1, 1, 5, 1, 1, 3, 2, 2, 2, 2, 2, 5, 2).link(1, 2, 1, 5));	// round the outside
		// The crossed kinds at (4,4) and (5,3) block each corner and every path round them.
		assertFalse(board(ms, 4, 3, 1, 4, 4, 2, 5, 3, 2, 5, 4, 1).link(4, 3, 5, 4));	// blocked
	}

	@Test
	public void aStuckBoardEndsInGameOverWithRestartAndMenu() throws Exception {
		MainScene ms = level(4);
		for (int round = 0; round < 2; round++) {
			// After the kind-1 pair clears, the other two pairs lie crossed as in the blocked
			// link, so stuck() is true.
			board(ms, 1, 1, 1, 1, 2, 1, 4, 3, 2, 4, 4, 3, 5, 3, 3, 5, 4, 2);
			tap(1, 1);
			tap(1, 2);
			assertTrue(MainScene.blPause);
			assertEquals(R.raw.overmusic, lastPlayed());
			GameOver over = (GameOver) top();
			(round == 0 ? over.btRestart : over.btMenu).click();
			assertFalse(MainScene.blPause);
			if (round == 0) {
				// ms is replaced here, which is why each round lays the board again.
				assertNotSame(ms, ms = (MainScene) top());
				assertEquals(4, MainScene.CurrentLev);
			}
		}
		assertTrue(top() instanceof MainMenu);
	}

	@Test
	public void installReferrerGoesToEachTracker() {
		// The referrer holds a space, '&', '=' and a non-ASCII letter; the receivers log the
		// percent-encoded form, and the tracker gets the space as '+'.
		act.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "a b&c=é"));
		// Delivers the queued broadcast.
		shadowOf(act.getMainLooper()).idle();
		String got = logs("RefferalBroadcast").get(0);
		assertTrue(got.contains("S.referrer=a%20b%26c%3D%C3%A9"));
		// The same line is logged by exactly these three receivers, in this order.
		assertEquals(List.of("RefferalBroadcast", "InstallReferrerReceiver", "TMInstallBroadcastReceiver"),
				ShadowLog.getLogs().stream().filter(item -> item.msg.equals(got)).map(item -> item.tag).toList());
		assertEquals(List.of("setReferrer a+b%26c%3D%C3%A9"), logs("IMAdTracker"));
		new MyReciever().onReceive(act, new Intent());	// no action
		// An intent without the referrer action is not passed on.
		assertEquals(1, logs("RefferalBroadcast").size());
		// Passes as long as a missing referrer does not throw.
		new MyReciever().onReceive(act, new Intent("com.android.vending.INSTALL_REFERRER"));	// no referrer
	}

	@Test
	public void theInterstitialWaitsForALaterRunAndANetwork() throws Exception {
		// On the first run neither form of the call shows an ad.
		AtEveryFiveActivity.call(act);
		AtEveryFiveActivity.call();
		assertEquals(0, logs("AdmediationInterstitial").size());
		StrtActivity.firstTime = null;
		// The stored flag was cleared by the first run, so this launch is a later run.
		act = launch().get();
		AtEveryFiveActivity.call(act);
		AtEveryFiveActivity.call();
		assertEquals(2, logs("AdmediationInterstitial").size());
		// With no active network, no further ad is shown.
		shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		AtEveryFiveActivity.call(act);
		AtEveryFiveActivity.call();
		assertEquals(2, logs("AdmediationInterstitial").size());
	}
}
