package app.slots.game;

import f2.f_2;

import g2.y_2;

import app.pool.g1_2;
import app.pool.p1_2;

import app.anim.AnimatedImage;
import app.anim.BlinkEffect;
import app.anim.ChaseEffect;
import app.anim.FadeAction;
import app.anim.Timeline;
import app.anim.LightShow;
import app.anim.MenuScreen;
import app.anim.PaylineLight;
import app.anim.PulseEffect;
import app.anim.ShaderImage;
import app.anim.ShineEffect;
import app.anim.SwirlEffect;
import app.anim.TabPanel;
import app.anim.WaveEffect;
import app.scratch.PrizeDialog;
import app.scratch.ScratchGame;
import util.Achievements;
import util.Log2;
import app.services.PlatformListener;
import app.services.ShaderSources;
import assets.Assets;
import util.ColorPixmap;
import evderix.coinslots.GameHost;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import t1.r_2;

public class SlotGameScreen implements r_2, Reel.Listener, b2.a_2.b_2, PrizeDialog.TimerListener, PlatformListener, MenuScreen.ClickListener{
	
	/**
	 * Shared by reel snapping, random effects, scratch prizes and randomFloat.
	 */
	public static Random random = new Random(System.currentTimeMillis());
	public static boolean debugLogging = false;
	public static String PREFS_NAME = "evderix.coinslots_preferences";
	public static int maxXp = 100;
	public static int minXp = 0;
	// every 3 hours
	public static int bonusIntervalMillis = 10800000;
	h2.a_2 leftSymbolPopup;
	h2.a_2 centerSymbolPopup;
	h2.a_2 rightSymbolPopup;
	f_2 prizeDialogGroup;
	h2.d_2 sharePanel;
	f_2 sharePanelGroup;
	String bonusTimerText;
	/**
	 * The value returned by N in playSoundAfterReels. It is reused by spin() and by the credit
	 * meter's finish listener.
	 */
	long pendingSoundId;
	public u1.b_2 backgroundMusic;
	public u1.b_2 spinSound;
	float timeScale = 0;
	j2.c_2 effectPool = new j2.c_2();
	
	boolean winSoundPlayed = false;
	boolean bigWinShown = false;
	
	int designWidth = 1280;
	int designHeight = 720;
	int hudHeight = 30;
	public boolean soundOn = true;
	long bonusCountdownMillis = 8000;
	int bonusAmount = 500;
	boolean firstBootClaimed = false;
	long lastFrameTime = 0;
	boolean autoSpin = true;
	boolean inMinigame = false;
	int spinDelayMillis = 3000;
	
	Reel[] reelSet = new Reel[3];

	MenuScreen winBoardScreen = null;
	
	MenuScreen scratchOverlay = null;
	
	PaylineLight[] paylineLights = null;

	/**
	 * -1 means no choice made; 1, 2 and 3 are set by the prize choice buttons.
	 */
	int minigameChoice = -1;
	
	MenuScreen dialogDim = null;
	boolean minigameActive = false;
	MenuScreen prizeDim = null;
	boolean uiLocked = false;
	MenuScreen shareDim = null;
	boolean shareShown = false;
	protected double targetFps = 20;
	protected float fpsAccumulator = 0;
	
	//services
	public Achievements platformServices;
	GameHost gameHost;
	
	z1.g_2 fountainLeft;
	z1.g_2 fountainRight;		
	z1.g_2 fountainCenter;
	
	a2.n_2 maskShader;
	x1.a_2 vertexShaderFile;
	x1.a_2 fragmentShaderFile;
	public a2.n_2 scratchCardShader;
	ScratchGame scratchCard;
	h2.d_2 scratchBase;
	h2.d_2 scratchTitle;
	f_2 scratchGroup;
	z1.h_2 levelUpEffect;
	z1.h_2.a_2 levelUpAnimation;
	EffectActor levelUpActor;
	FadeAction winBoard;
	TabPanel tabPanel;
	u1.a_2 backgroundMusicPlayer;
	public u1.b_2 clickSound;
	public u1.b_2 coinWinSound;
	public u1.b_2 levelUpSound;
	public u1.b_2 coinJingleSound;
	public u1.b_2 levelUpSound2;
	public u1.b_2 prizeSelectedSound;
	public u1.b_2 dialogClickSound;
	private y1.i_2 cameraView;
	private l2.c_2 worldViewport;
	private f2.j_2 stage;
	CreditMeter creditsMeter;
	CreditMeter winsMeter;
	PlayerState slotModel;
	CreditMeter xpMeter;
	CreditMeter soundStopMeter;
	SlotMachine spinResolver;
	b2.a_2 gestureDetector;
	t1.m_2 inputMultiplexer;
	h2.d_2 backgroundImage;
	h2.d_2 levelUpImage;
	h2.d_2 welcomeBonusImage;
	h2.d_2 welcomeBonusMask;
	ShineEffect welcomeBonusShine;
	h2.d_2 megaWinImage;
	z1.o_2 megaWinRegion;
	h2.d_2 megaWinHolder;
	z1.o_2 prizeRegion;
	ReelView[] reels;
	ReelSymbol[] reelSymbols;
	private h2.a_2 paylineButton;
	private h2.a_2 betButton;
	h2.e_2.a_2 winLabelStyle;
	h2.e_2.a_2 plainLabelStyle;
	h2.e_2 testLabel;
	h2.e_2 creditsLabel;
	h2.e_2 labelB;
	h2.e_2 refillLabel;
	h2.e_2 rewardLabel;
	h2.e_2 labelE;
	h2.d_2 rankIncreased;
	h2.d_2 gplayHat;
	h2.d_2 glass;
	h2.d_2 digitsLarge;
	h2.d_2 glassLargePositioned;
	h2.e_2 winsLabel;
	h2.e_2 bonusLabel;
	private h2.a_2 spinSwitch;
	private h2.a_2 gamePlayButton;
	private h2.d_2 gamePlayDisabled;
	h2.h_2 xpBar;
	h2.e_2 xpLabel;
	LightShow lightShow;
	Timeline coinIn;
	BlinkEffect coinBurst;
	PulseEffect starBurst;
	ChaseEffect coinRainTwo;
	ChaseEffect coinRainRight;
	WaveEffect coinRainLeft;
	SwirlEffect coinSwirlRight;
	SwirlEffect coinSwirlLeft;
	PulseEffect starBurstBig;
	AnimatedImage bonusCoinButton;
	h2.d_2 wrappedPrize;
	y_2 wrappedPrizeRotation;
	h2.d_2 prizeDialogBg;
	h2.a_2 payButton2x;
	h2.a_2 scratchCardButton;
	h2.a_2 miniGameButton;
	h2.a_2 cancelButton;
	f_2 prizeChoiceGroup;
	y1.j_2 blankTexture;
	h2.c_2 scratchDialog;
	h2.j_2 scratchDialogHolder;
	ShineEffect megaWinEffectRight;
	ShineEffect megaWinRightEffect;
	h2.d_2 megaWinMask;
	h2.d_2 megaWinRightImage;
	ScheduledExecutorService scheduler;
	ScheduledFuture saveTask;

	public SlotGameScreen (GameHost gameHost, Achievements platformServices) {
	
		this.platformServices = platformServices;
		this.gameHost = gameHost;
		
		fountainLeft = new z1.g_2();		
		y1.l_2 particleTexture = Assets.coinTexture;
		fountainLeft.F(t1.i_2.e.a("data/effects/coinfountain/new/coinfountainanimated19frames.p"));
		new z1.j_2(particleTexture);
		
		// Holds three copies of the coin frames, cycling through them. With n frames, entries i
		// and i+n use the same frame.
		z1.j_2 sprites[] = new z1.j_2[Assets.coinFrames.length*3];
		
		for (int i=0; i < sprites.length; i++) {
			sprites[i] = new z1.j_2(Assets.coinFrames[i % Assets.coinFrames.length]);
		}
		
		((z1.i_2) fountainLeft.q().get(0)).K(new j2.c_2(sprites));
		fountainLeft.b0(430, -100);
		
		fountainRight = new z1.g_2();	
		fountainRight.F(t1.i_2.e.a("data/effects/coinfountain/new/coinfountainanimated19framesshort.p"));
		new z1.j_2(particleTexture);
		fountainRight.b0(430, -100);
		((z1.i_2) fountainRight.q().get(0)).K(new j2.c_2(sprites));
		
		fountainCenter = new z1.g_2();
		fountainCenter.F(t1.i_2.e.a("data/effects/coinfountain/new/coinfountainanimated19framesmedium.p"));
		new z1.j_2(particleTexture);
		((z1.i_2) fountainCenter.q().get(0)).K(new j2.c_2(sprites));
		fountainCenter.b0(430, -100);
		a2.n_2.E = false;
		
		maskShader = new a2.n_2(ShaderSources.vertexShader(), ShaderSources.fragmentShader());
		
		//scratchcard shader
		vertexShaderFile = t1.i_2.e.a("data/shaders/scratchcardVertex.glsl");
		fragmentShaderFile = t1.i_2.e.a("data/shaders/scratchcardFragment.glsl");
		scratchCardShader = new a2.n_2(vertexShaderFile, fragmentShaderFile);
		scratchCardShader.K();
		scratchCardShader.l0("u_texture", 0);
		scratchCardShader.l0("u_mask", 1);
		scratchCardShader.i();
		
		scratchCard = new ScratchGame(scratchCardShader, Assets.scratchCursorAlt, Assets.atlas.k("scratch/scratchcardcoin"),487,361);
		scratchCard.p0(192+388,121+38);
		scratchCard.setListener(new ScratchGame.OnWinListener(){

			@Override
			public void onWin(int prize) {
				
				f2.a_2 scratchClose = new f2.a_2(){
					@Override
					public boolean b(float delta) {
						if(scratchGroup != null){
							scratchGroup.z0(false);
						}
						if(scratchOverlay != null){
							scratchOverlay.k(g2.a_2.c(0,0.3f));
						}
						return true;
					}
				};
				f2.a_2 scratchReset = new f2.a_2(){
					@Override
					public boolean b(float delta) {
						scratchCard.reset();
						return true;
					}
				};
				
				if(winBoard!= null){
					winBoard.unlockFade();
				}
				winsMeter.clear();
				// Timeline after the card finishes: wait 3 s on a win or 2.8 s on a loss, close
				// the card, then reset it 2 s later.
				float delay = 0;
				if(prize > 0){
					//win
					slotModel.awardPrize(prize, false, platformServices);
					// A prize of exactly 1900 takes this else branch. showWinEffects only treats
					// values above 1900 as big, so that prize gets the medium and small fountains
					// without the banner.
					if(prize <1900){
						showBigWinChest(1.9f);
					}else{
						showWinEffects(prize, 1, 1.9f);
					}
				
					if(slotModel.soundEnabled){
						if(prizeSelectedSound != null){
							f2.a_2 playPrizeSound = new f2.a_2(){
								@Override
								public boolean b(float delta) {
									if(slotModel.soundEnabled){
										if(prizeSelectedSound != null){
											prizeSelectedSound.v(0.5f);
										}
									}
									return true;
								}
							};
							// Plays the prize sound 1.2 s later. The inner check rereads
							// soundEnabled, which may have changed in the meantime.
							stage.a0(g2.a_2.w(g2.a_2.e(1.2f), playPrizeSound));
						}
					}
					delay = 3;
				}else{
					delay = 2.8f;
				}
				y_2 endSequence = g2.a_2.y(g2.a_2.e(delay), scratchClose, g2.a_2.e(2), scratchReset);
				stage.a0(endSequence);
			}
		});
		
		//base layer of scratchcard
		z1.l_2.a_2 scratchCardBaseImage = Assets.atlas.k("scratch/base");
		scratchBase = new h2.d_2(scratchCardBaseImage);
		scratchBase.s0(7/6f);
		scratchBase.p0(192, 140);
		scratchBase.p0(192, 140);
			
		//close button
		h2.a_2 closeButton = new h2.a_2();
		z1.l_2.a_2 scratchCardCloseButtonImage = Assets.atlas.k("scratch/closebutton");
		z1.o_2 scratchClose = new z1.o_2(scratchCardCloseButtonImage);
		i2.j_2 closeScratchCardButton = new i2.j_2(scratchClose);
		closeButton = new h2.a_2(closeScratchCardButton);
		closeButton.w0(60, 60);
		closeButton.p0(180, 600);
		closeButton.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				if(winBoard != null){
					winBoard.unlockFade();
				}
				if(scratchCard != null){
					scratchCard.reset();
				}
				if(scratchGroup != null){
					scratchGroup.z0(false);
				}
				if(scratchOverlay != null){
					scratchOverlay.k(g2.a_2.c(0,0.3f));
				}
			}
		});
		
		//title
		z1.l_2.a_2 scratchCardTitleImage = Assets.atlas.k("scratch/scratchandwin");
		scratchTitle = new h2.d_2(scratchCardTitleImage);
		scratchTitle.y0(f2.k_2.disabled);
		scratchTitle.p0(640-scratchTitle.M()/2, 720);
		scratchTitle.k(g2.a_2.b(0));	
		
		//add elements to group
		scratchGroup = new f_2();
		scratchGroup.J0(scratchBase);
		scratchGroup.J0(scratchCard);
		scratchGroup.J0(closeButton);
		scratchGroup.p0(0,0);
		scratchGroup.z0(false);
						
		scratchOverlay = new MenuScreen();
		scratchOverlay.y().d = 0;
		
		//level up effect
		z1.g_2 levelUpEffectBase = new z1.g_2();
		levelUpEffectBase.B(t1.i_2.e.a("data/effects/levelupstars.p"), t1.i_2.e.a("data/textures"));
			
		levelUpEffect = new z1.h_2(levelUpEffectBase, 1,2);
		levelUpAnimation =(z1.h_2.a_2) levelUpEffect.e();
		levelUpAnimation.b0(20, 200);
		levelUpActor = new EffectActor(levelUpAnimation);
		lastFrameTime = System.currentTimeMillis();
		
		// Pending reminders are dropped because the game is open.
		if(platformServices != null)
			platformServices.cancelNotifications();
		
		t1.q_2 prefs = t1.i_2.a.h(PREFS_NAME);
		Date now = Calendar.getInstance().getTime();
		long lastBonusTime = prefs.a("lastBonus", 0L);
		firstBootClaimed = prefs.b("firstBootPrizeClaim", true);
		// Remaining time is lastBonus + 3 h - now. Example: a bonus stored one hour ago leaves
		// 7,200,000 ms. With no stored bonus the default 0 makes diff huge, so the branch below
		// applies.
		bonusCountdownMillis = lastBonusTime + bonusIntervalMillis - now.getTime();
		
		long diff = now.getTime() - lastBonusTime;
		// Once the interval has passed, the countdown is zeroed and now is stored. The first
		// render then hits the expiry branch in r().
		if(diff >= bonusIntervalMillis){
			bonusCountdownMillis = 0;
			prefs.e("lastBonus", now.getTime());
			prefs.flush();
		}
		
		winBoardScreen = new MenuScreen();
		
		z1.l_2.a_2 winBoardImage = Assets.atlas.k("winboard");
		
		winBoard = new FadeAction(winBoardImage, 160, 100, 160, designHeight, winBoardScreen);
		
		// tabs
		z1.l_2 tabAtlas = new z1.l_2("data/textures/packed/tabs.pack");
		// The tab count comes from the tabs atlas. Each index below it is looked up as "tab" plus
		// the index.
		int size = tabAtlas.l().g;
		i2.d_2[] imgs = new i2.d_2[size];
		
		for(int i=0; i<size; i++){
			z1.l_2.a_2 img = tabAtlas.k("tab" + i);
			imgs[i] = new i2.j_2(new z1.o_2(img));
		}
		
		// Once the win board is dragged at least 0.3 open, the tab is removed and showTab is saved
		// as false. It then never returns.
		boolean showTabs = prefs.b("showTab", true);
		if(showTabs){
			tabPanel = new TabPanel(imgs);
			tabPanel.p0(1280-330, 720-62);
		}
		
		//load sound
		backgroundMusicPlayer = t1.i_2.c.k(t1.i_2.e.a("data/sounds/backgroundmusic.wav"));
		backgroundMusicPlayer.j(true);
		backgroundMusicPlayer.S(0.245f);
		
		clickSound = t1.i_2.c.l(t1.i_2.e.a("data/sounds/click/click2.wav"));
		coinWinSound = t1.i_2.c.l(t1.i_2.e.a("data/sounds/coin_win.wav"));
		levelUpSound = t1.i_2.c.l(t1.i_2.e.a("data/sounds/level_up_sound.wav"));
		coinJingleSound = t1.i_2.c.l(t1.i_2.e.a("data/sounds/coin_jingle.wav"));
		levelUpSound2 = t1.i_2.c.l(t1.i_2.e.a("data/sounds/levelup03.wav"));
		prizeSelectedSound = t1.i_2.c.l(t1.i_2.e.a("data/sounds/prizeselected.wav"));
		dialogClickSound = t1.i_2.c.l(t1.i_2.e.a("data/sounds/dialogclickedsound.wav"));
		
		// make the camera
		float screenWidth = t1.i_2.b.getWidth();
		float aspect = t1.i_2.b.getHeight() / screenWidth;
		cameraView = new y1.i_2(1, aspect);
		float cameraWidth = designWidth;
		float cameraHeight = designHeight;
		cameraView = new y1.i_2(cameraWidth, cameraHeight);
		cameraView.d();
		
		// Viewport height includes the HUD strip: 720 + 30 = 750.
		worldViewport = new l2.b_2(designWidth, designHeight + hudHeight);
		worldViewport.j(cameraView);
		stage = new f2.j_2(worldViewport);
		creditsMeter = new CreditMeter(maxXp, stage);
		winsMeter = new CreditMeter(0, stage);
		slotModel = new PlayerState(creditsMeter, winsMeter);
		// Built after slotModel because it starts from slotModel.totalXp. totalXp is then read
		// back from this meter.
		xpMeter = new CreditMeter((int)slotModel.totalXp, stage);
		soundStopMeter = new CreditMeter(0, stage);
		slotModel.displayCredits = xpMeter;
		slotModel.totalXp = xpMeter.displayedValue;
		// model/controller
		spinResolver = new SlotMachine(slotModel);
		
		// input multiplexer - first process the gesture input handler
		// then the stage input handler
		t1.n_2[] inputs = new t1.n_2[] {gestureDetector = new b2.a_2(this), stage};
		inputMultiplexer = new t1.m_2(inputs);
		t1.i_2.d.d(inputMultiplexer);
		
		z1.l_2.a_2 backgroundImg = Assets.atlas.k("background");
		backgroundImage = new h2.d_2(backgroundImg);
		backgroundImage.w0(designWidth, designHeight);
		stage.b0(backgroundImage);
		
		z1.l_2.a_2 levelUp = Assets.atlas.k("levelup");
		levelUpImage = new h2.d_2(levelUp);
		levelUpImage.p0(designWidth/2 - levelUpImage.M()/2,designHeight/2 - levelUpImage.A()/2);
		levelUpImage.n0(levelUpImage.M()/2, levelUpImage.A()/2);
		levelUpImage.y().d = 0f;
		
		// The welcome bonus actors exist only when the bonus has not been shown. updateFrame
		// checks them for null before use.
		if(!slotModel.welcomeBonusShown){
			y1.l_2 welcomeBonusTexture = new y1.l_2(t1.i_2.e.a("data/textures/firstboot/welcomebonus.png"));
			welcomeBonusTexture.B(y1.l_2.a_2.Linear, y1.l_2.a_2.Linear);
			welcomeBonusImage = new h2.d_2(welcomeBonusTexture);
			welcomeBonusImage.p0(designWidth/2 - welcomeBonusImage.M()/2, designHeight/2 - welcomeBonusImage.A()/2 + 100);
			welcomeBonusImage.n0(welcomeBonusImage.M()/2, welcomeBonusImage.A()/2);
			welcomeBonusImage.y().d = 0;

			welcomeBonusMask = new ShaderImage(welcomeBonusTexture, maskShader);
			welcomeBonusMask.p0(designWidth/2 - welcomeBonusMask.M()/2, designHeight/2 - welcomeBonusMask.A()/2 + 100);
			welcomeBonusMask.n0(welcomeBonusMask.M()/2, welcomeBonusMask.A()/2);
			welcomeBonusMask.y().d = 0f;
			
			z1.l_2.a_2 megaWinLeftGradient = Assets.atlas.k("megawingradient");
			i2.j_2 levelupGradientBtn = new i2.j_2(megaWinLeftGradient);
			welcomeBonusShine = new ShineEffect(levelupGradientBtn, g1_2.g, 1);
			
			welcomeBonusShine.u0(1.0f);//elapsed time
			welcomeBonusShine.v0(400);//effect area
			welcomeBonusShine.r0(360-45);//effect angle
			welcomeBonusShine.p0(0,300);
		}
		
		z1.l_2.a_2 megaWinText = Assets.atlas.k("megawin");
		megaWinImage = new h2.d_2(megaWinText);
		megaWinImage.p0(designWidth/2 - megaWinImage.M()/2, designHeight/2 - megaWinImage.A()/2);
		megaWinImage.n0(megaWinImage.M()/2, megaWinImage.A()/2);
		megaWinImage.y().d = 0f;
		
		// right-hand part of the mega win image
		z1.l_2.a_2 megaWinRightText = Assets.atlas.k("megawin");
		z1.o_2 megaWinPart = new z1.l_2.a_2(megaWinRightText);
		megaWinRegion = megaWinPart;
		megaWinPart.h(megaWinPart.d() + 612, megaWinRegion.e(), megaWinRegion.c() - 612, megaWinRegion.b());
		megaWinHolder = new h2.d_2(megaWinRegion);
		megaWinHolder.p0(designWidth/2 - megaWinHolder.M()/2, designHeight/2 - megaWinHolder.A()/2);
		megaWinHolder.n0(megaWinHolder.M()/2, megaWinHolder.A()/2);
		megaWinHolder.y().d = 0f;
		megaWinHolder.y0(f2.k_2.disabled);
		
		z1.l_2.a_2 highlightsImg = Assets.atlas.k("spinnerhighlights");
		z1.l_2.a_2 dropShadowImg = Assets.atlas.k("spinnerdropshadow");
		f2.b_2 spinnerHighlights = new h2.d_2(highlightsImg);
		spinnerHighlights.p0(178, 250);
		f2.b_2 spinnerDropShadow = new h2.d_2(dropShadowImg);
		spinnerDropShadow.p0(178, 220);
		
		// Symbols 0 to 8. Index 7 is the one hasChestPrize looks for and the one used on the prize
		// dialog buttons.
		i2.d_2[] symbolImages = new i2.d_2[9];
		for(int i=0; i<9; i++){
			z1.l_2.a_2 symbolImg = Assets.atlas.k("symbol" + i);
			symbolImages[i] = new i2.j_2(new z1.o_2(symbolImg));
		}
		
		reelSet[0] = new Reel(spinResolver, 0);
		reelSet[0].setListener(this);
		reelSet[1] = new Reel(spinResolver, 1);
		reelSet[1].setListener(this);
		reelSet[2] = new Reel(spinResolver, 2);
		reelSet[2].setListener(this);
		
		z1.l_2 paylineAtlas = new z1.l_2("data/textures/packed/paylines.atlas");
		int paylineCount = paylineAtlas.l().g;
		i2.d_2[] paylineImages = new i2.d_2[paylineCount];
		for(int i=0; i<paylineCount; i++){
			z1.l_2.a_2 paylineImg = paylineAtlas.k("payline" + i);
			paylineImages[i] = new i2.j_2(new z1.o_2(paylineImg));
		}
		
		z1.l_2.a_2 prizeImg = Assets.atlas.k("prize3");
		prizeRegion = new z1.o_2(prizeImg);
		
		reels = new ReelView[5];
		reels[0] = new ReelView(paylineImages, null);
		reels[0].setActive(true);
		reels[0].p0(180, 356);
		reels[0].setGlowPosition(150, 450);
		reels[1] = new ReelView(1, Reel.ROW_TOP, Reel.ROW_TOP, Reel.ROW_TOP, paylineImages, 1, null);
		reels[1].setActive(true);
		reels[1].p0(182, 455);
		reels[1].setGlowPosition(150, 500);
		reels[2] = new ReelView(2, Reel.ROW_BOTTOM, Reel.ROW_BOTTOM, Reel.ROW_BOTTOM, paylineImages, 2, null);
		reels[2].setActive(true);
		reels[2].p0(182, 265);
		reels[2].setGlowPosition(150, 400);
		reels[3] = new ReelView(3, Reel.ROW_TOP, Reel.ROW_MIDDLE, Reel.ROW_BOTTOM, paylineImages, 4, null);
		reels[3].setActive(true);
		reels[3].p0(185, 222);
		reels[3].setGlowPosition(150, 550);
		reels[4] = new ReelView(4, Reel.ROW_BOTTOM, Reel.ROW_MIDDLE, Reel.ROW_TOP, paylineImages, 3, null);
		reels[4].setActive(true);
		reels[4].p0(185, 222);
		reels[4].setGlowPosition(150, 375);
		// Called only after all five line views exist, since it indexes into reels.
		updateReelEnabled();
		
		z1.l_2.a_2 sparkleImg = Assets.atlas.k("sparkle");
		i2.j_2 sparkle = new i2.j_2(sparkleImg);
		// A 3x3 grid of symbols. x is 210, 445 and 688 for reels 0 to 2; y is 183, 300 and 417 for
		// rows 0 to 2.
		reelSymbols = new ReelSymbol[9];
		for(int i=0; i<9; i++){
			reelSymbols[i] = new ReelSymbol(symbolImages, sparkle);
		}
		
		reelSymbols[0].init();
		reelSymbols[0].p0(210, 183);
		reelSymbols[0].z0(false);
		reelSymbols[0].s0(1);
		reelSet[0].setSymbol(reelSymbols[0], 0);
		stage.b0(reelSet[0].getSymbol(0));
		reelSymbols[1].init();
		reelSymbols[1].p0(210, 300);
		reelSymbols[1].z0(false);
		reelSymbols[1].s0(1);
		reelSet[0].setSymbol(reelSymbols[1], 1);
		stage.b0(reelSet[0].getSymbol(1));
		reelSymbols[2].init();
		reelSymbols[2].p0(210, 417);
		reelSymbols[2].z0(false);
		reelSymbols[2].s0(1);
		reelSet[0].setSymbol(reelSymbols[2], 2);
		stage.b0(reelSet[0].getSymbol(2));
		stage.b0(reelSet[0]);
		reelSymbols[3].init();
		reelSymbols[3].p0(445, 183);
		reelSymbols[3].z0(false);
		reelSymbols[3].s0(1);
		reelSet[1].setSymbol(reelSymbols[3], 0);
		stage.b0(reelSet[1].getSymbol(0));
		reelSymbols[4].init();
		reelSymbols[4].p0(445, 300);
		reelSymbols[4].z0(false);
		reelSymbols[4].s0(1);
		reelSet[1].setSymbol(reelSymbols[4], 1);
		stage.b0(reelSet[1].getSymbol(1));
		reelSymbols[5].init();
		reelSymbols[5].p0(445, 417);
		reelSymbols[5].z0(false);
		reelSymbols[5].s0(1);
		reelSet[1].setSymbol(reelSymbols[5], 2);
		stage.b0(reelSet[1].getSymbol(2));
		stage.b0(reelSet[1]);
		reelSymbols[6].init();
		reelSymbols[6].p0(688, 183);
		reelSymbols[6].z0(false);
		reelSymbols[6].s0(1);
		reelSet[2].setSymbol(reelSymbols[6], 0);
		stage.b0(reelSet[2].getSymbol(0));
		reelSymbols[7].init();
		reelSymbols[7].p0(688, 300);
		reelSymbols[7].z0(false);
		reelSymbols[7].s0(1);
		reelSet[2].setSymbol(reelSymbols[7], 1);
		stage.b0(reelSet[2].getSymbol(1));
		reelSymbols[8].init();
		reelSymbols[8].p0(688, 417);
		reelSymbols[8].z0(false);
		reelSymbols[8].s0(1);
		reelSet[2].setSymbol(reelSymbols[8], 2);
		stage.b0(reelSet[2].getSymbol(2));
		stage.b0(reelSet[2]);
		
		y1.l_2 reelTexture = new y1.l_2(t1.i_2.e.a("data/textures/packed/reels4packed.png"));
		ReelStrip leftStrip = new ReelStrip(reelTexture);
		leftStrip.p0(210, 220);
		leftStrip.s0(1);
		stage.b0(leftStrip);
		reelSet[0].setStrip(leftStrip);
		ReelStrip centerStrip = new ReelStrip(reelTexture, 1);
		centerStrip.p0(447, 220);
		centerStrip.s0(1);
		stage.b0(centerStrip);
		reelSet[1].setStrip(centerStrip);
		ReelStrip rightStrip = new ReelStrip(reelTexture, 2);
		rightStrip.p0(688, 220);
		rightStrip.s0(1);
		stage.b0(rightStrip);
		reelSet[2].setStrip(rightStrip);
		stage.b0(spinnerDropShadow);
		stage.b0(spinnerHighlights);
		
		// payline button
		i2.j_2 payBtnUp = new i2.j_2(Assets.atlas.k("payup"));
		i2.j_2 payBtnDown = new i2.j_2(Assets.atlas.k("paydown"));
		i2.j_2 payBtnDisabled = new i2.j_2(Assets.atlas.k("paydisabled"));
		paylineButton = new h2.a_2(payBtnUp, payBtnDown);
		paylineButton.E1().e = payBtnDisabled;
		paylineButton.p0(192.5f, 105);
		paylineButton.m(new i2.b_2(){
			@Override
			public void b(i2.b_2.a_2 event, f2.b_2 actor) {
				if(debugLogging){
					System.out.println("Inc payline: " + spinSwitch.G1());
				}
				// After adding a payline, the first getPaylines() lines are highlighted and old
				// winning marks are cleared.
				slotModel.advanceDisplayCycle();
				for(int i=0; i<slotModel.getPaylines(); i++){
					reels[i].setHighlighted(true);
				}
				for (ReelView reel : reels) {
					reel.setWinning(false);
				}
			}
		});
		stage.b0(paylineButton);
		
		// bet button
		i2.j_2 betBtnUp = new i2.j_2(Assets.atlas.k("betup"));
		i2.j_2 betBtnDown = new i2.j_2(Assets.atlas.k("betdown"));
		i2.j_2 betBtnDisabled = new i2.j_2(Assets.atlas.k("betdisabled"));
		betButton = new h2.a_2(betBtnUp, betBtnDown);
		betButton.E1().e = betBtnDisabled;
		betButton.p0(433.5f, 105);
		betButton.m(new i2.b_2(){
			@Override
			public void b(i2.b_2.a_2 event, f2.b_2 actor) {
				if(debugLogging){
					System.out.println("MAx paylines: " + spinSwitch.G1());
				}
				// The bet button selects all 5 paylines and spins in one press.
				slotModel.setPaylines(5);
				spin();
			}
		});
		stage.b0(betButton);
		
		Assets.counterFont.k().j(0.8f);
		h2.e_2.a_2 labelStyle = new h2.e_2.a_2(Assets.counterFont, y1.b_2.F);
		winLabelStyle = new h2.e_2.a_2(Assets.winFont, y1.b_2.F);
		plainLabelStyle = new h2.e_2.a_2(Assets.plainFont, y1.b_2.F);
		
		h2.j_2 winLabelGroup = new h2.j_2();
		winLabelGroup.l1();
		winLabelGroup.a1(true);
		winLabelGroup.e1(true);
		testLabel = new h2.e_2("TESTS2", winLabelStyle);
		testLabel.p0(50, 360);
		winLabelGroup.g1(testLabel);
		winLabelGroup.n0(designWidth/2, designHeight/2);
		winLabelGroup.k(g2.a_2.t(2, 2, 5));
		
		//Credits
		creditsLabel = new h2.e_2(""+(int)slotModel.creditsPanel.displayedValue, labelStyle);
		creditsLabel = new h2.e_2("9999999", labelStyle);
		slotModel.creditsPanel.setLabel(creditsLabel);
		creditsLabel.M0(16);
		creditsLabel.p0(1150, 500);
		creditsLabel.p0(950,216);
		stage.b0(creditsLabel);
		
		labelB = new h2.e_2("9999999", plainLabelStyle);
		refillLabel = new h2.e_2("9999999", plainLabelStyle);
		rewardLabel = new h2.e_2("9999999", plainLabelStyle);
		labelE = new h2.e_2("9999999", winLabelStyle);
		
		z1.l_2.a_2 rankImg = Assets.atlas.k("rankincreased");
		rankIncreased = new h2.d_2(rankImg);
		gplayHat = new h2.d_2();
		rankIncreased.n0(rankIncreased.M()/2, rankIncreased.A()/2);
		rankIncreased.p0(designWidth/2f - rankIncreased.M()/2, designHeight/1.25f - rankIncreased.A()/2);
		
		z1.l_2.a_2 hatImg = Assets.atlas.k("gplayhat");
		gplayHat = new h2.d_2(hatImg);
		gplayHat.s0(0.80f);
		gplayHat.j0(1, 0.8156863f, 0.08235294f, 1);
		
		z1.l_2.a_2 glassImage = Assets.atlas.k("glass");
		glass = new h2.d_2(glassImage);
		glass.j0(1f,1f,1f,0.45f);
		glass.p0(945, 201);
		stage.b0(glass);
		
		//large digits
		z1.l_2.a_2 digitsImg = Assets.atlas.k("digits_large");
		digitsLarge = new h2.d_2(digitsImg);
		digitsLarge.p0(900, 180);
		stage.b0(digitsLarge);
		digitsLarge.z0(false);
				
		z1.l_2.a_2 glassLargeImage = Assets.atlas.k("glass_large_positioned");
		glassLargePositioned = new h2.d_2(glassLargeImage);
		glassLargePositioned.p0(900, 180);
		stage.b0(glassLargePositioned);
		glassLargePositioned.z0(false);
		
		winsLabel = new h2.e_2("9999999", labelStyle);
		winsMeter.setLabel(winsLabel);
		winsLabel.M0(16);
		winsLabel.p0(950,398);
		stage.b0(winsLabel);
		
		f2.b_2 glassBlank = new h2.d_2(glassImage);
		glassBlank.p0(945, 383);
		glassBlank.j0(1, 1f, 1f, 0.45f);
		stage.b0(glassBlank);
		
		bonusLabel = new h2.e_2("Next Bonus in: 00:00:00", plainLabelStyle);
		bonusLabel.p0(640, 650);
		
		// Setup Spin Button
		z1.l_2.a_2 spinBtnUpImg = Assets.atlas.k("spinup");
		i2.j_2 spinBtnUp = new i2.j_2(spinBtnUpImg);

		z1.l_2.a_2 spinBtnDownImg = Assets.atlas.k("spindown");
		i2.j_2 spinBtnDown = new i2.j_2(spinBtnDownImg);
		
		z1.l_2.a_2 spinBtnDisabledImg = Assets.atlas.k("spindisabled");
		i2.j_2 spinBtnDisabled = new i2.j_2(spinBtnDisabledImg);
	
		stage.b0(levelUpActor);
		spinSwitch = new h2.a_2(spinBtnUp, spinBtnDown);
		spinSwitch.E1().e = spinBtnDisabled; 
		spinSwitch.p0(673.5f,105);
		spinSwitch.m(new i2.b_2(){
			@Override
			public void b(i2.b_2.a_2 event, f2.b_2 actor) {
				Log2.message("Clicked! Is checked: " + spinSwitch.G1());
				spin();
			}
		});
		stage.b0(spinSwitch);
		
		// GPlay Button
		z1.l_2.a_2 gplayBtnUpImg = Assets.atlas.k("gplayup");
		i2.j_2 gplayBtnUp = new i2.j_2(gplayBtnUpImg);

		z1.l_2.a_2 gplayBtnDownImg = Assets.atlas.k("gplaydown");
		i2.j_2 gplayBtnDown = new i2.j_2(gplayBtnDownImg);
		
		gamePlayButton = new h2.a_2(gplayBtnUp, gplayBtnDown);
		gamePlayButton.E1().e = gplayBtnDown; 
		gamePlayButton.p0(1074, 110);
		gamePlayButton.m(new i2.b_2(){
			@Override
			public void b(i2.b_2.a_2 event, f2.b_2 actor) {
				if(platformServices != null){
					slotModel.scoreboardClicked = true;
					gamePlayDisabled.o();
					gamePlayDisabled.z0(false);
					gamePlayDisabled.a0();
					platformServices.showLeaderboards();
				}
			}
		});
		stage.b0(gamePlayButton);
		
		//disabled copy of the g+ button
		gamePlayDisabled = new h2.d_2(gplayBtnUp);
		gamePlayDisabled.y0(f2.k_2.disabled);
		stage.b0(gamePlayDisabled);
		gamePlayDisabled.p0(1080-6,110);
		gamePlayDisabled.z0(false);
		
		for(int i= 0; i< reels.length; i++){
			stage.b0(reels[i]);
		}
		
		// xp bar
		h2.h_2.b_2 xpBarStyle = new h2.h_2.b_2();
		xpBarStyle.c = null;
		z1.f_2 xpBarTips = new z1.f_2(new z1.o_2(Assets.atlas.k("xpbartips")), 1, 20, 0, 0);
		xpBarStyle.e = new i2.g_2(xpBarTips);
		z1.f_2 xpBarContent = new z1.f_2(new z1.o_2(Assets.atlas.k("xpbarcontent")), 1, 25, 4, 4);
		xpBarStyle.a = new i2.g_2(xpBarContent);
		// The bar spans levelThresholds[level-1] to levelThresholds[level]. The level must be at
		// least 1 and below the table size. Example: level 1 spans entries 0 to 1.
		xpBar = new h2.h_2(0, 100, 1, false, xpBarStyle);
		xpBar.A0(600);
		xpBar.X0(0, 100);
		xpBar.Z0(0);
		int level = slotModel.calcLevel();
		xpBar.X0(PlayerState.levelThresholds.get(level - 1).intValue(), PlayerState.levelThresholds.get(level).intValue());
		xpBar.p0(130, 550);
		slotModel.displayCredits.setProgressBar(xpBar);
		stage.b0(xpBar);
		
		f2.b_2 xpCircle = new h2.d_2(Assets.atlas.k("xpcirclecropped"));
		xpCircle.p0(34, 510);
		stage.b0(xpCircle);
		
		xpLabel = new h2.e_2("10", winLabelStyle);
		xpLabel.M0(1);
		xpLabel.p0(74, 540);
		xpLabel.p0(69, 523);
		xpLabel.p0(50, 523);
		xpLabel.Q0("" + level);
		stage.b0(xpLabel);
		
		f2.b_2 xpCircleHighlights = new h2.d_2(Assets.atlas.k("xpcirclehighlightsfullcropped"));
		xpCircleHighlights.p0(34, 510);
		stage.b0(xpCircleHighlights);
		
		//add reel lights
		i2.i_2 lightOff = new i2.i_2(new z1.j_2(Assets.atlas.k("lightoff3")));
		i2.d_2[] lightFrames = {lightOff, new i2.i_2(new z1.j_2(Assets.atlas.k("lighton3")))};
		// 66 lights: 26 up the left side, 7 across the top left, 7 across the top right, and 26
		// down the right side. Every light effect below is built with the same count of 66.
		this.paylineLights = new PaylineLight[66];
		
		for(int i=0; i<26; i++){
			// Left column at x 3, with y from 115 up to 690 in steps of 23.
			this.paylineLights[i] = new PaylineLight(lightFrames, 3, i*23+110+5);
			paylineLights[i].s0(0.65f);
			stage.b0(paylineLights[i]);
		}
		
		for(int i=26; i<33; i++){
			this.paylineLights[i] = new PaylineLight(lightFrames, (i-26)*23.5f+26, 628+63);
			paylineLights[i].s0(0.65f);
			stage.b0(paylineLights[i]);
		}
				
		for(int i=33; i<40; i++){
			// Using (i-26) starts this row at 7 * 23.5 + 923 = 1087.5 and ends it at 1228.5.
			this.paylineLights[i] = new PaylineLight(lightFrames, (i-26)*23.5f+81+842, 628+63);
			paylineLights[i].s0(0.65f);
			stage.b0(paylineLights[i]);	
		}
		for(int i=40; i<paylineLights.length; i++){
			// Right column at x 1251, with y from 690 down to 115 in steps of 23.
			this.paylineLights[i] = new PaylineLight(lightFrames, 81+1170, 612+78-(i-40)*23);
			paylineLights[i].s0(0.65f);
			stage.b0(paylineLights[i]);	
		}
		
		//add emitters
		lightShow = new LightShow(paylineLights);
		coinIn = new ChaseEffect(1.5f, 66);
		
		stage.b0(lightShow);
		new ChaseEffect(1.5f, 66).reverse();
		new PulseEffect(8.0f, 66, 0.5f);
		new BlinkEffect(5, 66, 0.5f, 0.5f, 1).setReversed(true);
		lightShow.initLights();
		coinBurst = new BlinkEffect(3.0f, 66, 0.3f, 0.3f, 2);
		coinBurst.setReversed(true);
		starBurst = new PulseEffect(2, 66, 0.1f);
		coinRainTwo = new ChaseEffect(1.6f, 66);
		coinRainRight = new ChaseEffect(1.6f, 66);
		coinRainRight.reverse();
		coinRainLeft = new WaveEffect(2, 66, 0.3f);
		coinSwirlRight = new SwirlEffect(0.8f, 66);
		coinSwirlLeft = new SwirlEffect(0.8f, 66);
		coinSwirlLeft.reverse();
		starBurstBig = new PulseEffect(1.8f, 66, 0.4f);
		lightShow.start();
		
		z1.l_2.a_2 gearBtnUpImg = Assets.atlas.k("settingsdark");
		i2.j_2 gearBtnUp = new i2.j_2(gearBtnUpImg);

		z1.l_2.a_2 gearBtnDownImg = Assets.atlas.k("settings_downdark");
		i2.j_2 gearBtnDown = new i2.j_2(gearBtnDownImg);
		
		f2.b_2 gearSwitch = new h2.a_2(gearBtnUp, gearBtnDown);
		gearSwitch.m(new i2.b_2(){
			@Override
			public void b(i2.b_2.a_2 event, f2.b_2 actor) {
				Log2.log("settings clicked", "settings clicked");
				if(platformServices != null){
					platformServices.showSettings();
				}
			}
		});
		gearSwitch.p0(1170f,102);
		
		stage.b0(gearSwitch);
		
		// COIN BUTTON
		z1.o_2[] raysImg = new z1.o_2[] {
			Assets.atlas.k("bonus_blue_v4-2"),
			Assets.atlas.k("bonus_blue_v4-3")
		};
		z1.a_2 bonusBuyAnim = new z1.a_2(0.25f, raysImg);
		
		bonusCoinButton = new AnimatedImage(bonusBuyAnim);
		bonusCoinButton.p0(10 + 27,644-24);
		stage.b0(bonusCoinButton);	
		
		//wrapped prize
		z1.l_2.a_2 wrapperTex = Assets.atlas.k("wrapped_red_black");
		wrappedPrize = new h2.d_2(wrapperTex);
		wrappedPrize.p0(50,100);
		wrappedPrize.n0(wrappedPrize.M()/2, wrappedPrize.A()/2);
		stage.b0(wrappedPrize);
		//hide prize
		wrappedPrize.k(g2.a_2.b(0));
		
		f2.k_2 disabled = f2.k_2.disabled;
		wrappedPrize.y0(disabled);
		
		wrappedPrize.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				if(slotModel.soundEnabled && prizeSelectedSound != null){
					dialogClickSound.v(0.5f);
				}
				showPrizeChoice();
				wrappedPrize.k(g2.a_2.l(g2.a_2.t(0.2f, 0.2f, 0.2f), g2.a_2.c(0, 0.15f)));
				wrappedPrize.y0(f2.k_2.disabled);
			}
		});
		
		wrappedPrizeRotation = g2.a_2.z(g2.a_2.w(g2.a_2.t(1.2f, 1.2f, 0.3f), g2.a_2.t(1f, 1f, 0.65f)), g2.a_2.q(-5, 0.1f), g2.a_2.q(10, 0.2f), g2.a_2.q(-5, 0.15f),g2.a_2.e(4));
		wrappedPrize.k(g2.a_2.p(-1, wrappedPrizeRotation));
		
		//prize dialog
		z1.l_2.a_2 prizeDialogBgImg = Assets.atlas.k("dialog_minigame/prizedialogblue");
		prizeDialogBg = new h2.d_2(prizeDialogBgImg);
		prizeDialogBg.p0(290,100);
		prizeDialogBg.n0(prizeDialogBg.M()/2, prizeDialogBg.A()/2);
		
		//buttons
		z1.l_2.a_2 xUp = Assets.atlas.k("dialog_minigame/2xpaybutton");
		i2.j_2 paymentButton2x = new i2.j_2(xUp);
		payButton2x = new h2.a_2(paymentButton2x);
		payButton2x.p0(474,390);
		payButton2x.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				hideDialogs();
				showAd();
				// minigameChoice codes: 1 is the 2x pay, 2 the scratch card, 3 the card game, and
				// -1 means cancelled.
				minigameChoice = 1;
			}
		});
		
		//Perform scratchcard
		z1.l_2.a_2 scratchCardImg = Assets.atlas.k("dialog_minigame/scratchcardbutton");
		i2.j_2 scratchCardBtn = new i2.j_2(scratchCardImg);
		scratchCardButton = new h2.a_2(scratchCardBtn);
		scratchCardButton.p0(474,290);
		scratchCardButton.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				hideDialogs();
				showAd();
				minigameChoice = 2;
			}
		});
		
		//perform card game
		z1.l_2.a_2 miniGameImg = Assets.atlas.k("dialog_minigame/minigamebutton");
		i2.j_2 miniGameBtn = new i2.j_2(miniGameImg);
		miniGameButton = new h2.a_2(miniGameBtn);
		miniGameButton.p0(474,190);
		miniGameButton.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				hideDialogs();
				showAd();
				minigameChoice = 3;
			}
		});
		
		z1.l_2.a_2 prizeDialogXBtnImg = Assets.atlas.k("dialog_minigame/cancelbutton");
		i2.j_2 prizeDialogXbtn = new i2.j_2(prizeDialogXBtnImg);
		cancelButton = new h2.a_2(prizeDialogXbtn);
		cancelButton.p0(531,98);
		cancelButton.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				hideDialogs();
				minigameChoice = -1;
			}
		});
		
		prizeChoiceGroup = new f_2();
		prizeChoiceGroup.J0(prizeDialogBg);
		prizeChoiceGroup.J0(payButton2x);
		prizeChoiceGroup.J0(scratchCardButton);
		prizeChoiceGroup.J0(miniGameButton);
		prizeChoiceGroup.J0(cancelButton);
		prizeChoiceGroup.y0(f2.k_2.childrenOnly);
		
		prizeDialogBg.m(new i2.c_2(){});
		
		//dim the background
		dialogDim = new MenuScreen();
		dialogDim.setOpacity(1);
		dialogDim.y().d = 0;
		stage.b0(dialogDim);
		
		//motion tabs
		if(showTabs){
			stage.b0(tabPanel);
		}
		
		stage.b0(winBoardScreen);
		stage.b0(winBoard);
		
		if(slotModel.musicEnabled){
			if(backgroundMusicPlayer != null){
				backgroundMusicPlayer.E();
			}
		}else{
			if(backgroundMusicPlayer != null)
				backgroundMusicPlayer.d();
		}
		
		blankTexture = new y1.j_2 ( 1, 1, y1.j_2.c_2.RGBA8888 );
		blankTexture.L(0.2f, 0.2f, 0.2f, 0.9f);
		blankTexture.q();
		y1.g_2 textureRegion = new y1.l_2(blankTexture);
		textureRegion.C(y1.l_2.b_2.Repeat, y1.l_2.b_2.Repeat);
		
		y1.b_2 overlayColor = new y1.b_2(0.08f,0.08f,0.08f,0.95f);
		ColorPixmap disabledPixMap = new ColorPixmap( 1, 1, overlayColor );
		y1.l_2 overlayTexture = new y1.l_2( disabledPixMap );
		i2.i_2 overlayBG = new i2.i_2( new z1.j_2( overlayTexture ));
		h2.o_2.d_2 dialogSkin = new h2.o_2.d_2(Assets.plainFont, y1.b_2.i, overlayBG);
		
		scratchDialog = new PrizeDialog("", dialogSkin, Assets.atlas.k("dialog_minigame/spin2"),designWidth, designHeight);
		scratchDialog.H1(false);
		scratchDialog.p0(designWidth/2-scratchDialog.M()/2,designHeight/2-scratchDialog.A()/2); 
	
		scratchDialogHolder = new h2.j_2();
		scratchDialogHolder.a1(true);
		scratchDialogHolder.n0(640, 360);
		scratchDialogHolder.J0(scratchDialog);
				
		((PrizeDialog)scratchDialog).addTimerListener(this);
		
		stage.b0(bonusLabel);
		
		stage.b0(scratchOverlay);
		stage.b0(scratchGroup);
		stage.b0(scratchTitle);
	
		//sparkles
		z1.l_2.a_2 megaWinGradient = Assets.atlas.k("megawingradient");
		i2.j_2 megaWinEffectBtn2 = new i2.j_2(megaWinGradient);
		megaWinEffectRight = new ShineEffect(megaWinEffectBtn2, g1_2.g, 1);
		megaWinEffectRight.u0(1.0f);//elapsed time
		megaWinEffectRight.v0(200);//effect area
		megaWinEffectRight.r0(360-45);//effect angle
		megaWinEffectRight.p0(0,300);
		
		i2.j_2 megaWinEffectBtn3 = new i2.j_2(megaWinGradient);
		megaWinRightEffect = new ShineEffect(megaWinEffectBtn3, g1_2.g, 1);
		megaWinRightEffect.u0(1.0f);//elapsed time
		megaWinRightEffect.v0(200);//effect area
		megaWinRightEffect.r0(360-45);//effect angle
		megaWinRightEffect.p0(0,300);
		megaWinRightEffect.y0(disabled);
		
		ShaderImage megaWinShaderImage = new ShaderImage(megaWinText, maskShader);
		megaWinMask = megaWinShaderImage;
		megaWinShaderImage.n0(megaWinShaderImage.M()/2, megaWinMask.A()/2);
		megaWinMask.p0(designWidth/2 - megaWinMask.M()/2, designHeight/2 - megaWinMask.A()/2);

		ShaderImage megaWinRightShaderImage = new ShaderImage(megaWinRegion, maskShader);
		megaWinRightImage = megaWinRightShaderImage;
		megaWinRightShaderImage.n0(megaWinRightShaderImage.M()/2, megaWinRightImage.A()/2);
		megaWinRightImage.p0(designWidth/2 - megaWinRightImage.M()/2, designHeight/2 - megaWinRightImage.A()/2);
		megaWinRightImage.y0(disabled);
		
		scheduler = Executors.newSingleThreadScheduledExecutor();
		
		if(saveTask != null){
			saveTask.cancel(false);
		}
		
		// Submits the credit total every 30 seconds, starting at once. This runs on the executor's
		// own thread, not on the render thread.
		saveTask = scheduler.scheduleAtFixedRate
		(
		    new Runnable()
		    {
		        @Override
		        public void run()
		        {
		        	saveCoinsToService(slotModel, true);
		        }
		    }, 0, 30, TimeUnit.SECONDS
		);	
	}

	private void spin(){
		
		if(slotModel.canAffordBet()){
			for (ReelView reel : reels) {
				reel.setHighlighted(false);
			}
			
			winsMeter.clear();
			slotModel.chargeSpin(1, spinResolver, platformServices);

			if(slotModel.soundEnabled){
				if(spinSound!=null){
					spinSound.N(0.4f);
				}
			}
			
			// A non-negative outcome lets exactly one reel, chosen 1 in 3, snap. A negative
			// outcome snaps none, and -2 also offers the wrapped prize.
			int outcome = spinResolver.getBonus().rollDrop();
			
			int snapReel;
			if(outcome >= 0){
			 	snapReel = random.nextInt(3);
			}else{
				snapReel = -1;
			}
			
			if(outcome == -2){
				highlightPrize(wrappedPrize);
			}
			
			// The reels stop in order, at 1.2 s, 2 s and 2.8 s.
			reelSet[0].spin(1.2f, (snapReel == 0), outcome);// snap first reel: probabilistic (1:3)
			reelSet[1].spin(2f, (1 == snapReel), outcome);// snap second reel
			reelSet[2].spin(2.8f, (2 == snapReel), outcome);// snap third reel
			// Marks the spin as awaiting evaluation. updateFrame pays out once isBonusReady
			// reports true.
			spinResolver.setBonusPending(true);

			setButtonsLocked(false);
			
			clearReelHighlights();

			playEffectSparkles();
			
			if(coinWinSound!=null){
				// pendingSoundId holds the value returned by N in the last playSoundAfterReels
				// call.
				coinWinSound.x(pendingSoundId);
			}
			
			float totalXp = slotModel.totalXp;
			// The ad prize is offered once, only while totalXp is strictly between 450 and 1599.
			// The flag is saved at once so a restart does not offer it again.
			if(totalXp > 450 && !slotModel.shownFirstAdPrize && totalXp < 1599){
				Log2.message("actual xp: " + slotModel.totalXp);
				highlightPrize(wrappedPrize);
				slotModel.shownFirstAdPrize = true;
				slotModel.savePrefs();
			}
		}else{
			stage.b0(refillLabel); 
			refillLabel.Q0("+25");
			refillLabel.M0(16);
			refillLabel.p0(1080,760-494);
			y_2 toast = g2.a_2.x(g2.a_2.l(g2.a_2.k(0,70,2.25f, c2.c_2.i),g2.a_2.h(2.55f, c2.c_2.B)), g2.a_2.n(refillLabel), g2.a_2.b(1));
			refillLabel.k(toast);	
			slotModel.awardPrize(25,false, platformServices);
		}
	}
	
	/**
	 * The tiers add up. A win above 1900 fires all three fountains plus the mega win banner; 181
	 * to 1900 fires center and right; 111 to 180 fires right only; 110 or less fires nothing. Each
	 * jingle plays after a random delay inside its window.
	 */
	private void showWinEffects(int win, int paylines, float delay){
		
		if(win > 1900){
			f2.a_2 spawnCoins = new f2.a_2()
			{
				@Override
				public boolean b(float delta) {
					fountainLeft.c0();
					if(slotModel.soundEnabled){
						playSoundDelayed(coinJingleSound, 0.8f, 1.2f);
						playSoundDelayed(coinJingleSound, 1.35f, 1.6f);
						playSoundDelayed(coinJingleSound, 1.55f, 1.8f);
						playSoundDelayed(coinJingleSound, 1.7f, 2.0f);
						playSoundDelayed(coinJingleSound, 1.9f, 2.2f);
						playSoundDelayed(coinJingleSound, 2.1f, 2.4f);
						playSoundDelayed(coinJingleSound,2.3f, 2.6f);
						playSoundDelayed(coinJingleSound, 2.5f, 2.7f);
						playSoundDelayed(coinJingleSound, 2.6f, 3.0f);
					}
					return true;
				}
			};
		
			if(stage != null){
				stage.a0(g2.a_2.w(g2.a_2.e(delay), spawnCoins));
			}
			Log2.message("Big win");
			
			//megawin
			megaWinImage.s0(1.82f);
			g2.n_2 pulseMegaWin = g2.a_2.l(g2.a_2.c(1, 0.15f), g2.a_2.u(1, 1, 0.15f, c2.c_2.A));
			y_2 fadeMegaWin = g2.a_2.y(g2.a_2.e(2f),g2.a_2.g(0.35f), g2.a_2.n(megaWinImage), g2.a_2.b(0));
			y_2 actionMegaWin = g2.a_2.x(g2.a_2.e(delay), pulseMegaWin, fadeMegaWin);
			megaWinImage.k(actionMegaWin);
			
			y_2 actionMegaWinMask = g2.a_2.x(g2.a_2.e(delay), g2.a_2.e(2.25f),g2.a_2.m());
			y_2 actionMegaWinMaskEffect = g2.a_2.x(g2.a_2.e(delay), g2.a_2.e(2.25f), g2.a_2.m());
			megaWinEffectRight.k(actionMegaWinMaskEffect);
			megaWinMask.k(actionMegaWinMask);
			
			stage.b0(megaWinMask);
			stage.b0(megaWinImage);

			megaWinEffectRight.restart();
			megaWinEffectRight.setDelay(delay);
			stage.b0(megaWinEffectRight);
		}
		///end big win
		
		//medium win
		if(win > 180){
			f2.a_2 spawnCoins = new f2.a_2()
			{
				@Override
				public boolean b(float delta) {
					fountainCenter.c0();
					if(slotModel.soundEnabled){
						playSoundDelayed(coinJingleSound, 0.5f, 0.8f);
						playSoundDelayed(coinJingleSound, 0.7f, 0.9f);
					}
					return true;
				}
			};
		
			if(stage != null){
				stage.a0(g2.a_2.w(g2.a_2.e(delay), spawnCoins));
			}
				
			Log2.message("Medium win");
		}
		//end medium win
		
		//small (nonzero) win
		if(win > 110){
			f2.a_2 spawnCoins = new f2.a_2()
			{
				@Override
				public boolean b(float delta) {
					fountainRight.c0();
					if(slotModel.soundEnabled){
						playSoundDelayed(coinJingleSound, 0, 0);
						playSoundDelayed(coinJingleSound, 0.1f, 0.3f);
						playSoundDelayed(coinJingleSound, 0.3f, 0.6f);
					}
					return true;
				}
			};
		
			if(stage != null){
				stage.a0(g2.a_2.w(g2.a_2.e(delay), spawnCoins));
			}
				
			Log2.message("Small Win");
		}
	}
	
	/**
	 * Uniform in [min, max). Equal bounds return min, so (0, 0) gives 0.
	 */
	static float randomFloat(float min, float max){
		return random.nextFloat() * (max - min) + min;
	}
	
	private void clearReelHighlights(){
		for(int i=0; i< reels.length; i++){
			reels[i].setWinning(false);
		}
	}
	
	/**
	 * Affects only the spin, payline and bet buttons.
	 */
	private void setButtonsLocked(boolean lock){
		spinSwitch.L1(!lock);
		paylineButton.L1(!lock);
		betButton.L1(!lock);
	}
	
	private void showPrizeChoice()
	{
		hideDialogs();
		dialogDim.k(g2.a_2.c(1,0.2f));
		stage.b0(prizeChoiceGroup);
	}
  
	/**
	 * The prize is shown only when a video ad is available. Otherwise this only logs.
	 */
	private void highlightPrize(h2.d_2 prize){
		if(platformServices != null && platformServices.isVideoAdAvailable()){
			if(slotModel.soundEnabled){
				if(levelUpSound2 != null){
					levelUpSound2.v(0.5f);
				}
			}
			 
			prize.k(g2.a_2.l(g2.a_2.c(1,0.2f), g2.a_2.s(1,1)));
			prize.y0(f2.k_2.enabled);
		}
		if(platformServices != null && !platformServices.isVideoAdAvailable()){
			Log2.message("Vungle unavailable, cant shot prize");
		}
	}
	
	private void showAd(){
		if(platformServices != null){
			platformServices.showVideoAd();
		}
	}
	
	private void playEffectSparkles(){
    	lightShow.addEffect(coinBurst);
    	lightShow.start();
	}
	
	private void playRandomEffect(){
    	int roll = random.nextInt(3);
    	
    	switch(roll){
    		case 2://coin Burst
    		{
    			playCoinBurst();
    		} break;
    		case 1://CoinRain
    		{
    			playCoinRain();
    		} break;
    	    default:
    		{
    			lightShow.addEffect(coinRainLeft);
    	    	lightShow.start();
    		} break;
    	}
	}
	
	/**
	 * The credit value is cast to int before submitting. When not signed in, nothing is sent and
	 * only a log line is written.
	 */
	private void saveCoinsToService(PlayerState state, boolean force)
	{
		if(platformServices != null)
		{
			if(platformServices.isSignedIn())
			{
				platformServices.submitScore((int)state.creditsPanel.credits);
			}
			else
			{
				t1.i_2.a.b("coinslots", "coinslots google play games not signed in");
			}
		}
	}
	
	private void updateFrame(){
		
		//check paylines
		updateReelEnabled();
		
		if(spinResolver.getBonus().isBonusActive())
			bonusCoinButton.z0(true);
		else
			bonusCoinButton.z0(false);

		//switch to the large digit display once the credits overflow the counter
		if(slotModel.creditsPanel.displayedValue > 9999999f && !bigWinShown){
			winSoundPlayed = true;
			digitsLarge.z0(true);
			glassLargePositioned.z0(true);
			glass.z0(false);
			creditsLabel.D0(creditsLabel.R()+2);
			creditsLabel.p0(960+5,216);
			bigWinShown = true;
		}
		// The welcome bonus runs on the first frame only when its actors were built in the
		// constructor. Setting welcomeBonusShown makes it a one-time grant of 100 credits.
		if(!slotModel.welcomeBonusShown && welcomeBonusShine != null && welcomeBonusMask != null){
			if(welcomeBonusImage != null){
				welcomeBonusImage.s0(1.2f);
				g2.n_2 pulseImg = g2.a_2.l(g2.a_2.c(1, 0.15f), g2.a_2.u(1, 1, 0.15f, c2.c_2.A));
				y_2 pulse = g2.a_2.w(pulseImg, g2.a_2.z(pulseImg, g2.a_2.e(3), g2.a_2.g(0.35f), g2.a_2.n(welcomeBonusImage),g2.a_2.b(0)));
				welcomeBonusImage.k(pulse);
				
				stage.b0(welcomeBonusImage);
				
				slotModel.awardPrize(100,false, platformServices);  
				
				//bonus label
				stage.b0(rewardLabel);
				rewardLabel.Q0("+100"); 
				rewardLabel.M0(16);
				rewardLabel.p0(1080,760-494);
				y_2 prz = g2.a_2.x(g2.a_2.l(g2.a_2.k(0,70,2.25f, c2.c_2.i),g2.a_2.h(2.55f, c2.c_2.B)), g2.a_2.n(rewardLabel), g2.a_2.b(1));
				rewardLabel.k(prz);
				slotModel.welcomeBonusShown = true;
				
				y_2 actionReveal = g2.a_2.w(g2.a_2.e(2.25f), g2.a_2.m());
				y_2 actionReveal2 = g2.a_2.w(g2.a_2.e(2.25f), g2.a_2.m());
				welcomeBonusShine.k(actionReveal2);
				welcomeBonusMask.k(actionReveal);
				
				stage.b0(welcomeBonusMask);	
		
				welcomeBonusShine.restart();
				stage.b0(welcomeBonusShine);
			}
		}
		
		//prize for facebook sharing
		if(!slotModel.facebookRewardClaimed && slotModel.bonusEnabled){
			slotModel.awardPrize(500,false, platformServices);
			resetScratchCard();
			slotModel.bonusEnabled = false;
			slotModel.facebookRewardClaimed = true;
		}
		
		// Everything below runs only once per spin, when the resolver reports the result ready.
		// The bonus is cleared and the pending flag reset at the end, so the next frame returns
		// here again.
		if(!spinResolver.isBonusReady()){
			return;
		}
		if(spinSound!=null)
			spinSound.d();

		lightShow.clearEffects();
		// The minigame prize count is read here, before the bonus is cleared at the end of this
		// method.
		int minigamePrize = spinResolver.getBonus().consumeDrop();
		int	prize = evaluateWins(slotModel);
		
		if(prize > 0 ){
			Log2.log("winner", "won: " + prize);
			playRandomEffect();
			slotModel.awardPrize(prize,true, platformServices);
			
			playSoundAfterReels(coinWinSound, winsMeter);
			showWinEffects(prize, slotModel.getPaylines(), 0);
			
			// Triggers a minigame intro the first time credits pass one million. isMillionaire
			// keeps it from running again.
			if(slotModel.creditsPanel.credits>1000000 && !slotModel.isMillionaire){
				showMinigameIntro(0.7f, 5);                                                      
				slotModel.isMillionaire = true;
			}
		} else {
			Log2.log("loser", "");
		}
		
		//compare xp level	
		int prevLevel = slotModel.lastWonLevel;
		int currentLevel =	slotModel.collectWin(spinResolver);
		
		slotModel.savePrefs();
		
		boolean levelChanged = false;
		if ( prevLevel < slotModel.lastWonLevel )
		{			
			setButtonsLocked(false);
			levelUpImage.s0(1.2f);
			g2.n_2 pulseLevelup = g2.a_2.l(g2.a_2.c(1, 0.15f), g2.a_2.u(1, 1, 0.15f, c2.c_2.A));
			y_2 pulseLevel = g2.a_2.w(pulseLevelup, g2.a_2.z(pulseLevelup, g2.a_2.e(1), g2.a_2.g(0.35f), g2.a_2.n(levelUpImage), g2.a_2.b(0)));
			levelUpImage.k(pulseLevel);
			
			stage.b0(levelUpImage);
			
			playLevelUpSound();
			
			playLevelUpEffect();
			
			//prize for levelup
			slotModel.awardPrize(100,false, platformServices);  
			
			//bonus label
			stage.b0(rewardLabel);
			rewardLabel.Q0("+100"); 
			rewardLabel.M0(16);
			rewardLabel.p0(1080,760-494);
			y_2 prz = g2.a_2.x(g2.a_2.l(g2.a_2.k(0,70,2.25f, c2.c_2.i),g2.a_2.h(2.55f, c2.c_2.B)), g2.a_2.n(rewardLabel), g2.a_2.b(1));
			rewardLabel.k(prz);
		    
			handOverToMinigame();
			levelChanged = true;
		}
		
		//show level bar
		xpBar.X0(PlayerState.levelThresholds.get(currentLevel-1).intValue(), PlayerState.levelThresholds.get(currentLevel).intValue());		 
		slotModel.displayCredits.setTarget(slotModel.totalXp);
		xpLabel.Q0(""+currentLevel);
		Log2.log("setRange", "level: " + PlayerState.levelThresholds.get(currentLevel-1) + " - " + PlayerState.levelThresholds.get(currentLevel));
		Log2.log("setValue", "xp value: " + slotModel.totalXp);
		
		// A chest anywhere in the 3x3 grid counts, whether or not its payline is active.
		if(hasChestPrize(slotModel)){
			Log2.log("prizechest", "won chest : " + minigamePrize);
			showMinigameIntro(0.5f,minigamePrize);
			
			if(spinResolver.getBonus().isBigSymbol(spinResolver.getBonus().getPendingPick())){
				int chestPrize = spinResolver.getBonus().getPendingPick();
				slotModel.awardPrize(chestPrize,false, platformServices);
				showWinEffects(chestPrize, slotModel.getPaylines(), 0);
				Log2.message("Won Chest Gold");
			}
		}else{
			if(!levelChanged){
				setButtonsLocked(true);
			}
		}
		//turn off bonus
		spinResolver.getBonus().commitPending();
		spinResolver.setBonusPending(false);	
		
		//if no win, show facebook diag
		if(prize < 1){
			maybeShowFacebookDialog();
		}
	}
	
	/**
	 * All five lines are deactivated, then the first getPaylines() of them are activated.
	 * getPaylines() must not exceed reels.length, which is 5.
	 */
	private void updateReelEnabled(){
		int activePaylines = slotModel.getPaylines();
		
		for(int i=0; i< reels.length; i++){
			reels[i].setActive(false);
		}
		for(int i=0; i< activePaylines; i++){
			reels[i].setActive(true);
		}
	}
	
	private void playCoinRain(){
		lightShow.clearEffects();
		lightShow.addEffect(coinSwirlLeft);
		lightShow.addEffect(coinSwirlRight);
		lightShow.start();
	}
	
	private void playCoinBurst(){
		lightShow.clearEffects();
		lightShow.addEffect(starBurstBig);
		lightShow.start();
	}
	
	private boolean hasChestPrize(PlayerState state){
		boolean chest = false;
		
		for(int i=0; i<reelSet.length; i++){
			ReelSymbol[] reelSprites = this.reelSet[i].getSymbols();
			
			for(int j=0; j<reelSprites.length; j++){
				if(reelSprites[j].getSymbolIndex() == 7){
					chest = true;
				}
			}
		}
		
		return chest;
	} 
		
	/**
	 * A payout of 0 still marks its line as winning, since only -1 means no win. The double payout
	 * is applied on the bonus and does not change the sum returned here.
	 */
	private int evaluateWins(PlayerState state){
		int win = 0;
		state.getPaylines();
		
		for(int j=0; j< reels.length; j++)
		{
			//check payline only if enabled
			if(reels[j].isActive())
			{
				int paywin = spinResolver.getPayout(SlotMachine.betMultiplier, reels[j].getStopPositions(reelSet));
				if(paywin > -1)
				{
					reels[j].setWinning(true);
					win += paywin;	
				}else{
					reels[j].setWinning(false);
				}
			}
		}
		
		if(spinResolver.getBonus().isBonusActive() && spinResolver.getBonus().getLastSymbol() == 2)
		{
			spinResolver.getBonus().decrementSpins();
			Log2.message("Double Payout");
		}
		
		return win;
	}
	
	/**
	 * Gates, in order: level at least 2, fewer than 3 dismissals, at least 3 days since the last
	 * dismissal or showing, a connection check on non-desktop platforms, the prize choice dialog
	 * not on stage, and the reward not yet claimed.
	 */
	private boolean maybeShowFacebookDialog()
	{
		// level 2 minimum
		if(slotModel.calcLevel() < 2)
		{
			Log2.log("facebook dialog", "user level <2");
			return false;
		}
		
		if(slotModel.getFacebookDismissCount() >=3 )
		{
			Log2.log("facebook dialog", "dismissed >=3");
			return false;
		}
		
		// Three days is 259,200,000 ms.
		if(System.currentTimeMillis() - slotModel.getLastFacebookDismissTime() < TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS))
		{
			Log2.log("facebook dialog", "last nag <7 days");
			return false;
		}
		
		boolean connected = false;
		if(platformServices != null)
		{
			connected = platformServices.isConnected();
		}
		if(t1.i_2.a.getType() != t1.c_2.a_2.Desktop && !connected){
			return false;
		}
		if(isDialogOnStage())
		{
			return false;
		}
		if(!slotModel.facebookRewardClaimed)
		{
			showSharePanel();
			// Showing the panel also restarts the three-day wait, even when it is never dismissed.
			slotModel.setLastFacebookDismissTime(System.currentTimeMillis());
			slotModel.savePrefs();
			return true;
		}
		return false;
	}
	
	/**
	 * A new panel is built on every call. Any earlier one is faded out first, so they do not
	 * stack.
	 */
	private void showSharePanel()
	{
		if(slotModel.soundEnabled){
			if(levelUpSound2 != null){
				levelUpSound2.v(0.5f);
			}
		}
		
		if(sharePanelGroup != null && shareDim != null)
		{
			// remove old notification
			hideSharePanel();
		}
		
		sharePanel = new h2.d_2(Assets.atlas.k("dialog_minigame/sharewindow4"));
		sharePanel.p0(290,100);
		sharePanel.n0(sharePanel.M()/2, sharePanel.A()/2);
		
		z1.l_2.a_2 shareNowButton = Assets.atlas.k("dialog_minigame/sharenowbutton");
		i2.j_2 shareNowBtn = new i2.j_2(shareNowButton);
		final h2.a_2 sharenow = new h2.a_2(shareNowBtn);
		sharenow.n0(sharenow.M()/2, sharenow.A()/2);
		sharenow.p0(designWidth/2f-sharenow.M()/2,175 );
		sharenow.m(new i2.c_2(){
			@Override
		    public void l(f2.g_2 event, float x, float y) {
		    	hideSharePanel();
		    	if(platformServices != null)
		    	{
		    		platformServices.shareGame();
		    	}
		    }
		});
		
		z1.l_2.a_2 closeButton = Assets.atlas.k("dialog_minigame/close2");
		i2.j_2 closeBtn = new i2.j_2(closeButton);
		final h2.a_2 facebookcancel = new h2.a_2(closeBtn);
		facebookcancel.n0(facebookcancel.M()/2, facebookcancel.A()/2);
		facebookcancel.p0(855,170 );
		facebookcancel.m(new i2.c_2(){
			@Override
		    public void l(f2.g_2 event, float x, float y) {
		    	hideSharePanel();
		    	slotModel.lastFacebookDismissTime = System.currentTimeMillis();
		    	// Each dismissal counts toward the limit of 3 checked in maybeShowFacebookDialog.
		    	slotModel.facebookDismissCount += 1;
			}
		});
		
		sharePanelGroup = new f_2();
		sharePanelGroup.J0(sharePanel);
		sharePanelGroup.J0(sharenow);
		sharePanelGroup.J0(facebookcancel);
		sharePanelGroup.y0(f2.k_2.childrenOnly);
		
		shareDim = new MenuScreen();
		shareDim.setOpacity(1);
		shareDim.y().d = 0;
		shareDim.setClickListener(true, this);
		stage.b0(shareDim);
		stage.b0(sharePanelGroup);
		
		sharePanelGroup.n0(640, 360);
		sharePanelGroup.k(g2.a_2.s(0.2f, 0.2f));
		c2.c_2.t_2 dialogTransition = new c2.c_2.t_2(1.4f, 40, 1, 1);
		sharePanelGroup.k(g2.a_2.u(1, 1, 1.3f, dialogTransition));
	
		shareDim.k(g2.a_2.c(1,0.5f));
	}
	
	private void hideDialogs(){
		if(prizeChoiceGroup != null){
			prizeChoiceGroup.a0();
		}
		dialogDim.k(g2.a_2.c(0, 0.2f));
	}

	/**
	 * Expects sharePanelGroup and shareDim to be built by showSharePanel.
	 */
	private void hideSharePanel()
	{
		// While they fade out, their taps count no more dismissals and share no more.
		sharePanelGroup.y0(f2.k_2.disabled);
		shareDim.setClickListener(true, null);
		sharePanelGroup.k(g2.a_2.w(g2.a_2.c(0, 0.35f), g2.a_2.m()));
		shareDim.k(g2.a_2.w(g2.a_2.c(0, 0.35f), g2.a_2.m()));
	}
	
	/**
	 * Expects showPrizeDialog to have built the popups, the group and the dim.
	 */
	private void hidePrizeDialog()
	{
		leftSymbolPopup.o();
		centerSymbolPopup.o();
		rightSymbolPopup.o();
		prizeDialogGroup.k(g2.a_2.x(g2.a_2.A(f2.k_2.disabled), g2.a_2.c(0, 0.35f), g2.a_2.m()));
		prizeDim.k(g2.a_2.w(g2.a_2.c(0, 0.35f), g2.a_2.m()));
	}
	
	/**
	 * Alternates between two card designs. The design chosen is previousScratchcard as read before
	 * toggleScratchcard flips it.
	 */
	private void resetScratchCard(){
		
		if(winBoard != null){
			winBoard.lockFade();
		}
		int cardDesign = 0;
		if(slotModel != null){
			cardDesign = slotModel.previousScratchcard;
			slotModel.toggleScratchcard();
		}
		
		//reset with the next card
		if(cardDesign == 0){
			scratchBase.P0(new i2.j_2(Assets.atlas.k("scratch/base")));
			scratchCard.coverImage.P0(new i2.j_2(new z1.o_2(Assets.scratchCursor)));
		}else{
			scratchBase.P0(new i2.j_2(Assets.atlas.k("scratch/scratchcard2")));
			scratchCard.coverImage.P0(new i2.j_2(new z1.o_2(Assets.scratchCursorAlt)));
		}
		
		scratchGroup.z0(true);
		scratchGroup.y().d = 0f;
		scratchGroup.k(g2.a_2.v(g2.a_2.c(1f, 0.1f)));
		
		scratchGroup.n0(640,360);
		
		//show header
		scratchTitle.p0(640-scratchTitle.M()/2, designHeight);
		scratchTitle.k(g2.a_2.b(1));
	
		//drop the title in and fade it out
		y_2 titleFall = g2.a_2.z(g2.a_2.e(0.1f), g2.a_2.j(0,-200,0.28f), g2.a_2.e(1.3f),g2.a_2.c(0,0.2f), g2.a_2.m());
		scratchTitle.k(titleFall);
		
		scratchGroup.k(g2.a_2.s(0.2f, 0.2f));
		c2.c_2.t_2 scratchTransition = new c2.c_2.t_2(1.6f, 40, 1, 1);
		scratchGroup.k(g2.a_2.u(1, 1, 2.7f, scratchTransition));
	
		scratchOverlay.k(g2.a_2.c(1,0.3f));
	}
	
	/**Show the result of a new win
	 * 
	 */
	private void showScratchPrize()
	{
		//pick a variety of prizes
		int randomPrize = random.nextInt(6);
		z1.o_2 prize = new z1.o_2(Assets.atlas.k("prize3"));
		z1.o_2 five = new z1.o_2(Assets.atlas.k("5only"));
		switch(randomPrize){
		case 0:
		{
			prize = new z1.o_2(Assets.atlas.k("prize3"));
			slotModel.awardPrize(250,false, platformServices);
			five = null;
		}break;
		
		case 1:
		{
			prize = new z1.o_2(Assets.atlas.k("01")); 
			spinResolver.getBonus().activate(0, 5, 10);
		}break;
	    case 2:
	    {
	    	prize = new z1.o_2(Assets.atlas.k("prize2"));
			spinResolver.getBonus().activate(2, 5, 10);
	    }break;
	    
	    default:
	    {
	    	resetScratchCard();
	    	prize = null;
	    	five = null;
	    }break;
		}
		
		if(prize != null){
			f2.b_2 prizeImgActor = new h2.d_2(prize);
			prizeImgActor.p0(designWidth/2-prizeImgActor.M()/2, designHeight/2-prizeImgActor.A()/2 + 100);
			prizeImgActor.n0(prizeImgActor.M()/2, prizeImgActor.A()/2);
			prizeImgActor.y().d = 0f;
			prizeImgActor.s0(1.2f);
			c2.c_2.u_2 pulseInterpolation = c2.c_2.A;
			g2.n_2 pulseImage = g2.a_2.l(g2.a_2.c(1, 0.15f), g2.a_2.u(1, 1, 0.15f, pulseInterpolation));
			y_2 pulse = g2.a_2.w(pulseImage, g2.a_2.z(pulseImage, g2.a_2.e(2), g2.a_2.g(0.35f), g2.a_2.n(prizeImgActor), g2.a_2.b(0)));
		    prizeImgActor.k(pulse);
			
			if(five != null)
			{	
				f2.b_2 onlyFiveImgActor = new h2.d_2(five);
				onlyFiveImgActor.p0(designWidth/2-onlyFiveImgActor.M()/2, 250);
				onlyFiveImgActor.n0(onlyFiveImgActor.M()/2, onlyFiveImgActor.A()/2);
				onlyFiveImgActor.y().d = 0f;
				onlyFiveImgActor.s0(1.2f);
				g2.n_2 fiveImagePulse = g2.a_2.l(g2.a_2.c(1, 0.15f), g2.a_2.u(1, 1, 0.15f, pulseInterpolation));
				y_2 fiveImagePulseWhole = g2.a_2.w(fiveImagePulse, g2.a_2.z(fiveImagePulse, g2.a_2.e(2), g2.a_2.g(0.35f), g2.a_2.n(onlyFiveImgActor), g2.a_2.b(0)));
				onlyFiveImgActor.k(fiveImagePulseWhole);
					
				stage.b0(onlyFiveImgActor);
			}
			
			stage.b0(prizeImgActor);
		}
		
		// Rolls 3 and 4 play the dialog click after 0.15 s. Every other roll, including 5, plays
		// the prize sound.
		if(randomPrize != 3 && randomPrize != 4){
			if(slotModel.soundEnabled){
				if(prizeSelectedSound != null){
					prizeSelectedSound.v(0.8f);
				}
			}
		}else{
			f2.a_2 openDialog = new f2.a_2(){
				@Override
				public boolean b(float delta) {
					if(slotModel.soundEnabled){
						if(dialogClickSound != null){
							dialogClickSound.v(0.5f);
						}
					}
					return true;
				}
			};
			
			stage.a0(g2.a_2.w(g2.a_2.e(0.15f), openDialog));
		}
	}
	
	/**
	 * The prize choice group counts as showing when E() returns non-null.
	 */
	private boolean isDialogOnStage(){
		if(prizeChoiceGroup.E() != null){
			Log2.log("actor is on stage", "actor is on stage");
		    return true;
		}else{
			Log2.log("actor not on stage", "actor not on stage");
			return false;
		}
	}
	
	/**
	 * Shows the minigame intro dialog
	 * @param delay
	 * @param prize
	 */
	public void showMinigameIntro(float delay, int prize)
	{
		((PrizeDialog)scratchDialog).selectPrize(prize);
		setButtonsLocked(false);
		
		scratchDialogHolder.z0(false);
		scratchDialogHolder.s0(0.1f);
		scratchDialogHolder.j0(scratchDialogHolder.y().a, scratchDialogHolder.y().a, scratchDialogHolder.y().a, 0);
		((PrizeDialog)scratchDialog).resetGlowScale();
		
		g2.n_2 popup = g2.a_2.l(g2.a_2.w(g2.a_2.t(1.15f, 1.15f, 0.21f), g2.a_2.t(1f, 1f, 0.1f)), g2.a_2.f(0.15f, c2.c_2.B));
		((PrizeDialog)scratchDialog).highlightWin();
		((PrizeDialog)scratchDialog).getGlow().s0(0.25f);
		
		scratchDialogHolder.o();
		
		y_2 actionShow = g2.a_2.x(g2.a_2.e(delay), g2.a_2.B(true), popup);
		
		stage.b0(scratchDialogHolder);
		
		scratchDialogHolder.k(actionShow);
		((PrizeDialog)scratchDialog).enableInput();
	}

	@Override
	public void onClick( f2.g_2 event, float x, float y,int pointer,int button, MenuScreen screen)	{
		
		// Taps on the dim background within the first second after it appears are ignored. Later
		// taps count as a dismissal, as the close button does.
		if(screen == shareDim && System.currentTimeMillis() - screen.getStartTime() > 1000)
		{
			slotModel.lastFacebookDismissTime = System.currentTimeMillis();    		
			slotModel.facebookDismissCount += 1;
			hideSharePanel();
		}
		
		Log2.message("touch: " + x + ", " + y);
	}
	
	public void playLevelUpSound(){
		if(slotModel.soundEnabled){
			if(levelUpSound != null){
				levelUpSound.v(0.45f);
			}
		}
	}
	
	@Override
	public void onReelStopped(int reel) {   
		if(slotModel.soundEnabled)
			clickSound.v(0.38f);
	}
	
	/**
	 * The banner holds for a fixed 1.2 s after the pulse. The shader image and shine are taken off
	 * after 4.25 s.
	 */
	public void showBigWinChest(float delay){

		megaWinHolder.s0(1.82f);
		g2.n_2 pulseMegaWin = g2.a_2.l(g2.a_2.c(1, 0.15f), g2.a_2.u(1, 1, 0.15f, c2.c_2.A));
		y_2 fadeMegaWin = g2.a_2.y(g2.a_2.e(1.2f),g2.a_2.g(0.35f), g2.a_2.n(megaWinHolder), g2.a_2.b(0));
		
		y_2 actionMegaWin = g2.a_2.x(g2.a_2.e(delay),pulseMegaWin, fadeMegaWin);
		megaWinHolder.k(actionMegaWin);
		
		y_2 actionMegaWinMask = g2.a_2.w(g2.a_2.e(4.25f),g2.a_2.m());
		y_2 actionMegaWinMaskEffect = g2.a_2.w(g2.a_2.e(4.25f), g2.a_2.m());
		megaWinRightEffect.k(actionMegaWinMaskEffect);
		megaWinRightImage.k(actionMegaWinMask);
		
		stage.b0(megaWinRightImage);
		stage.b0(megaWinHolder);
		
		megaWinRightEffect.restart();
		megaWinRightEffect.setDelay(1.2f);
		stage.b0(megaWinRightEffect);
	}
	
	@Override
	public boolean F(c2.i_2 initialPointer1, c2.i_2 initialPointer2, c2.i_2 pointer1, c2.i_2 pointer2) {return false;}
	
	/**
	 * The finish listener removes itself only when sound is enabled. With sound off it stays and
	 * stops the sound on every finish.
	 */
	public void playSoundAfterReels(final u1.b_2 sound, final CreditMeter meter){
		if(slotModel.soundEnabled){
			pendingSoundId = sound.N(0.3f);
		}
		meter.setFinishListener(new CreditMeter.FinishListener(){
			
			@Override
			public void onFinish(CreditMeter meter, boolean increment){
				if(sound != null){
					if(slotModel.soundEnabled){
						soundStopMeter.setValue(0);
						soundStopMeter.target = 1000;
						soundStopMeter.setTarget(1000);
						soundStopMeter.setDuration(0.30f);
						soundStopMeter.setSound(sound, pendingSoundId);
						meter.setFinishListener(null);
					}
					else
					{
						sound.d();
					}
				}
			}
		});
	}
	
	/**
	 * Music defaults to off here when the key is missing. Both keys reload the model's
	 * preferences.
	 */
	public void onPreferenceChanged(String key)
	{
		Log2.log("CHANGED IN GDX", "CHANGED IN GDX");
		t1.q_2 prefs = t1.i_2.a.h(PREFS_NAME);
		if(key.equals("musicEnabled"))
		{
			boolean isMusicEnabled = prefs.b("musicEnabled", false);
			
			if(isMusicEnabled)
			{
				try
				{
					if(backgroundMusicPlayer != null)
					{
						backgroundMusicPlayer.E();
					}
				}
				catch(Exception e)
				{
				}
			}
			else
			{
				try
				{
					if(backgroundMusicPlayer != null)
					{
						backgroundMusicPlayer.d();
					}
				}
				catch(Exception e)
				{
				}
			}
			
			slotModel.loadPrefs();
		}
		
		if(key.equals("soundEnabled"))
		{
			prefs.b("soundEnabled", false);
			slotModel.loadPrefs();
		}
	}
	
	/**
	 * The delay is drawn with randomFloat, anywhere from minDelay up to but not including
	 * maxDelay.
	 */
	public void playSoundDelayed(final u1.b_2 sound, float minDelay, float maxDelay)
	{
		p1_2.d(new p1_2.a_2() { 
			@Override
			public void run() { 
				sound.v(0.35f);
			}
		}, randomFloat(minDelay, maxDelay));
	}
	
	public void setPlatformServices(Achievements services)
	{
		this.platformServices = services;
	}
	
	public void showInterstitial()
	{
		if(platformServices != null)
		{
			platformServices.showInterstitial();
		}
	}
	
	@Override
	public boolean O(float x, float y, int pointer, int button) {
		Log2.log("down", "down: " + x + ", " + y);
		return false;
	}

	public void playLevelUpEffect() 
	{
		levelUpActor.reset();
		levelUpActor.play();
		effectPool.e(levelUpAnimation);
	}

	//Hide winboard
	@Override
	public boolean R(float x, float y, float deltaX, float deltaY) {
		// While the board is locked, pans with y above half the screen height are ignored.
		if(winBoard.isLocked() && y > t1.i_2.b.getHeight()/2f)
			return false;
	
		winBoard.setSnapEnabled(false);
		
		if(deltaY > 0f)
			winBoard.slideDown();
		
		if(deltaY < 0f)
			winBoard.slideUp();
		
		Log2.log("pan", "pan: " + y + ": " + deltaX);
		// The drag is scaled by 75% of the screen height. On a 720 px screen that is 540 px, so a
		// 54 px drag moves the board by 0.1.
		winBoard.changeAlpha(deltaY / (t1.i_2.b.getHeight() * 0.75f));
		
		if(tabPanel != null && winBoard.getOpenAmount() >= .3f){
			tabPanel.a0();
			tabPanel = null;
			
			t1.q_2 prefs = t1.i_2.a.h(PREFS_NAME);
			prefs.f("showTab", false);
			prefs.flush();
		}
		
		return false;
	}
	//end winboard
	
	@Override
	public boolean T(float x, float y, int pointer, int button) {
		winBoard.setSnapEnabled(true);
		return false;
	}
	
	public void stopAllSounds()
	{
		disposeSounds(backgroundMusic, spinSound, clickSound, coinWinSound, coinJingleSound, levelUpSound2, levelUpSound, prizeSelectedSound, dialogClickSound);
		
		if(backgroundMusicPlayer != null)
		{
			backgroundMusicPlayer.d();	
		}
	}
	
	@Override
	public boolean U(float x, float y) {return false;}
	
	public void disposeSounds(u1.b_2... sounds)
	{
		for(int i=0; i<sounds.length; i++)
		{
			u1.b_2 sound = sounds[i];
			if(sound != null)
			{
				sound.d();
			}
		}
	}

	/**
	 * While hidden, input is unregistered and only the spin, win and jingle sounds are released.
	 */
	@Override
	public void X() {
		// stop all sounds while hidden
		disposeSounds(spinSound, coinWinSound, coinJingleSound);
		
		t1.i_2.d.d(null);
		if(platformServices != null)
			platformServices.setGameVisible(false);
	}

	@Override
	public boolean Y(float x, float y, int count, int button) {
		if(winBoard.getOpenAmount() > 0.3f){
			winBoard.setSnapEnabled(true);
			winBoard.slideUp();
		}
		return false;
	}
	
	@Override
	public void b() {
		lastFrameTime = System.currentTimeMillis();
		if(platformServices != null)
			platformServices.cancelNotifications();
		
		t1.q_2 prefs = t1.i_2.a.h(PREFS_NAME);
		
		Date now = Calendar.getInstance().getTime();
		long lastBonusTime = prefs.a("lastBonus", 0L);
		
		// Same countdown computation as in the constructor, repeated on resume so time spent in
		// the background is counted.
		bonusCountdownMillis = bonusIntervalMillis + lastBonusTime - now.getTime();
		
		long diff = now.getTime() - lastBonusTime;
		if(diff >= bonusIntervalMillis){
			bonusCountdownMillis = 0;
			prefs.e("lastBonus", now.getTime());
			prefs.flush();
		}
		
		// A new executor is needed on every resume because c() shuts the previous one down.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		
		if(saveTask != null){
			saveTask.cancel(false);
		}
		
		saveTask = scheduler.scheduleAtFixedRate
		(
		    new Runnable()
		    {
		        @Override
		        public void run()
		        {
		        	saveCoinsToService(slotModel, true);
		        }
		    }, 0, 30, TimeUnit.SECONDS
		);
		if(platformServices != null)
			platformServices.showBanner();
		
		winBoard.setOpenAmount(0);
		
		try
		{
			if(prefs.b("musicEnabled", false))
			{
				if(backgroundMusicPlayer != null)
				{
					backgroundMusicPlayer.E();
				}
			}
			else
			{
				if(backgroundMusicPlayer != null)
				{
					backgroundMusicPlayer.d();
				}
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * On pause: save, stop audio, stop the periodic score submit, and schedule a notification for
	 * the remaining bonus countdown if notifications are enabled.
	 */
	@Override
	public void c() {
		slotModel.savePrefs();
		
		t1.q_2 prefs = t1.i_2.a.h(PREFS_NAME);
		stopAllSounds();
		
		if(saveTask != null){
			saveTask.cancel(false);
		}
		if(scheduler != null){
			scheduler.shutdown();
		}
		
		if(platformServices != null)
		{
			platformServices.cancelNotifications();
			
			int installVersion = prefs.d("firstInstalledVersion", -1);
			boolean notificationsEnabled;
			// Same version rule as in r(). Version 7 and later default notifications on; older or
			// unknown installs default off.
			if(installVersion >= 7)
				notificationsEnabled = prefs.b("notificationsEnabled", true);
			else
				notificationsEnabled = prefs.b("notificationsEnabled", false);
			
			if(notificationsEnabled)
				platformServices.scheduleNotification(bonusCountdownMillis);
		}
	}

	/**
	 * Input is registered again on show, since X unregisters it.
	 */
	@Override
	public void e() {
		setButtonsLocked(true);
		if(inputMultiplexer != null)
			t1.i_2.d.d(inputMultiplexer);
		if(platformServices != null)
			platformServices.setGameVisible(true);
	}

	@Override
	public void g(int width, int height)
	{
		worldViewport.l(designWidth, designHeight + hudHeight);
    	worldViewport.n(width,height);
		// Centers the camera at x 640 and y (720 - 30) / 2 = 345.
		worldViewport.c().a.i(designWidth/2,  (designHeight-hudHeight)/2, 0);
		if(platformServices != null)
			platformServices.showBanner();
	}

	@Override
	public void k() {}
	
	@Override
	public void onTick(float delay) {
		g2.n_2 shrink = g2.a_2.l(g2.a_2.w(g2.a_2.t(1.1f, 1.1f, 0.2f), g2.a_2.t(0.1f, 0.1f, 0.25f)), g2.a_2.h(0.24f, c2.c_2.B));
		y_2 hide = g2.a_2.x(g2.a_2.e(delay), shrink, g2.a_2.m());
		scratchDialogHolder.k(hide);
		setButtonsLocked(true);
		// A minigame starts when either the gold value or the bonus type is 4. Type 4 is set on
		// level-up in updateFrame.
		if(spinResolver.getBonus().getPendingPick() == 4 || spinResolver.getBonus().getLastSymbol() == 4){
			Log2.message("Minigame Starting...");
			// never start the same minigame twice in a row
			int game;
			// Draws again until the game differs from the last one played. rollSide must be
			// able to return some other value, or this loop never ends. Values other than 0 and 1
			// start nothing.
			for(game = spinResolver.getBonus().rollSide(); game == slotModel.getLastMinigame(); game = spinResolver.getBonus().rollSide()){}
			scratchDialogHolder.o();
			scratchDialogHolder.s0(0.1f);
			scratchDialogHolder.j0(scratchDialogHolder.y().a, scratchDialogHolder.y().b, scratchDialogHolder.y().c, 0);
			scratchDialogHolder.a0();
			if(game != 0){
				if(game == 1){
					Log2.message("game 1");
					gameHost.d(gameHost.secondMinigame);
					slotModel.setLastMinigame(1);
				}
			}else{
				Log2.message("game 0");
				gameHost.d(gameHost.firstMinigame);
				slotModel.setLastMinigame(0);
			}
		}
	}
	
	@Override
	public boolean q(float velocityX, float velocityY, int button) {
		Log2.log("fling","fling");
		return false;
	}
	
	/**
	 * Any earlier prize dialog is hidden before a new one is built.
	 */
	public void showPrizeDialog()
	{
		if(prizeDialogGroup != null && prizeDim != null){
			hidePrizeDialog();
		}
		if(slotModel.soundEnabled){
			if(levelUpSound2 != null){
				levelUpSound2.v(0.5f);
			}
		}
		f2.b_2 dialogImage = new h2.d_2(Assets.atlas.k("dialog_minigame/prizedialog"));
		dialogImage.p0(290, 170);
		dialogImage.n0(dialogImage.M()/2, dialogImage.A()/2);
		
		h2.a_2 leftButton = new h2.a_2(new i2.j_2(Assets.atlas.k("symbol7")));
		leftSymbolPopup = leftButton;
		leftButton.w0(leftButton.M()*1.4f, leftSymbolPopup.A()*1.4f);
		leftSymbolPopup.n0(leftSymbolPopup.M()/2, leftSymbolPopup.A()/2);
		leftSymbolPopup.p0(379, 270);
		leftSymbolPopup.k(g2.a_2.i(g2.a_2.x(g2.a_2.j(0, 20, 0.25f), g2.a_2.j(0, -20, 0.25f), g2.a_2.e(1))));
		leftSymbolPopup.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				hidePrizeDialog();
				showScratchPrize();
			}
		});
		
		h2.a_2 centerButton = new h2.a_2(new i2.j_2(Assets.atlas.k("symbol7")));
		centerSymbolPopup = centerButton;
		centerButton.w0(centerButton.M()*1.4f, centerSymbolPopup.A()*1.4f);
		centerSymbolPopup.n0(centerSymbolPopup.M()/2, centerSymbolPopup.A()/2);
		centerSymbolPopup.p0(543, 270);
		centerSymbolPopup.k(g2.a_2.i(g2.a_2.y(g2.a_2.e(0.15f), g2.a_2.j(0, 20, 0.25f), g2.a_2.j(0, -20, 0.25f), g2.a_2.e(0.85f))));
		centerSymbolPopup.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				hidePrizeDialog();
				showScratchPrize();
			}
		});
		
		h2.a_2 rightButton = new h2.a_2(new i2.j_2(Assets.atlas.k("symbol7")));
		rightSymbolPopup = rightButton;
		rightButton.w0(rightButton.M()*1.4f, rightSymbolPopup.A()*1.4f);
		rightSymbolPopup.n0(rightSymbolPopup.M()/2, rightSymbolPopup.A()/2);
		rightSymbolPopup.p0(708, 270);
		rightSymbolPopup.k(g2.a_2.i(g2.a_2.y(g2.a_2.e(0.3f), g2.a_2.j(0, 20, 0.25f), g2.a_2.j(0, -20, 0.25f), g2.a_2.e(0.7f))));
		rightSymbolPopup.m(new i2.c_2(){
			@Override
			public void l(f2.g_2 event, float x, float y) {
				hidePrizeDialog();
				showScratchPrize();
			}
		});
		
		prizeDialogGroup = new f_2();
		prizeDialogGroup.J0(dialogImage);
		prizeDialogGroup.J0(leftSymbolPopup);
		prizeDialogGroup.J0(centerSymbolPopup);
		prizeDialogGroup.J0(rightSymbolPopup);
		prizeDialogGroup.y0(f2.k_2.childrenOnly);
		
		prizeDim = new MenuScreen();
		prizeDim.setOpacity(1);
		prizeDim.y().d = 0;
		stage.b0(prizeDim);
		stage.b0(prizeDialogGroup);
		prizeDim.k(g2.a_2.c(1, 0.5f));
	}
	
	@Override
	public void r(float delta) {
		t1.i_2.g.d(0, 0, 0, 1);
		t1.i_2.h.e(0);
		// clear the color and depth buffers
		t1.i_2.g.Z(17408);
		
		// The countdown runs on wall-clock time between frames, not on delta, so time spent
		// between frames is subtracted in full.
		bonusCountdownMillis -= System.currentTimeMillis() - lastFrameTime;
		lastFrameTime = System.currentTimeMillis();
		if(bonusCountdownMillis <= 0){
			t1.q_2 prefs = t1.i_2.a.h(PREFS_NAME);
			// Reads firstBootPrizeClaim into firstBootClaimed, default true, and clears the stored
			// flag when it was set. The first expiry after install therefore shows no prize
			// dialog, and every later expiry does. The flush below also persists the cleared flag.
			if(firstBootClaimed = prefs.b("firstBootPrizeClaim", true)){
				prefs.f("firstBootPrizeClaim", false);
			}
			if(!firstBootClaimed){
				Log2.log("woninrender", "Won in render");
				showPrizeDialog();
			}
			// Restarts the three-hour wait and stores now as lastBonus. The next launch then
			// computes the same remaining time from preferences.
			bonusCountdownMillis = bonusIntervalMillis;
			prefs.e("lastBonus", Calendar.getInstance().getTime().getTime());
			prefs.flush();
			if(platformServices != null){
				platformServices.cancelNotifications();
				boolean notificationsEnabled;
				// Installs from version 7 on default to notifications on. Older installs, and a
				// missing firstInstalledVersion (read as -1), default to off.
				if(prefs.d("firstInstalledVersion", -1) >= 7)
					notificationsEnabled = prefs.b("notificationsEnabled", true);
				else
					notificationsEnabled = prefs.b("notificationsEnabled", false);
				if(notificationsEnabled)
					platformServices.scheduleNotification(bonusCountdownMillis);
			}
		}
		
		if(bonusLabel.V()){
			TimeUnit unit = TimeUnit.MILLISECONDS;
			// Splits the countdown into hours, minutes and seconds within the minute. Example:
			// 7,384,000 ms gives 02:03:04. The value is positive here because anything at or below
			// zero was reset above.
			bonusTimerText = String.format("%02d:%02d:%02d",
				unit.toHours(bonusCountdownMillis),
				unit.toMinutes(bonusCountdownMillis) - TimeUnit.HOURS.toMinutes(unit.toHours(bonusCountdownMillis)),
				unit.toSeconds(bonusCountdownMillis) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(bonusCountdownMillis)));
			bonusLabel.Q0("Next Bonus in: " + bonusTimerText);
		}
		
		if(winBoard.getOpenAmount() > 0){
			bonusLabel.z0(true);
			// Alpha is openAmount to the tenth power, capped at 1, so the label only shows when
			// the board is nearly open. 0.5 gives about 0.001, 0.9 about 0.35, and 1.0 gives 1.
			bonusLabel.j0(1, 1, 1, (float)Math.min(Math.pow(winBoard.getOpenAmount(), 10.0), 1.0));
		}else{
			bonusLabel.j0(1, 1, 1, 0);
			bonusLabel.z0(false);
		}
		
		stage.U(t1.i_2.b.a());
		updateFrame();
		stage.i0();
		stage.n0().K();
		for(int i = effectPool.g - 1; i >= 0; i--){
			z1.h_2.a_2 effect = (z1.h_2.a_2) effectPool.get(i);
			effect.l(stage.n0(), t1.i_2.b.a());
			if(effect.w()){
				effect.d0();
				effectPool.t(i);
			}
		}
		fountainLeft.l(stage.n0(), t1.i_2.b.a());
		fountainRight.l(stage.n0(), t1.i_2.b.a());
		fountainCenter.l(stage.n0(), t1.i_2.b.a());
		stage.n0().i();
	}
	
	public PlayerState getSlotModel(){
		if(slotModel != null){
			return slotModel;
		}
		return null;
	}
	
	@Override
	public boolean w(float x, float y) {return false;}
	
	private void handOverToMinigame(){
		//store the current bonus so it can be restored after the minigame
		spinResolver.getBonus().savedType = spinResolver.getBonus().lastSymbol;
		spinResolver.getBonus().savedSpins = spinResolver.getBonus().spinsLeft;
		spinResolver.getBonus().lastSymbol = 4;
		showMinigameIntro(1.5f, 4);
	}
	
	/**
	 * Does nothing unless spins were saved at level-up. Example: 3 saved spins reactivate the
	 * saved type with 3 spins and a maximum of 8. Zeroing savedSpins makes a second call a no-op.
	 */
	public void restoreMinigamePrize(){
		int savedSpins = spinResolver.getBonus().savedSpins;
		int maxSpins = savedSpins + 5;
		if(savedSpins < 1){
			return;
		}
		Log2.message("minigame finished, restoring prize: " + spinResolver.getBonus().savedType + " for #spins: " + spinResolver.getBonus().savedSpins);
		spinResolver.getBonus().lastSymbol = spinResolver.getBonus().savedType;
		spinResolver.getBonus().spinsLeft = spinResolver.getBonus().savedSpins;
		spinResolver.getBonus().activate(spinResolver.getBonus().savedType, savedSpins, maxSpins);
		spinResolver.getBonus().savedSpins = 0;
	}
	
	/**
	 * Only sets bonusEnabled. The 500 credit reward itself is granted in updateFrame.
	 */
	public void unlockShareAchievement(){
		if(platformServices != null){
			platformServices.unlock("ACHIEVEMENT_ID_PLACEHOLDER");
			slotModel.bonusEnabled = true;
		}
	}
	
	/**
	 * The video ad has been watched: gives the prize chosen in the prize choice dialog.
	 */
	public void onVideoAdWatched(){
		switch(minigameChoice){
		case 1:
			spinResolver.getBonus().activate(2, 5, 10);
			break;
		case 2:
			resetScratchCard();
			break;
		case 3:
			handOverToMinigame();
			break;
		}
		minigameChoice = -1;
	}
}
