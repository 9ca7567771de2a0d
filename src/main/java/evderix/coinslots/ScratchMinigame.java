package evderix.coinslots;

import app.scratch.ScratchGame;
import app.slots.game.SlotGameScreen;
import assets.Assets;

/**
 * A minigame screen: the scratch card on its own stage. Its prize is paid to the slot screen's
 * player, and when the card is won or closed the host goes back to the slot screen.
 */
public class ScratchMinigame implements t1.r_2 {
	final GameHost host;
	final f2.j_2 stage;
	final l2.c_2 viewport;
	final ScratchGame card;

	public ScratchMinigame(final GameHost host) {
		this.host = host;
		viewport = new l2.b_2(1280, 720);
		viewport.j(new y1.i_2(1280, 720));
		stage = new f2.j_2(viewport);
		// the slot screen's card shader, which the host builds first
		card = new ScratchGame(host.slotScreen.scratchCardShader, Assets.scratchCursorAlt, Assets.atlas.k("scratch/scratchcardcoin"), 487, 361);
		card.p0(192 + 388, 121 + 38);
		h2.d_2 base = new h2.d_2(Assets.atlas.k("scratch/base"));
		base.s0(7 / 6f);
		base.p0(192, 140);
		h2.a_2 closeButton = new h2.a_2(new i2.j_2(Assets.atlas.k("scratch/closebutton")));
		closeButton.w0(60, 60);
		closeButton.p0(180, 600);
		closeButton.m(new i2.c_2() {
			@Override
			public void l(f2.g_2 event, float x, float y) {
				host.finishMinigame();
			}
		});
		stage.b0(base);
		stage.b0(card);
		stage.b0(closeButton);
		card.setListener(new ScratchGame.OnWinListener() {
			@Override
			public void onWin(int prize) {
				SlotGameScreen slots = host.slotScreen;
				if (prize > 0) {
					slots.getSlotModel().awardPrize(prize, false, slots.platformServices);
				}
				card.k(g2.a_2.w(g2.a_2.e(2), new f2.a_2() {
					@Override
					public boolean b(float delta) {
						host.finishMinigame();
						return true;
					}
				}));
			}
		});
	}

	@Override
	public void e() {
		// a finish left from the last showing, when the card was closed within its delay
		card.o();
		card.reset();
		t1.i_2.d.d(stage);
	}

	@Override
	public void r(float delta) {
		stage.U(delta);
		stage.i0();
	}

	@Override
	public void g(int width, int height) {
		viewport.n(width, height);
		viewport.c().a.i(640, 360, 0);
	}

	/** The slot screen saves and stops its sounds while a minigame shows too. */
	@Override
	public void c() {
		host.slotScreen.c();
	}

	@Override
	public void b() {
		host.slotScreen.b();
	}

	@Override
	public void X() {
		t1.i_2.d.d(null);
	}

	@Override
	public void k() {}
}
