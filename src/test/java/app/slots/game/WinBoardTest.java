package app.slots.game;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WinBoardTest {
	@Before
	public void setUp() {
		GameRun.reset();
	}

	@Test
	public void aPullDownOpensTheBoardAPullUpOrATapClosesItAndTheTabGoesForGood() {
		GameRun run = new GameRun();
		run.frames(1);
		SlotGameScreen s = run.screen;
		// a short pull falls back shut and keeps the tab
		run.drag(640, 600, 640, 560, 640, 540);
		run.frames(1);
		assertEquals(0, s.winBoard.getOpenAmount(), 0);
		assertNotNull(s.tabPanel.getParent());

		// a pull down (downwards on screen) opens it all the way
		run.drag(640, 600, 640, 450, 640, 300, 640, 150);
		run.frames(1);
		assertEquals(1, s.winBoard.getOpenAmount(), 0);
		assertNull(s.tabPanel);
		assertFalse(GameRun.prefs().getBoolean("showTab", true));

		// a slow tap that wanders a little still closes it
		run.touch(MotionEvent.ACTION_DOWN, 640, 400);
		run.frames(0.6f);
		run.touch(MotionEvent.ACTION_MOVE, 640, 385);
		run.touch(MotionEvent.ACTION_UP, 640, 385);
		run.frames(1);
		assertEquals(0, s.winBoard.getOpenAmount(), 0);

		run.drag(640, 600, 640, 450, 640, 300, 640, 150);
		run.frames(1);
		run.drag(640, 150, 640, 300, 640, 450, 640, 600);
		run.frames(1);
		assertEquals(0, s.winBoard.getOpenAmount(), 0);

		run.controller.pause().stop().destroy();
		assertNull(new GameRun().screen.tabPanel);
	}
}
