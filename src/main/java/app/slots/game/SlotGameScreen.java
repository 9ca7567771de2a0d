/*
 * Runs the main slot-machine screen on a libGDX scene2d stage. The constructor loads particle
 * effects, shaders, sounds and atlas regions and builds every actor, the input chain, the bonus
 * countdown and a background task that submits the score. Each frame, render() counts down the
 * periodic bonus, acts the stage, calls updateFrame() and draws pooled and fountain particles over
 * the stage. A spin starts in spin(), which charges the bet and starts the three Reel objects;
 * once spinResolver reports the result ready, updateFrame() scores the active paylines, awards
 * credits and XP and may open the level-up, chest, minigame, scratch-card or share popups. Those
 * popups report back through the listener methods this class implements, and every path reads and
 * writes the same shared fields, so all of them assume the constructor has finished.
 */
package app.slots.game;

import com.badlogic.gdx.scenes.scene2d.Group;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;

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

import com.badlogic.gdx.Screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class SlotGameScreen implements Screen, Reel.Listener, GestureDetector.GestureListener, PrizeDialog.TimerListener, PlatformListener, MenuScreen.ClickListener{
	
	/**
	 * Static and seeded from the clock, so one generator is shared by every instance; it picks the
	 * snapping reel, the light-show effect, the scratch prize and the jingle delays.
	 */
	public static Random random = new Random(System.currentTimeMillis());
	/**
	 * When true, the payline and bet button listeners print the spin button's checked state to
	 * standard output.
	 */
	public static boolean debugLogging = false;
	/**
	 * Every preference key this screen reads or writes (lastBonus, firstBootPrizeClaim, showTab,
	 * musicEnabled, soundEnabled, firstInstalledVersion, notificationsEnabled) lives in this one
	 * preferences file.
	 */
	public static String PREFS_NAME = "evderix.coinslots_preferences";
	/**
	 * Passed as the starting value of creditsMeter in the constructor.
	 */
	public static int maxXp = 100;
	public static int minXp = 0;
	// every 3 hours
	public static int bonusIntervalMillis = 10800000;
	/**
	 * The three bobbing chest buttons of the prize dialog; they stay null until showPrizeDialog()
	 * runs, and hidePrizeDialog() dereferences them without a check.
	 */
	Button leftSymbolPopup;
	Button centerSymbolPopup;
	Button rightSymbolPopup;
	Group prizeDialogGroup;
	Image sharePanel;
	Group sharePanelGroup;
	/**
	 * Last countdown text built in render(), in hh:mm:ss form.
	 */
	String bonusTimerText;
	/**
	 * Id returned by coinWinSound.loop() in playSoundAfterReels(); spin() stops that instance and
	 * the win meter's finish listener hands it to soundStopMeter.
	 */
	long pendingSoundId;
	/**
	 * Public; within this class these are only played or stopped behind null checks.
	 */
	public Sound backgroundMusic;
	public Sound spinSound;
	float timeScale = 0;
	/**
	 * Particle effects drawn after the stage each frame; playLevelUpEffect() adds to it and
	 * render() frees and removes each entry once it completes.
	 */
	Array effectPool = new Array();
	
	boolean winSoundPlayed = false;
	/**
	 * Makes the switch to the large credit display in updateFrame() happen only once.
	 */
	boolean bigWinShown = false;
	
	/**
	 * Layout coordinates are in this 1280x720 design space; the viewport adds hudHeight, so the
	 * world is 750 units tall.
	 */
	int designWidth = 1280;
	int designHeight = 720;
	int hudHeight = 30;
	public boolean soundOn = true;
	/**
	 * Milliseconds left until the next periodic bonus. The constructor and resume() recompute it
	 * from the stored lastBonus time, render() decreases it by wall-clock time, and pause()
	 * schedules the notification with it.
	 */
	long bonusCountdownMillis = 8000;
	int bonusAmount = 500;
	boolean firstBootClaimed = false;
	/**
	 * Wall-clock time of the previous frame, used to shrink the countdown; resume() resets it so
	 * render() does not subtract the paused span on top of the recomputed countdown.
	 */
	long lastFrameTime = 0;
	boolean autoSpin = true;
	boolean inMinigame = false;
	int spinDelayMillis = 3000;
	
	/**
	 * One Reel controller per column, index 0 on the left; each owns three ReelSymbols and one
	 * ReelStrip set up in the constructor.
	 */
	Reel[] reelSet = new Reel[3];

	/**
	 * Backdrop actor handed to the pull-down win board.
	 */
	MenuScreen winBoardScreen = null;
	
	/**
	 * Full-screen backdrop behind the scratch card; its alpha is faded to 1 when a card opens and
	 * back to 0 when it closes.
	 */
	MenuScreen scratchOverlay = null;
	
	/**
	 * The 66 frame lights that drive every light-show effect; each effect is built with the same
	 * count.
	 */
	PaylineLight[] paylineLights = null;

	/**
	 * Prize picked in the prize choice dialog while the video ad plays: -1 none, 1 bonus spins, 2
	 * scratch card, 3 minigame; onVideoAdWatched() consumes it.
	 */
	int minigameChoice = -1;
	
	/**
	 * Backdrop of the prize choice dialog; prizeDim and shareDim do the same for the chest dialog
	 * and share panel and are rebuilt each time those open.
	 */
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
	/**
	 * Used in onTick() to switch to one of the two minigame screens.
	 */
	GameHost gameHost;
	
	/**
	 * The three coin fountains are never added to the stage; render() draws them after the stage
	 * and showWinEffects() starts them.
	 */
	ParticleEffect fountainLeft;
	ParticleEffect fountainRight;		
	ParticleEffect fountainCenter;
	
	/**
	 * Mask shader used by the welcome-bonus and mega-win ShaderImage actors.
	 */
	ShaderProgram maskShader;
	FileHandle vertexShaderFile;
	FileHandle fragmentShaderFile;
	/**
	 * Scratch-card shader; its sampler uniforms are bound to texture units 0 and 1 in the
	 * constructor.
	 */
	public ShaderProgram scratchCardShader;
	ScratchGame scratchCard;
	Image scratchBase;
	Image scratchTitle;
	Group scratchGroup;
	/**
	 * Pool with initial capacity 1 and at most 2 free effects; a single instance is obtained once
	 * and reused for every level-up.
	 */
	ParticleEffectPool levelUpEffect;
	ParticleEffectPool.PooledEffect levelUpAnimation;
	EffectActor levelUpActor;
	/**
	 * Pull-down win board moved by pan and tap gestures; its open amount also controls the bonus
	 * countdown label's visibility.
	 */
	FadeAction winBoard;
	TabPanel tabPanel;
	Music backgroundMusicPlayer;
	public Sound clickSound;
	public Sound coinWinSound;
	public Sound levelUpSound;
	public Sound coinJingleSound;
	public Sound levelUpSound2;
	public Sound prizeSelectedSound;
	public Sound dialogClickSound;
	private OrthographicCamera cameraView;
	private Viewport worldViewport;
	private Stage stage;
	CreditMeter creditsMeter;
	CreditMeter winsMeter;
	/**
	 * Player state shared with spinResolver, the popups and the save task, which reads it from the
	 * executor's own thread.
	 */
	PlayerState slotModel;
	CreditMeter xpMeter;
	/**
	 * Reset and pointed at the winning sound in playSoundAfterReels() after the win count
	 * finishes.
	 */
	CreditMeter soundStopMeter;
	SlotMachine spinResolver;
	GestureDetector gestureDetector;
	InputMultiplexer inputMultiplexer;
	Image backgroundImage;
	Image levelUpImage;
	Image welcomeBonusImage;
	Image welcomeBonusMask;
	ShineEffect welcomeBonusShine;
	Image megaWinImage;
	TextureRegion megaWinRegion;
	Image megaWinHolder;
	TextureRegion prizeRegion;
	/**
	 * Five payline views, indexed by payline; only the first getPaylines() of them are active and
	 * scored.
	 */
	ReelView[] reels;
	/**
	 * Nine symbol actors, three per reel, bottom row first.
	 */
	ReelSymbol[] reelSymbols;
	private Button paylineButton;
	private Button betButton;
	Label.LabelStyle winLabelStyle;
	Label.LabelStyle plainLabelStyle;
	Label testLabel;
	Label creditsLabel;
	Label labelB;
	Label refillLabel;
	Label rewardLabel;
	Label labelE;
	Image rankIncreased;
	Image gplayHat;
	Image glass;
	Image digitsLarge;
	Image glassLargePositioned;
	Label winsLabel;
	Label bonusLabel;
	private Button spinSwitch;
	private Button gamePlayButton;
	private Image gamePlayDisabled;
	ProgressBar xpBar;
	Label xpLabel;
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
	Image wrappedPrize;
	SequenceAction wrappedPrizeRotation;
	Image prizeDialogBg;
	Button payButton2x;
	Button scratchCardButton;
	Button miniGameButton;
	Button cancelButton;
	Group prizeChoiceGroup;
	Pixmap blankTexture;
	Dialog scratchDialog;
	Table scratchDialogHolder;
	ShineEffect megaWinEffectRight;
	ShineEffect megaWinRightEffect;
	Image megaWinMask;
	Image megaWinRightImage;
	/**
	 * Runs saveTask; pause() shuts it down and resume() creates a new one.
	 */
	ScheduledExecutorService scheduler;
	ScheduledFuture saveTask;

	/**
	 * Builds everything in one pass, and the order matters: the stage must exist before the meters
	 * that take it, slotModel before spinResolver and the reels, the payline views before
	 * updateReelEnabled(), and the sounds before the music preference is applied. It also installs
	 * the input chain, derives the bonus countdown from preferences and starts the score
	 * submission task.
	 */
	public SlotGameScreen (GameHost gameHost, Achievements platformServices) {
	
		this.platformServices = platformServices;
		this.gameHost = gameHost;
		
		fountainLeft = new ParticleEffect();		
		Texture particleTexture = Assets.coinTexture;
		// loadEmitters reads only the emitter settings, with no images, so the emitter's sprites
		// are set by hand below.
		fountainLeft.loadEmitters(Gdx.files.internal("data/effects/coinfountain/new/coinfountainanimated19frames.p"));
		new Sprite(particleTexture);
		
		// The coin frames are repeated three times in order through i % length; with 4 frames, for
		// example, the array holds 12 sprites cycling 0,1,2,3.
		Sprite sprites[] = new Sprite[Assets.coinFrames.length*3];
		
		for (int i=0; i < sprites.length; i++) {
			sprites[i] = new Sprite(Assets.coinFrames[i % Assets.coinFrames.length]);
		}
		
		// Only emitter 0 gets sprites, and all three fountains receive the same Sprite objects.
		fountainLeft.getEmitters().get(0).setSprites(new Array(sprites));
		// Starts every fountain at (430, -100), just below the bottom edge.
		fountainLeft.setPosition(430, -100);
		
		fountainRight = new ParticleEffect();	
		fountainRight.loadEmitters(Gdx.files.internal("data/effects/coinfountain/new/coinfountainanimated19framesshort.p"));
		new Sprite(particleTexture);
		fountainRight.setPosition(430, -100);
		fountainRight.getEmitters().get(0).setSprites(new Array(sprites));
		
		fountainCenter = new ParticleEffect();
		fountainCenter.loadEmitters(Gdx.files.internal("data/effects/coinfountain/new/coinfountainanimated19framesmedium.p"));
		new Sprite(particleTexture);
		fountainCenter.getEmitters().get(0).setSprites(new Array(sprites));
		fountainCenter.setPosition(430, -100);
		// With pedantic off, libGDX does not throw when a uniform is set that the compiled shader
		// does not use.
		ShaderProgram.pedantic = false;
		
		maskShader = new ShaderProgram(ShaderSources.vertexShader(), ShaderSources.fragmentShader());
		
		//scratchcard shader
		vertexShaderFile = Gdx.files.internal("data/shaders/scratchcardVertex.glsl");
		fragmentShaderFile = Gdx.files.internal("data/shaders/scratchcardFragment.glsl");
		scratchCardShader = new ShaderProgram(vertexShaderFile, fragmentShaderFile);
		// Uniforms can only be set while the program is bound; this binds u_texture to unit 0 and
		// u_mask to unit 1 once for the card.
		scratchCardShader.begin();
		scratchCardShader.setUniformi("u_texture", 0);
		scratchCardShader.setUniformi("u_mask", 1);
		scratchCardShader.end();
		
		// A 487x361 card placed at (580, 159), offset inside the base image placed below.
		scratchCard = new ScratchGame(scratchCardShader, Assets.scratchCursorAlt, Assets.atlas.findRegion("scratch/scratchcardcoin"),487,361);
		scratchCard.setPosition(192+388,121+38);
		// Called when the card is resolved; it awards the prize, picks the win effect, and queues
		// the card's closing and reset on the stage timeline.
		scratchCard.setListener(new ScratchGame.OnWinListener(){

			@Override
			public void onWin(int prize) {
				
				// Wrapped as actions so they run at the right point of the delayed sequence built
				// below rather than at once.
				Action scratchClose = new Action(){
					@Override
					public boolean act(float delta) {
						if(scratchGroup != null){
							scratchGroup.setVisible(false);
						}
						if(scratchOverlay != null){
							scratchOverlay.addAction(Actions.alpha(0,0.3f));
						}
						return true;
					}
				};
				Action scratchReset = new Action(){
					@Override
					public boolean act(float delta) {
						scratchCard.reset();
						return true;
					}
				};
				
				// Undoes the lockFade() done when the card was opened.
				if(winBoard!= null){
					winBoard.unlockFade();
				}
				winsMeter.clear();
				float delay = 0;
				// Prizes below 1900 get the cropped mega-win banner after 1.9 s. From 1900 up,
				// showWinEffects runs, whose big tier needs more than 1900, so exactly 1900 gives
				// only the center and right fountains.
				if(prize > 0){
					//win
					slotModel.awardPrize(prize, false, platformServices);
					if(prize <1900){
						showBigWinChest(1.9f);
					}else{
						showWinEffects(prize, 1, 1.9f);
					}
				
					if(slotModel.soundEnabled){
						if(prizeSelectedSound != null){
							Action playPrizeSound = new Action(){
								@Override
								public boolean act(float delta) {
									// Sound is checked again when the action fires, so muting
									// during the 1.2 s wait silences it.
									if(slotModel.soundEnabled){
										if(prizeSelectedSound != null){
											prizeSelectedSound.play(0.5f);
										}
									}
									return true;
								}
							};
							stage.addAction(Actions.sequence(Actions.delay(1.2f), playPrizeSound));
						}
					}
					// Wins keep the card open 3 s and losses 2.8 s; the reset waits 2 s more so it
					// happens after the overlay fade.
					delay = 3;
				}else{
					delay = 2.8f;
				}
				SequenceAction endSequence = Actions.sequence(Actions.delay(delay), scratchClose, Actions.delay(2), scratchReset);
				stage.addAction(endSequence);
			}
		});
		
		//base layer of scratchcard
		TextureAtlas.AtlasRegion scratchCardBaseImage = Assets.atlas.findRegion("scratch/base");
		scratchBase = new Image(scratchCardBaseImage);
		// Scales the base art by 7/6, about 1.167.
		scratchBase.setScale(7/6f);
		scratchBase.setPosition(192, 140);
		scratchBase.setPosition(192, 140);
			
		//close button
		Button closeButton = new Button();
		TextureAtlas.AtlasRegion scratchCardCloseButtonImage = Assets.atlas.findRegion("scratch/closebutton");
		TextureRegion scratchClose = new TextureRegion(scratchCardCloseButtonImage);
		TextureRegionDrawable closeScratchCardButton = new TextureRegionDrawable(scratchClose);
		closeButton = new Button(closeScratchCardButton);
		closeButton.setSize(60, 60);
		closeButton.setPosition(180, 600);
		// Same cleanup as onWin, but immediate and with no prize.
		closeButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(winBoard != null){
					winBoard.unlockFade();
				}
				if(scratchCard != null){
					scratchCard.reset();
				}
				if(scratchGroup != null){
					scratchGroup.setVisible(false);
				}
				if(scratchOverlay != null){
					scratchOverlay.addAction(Actions.alpha(0,0.3f));
				}
			}
		});
		
		//title
		TextureAtlas.AtlasRegion scratchCardTitleImage = Assets.atlas.findRegion("scratch/scratchandwin");
		scratchTitle = new Image(scratchCardTitleImage);
		scratchTitle.setTouchable(Touchable.disabled);
		// The title starts at the top edge, y 720, fully transparent; resetScratchCard() shows it
		// and drops it into view.
		scratchTitle.setPosition(640-scratchTitle.getWidth()/2, 720);
		scratchTitle.addAction(Actions.alpha(0));	
		
		//add elements to group
		scratchGroup = new Group();
		scratchGroup.addActor(scratchBase);
		scratchGroup.addActor(scratchCard);
		scratchGroup.addActor(closeButton);
		scratchGroup.setPosition(0,0);
		// Hidden until resetScratchCard() opens a card.
		scratchGroup.setVisible(false);
						
		scratchOverlay = new MenuScreen();
		scratchOverlay.getColor().a = 0;
		
		//level up effect
		ParticleEffect levelUpEffectBase = new ParticleEffect();
		levelUpEffectBase.load(Gdx.files.internal("data/effects/levelupstars.p"), Gdx.files.internal("data/textures"));
			
		// The level-up effect is wrapped in EffectActor and added to the stage; render() also
		// draws it once playLevelUpEffect() puts it in effectPool.
		levelUpEffect = new ParticleEffectPool(levelUpEffectBase, 1,2);
		levelUpAnimation = levelUpEffect.obtain();
		levelUpAnimation.setPosition(20, 200);
		levelUpActor = new EffectActor(levelUpAnimation);
		// Starting point for render()'s countdown arithmetic.
		lastFrameTime = System.currentTimeMillis();
		
		if(platformServices != null)
			platformServices.cancelNotifications();
		
		Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
		Date now = Calendar.getInstance().getTime();
		// A missing key reads as 0, so the first launch counts as overdue and gets countdown 0
		// below.
		long lastBonusTime = prefs.getLong("lastBonus", 0L);
		// Defaults to true, which render() uses to skip the prize dialog on the first expiry.
		firstBootClaimed = prefs.getBoolean("firstBootPrizeClaim", true);
		// Example: with the last bonus 1 hour ago, the countdown is 3 h - 1 h = 7,200,000 ms.
		bonusCountdownMillis = lastBonusTime + bonusIntervalMillis - now.getTime();
		
		long diff = now.getTime() - lastBonusTime;
		// Once the interval has passed, the countdown is zeroed and now is stored. The first
		// render then hits the expiry branch in render().
		if(diff >= bonusIntervalMillis){
			bonusCountdownMillis = 0;
			prefs.putLong("lastBonus", now.getTime());
			prefs.flush();
		}
		
		winBoardScreen = new MenuScreen();
		
		TextureAtlas.AtlasRegion winBoardImage = Assets.atlas.findRegion("winboard");
		
		// Pull-down board starting at (160, 100); both the win board and its backdrop are added
		// near the top of the stage later.
		winBoard = new FadeAction(winBoardImage, 160, 100, 160, designHeight, winBoardScreen);
		
		// tabs
		TextureAtlas tabAtlas = new TextureAtlas("data/textures/packed/tabs.pack");
		// Regions are looked up as tab0 to tab(size-1), so the atlas names must run without gaps
		// or findRegion returns null.
		int size = tabAtlas.getRegions().size;
		Drawable[] imgs = new Drawable[size];
		
		for(int i=0; i<size; i++){
			TextureAtlas.AtlasRegion img = tabAtlas.findRegion("tab" + i);
			imgs[i] = new TextureRegionDrawable(new TextureRegion(img));
		}
		
		// The tab hint shows until the board is first pulled 30 percent open; pan() then stores
		// showTab false.
		boolean showTabs = prefs.getBoolean("showTab", true);
		if(showTabs){
			tabPanel = new TabPanel(imgs);
			tabPanel.setPosition(1280-330, 720-62);
		}
		
		//load sound
		backgroundMusicPlayer = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/backgroundmusic.wav"));
		// The music loops at volume 0.245; whether it plays is decided later from
		// slotModel.musicEnabled.
		backgroundMusicPlayer.setLooping(true);
		backgroundMusicPlayer.setVolume(0.245f);
		
		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/click/click2.wav"));
		coinWinSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/coin_win.wav"));
		levelUpSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/level_up_sound.wav"));
		coinJingleSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/coin_jingle.wav"));
		levelUpSound2 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/levelup03.wav"));
		prizeSelectedSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/prizeselected.wav"));
		dialogClickSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/dialogclickedsound.wav"));
		
		// make the camera
		float screenWidth = Gdx.graphics.getWidth();
		float aspect = Gdx.graphics.getHeight() / screenWidth;
		cameraView = new OrthographicCamera(1, aspect);
		float cameraWidth = designWidth;
		float cameraHeight = designHeight;
		cameraView = new OrthographicCamera(cameraWidth, cameraHeight);
		cameraView.update();
		
		// A stretch viewport of 1280x750 keeps design coordinates fixed on any screen; resize()
		// recenters the camera.
		worldViewport = new StretchViewport(designWidth, designHeight + hudHeight);
		worldViewport.setCamera(cameraView);
		stage = new Stage(worldViewport);
		// The meters need the stage, and slotModel needs the credit and win meters before its own
		// XP meter can be seeded.
		creditsMeter = new CreditMeter(maxXp, stage);
		winsMeter = new CreditMeter(0, stage);
		slotModel = new PlayerState(creditsMeter, winsMeter);
		xpMeter = new CreditMeter((int)slotModel.totalXp, stage);
		soundStopMeter = new CreditMeter(0, stage);
		// xpMeter is seeded with the stored XP and becomes displayCredits, which later drives
		// xpBar and its target.
		slotModel.displayCredits = xpMeter;
		slotModel.totalXp = xpMeter.displayedValue;
		// model/controller
		spinResolver = new SlotMachine(slotModel);
		
		// input multiplexer - first process the gesture input handler
		// then the stage input handler
		InputProcessor[] inputs = new InputProcessor[] {gestureDetector = new GestureDetector(this), stage};
		inputMultiplexer = new InputMultiplexer(inputs);
		Gdx.input.setInputProcessor(inputMultiplexer);
		
		TextureAtlas.AtlasRegion backgroundImg = Assets.atlas.findRegion("background");
		backgroundImage = new Image(backgroundImg);
		backgroundImage.setSize(designWidth, designHeight);
		stage.addActor(backgroundImage);
		
		TextureAtlas.AtlasRegion levelUp = Assets.atlas.findRegion("levelup");
		levelUpImage = new Image(levelUp);
		// Centered in the design space; it stays transparent until updateFrame() pulses it on a
		// level-up.
		levelUpImage.setPosition(designWidth/2 - levelUpImage.getWidth()/2,designHeight/2 - levelUpImage.getHeight()/2);
		levelUpImage.setOrigin(levelUpImage.getWidth()/2, levelUpImage.getHeight()/2);
		levelUpImage.getColor().a = 0f;
		
		// Built only while the welcome bonus is pending; updateFrame() checks these fields for
		// null before using them.
		if(!slotModel.welcomeBonusShown){
			Texture welcomeBonusTexture = new Texture(Gdx.files.internal("data/textures/firstboot/welcomebonus.png"));
			welcomeBonusTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			welcomeBonusImage = new Image(welcomeBonusTexture);
			welcomeBonusImage.setPosition(designWidth/2 - welcomeBonusImage.getWidth()/2, designHeight/2 - welcomeBonusImage.getHeight()/2 + 100);
			welcomeBonusImage.setOrigin(welcomeBonusImage.getWidth()/2, welcomeBonusImage.getHeight()/2);
			welcomeBonusImage.getColor().a = 0;

			welcomeBonusMask = new ShaderImage(welcomeBonusTexture, maskShader);
			welcomeBonusMask.setPosition(designWidth/2 - welcomeBonusMask.getWidth()/2, designHeight/2 - welcomeBonusMask.getHeight()/2 + 100);
			welcomeBonusMask.setOrigin(welcomeBonusMask.getWidth()/2, welcomeBonusMask.getHeight()/2);
			welcomeBonusMask.getColor().a = 0f;
			
			TextureAtlas.AtlasRegion megaWinLeftGradient = Assets.atlas.findRegion("megawingradient");
			TextureRegionDrawable levelupGradientBtn = new TextureRegionDrawable(megaWinLeftGradient);
			welcomeBonusShine = new ShineEffect(levelupGradientBtn, Scaling.stretchY, 1);
			
			welcomeBonusShine.setScaleX(1.0f);//elapsed time
			welcomeBonusShine.setScaleY(400);//effect area
			welcomeBonusShine.setRotation(360-45);//effect angle
			welcomeBonusShine.setPosition(0,300);
		}
		
		TextureAtlas.AtlasRegion megaWinText = Assets.atlas.findRegion("megawin");
		megaWinImage = new Image(megaWinText);
		megaWinImage.setPosition(designWidth/2 - megaWinImage.getWidth()/2, designHeight/2 - megaWinImage.getHeight()/2);
		megaWinImage.setOrigin(megaWinImage.getWidth()/2, megaWinImage.getHeight()/2);
		megaWinImage.getColor().a = 0f;
		
		// right-hand part of the mega win image
		TextureAtlas.AtlasRegion megaWinRightText = Assets.atlas.findRegion("megawin");
		TextureRegion megaWinPart = new TextureAtlas.AtlasRegion(megaWinRightText);
		megaWinRegion = megaWinPart;
		// Keeps only the part of the megawin region from 612 px in to the right edge; for a 900 px
		// wide region that leaves 288 px starting at x + 612. megaWinPart and megaWinRegion are
		// the same object.
		megaWinPart.setRegion(megaWinPart.getRegionX() + 612, megaWinRegion.getRegionY(), megaWinRegion.getRegionWidth() - 612, megaWinRegion.getRegionHeight());
		megaWinHolder = new Image(megaWinRegion);
		megaWinHolder.setPosition(designWidth/2 - megaWinHolder.getWidth()/2, designHeight/2 - megaWinHolder.getHeight()/2);
		megaWinHolder.setOrigin(megaWinHolder.getWidth()/2, megaWinHolder.getHeight()/2);
		megaWinHolder.getColor().a = 0f;
		megaWinHolder.setTouchable(Touchable.disabled);
		
		TextureAtlas.AtlasRegion highlightsImg = Assets.atlas.findRegion("spinnerhighlights");
		TextureAtlas.AtlasRegion dropShadowImg = Assets.atlas.findRegion("spinnerdropshadow");
		Actor spinnerHighlights = new Image(highlightsImg);
		spinnerHighlights.setPosition(178, 250);
		Actor spinnerDropShadow = new Image(dropShadowImg);
		spinnerDropShadow.setPosition(178, 220);
		
		// Symbol drawables symbol0 to symbol8; hasChestPrize() treats index 7 as the chest.
		Drawable[] symbolImages = new Drawable[9];
		for(int i=0; i<9; i++){
			TextureAtlas.AtlasRegion symbolImg = Assets.atlas.findRegion("symbol" + i);
			symbolImages[i] = new TextureRegionDrawable(new TextureRegion(symbolImg));
		}
		
		// Each Reel reports its stop to onReelStopped().
		reelSet[0] = new Reel(spinResolver, 0);
		reelSet[0].setListener(this);
		reelSet[1] = new Reel(spinResolver, 1);
		reelSet[1].setListener(this);
		reelSet[2] = new Reel(spinResolver, 2);
		reelSet[2].setListener(this);
		
		// Payline images are looked up as payline0, payline1 and so on, as many as the atlas
		// holds.
		TextureAtlas paylineAtlas = new TextureAtlas("data/textures/packed/paylines.atlas");
		int paylineCount = paylineAtlas.getRegions().size;
		Drawable[] paylineImages = new Drawable[paylineCount];
		for(int i=0; i<paylineCount; i++){
			TextureAtlas.AtlasRegion paylineImg = paylineAtlas.findRegion("payline" + i);
			paylineImages[i] = new TextureRegionDrawable(new TextureRegion(paylineImg));
		}
		
		TextureAtlas.AtlasRegion prizeImg = Assets.atlas.findRegion("prize3");
		prizeRegion = new TextureRegion(prizeImg);
		
		reels = new ReelView[5];
		// View 0 uses the short constructor; views 1 to 4 get row triples for top, bottom,
		// top-to-bottom and bottom-to-top lines.
		reels[0] = new ReelView(paylineImages, null);
		reels[0].setActive(true);
		reels[0].setPosition(180, 356);
		reels[0].setGlowPosition(150, 450);
		reels[1] = new ReelView(1, Reel.ROW_TOP, Reel.ROW_TOP, Reel.ROW_TOP, paylineImages, 1, null);
		reels[1].setActive(true);
		reels[1].setPosition(182, 455);
		reels[1].setGlowPosition(150, 500);
		reels[2] = new ReelView(2, Reel.ROW_BOTTOM, Reel.ROW_BOTTOM, Reel.ROW_BOTTOM, paylineImages, 2, null);
		reels[2].setActive(true);
		reels[2].setPosition(182, 265);
		reels[2].setGlowPosition(150, 400);
		reels[3] = new ReelView(3, Reel.ROW_TOP, Reel.ROW_MIDDLE, Reel.ROW_BOTTOM, paylineImages, 4, null);
		reels[3].setActive(true);
		reels[3].setPosition(185, 222);
		reels[3].setGlowPosition(150, 550);
		reels[4] = new ReelView(4, Reel.ROW_BOTTOM, Reel.ROW_MIDDLE, Reel.ROW_TOP, paylineImages, 3, null);
		reels[4].setActive(true);
		reels[4].setPosition(185, 222);
		reels[4].setGlowPosition(150, 375);
		// Every view was just activated; this narrows them to the stored payline count.
		updateReelEnabled();
		
		TextureAtlas.AtlasRegion sparkleImg = Assets.atlas.findRegion("sparkle");
		TextureRegionDrawable sparkle = new TextureRegionDrawable(sparkleImg);
		reelSymbols = new ReelSymbol[9];
		// Columns sit at x 210, 445 and 688 and rows at y 183, 300 and 417; symbols start hidden.
		for(int i=0; i<9; i++){
			reelSymbols[i] = new ReelSymbol(symbolImages, sparkle);
		}
		
		// Actors draw in the order added, so each reel's symbols lie beneath its Reel actor, and
		// the strips, drop shadow and highlights added afterwards lie on top.
		reelSymbols[0].init();
		reelSymbols[0].setPosition(210, 183);
		reelSymbols[0].setVisible(false);
		reelSymbols[0].setScale(1);
		reelSet[0].setSymbol(reelSymbols[0], 0);
		stage.addActor(reelSet[0].getSymbol(0));
		reelSymbols[1].init();
		reelSymbols[1].setPosition(210, 300);
		reelSymbols[1].setVisible(false);
		reelSymbols[1].setScale(1);
		reelSet[0].setSymbol(reelSymbols[1], 1);
		stage.addActor(reelSet[0].getSymbol(1));
		reelSymbols[2].init();
		reelSymbols[2].setPosition(210, 417);
		reelSymbols[2].setVisible(false);
		reelSymbols[2].setScale(1);
		reelSet[0].setSymbol(reelSymbols[2], 2);
		stage.addActor(reelSet[0].getSymbol(2));
		stage.addActor(reelSet[0]);
		reelSymbols[3].init();
		reelSymbols[3].setPosition(445, 183);
		reelSymbols[3].setVisible(false);
		reelSymbols[3].setScale(1);
		reelSet[1].setSymbol(reelSymbols[3], 0);
		stage.addActor(reelSet[1].getSymbol(0));
		reelSymbols[4].init();
		reelSymbols[4].setPosition(445, 300);
		reelSymbols[4].setVisible(false);
		reelSymbols[4].setScale(1);
		reelSet[1].setSymbol(reelSymbols[4], 1);
		stage.addActor(reelSet[1].getSymbol(1));
		reelSymbols[5].init();
		reelSymbols[5].setPosition(445, 417);
		reelSymbols[5].setVisible(false);
		reelSymbols[5].setScale(1);
		reelSet[1].setSymbol(reelSymbols[5], 2);
		stage.addActor(reelSet[1].getSymbol(2));
		stage.addActor(reelSet[1]);
		reelSymbols[6].init();
		reelSymbols[6].setPosition(688, 183);
		reelSymbols[6].setVisible(false);
		reelSymbols[6].setScale(1);
		reelSet[2].setSymbol(reelSymbols[6], 0);
		stage.addActor(reelSet[2].getSymbol(0));
		reelSymbols[7].init();
		reelSymbols[7].setPosition(688, 300);
		reelSymbols[7].setVisible(false);
		reelSymbols[7].setScale(1);
		reelSet[2].setSymbol(reelSymbols[7], 1);
		stage.addActor(reelSet[2].getSymbol(1));
		reelSymbols[8].init();
		reelSymbols[8].setPosition(688, 417);
		reelSymbols[8].setVisible(false);
		reelSymbols[8].setScale(1);
		reelSet[2].setSymbol(reelSymbols[8], 2);
		stage.addActor(reelSet[2].getSymbol(2));
		stage.addActor(reelSet[2]);
		
		Texture reelTexture = new Texture(Gdx.files.internal("data/textures/packed/reels4packed.png"));
		ReelStrip leftStrip = new ReelStrip(reelTexture);
		leftStrip.setPosition(210, 220);
		// All three strips share one texture; the second constructor argument picks the center and
		// right strips.
		leftStrip.setScale(1);
		stage.addActor(leftStrip);
		reelSet[0].setStrip(leftStrip);
		ReelStrip centerStrip = new ReelStrip(reelTexture, 1);
		centerStrip.setPosition(447, 220);
		centerStrip.setScale(1);
		stage.addActor(centerStrip);
		reelSet[1].setStrip(centerStrip);
		ReelStrip rightStrip = new ReelStrip(reelTexture, 2);
		rightStrip.setPosition(688, 220);
		rightStrip.setScale(1);
		stage.addActor(rightStrip);
		reelSet[2].setStrip(rightStrip);
		stage.addActor(spinnerDropShadow);
		stage.addActor(spinnerHighlights);
		
		// payline button
		TextureRegionDrawable payBtnUp = new TextureRegionDrawable(Assets.atlas.findRegion("payup"));
		TextureRegionDrawable payBtnDown = new TextureRegionDrawable(Assets.atlas.findRegion("paydown"));
		TextureRegionDrawable payBtnDisabled = new TextureRegionDrawable(Assets.atlas.findRegion("paydisabled"));
		paylineButton = new Button(payBtnUp, payBtnDown);
		paylineButton.getStyle().disabled = payBtnDisabled;
		paylineButton.setPosition(192.5f, 105);
		// Cycles the payline setting, lights the first getPaylines() views and clears winning
		// marks; the loop relies on getPaylines() being at most 5.
		paylineButton.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				if(debugLogging){
					System.out.println("Inc payline: " + spinSwitch.isChecked());
				}
				slotModel.advanceDisplayCycle();
				for(int i=0; i<slotModel.getPaylines(); i++){
					reels[i].setHighlighted(true);
				}
				for (ReelView reel : reels) {
					reel.setWinning(false);
				}
			}
		});
		stage.addActor(paylineButton);
		
		// bet button
		TextureRegionDrawable betBtnUp = new TextureRegionDrawable(Assets.atlas.findRegion("betup"));
		TextureRegionDrawable betBtnDown = new TextureRegionDrawable(Assets.atlas.findRegion("betdown"));
		TextureRegionDrawable betBtnDisabled = new TextureRegionDrawable(Assets.atlas.findRegion("betdisabled"));
		betButton = new Button(betBtnUp, betBtnDown);
		betButton.getStyle().disabled = betBtnDisabled;
		betButton.setPosition(433.5f, 105);
		// Sets all five paylines and spins at once.
		betButton.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				if(debugLogging){
					System.out.println("MAx paylines: " + spinSwitch.isChecked());
				}
				slotModel.setPaylines(5);
				spin();
			}
		});
		stage.addActor(betButton);
		
		// Scales the shared counter font, which changes every label drawn with it.
		Assets.counterFont.getData().setScale(0.8f);
		Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.counterFont, Color.WHITE);
		winLabelStyle = new Label.LabelStyle(Assets.winFont, Color.WHITE);
		plainLabelStyle = new Label.LabelStyle(Assets.plainFont, Color.WHITE);
		
		Table winLabelGroup = new Table();
		winLabelGroup.center();
		winLabelGroup.setTransform(true);
		winLabelGroup.setFillParent(true);
		testLabel = new Label("TESTS2", winLabelStyle);
		testLabel.setPosition(50, 360);
		winLabelGroup.add(testLabel);
		winLabelGroup.setOrigin(designWidth/2, designHeight/2);
		winLabelGroup.addAction(Actions.scaleTo(2, 2, 5));
		
		//Credits
		creditsLabel = new Label(""+(int)slotModel.creditsPanel.displayedValue, labelStyle);
		creditsLabel = new Label("9999999", labelStyle);
		slotModel.creditsPanel.setLabel(creditsLabel);
		// Alignment 16 is right alignment in libGDX, so the counter grows leftward from its
		// anchor.
		creditsLabel.setAlignment(16);
		creditsLabel.setPosition(1150, 500);
		// Only this second position takes effect.
		creditsLabel.setPosition(950,216);
		stage.addActor(creditsLabel);
		
		labelB = new Label("9999999", plainLabelStyle);
		// refillLabel and rewardLabel are reused as floating +N messages; each is added to the
		// stage per use and removed when its animation ends.
		refillLabel = new Label("9999999", plainLabelStyle);
		rewardLabel = new Label("9999999", plainLabelStyle);
		labelE = new Label("9999999", winLabelStyle);
		
		TextureAtlas.AtlasRegion rankImg = Assets.atlas.findRegion("rankincreased");
		rankIncreased = new Image(rankImg);
		gplayHat = new Image();
		rankIncreased.setOrigin(rankIncreased.getWidth()/2, rankIncreased.getHeight()/2);
		rankIncreased.setPosition(designWidth/2f - rankIncreased.getWidth()/2, designHeight/1.25f - rankIncreased.getHeight()/2);
		
		TextureAtlas.AtlasRegion hatImg = Assets.atlas.findRegion("gplayhat");
		gplayHat = new Image(hatImg);
		gplayHat.setScale(0.80f);
		gplayHat.setColor(1, 0.8156863f, 0.08235294f, 1);
		
		TextureAtlas.AtlasRegion glassImage = Assets.atlas.findRegion("glass");
		glass = new Image(glassImage);
		// Glass overlays sit at 45 percent alpha over the counters.
		glass.setColor(1f,1f,1f,0.45f);
		glass.setPosition(945, 201);
		stage.addActor(glass);
		
		//large digits
		TextureAtlas.AtlasRegion digitsImg = Assets.atlas.findRegion("digits_large");
		digitsLarge = new Image(digitsImg);
		digitsLarge.setPosition(900, 180);
		stage.addActor(digitsLarge);
		// The large digit background and its glass stay hidden until credits pass 9,999,999 (see
		// updateFrame).
		digitsLarge.setVisible(false);
				
		TextureAtlas.AtlasRegion glassLargeImage = Assets.atlas.findRegion("glass_large_positioned");
		glassLargePositioned = new Image(glassLargeImage);
		glassLargePositioned.setPosition(900, 180);
		stage.addActor(glassLargePositioned);
		glassLargePositioned.setVisible(false);
		
		winsLabel = new Label("9999999", labelStyle);
		winsMeter.setLabel(winsLabel);
		winsLabel.setAlignment(16);
		winsLabel.setPosition(950,398);
		stage.addActor(winsLabel);
		
		Actor glassBlank = new Image(glassImage);
		glassBlank.setPosition(945, 383);
		glassBlank.setColor(1, 1f, 1f, 0.45f);
		stage.addActor(glassBlank);
		
		// Not visible by default; render() shows it only while the win board is open.
		bonusLabel = new Label("Next Bonus in: 00:00:00", plainLabelStyle);
		bonusLabel.setPosition(640, 650);
		
		// Setup Spin Button
		TextureAtlas.AtlasRegion spinBtnUpImg = Assets.atlas.findRegion("spinup");
		TextureRegionDrawable spinBtnUp = new TextureRegionDrawable(spinBtnUpImg);

		TextureAtlas.AtlasRegion spinBtnDownImg = Assets.atlas.findRegion("spindown");
		TextureRegionDrawable spinBtnDown = new TextureRegionDrawable(spinBtnDownImg);
		
		TextureAtlas.AtlasRegion spinBtnDisabledImg = Assets.atlas.findRegion("spindisabled");
		TextureRegionDrawable spinBtnDisabled = new TextureRegionDrawable(spinBtnDisabledImg);
	
		stage.addActor(levelUpActor);
		spinSwitch = new Button(spinBtnUp, spinBtnDown);
		spinSwitch.getStyle().disabled = spinBtnDisabled; 
		spinSwitch.setPosition(673.5f,105);
		spinSwitch.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				Log2.message("Clicked! Is checked: " + spinSwitch.isChecked());
				spin();
			}
		});
		stage.addActor(spinSwitch);
		
		// GPlay Button
		TextureAtlas.AtlasRegion gplayBtnUpImg = Assets.atlas.findRegion("gplayup");
		TextureRegionDrawable gplayBtnUp = new TextureRegionDrawable(gplayBtnUpImg);

		TextureAtlas.AtlasRegion gplayBtnDownImg = Assets.atlas.findRegion("gplaydown");
		TextureRegionDrawable gplayBtnDown = new TextureRegionDrawable(gplayBtnDownImg);
		
		gamePlayButton = new Button(gplayBtnUp, gplayBtnDown);
		// The down image doubles as the disabled image.
		gamePlayButton.getStyle().disabled = gplayBtnDown; 
		gamePlayButton.setPosition(1074, 110);
		gamePlayButton.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// Opening the leaderboard also removes the highlight copy for good.
				if(platformServices != null){
					slotModel.scoreboardClicked = true;
					gamePlayDisabled.clearActions();
					gamePlayDisabled.setVisible(false);
					gamePlayDisabled.remove();
					platformServices.showLeaderboards();
				}
			}
		});
		stage.addActor(gamePlayButton);
		
		//disabled copy of the g+ button
		gamePlayDisabled = new Image(gplayBtnUp);
		// Shown under the leaderboard button only while something else animates it; taps pass
		// through it.
		gamePlayDisabled.setTouchable(Touchable.disabled);
		stage.addActor(gamePlayDisabled);
		gamePlayDisabled.setPosition(1080-6,110);
		gamePlayDisabled.setVisible(false);
		
		// The payline views are added after the buttons and reels, so they draw above them.
		for(int i= 0; i< reels.length; i++){
			stage.addActor(reels[i]);
		}
		
		// xp bar
		ProgressBar.ProgressBarStyle xpBarStyle = new ProgressBar.ProgressBarStyle();
		// No knob; the fill before the value and the background are nine-patches.
		xpBarStyle.knob = null;
		NinePatch xpBarTips = new NinePatch(new TextureRegion(Assets.atlas.findRegion("xpbartips")), 1, 20, 0, 0);
		xpBarStyle.knobBefore = new NinePatchDrawable(xpBarTips);
		NinePatch xpBarContent = new NinePatch(new TextureRegion(Assets.atlas.findRegion("xpbarcontent")), 1, 25, 4, 4);
		xpBarStyle.background = new NinePatchDrawable(xpBarContent);
		xpBar = new ProgressBar(0, 100, 1, false, xpBarStyle);
		xpBar.setWidth(600);
		xpBar.setRange(0, 100);
		xpBar.setValue(0);
		int level = slotModel.calcLevel();
		// Bounds are the current level's XP thresholds; for level L the bar spans threshold L-1 to
		// threshold L, so calcLevel() must be at least 1 and below the list size.
		xpBar.setRange(PlayerState.levelThresholds.get(level - 1).intValue(), PlayerState.levelThresholds.get(level).intValue());
		xpBar.setPosition(130, 550);
		slotModel.displayCredits.setProgressBar(xpBar);
		stage.addActor(xpBar);
		
		Actor xpCircle = new Image(Assets.atlas.findRegion("xpcirclecropped"));
		xpCircle.setPosition(34, 510);
		stage.addActor(xpCircle);
		
		xpLabel = new Label("10", winLabelStyle);
		// Alignment 1 centers the level number; only the last position, (50, 523), is kept.
		xpLabel.setAlignment(1);
		xpLabel.setPosition(74, 540);
		xpLabel.setPosition(69, 523);
		xpLabel.setPosition(50, 523);
		xpLabel.setText("" + level);
		stage.addActor(xpLabel);
		
		Actor xpCircleHighlights = new Image(Assets.atlas.findRegion("xpcirclehighlightsfullcropped"));
		xpCircleHighlights.setPosition(34, 510);
		stage.addActor(xpCircleHighlights);
		
		//add reel lights
		SpriteDrawable lightOff = new SpriteDrawable(new Sprite(Assets.atlas.findRegion("lightoff3")));
		Drawable[] lightFrames = {lightOff, new SpriteDrawable(new Sprite(Assets.atlas.findRegion("lighton3")))};
		// 66 lights in a loop: 0 to 25 run up the left edge at x 3 from y 115 to 690; 26 to 32 run
		// along the top-left from x 26 to 167; 33 to 39 along the top-right from x 1087.5 to
		// 1228.5; 40 to 65 run down the right edge at x 1251 from y 690 to 115.
		this.paylineLights = new PaylineLight[66];
		
		for(int i=0; i<26; i++){
			this.paylineLights[i] = new PaylineLight(lightFrames, 3, i*23+110+5);
			paylineLights[i].setScale(0.65f);
			stage.addActor(paylineLights[i]);
		}
		
		for(int i=26; i<33; i++){
			this.paylineLights[i] = new PaylineLight(lightFrames, (i-26)*23.5f+26, 628+63);
			paylineLights[i].setScale(0.65f);
			stage.addActor(paylineLights[i]);
		}
				
		for(int i=33; i<40; i++){
			this.paylineLights[i] = new PaylineLight(lightFrames, (i-26)*23.5f+81+842, 628+63);
			paylineLights[i].setScale(0.65f);
			stage.addActor(paylineLights[i]);	
		}
		for(int i=40; i<paylineLights.length; i++){
			this.paylineLights[i] = new PaylineLight(lightFrames, 81+1170, 612+78-(i-40)*23);
			paylineLights[i].setScale(0.65f);
			stage.addActor(paylineLights[i]);	
		}
		
		//add emitters
		lightShow = new LightShow(paylineLights);
		// Each effect is built for 66 lights to match the array above; the effects only run after
		// being added to lightShow.
		coinIn = new ChaseEffect(1.5f, 66);
		
		stage.addActor(lightShow);
		new ChaseEffect(1.5f, 66).reverse();
		new PulseEffect(8.0f, 66, 0.5f);
		new BlinkEffect(5, 66, 0.5f, 0.5f, 1).setReversed(true);
		lightShow.initLights();
		// coinBurst plays during a spin; the others are chosen when a spin resolves.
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
		// Starts the idle show with whatever initLights() set up.
		lightShow.start();
		
		TextureAtlas.AtlasRegion gearBtnUpImg = Assets.atlas.findRegion("settingsdark");
		TextureRegionDrawable gearBtnUp = new TextureRegionDrawable(gearBtnUpImg);

		TextureAtlas.AtlasRegion gearBtnDownImg = Assets.atlas.findRegion("settings_downdark");
		TextureRegionDrawable gearBtnDown = new TextureRegionDrawable(gearBtnDownImg);
		
		Actor gearSwitch = new Button(gearBtnUp, gearBtnDown);
		gearSwitch.addListener(new ChangeListener(){
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				Log2.log("settings clicked", "settings clicked");
				if(platformServices != null){
					platformServices.showSettings();
				}
			}
		});
		gearSwitch.setPosition(1170f,102);
		
		stage.addActor(gearSwitch);
		
		// COIN BUTTON
		TextureRegion[] raysImg = new TextureRegion[] {
			Assets.atlas.findRegion("bonus_blue_v4-2"),
			Assets.atlas.findRegion("bonus_blue_v4-3")
		};
		// Two frames at 0.25 s each; updateFrame() shows the button only while a bonus is active.
		Animation bonusBuyAnim = new Animation(0.25f, raysImg);
		
		bonusCoinButton = new AnimatedImage(bonusBuyAnim);
		bonusCoinButton.setPosition(10 + 27,644-24);
		stage.addActor(bonusCoinButton);	
		
		//wrapped prize
		TextureAtlas.AtlasRegion wrapperTex = Assets.atlas.findRegion("wrapped_red_black");
		// The gift stays transparent and untouchable until highlightPrize() reveals it.
		wrappedPrize = new Image(wrapperTex);
		wrappedPrize.setPosition(50,100);
		wrappedPrize.setOrigin(wrappedPrize.getWidth()/2, wrappedPrize.getHeight()/2);
		stage.addActor(wrappedPrize);
		//hide prize
		wrappedPrize.addAction(Actions.alpha(0));
		
		Touchable disabled = Touchable.disabled;
		wrappedPrize.setTouchable(disabled);
		
		wrappedPrize.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(slotModel.soundEnabled && prizeSelectedSound != null){
					dialogClickSound.play(0.5f);
				}
				// Opens the choice dialog and shrinks the gift away; disabling touch stops a
				// second tap from opening it again.
				showPrizeChoice();
				wrappedPrize.addAction(Actions.parallel(Actions.scaleTo(0.2f, 0.2f, 0.2f), Actions.alpha(0, 0.15f)));
				wrappedPrize.setTouchable(Touchable.disabled);
			}
		});
		
		// One cycle grows to 1.2x over 0.3 s, returns over 0.65 s, wobbles -5, +10, -5 degrees
		// back to 0, then rests 4 s, 5.4 s in all; repeat -1 loops it forever.
		wrappedPrizeRotation = Actions.sequence(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.3f), Actions.scaleTo(1f, 1f, 0.65f)), Actions.rotateBy(-5, 0.1f), Actions.rotateBy(10, 0.2f), Actions.rotateBy(-5, 0.15f),Actions.delay(4));
		wrappedPrize.addAction(Actions.repeat(-1, wrappedPrizeRotation));
		
		//prize dialog
		TextureAtlas.AtlasRegion prizeDialogBgImg = Assets.atlas.findRegion("dialog_minigame/prizedialogblue");
		prizeDialogBg = new Image(prizeDialogBgImg);
		prizeDialogBg.setPosition(290,100);
		prizeDialogBg.setOrigin(prizeDialogBg.getWidth()/2, prizeDialogBg.getHeight()/2);
		
		//buttons
		TextureAtlas.AtlasRegion xUp = Assets.atlas.findRegion("dialog_minigame/2xpaybutton");
		TextureRegionDrawable paymentButton2x = new TextureRegionDrawable(xUp);
		payButton2x = new Button(paymentButton2x);
		payButton2x.setPosition(474,390);
		// Each choice closes the dialog, starts the video ad and records the choice; the reward
		// itself is given in onVideoAdWatched().
		payButton2x.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hideDialogs();
				showAd();
				minigameChoice = 1;
			}
		});
		
		//Perform scratchcard
		TextureAtlas.AtlasRegion scratchCardImg = Assets.atlas.findRegion("dialog_minigame/scratchcardbutton");
		TextureRegionDrawable scratchCardBtn = new TextureRegionDrawable(scratchCardImg);
		scratchCardButton = new Button(scratchCardBtn);
		scratchCardButton.setPosition(474,290);
		scratchCardButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hideDialogs();
				showAd();
				minigameChoice = 2;
			}
		});
		
		//perform card game
		TextureAtlas.AtlasRegion miniGameImg = Assets.atlas.findRegion("dialog_minigame/minigamebutton");
		TextureRegionDrawable miniGameBtn = new TextureRegionDrawable(miniGameImg);
		miniGameButton = new Button(miniGameBtn);
		miniGameButton.setPosition(474,190);
		miniGameButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hideDialogs();
				showAd();
				minigameChoice = 3;
			}
		});
		
		TextureAtlas.AtlasRegion prizeDialogXBtnImg = Assets.atlas.findRegion("dialog_minigame/cancelbutton");
		TextureRegionDrawable prizeDialogXbtn = new TextureRegionDrawable(prizeDialogXBtnImg);
		cancelButton = new Button(prizeDialogXbtn);
		cancelButton.setPosition(531,98);
		cancelButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hideDialogs();
				// Cancelling clears the choice so a later ad callback grants nothing.
				minigameChoice = -1;
			}
		});
		
		prizeChoiceGroup = new Group();
		prizeChoiceGroup.addActor(prizeDialogBg);
		prizeChoiceGroup.addActor(payButton2x);
		prizeChoiceGroup.addActor(scratchCardButton);
		prizeChoiceGroup.addActor(miniGameButton);
		prizeChoiceGroup.addActor(cancelButton);
		// childrenOnly lets the buttons receive taps while the group itself does not.
		prizeChoiceGroup.setTouchable(Touchable.childrenOnly);
		
		prizeDialogBg.addListener(new ClickListener(){});
		
		//dim the background
		dialogDim = new MenuScreen();
		// Fully opaque when shown, but its alpha starts at 0 and is faded by showPrizeChoice() and
		// hideDialogs().
		dialogDim.setOpacity(1);
		dialogDim.getColor().a = 0;
		stage.addActor(dialogDim);
		
		//motion tabs
		if(showTabs){
			stage.addActor(tabPanel);
		}
		
		// Added late so the win board draws above the machine.
		stage.addActor(winBoardScreen);
		stage.addActor(winBoard);
		
		if(slotModel.musicEnabled){
			if(backgroundMusicPlayer != null){
				backgroundMusicPlayer.play();
			}
		}else{
			if(backgroundMusicPlayer != null)
				backgroundMusicPlayer.stop();
		}
		
		blankTexture = new Pixmap ( 1, 1, Pixmap.Format.RGBA8888 );
		blankTexture.setColor(0.2f, 0.2f, 0.2f, 0.9f);
		blankTexture.fill();
		GLTexture textureRegion = new Texture(blankTexture);
		textureRegion.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		
		Color overlayColor = new Color(0.08f,0.08f,0.08f,0.95f);
		// A 1x1 near-black texture at 95 percent alpha, used as the background of the minigame
		// intro window.
		ColorPixmap disabledPixMap = new ColorPixmap( 1, 1, overlayColor );
		Texture overlayTexture = new Texture( disabledPixMap );
		SpriteDrawable overlayBG = new SpriteDrawable( new Sprite( overlayTexture ));
		Window.WindowStyle dialogSkin = new Window.WindowStyle(Assets.plainFont, Color.BLACK, overlayBG);
		
		// The minigame intro dialog; it takes the full design size and is centered.
		scratchDialog = new PrizeDialog("", dialogSkin, Assets.atlas.findRegion("dialog_minigame/spin2"),designWidth, designHeight);
		scratchDialog.setMovable(false);
		scratchDialog.setPosition(designWidth/2-scratchDialog.getWidth()/2,designHeight/2-scratchDialog.getHeight()/2); 
	
		// The transformed table has its origin at screen center (640, 360), so the scale and fade
		// animations of showMinigameIntro() and onTick() pivot there; the dialog reports its timer
		// to onTick().
		scratchDialogHolder = new Table();
		scratchDialogHolder.setTransform(true);
		scratchDialogHolder.setOrigin(640, 360);
		scratchDialogHolder.addActor(scratchDialog);
				
		((PrizeDialog)scratchDialog).addTimerListener(this);
		
		stage.addActor(bonusLabel);
		
		// Added last, in this order, so the overlay covers the machine and the card and title sit
		// above it.
		stage.addActor(scratchOverlay);
		stage.addActor(scratchGroup);
		stage.addActor(scratchTitle);
	
		//sparkles
		TextureAtlas.AtlasRegion megaWinGradient = Assets.atlas.findRegion("megawingradient");
		TextureRegionDrawable megaWinEffectBtn2 = new TextureRegionDrawable(megaWinGradient);
		megaWinEffectRight = new ShineEffect(megaWinEffectBtn2, Scaling.stretchY, 1);
		megaWinEffectRight.setScaleX(1.0f);//elapsed time
		megaWinEffectRight.setScaleY(200);//effect area
		megaWinEffectRight.setRotation(360-45);//effect angle
		megaWinEffectRight.setPosition(0,300);
		
		TextureRegionDrawable megaWinEffectBtn3 = new TextureRegionDrawable(megaWinGradient);
		megaWinRightEffect = new ShineEffect(megaWinEffectBtn3, Scaling.stretchY, 1);
		megaWinRightEffect.setScaleX(1.0f);//elapsed time
		megaWinRightEffect.setScaleY(200);//effect area
		megaWinRightEffect.setRotation(360-45);//effect angle
		megaWinRightEffect.setPosition(0,300);
		megaWinRightEffect.setTouchable(disabled);
		
		// Masked copies of the full and cropped mega-win art, shown with their shine effects.
		ShaderImage megaWinShaderImage = new ShaderImage(megaWinText, maskShader);
		megaWinMask = megaWinShaderImage;
		megaWinShaderImage.setOrigin(megaWinShaderImage.getWidth()/2, megaWinMask.getHeight()/2);
		megaWinMask.setPosition(designWidth/2 - megaWinMask.getWidth()/2, designHeight/2 - megaWinMask.getHeight()/2);

		ShaderImage megaWinRightShaderImage = new ShaderImage(megaWinRegion, maskShader);
		megaWinRightImage = megaWinRightShaderImage;
		megaWinRightShaderImage.setOrigin(megaWinRightShaderImage.getWidth()/2, megaWinRightImage.getHeight()/2);
		megaWinRightImage.setPosition(designWidth/2 - megaWinRightImage.getWidth()/2, designHeight/2 - megaWinRightImage.getHeight()/2);
		megaWinRightImage.setTouchable(disabled);
		
		scheduler = Executors.newSingleThreadScheduledExecutor();
		
		if(saveTask != null){
			saveTask.cancel(false);
		}
		
		// Runs at once and then every 30 seconds on the executor's thread, not the render thread.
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

	/**
	 * Starts a spin when the bet is affordable; otherwise grants 25 credits and floats a +25
	 * message.
	 */
	private void spin(){
		
		if(slotModel.canAffordBet()){
			for (ReelView reel : reels) {
				reel.setHighlighted(false);
			}
			
			winsMeter.clear();
			// Bet of 1 charged through spinResolver.
			slotModel.chargeSpin(1, spinResolver, platformServices);

			if(slotModel.soundEnabled){
				if(spinSound!=null){
					// The spin loop keeps playing until updateFrame() stops it when the result is
					// ready.
					spinSound.loop(0.4f);
				}
			}
			
			// A result of 0 or more makes one random reel snap; for example, nextInt(3) = 1 passes
			// true only to reelSet[1]. -2 also reveals the gift; any negative result snaps no
			// reel.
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
			
			// Reels stop at 1.2, 2 and 2.8 s, left to right.
			reelSet[0].spin(1.2f, (snapReel == 0), outcome);// snap first reel: probabilistic (1:3)
			reelSet[1].spin(2f, (1 == snapReel), outcome);// snap second reel
			reelSet[2].spin(2.8f, (2 == snapReel), outcome);// snap third reel
			// Cleared again at the end of updateFrame()'s result handling.
			spinResolver.setBonusPending(true);

			// false disables the spin, payline and bet buttons for the duration of the spin.
			setButtonsLocked(false);
			
			clearReelHighlights();

			playEffectSparkles();
			
			// Silences a win loop still running from the previous spin.
			if(coinWinSound!=null){
				// pendingSoundId holds the value returned by N in the last playSoundAfterReels
				// call.
				coinWinSound.stop(pendingSoundId);
			}
			
			float totalXp = slotModel.totalXp;
			// A one-time gift offer for XP strictly between 450 and 1599; 500 XP shows it, 1600
			// never does, and saving the flag keeps it from coming back.
			if(totalXp > 450 && !slotModel.shownFirstAdPrize && totalXp < 1599){
				Log2.message("actual xp: " + slotModel.totalXp);
				highlightPrize(wrappedPrize);
				slotModel.shownFirstAdPrize = true;
				slotModel.savePrefs();
			}
		}else{
			stage.addActor(refillLabel); 
			refillLabel.setText("+25");
			refillLabel.setAlignment(16);
			refillLabel.setPosition(1080,760-494);
			// Rises 70 units over 2.25 s while fading over 2.55 s, then leaves the stage; the
			// alpha(1) step after removal resets opacity for the label's next use.
			SequenceAction toast = Actions.sequence(Actions.parallel(Actions.moveBy(0,70,2.25f, Interpolation.pow2Out),Actions.fadeOut(2.55f, Interpolation.exp10In)), Actions.removeActor(refillLabel), Actions.alpha(1));
			refillLabel.addAction(toast);	
			// false is passed here, as for every award except the spin win.
			slotModel.awardPrize(25,false, platformServices);
		}
	}
	
	/**
	 * The three tiers are independent ifs, so a larger win also fires every lower tier: 2000 gives
	 * all three fountains and the banner, 150 only the right fountain, 100 nothing. Everything is
	 * shifted by delay seconds.
	 */
	private void showWinEffects(int win, int paylines, float delay){
		
		if(win > 1900){
			Action spawnCoins = new Action()
			{
				@Override
				public boolean act(float delta) {
					fountainLeft.start();
					if(slotModel.soundEnabled){
						// Nine jingles at random times in rising windows from 0.8 to 3.0 s after
						// the coins start.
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
				stage.addAction(Actions.sequence(Actions.delay(delay), spawnCoins));
			}
			Log2.message("Big win");
			
			//megawin
			megaWinImage.setScale(1.82f);
			// Starts at 1.82x and snaps to 1x while fading in over 0.15 s, holds 2 s, fades 0.35 s
			// and is removed with alpha reset.
			ParallelAction pulseMegaWin = Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f, Interpolation.exp10));
			SequenceAction fadeMegaWin = Actions.sequence(Actions.delay(2f),Actions.fadeOut(0.35f), Actions.removeActor(megaWinImage), Actions.alpha(0));
			SequenceAction actionMegaWin = Actions.sequence(Actions.delay(delay), pulseMegaWin, fadeMegaWin);
			megaWinImage.addAction(actionMegaWin);
			
			// Mask and shine leave the stage delay + 2.25 s after this call.
			SequenceAction actionMegaWinMask = Actions.sequence(Actions.delay(delay), Actions.delay(2.25f),Actions.removeActor());
			SequenceAction actionMegaWinMaskEffect = Actions.sequence(Actions.delay(delay), Actions.delay(2.25f), Actions.removeActor());
			megaWinEffectRight.addAction(actionMegaWinMaskEffect);
			megaWinMask.addAction(actionMegaWinMask);
			
			stage.addActor(megaWinMask);
			stage.addActor(megaWinImage);

			// The shine restarts each time and waits the same delay before sweeping.
			megaWinEffectRight.restart();
			megaWinEffectRight.setDelay(delay);
			stage.addActor(megaWinEffectRight);
		}
		///end big win
		
		//medium win
		if(win > 180){
			// Center fountain with two jingles, 0.5 to 0.9 s after start.
			Action spawnCoins = new Action()
			{
				@Override
				public boolean act(float delta) {
					fountainCenter.start();
					if(slotModel.soundEnabled){
						playSoundDelayed(coinJingleSound, 0.5f, 0.8f);
						playSoundDelayed(coinJingleSound, 0.7f, 0.9f);
					}
					return true;
				}
			};
		
			if(stage != null){
				stage.addAction(Actions.sequence(Actions.delay(delay), spawnCoins));
			}
				
			Log2.message("Medium win");
		}
		//end medium win
		
		//small (nonzero) win
		if(win > 110){
			// Right fountain with three jingles within the first 0.6 s.
			Action spawnCoins = new Action()
			{
				@Override
				public boolean act(float delta) {
					fountainRight.start();
					if(slotModel.soundEnabled){
						playSoundDelayed(coinJingleSound, 0, 0);
						playSoundDelayed(coinJingleSound, 0.1f, 0.3f);
						playSoundDelayed(coinJingleSound, 0.3f, 0.6f);
					}
					return true;
				}
			};
		
			if(stage != null){
				stage.addAction(Actions.sequence(Actions.delay(delay), spawnCoins));
			}
				
			Log2.message("Small Win");
		}
	}
	
	/**
	 * Uniform in [min, max); with min 0.8, max 1.2 and nextFloat 0.5 it gives 1.0, and min equal
	 * to max always gives min.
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
	 * Passing true enables the three spin buttons and false disables them, so spin() passes false
	 * and a resolved spin passes true.
	 */
	private void setButtonsLocked(boolean lock){
		spinSwitch.setDisabled(!lock);
		paylineButton.setDisabled(!lock);
		betButton.setDisabled(!lock);
	}
	
	/**
	 * Removes any earlier copy first so the group is on the stage once.
	 */
	private void showPrizeChoice()
	{
		hideDialogs();
		dialogDim.addAction(Actions.alpha(1,0.2f));
		stage.addActor(prizeChoiceGroup);
	}
  
	/**
	 * Reveals the gift only when platform services exist and a video ad is ready, because taking
	 * it leads to an ad.
	 */
	private void highlightPrize(Image prize){
		if(platformServices != null && platformServices.isVideoAdAvailable()){
			if(slotModel.soundEnabled){
				if(levelUpSound2 != null){
					levelUpSound2.play(0.5f);
				}
			}
			 
			// Scale goes back to 1 since the click handler shrank it to 0.2.
			prize.addAction(Actions.parallel(Actions.alpha(1,0.2f), Actions.scaleTo(1,1)));
			prize.setTouchable(Touchable.enabled);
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
	
	/**
	 * Adds the burst to the running light show during a spin; updateFrame() clears the effects
	 * once the result is in.
	 */
	private void playEffectSparkles(){
    	lightShow.addEffect(coinBurst);
    	lightShow.start();
	}
	
	private void playRandomEffect(){
    	int roll = random.nextInt(3);
    	
    	// Rolls 0 to 2: 2 the big star pulse, 1 the two swirls, 0 the wave. Case 0 does not clear
    	// effects itself, since updateFrame() has just done so.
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
	 * Called from the scheduler thread; submits the current credits as an int when signed in and
	 * only logs otherwise.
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
				Gdx.app.log("coinslots", "coinslots google play games not signed in");
			}
		}
	}
	
	/**
	 * Called every frame between stage.act() and stage.draw(). The checks before the
	 * isBonusReady() return run every frame; everything after runs once per finished spin.
	 */
	private void updateFrame(){
		
		//check paylines
		updateReelEnabled();
		
		// The coin button is visible only while a bonus is active.
		if(spinResolver.getBonus().isBonusActive())
			bonusCoinButton.setVisible(true);
		else
			bonusCoinButton.setVisible(false);

		//switch to the large digit display once the credits overflow the counter
		if(slotModel.creditsPanel.displayedValue > 9999999f && !bigWinShown){
			// Swaps to the large display once the shown credits pass 9,999,999.
			winSoundPlayed = true;
			digitsLarge.setVisible(true);
			glassLargePositioned.setVisible(true);
			glass.setVisible(false);
			// The label was added just before glass, digitsLarge and glassLargePositioned, so +2
			// lifts it above the first two and keeps it under the large glass.
			creditsLabel.setZIndex(creditsLabel.getZIndex()+2);
			creditsLabel.setPosition(960+5,216);
			bigWinShown = true;
		}
		// Fires once: pulses the banner, grants 100 credits with a +100 message, and marks the
		// bonus shown so later frames skip this.
		if(!slotModel.welcomeBonusShown && welcomeBonusShine != null && welcomeBonusMask != null){
			if(welcomeBonusImage != null){
				welcomeBonusImage.setScale(1.2f);
				ParallelAction pulseImg = Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f, Interpolation.exp10));
				SequenceAction pulse = Actions.sequence(pulseImg, Actions.sequence(pulseImg, Actions.delay(3), Actions.fadeOut(0.35f), Actions.removeActor(welcomeBonusImage),Actions.alpha(0)));
				welcomeBonusImage.addAction(pulse);
				
				stage.addActor(welcomeBonusImage);
				
				// false is the same award flag used for every bonus grant.
				slotModel.awardPrize(100,false, platformServices);  
				
				//bonus label
				stage.addActor(rewardLabel);
				rewardLabel.setText("+100"); 
				rewardLabel.setAlignment(16);
				rewardLabel.setPosition(1080,760-494);
				SequenceAction prz = Actions.sequence(Actions.parallel(Actions.moveBy(0,70,2.25f, Interpolation.pow2Out),Actions.fadeOut(2.55f, Interpolation.exp10In)), Actions.removeActor(rewardLabel), Actions.alpha(1));
				rewardLabel.addAction(prz);
				slotModel.welcomeBonusShown = true;
				
				SequenceAction actionReveal = Actions.sequence(Actions.delay(2.25f), Actions.removeActor());
				SequenceAction actionReveal2 = Actions.sequence(Actions.delay(2.25f), Actions.removeActor());
				welcomeBonusShine.addAction(actionReveal2);
				welcomeBonusMask.addAction(actionReveal);
				
				stage.addActor(welcomeBonusMask);	
		
				welcomeBonusShine.restart();
				stage.addActor(welcomeBonusShine);
			}
		}
		
		//prize for facebook sharing
		if(!slotModel.facebookRewardClaimed && slotModel.bonusEnabled){
			// Share reward: once bonusEnabled is set, grants 500 credits and opens a scratch card,
			// and the two flags keep it from repeating.
			slotModel.awardPrize(500,false, platformServices);
			resetScratchCard();
			slotModel.bonusEnabled = false;
			slotModel.facebookRewardClaimed = true;
		}
		
		// Nothing below runs until the reels have finished.
		if(!spinResolver.isBonusReady()){
			return;
		}
		// Stops every instance of the spin loop started in spin().
		if(spinSound!=null)
			spinSound.stop();

		// Clears the spin sparkles so the result effects start fresh.
		lightShow.clearEffects();
		// The drop is read before scoring and passed to the chest intro below.
		int minigamePrize = spinResolver.getBonus().consumeDrop();
		int	prize = evaluateWins(slotModel);
		
		// Spin wins get a random light effect, the looping coin sound while the win meter counts,
		// and the fountains with no delay.
		if(prize > 0 ){
			Log2.log("winner", "won: " + prize);
			playRandomEffect();
			slotModel.awardPrize(prize,true, platformServices);
			
			playSoundAfterReels(coinWinSound, winsMeter);
			showWinEffects(prize, slotModel.getPaylines(), 0);
			
			// Passing one million credits opens the minigame intro once, with prize 5 after 0.7 s.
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
		// A level-up keeps the buttons disabled; onTick() re-enables them when the intro dialog
		// closes.
		if ( prevLevel < slotModel.lastWonLevel )
		{			
			setButtonsLocked(false);
			levelUpImage.setScale(1.2f);
			ParallelAction pulseLevelup = Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f, Interpolation.exp10));
			SequenceAction pulseLevel = Actions.sequence(pulseLevelup, Actions.sequence(pulseLevelup, Actions.delay(1), Actions.fadeOut(0.35f), Actions.removeActor(levelUpImage), Actions.alpha(0)));
			levelUpImage.addAction(pulseLevel);
			
			stage.addActor(levelUpImage);
			
			playLevelUpSound();
			
			playLevelUpEffect();
			
			//prize for levelup
			slotModel.awardPrize(100,false, platformServices);  
			
			//bonus label
			stage.addActor(rewardLabel);
			rewardLabel.setText("+100"); 
			rewardLabel.setAlignment(16);
			rewardLabel.setPosition(1080,760-494);
			SequenceAction prz = Actions.sequence(Actions.parallel(Actions.moveBy(0,70,2.25f, Interpolation.pow2Out),Actions.fadeOut(2.55f, Interpolation.exp10In)), Actions.removeActor(rewardLabel), Actions.alpha(1));
			rewardLabel.addAction(prz);
		    
			// Saves the current bonus and opens the minigame intro; levelChanged stops the buttons
			// from being re-enabled below.
			handOverToMinigame();
			levelChanged = true;
		}
		
		//show level bar
		xpBar.setRange(PlayerState.levelThresholds.get(currentLevel-1).intValue(), PlayerState.levelThresholds.get(currentLevel).intValue());		 
		slotModel.displayCredits.setTarget(slotModel.totalXp);
		xpLabel.setText(""+currentLevel);
		Log2.log("setRange", "level: " + PlayerState.levelThresholds.get(currentLevel-1) + " - " + PlayerState.levelThresholds.get(currentLevel));
		Log2.log("setValue", "xp value: " + slotModel.totalXp);
		
		// Any chest symbol on any reel opens the intro with this spin's drop; a big-symbol pending
		// pick also pays its own value as credits with win effects.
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
			// Buttons come back only when no dialog is about to open.
			if(!levelChanged){
				setButtonsLocked(true);
			}
		}
		//turn off bonus
		spinResolver.getBonus().commitPending();
		// Commits the bonus state and clears the pending flag set by spin(), so this block does
		// not repeat on the next frame.
		spinResolver.setBonusPending(false);	
		
		//if no win, show facebook diag
		if(prize < 1){
			// Only a spin with no win may offer the share panel.
			maybeShowFacebookDialog();
		}
	}
	
	/**
	 * Deactivates all five views, then activates the first getPaylines(); with 3 that is views 0,
	 * 1 and 2.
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
	
	/**
	 * Scans all nine visible symbols; a single chest anywhere counts.
	 */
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
	 * Adds up getPayout() over the active views. A result above -1 counts as a winning line, so a
	 * payout of 0 marks the line but adds nothing; for example, 50 and -1 on two active views give
	 * 50 with one line marked.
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
		
		// While the bonus whose last symbol is 2 is active, each scored spin uses up one of its
		// spins.
		if(spinResolver.getBonus().isBonusActive() && spinResolver.getBonus().getLastSymbol() == 2)
		{
			spinResolver.getBonus().decrementSpins();
			Log2.message("Double Payout");
		}
		
		return win;
	}
	
	/**
	 * Offers the share panel only if every gate passes, in order: level 2 or more, fewer than
	 * three dismissals, three days since the last showing, a connection unless on desktop, no
	 * prize choice dialog open, and the reward not yet claimed.
	 */
	private boolean maybeShowFacebookDialog()
	{
		// level 2 minimum
		if(slotModel.calcLevel() < 2)
		{
			Log2.log("facebook dialog", "user level <2");
			return false;
		}
		
		// Dismissals are counted by the panel's close button and by taps on its backdrop.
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
		// Desktop builds skip the connection check.
		if(Gdx.app.getType() != Application.ApplicationType.Desktop && !connected){
			return false;
		}
		if(isDialogOnStage())
		{
			return false;
		}
		if(!slotModel.facebookRewardClaimed)
		{
			showSharePanel();
			// Showing the panel restarts the three-day wait even if it is not dismissed.
			slotModel.setLastFacebookDismissTime(System.currentTimeMillis());
			slotModel.savePrefs();
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a fresh panel each time, fading out any earlier one first, then pops it in over a
	 * dimmed backdrop.
	 */
	private void showSharePanel()
	{
		if(slotModel.soundEnabled){
			if(levelUpSound2 != null){
				levelUpSound2.play(0.5f);
			}
		}
		
		if(sharePanelGroup != null && shareDim != null)
		{
			// remove old notification
			hideSharePanel();
		}
		
		sharePanel = new Image(Assets.atlas.findRegion("dialog_minigame/sharewindow4"));
		sharePanel.setPosition(290,100);
		sharePanel.setOrigin(sharePanel.getWidth()/2, sharePanel.getHeight()/2);
		
		TextureAtlas.AtlasRegion shareNowButton = Assets.atlas.findRegion("dialog_minigame/sharenowbutton");
		TextureRegionDrawable shareNowBtn = new TextureRegionDrawable(shareNowButton);
		final Button sharenow = new Button(shareNowBtn);
		sharenow.setOrigin(sharenow.getWidth()/2, sharenow.getHeight()/2);
		sharenow.setPosition(designWidth/2f-sharenow.getWidth()/2,175 );
		// Sharing closes the panel; the reward arrives through updateFrame() once
		// unlockShareAchievement() sets bonusEnabled.
		sharenow.addListener(new ClickListener(){
			@Override
		    public void clicked(InputEvent event, float x, float y) {
		    	hideSharePanel();
		    	if(platformServices != null)
		    	{
		    		platformServices.shareGame();
		    	}
		    }
		});
		
		TextureAtlas.AtlasRegion closeButton = Assets.atlas.findRegion("dialog_minigame/close2");
		TextureRegionDrawable closeBtn = new TextureRegionDrawable(closeButton);
		final Button facebookcancel = new Button(closeBtn);
		facebookcancel.setOrigin(facebookcancel.getWidth()/2, facebookcancel.getHeight()/2);
		facebookcancel.setPosition(855,170 );
		// Closing counts as a dismissal, like a backdrop tap in onClick().
		facebookcancel.addListener(new ClickListener(){
			@Override
		    public void clicked(InputEvent event, float x, float y) {
		    	hideSharePanel();
		    	slotModel.lastFacebookDismissTime = System.currentTimeMillis();
		    	slotModel.facebookDismissCount += 1;
			}
		});
		
		sharePanelGroup = new Group();
		sharePanelGroup.addActor(sharePanel);
		sharePanelGroup.addActor(sharenow);
		sharePanelGroup.addActor(facebookcancel);
		sharePanelGroup.setTouchable(Touchable.childrenOnly);
		
		shareDim = new MenuScreen();
		shareDim.setOpacity(1);
		shareDim.getColor().a = 0;
		// Taps on the backdrop reach onClick(), which only counts them after the first second.
		shareDim.setClickListener(true, this);
		stage.addActor(shareDim);
		stage.addActor(sharePanelGroup);
		
		// Springs from 0.2x to 1x over 1.3 s around screen center with an elastic overshoot.
		sharePanelGroup.setOrigin(640, 360);
		sharePanelGroup.addAction(Actions.scaleTo(0.2f, 0.2f));
		Interpolation.ElasticOut dialogTransition = new Interpolation.ElasticOut(1.4f, 40, 1, 1);
		sharePanelGroup.addAction(Actions.scaleTo(1, 1, 1.3f, dialogTransition));
	
		shareDim.addAction(Actions.alpha(1,0.5f));
	}
	
	/**
	 * The group leaves at once while its backdrop fades over 0.2 s.
	 */
	private void hideDialogs(){
		if(prizeChoiceGroup != null){
			prizeChoiceGroup.remove();
		}
		dialogDim.addAction(Actions.alpha(0, 0.2f));
	}

	private void hideSharePanel()
	{
		// While they fade out, their taps count no more dismissals and share no more.
		sharePanelGroup.setTouchable(Touchable.disabled);
		shareDim.setClickListener(true, null);
		sharePanelGroup.addAction(Actions.sequence(Actions.alpha(0, 0.35f), Actions.removeActor()));
		shareDim.addAction(Actions.sequence(Actions.alpha(0, 0.35f), Actions.removeActor()));
	}
	
	private void hidePrizeDialog()
	{
		// The bobbing actions loop forever, so they are cleared before the fade-out.
		leftSymbolPopup.clearActions();
		centerSymbolPopup.clearActions();
		rightSymbolPopup.clearActions();
		// Disabling touch first stops a second pick during the 0.35 s fade.
		prizeDialogGroup.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.alpha(0, 0.35f), Actions.removeActor()));
		prizeDim.addAction(Actions.sequence(Actions.alpha(0, 0.35f), Actions.removeActor()));
	}
	
	/**
	 * Opens a scratch card and alternates between two designs; it locks the win board fade until
	 * onWin() or the close button unlocks it.
	 */
	private void resetScratchCard(){
		
		if(winBoard != null){
			winBoard.lockFade();
		}
		// The stored design is read before toggleScratchcard(), so successive cards go 0, 1, 0 and
		// so on.
		int cardDesign = 0;
		if(slotModel != null){
			cardDesign = slotModel.previousScratchcard;
			slotModel.toggleScratchcard();
		}
		
		//reset with the next card
		if(cardDesign == 0){
			scratchBase.setDrawable(new TextureRegionDrawable(Assets.atlas.findRegion("scratch/base")));
			scratchCard.coverImage.setDrawable(new TextureRegionDrawable(new TextureRegion(Assets.scratchCursor)));
		}else{
			scratchBase.setDrawable(new TextureRegionDrawable(Assets.atlas.findRegion("scratch/scratchcard2")));
			scratchCard.coverImage.setDrawable(new TextureRegionDrawable(new TextureRegion(Assets.scratchCursorAlt)));
		}
		
		// Fades in over 0.1 s while scaling from 0.2x to 1x over 2.7 s with an elastic overshoot
		// about screen center.
		scratchGroup.setVisible(true);
		scratchGroup.getColor().a = 0f;
		scratchGroup.addAction(Actions.sequence(Actions.alpha(1f, 0.1f)));
		
		scratchGroup.setOrigin(640,360);
		
		//show header
		scratchTitle.setPosition(640-scratchTitle.getWidth()/2, designHeight);
		// The title drops 200 units from y 720 to 520 in 0.28 s, holds 1.3 s, fades 0.2 s and
		// leaves the stage.
		scratchTitle.addAction(Actions.alpha(1));
	
		//drop the title in and fade it out
		SequenceAction titleFall = Actions.sequence(Actions.delay(0.1f), Actions.moveBy(0,-200,0.28f), Actions.delay(1.3f),Actions.alpha(0,0.2f), Actions.removeActor());
		scratchTitle.addAction(titleFall);
		
		scratchGroup.addAction(Actions.scaleTo(0.2f, 0.2f));
		Interpolation.ElasticOut scratchTransition = new Interpolation.ElasticOut(1.6f, 40, 1, 1);
		scratchGroup.addAction(Actions.scaleTo(1, 1, 2.7f, scratchTransition));
	
		// The overlay fades to full in 0.3 s behind the card.
		scratchOverlay.addAction(Actions.alpha(1,0.3f));
	}
	
	/**Show the result of a new win
	 * 
	 */
	private void showScratchPrize()
	{
		//pick a variety of prizes
		int randomPrize = random.nextInt(6);
		TextureRegion prize = new TextureRegion(Assets.atlas.findRegion("prize3"));
		TextureRegion five = new TextureRegion(Assets.atlas.findRegion("5only"));
		// Roll 0 to 5: 0 pays 250 credits; 1 and 2 start bonus types 0 and 2 with 5 and 10 spin
		// settings and add the 5only image; 3 to 5 open another scratch card and show no prize
		// image.
		switch(randomPrize){
		case 0:
		{
			prize = new TextureRegion(Assets.atlas.findRegion("prize3"));
			slotModel.awardPrize(250,false, platformServices);
			five = null;
		}break;
		
		case 1:
		{
			prize = new TextureRegion(Assets.atlas.findRegion("01")); 
			spinResolver.getBonus().activate(0, 5, 10);
		}break;
	    case 2:
	    {
	    	prize = new TextureRegion(Assets.atlas.findRegion("prize2"));
			spinResolver.getBonus().activate(2, 5, 10);
	    }break;
	    
	    default:
	    {
	    	resetScratchCard();
	    	prize = null;
	    	five = null;
	    }break;
		}
		
		// Each image pulses in, holds 2 s and fades out, the 5only image lower on the screen.
		if(prize != null){
			Actor prizeImgActor = new Image(prize);
			prizeImgActor.setPosition(designWidth/2-prizeImgActor.getWidth()/2, designHeight/2-prizeImgActor.getHeight()/2 + 100);
			prizeImgActor.setOrigin(prizeImgActor.getWidth()/2, prizeImgActor.getHeight()/2);
			prizeImgActor.getColor().a = 0f;
			prizeImgActor.setScale(1.2f);
			Interpolation.Exp pulseInterpolation = Interpolation.exp10;
			ParallelAction pulseImage = Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f, pulseInterpolation));
			SequenceAction pulse = Actions.sequence(pulseImage, Actions.sequence(pulseImage, Actions.delay(2), Actions.fadeOut(0.35f), Actions.removeActor(prizeImgActor), Actions.alpha(0)));
		    prizeImgActor.addAction(pulse);
			
			if(five != null)
			{	
				Actor onlyFiveImgActor = new Image(five);
				onlyFiveImgActor.setPosition(designWidth/2-onlyFiveImgActor.getWidth()/2, 250);
				onlyFiveImgActor.setOrigin(onlyFiveImgActor.getWidth()/2, onlyFiveImgActor.getHeight()/2);
				onlyFiveImgActor.getColor().a = 0f;
				onlyFiveImgActor.setScale(1.2f);
				ParallelAction fiveImagePulse = Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f, pulseInterpolation));
				SequenceAction fiveImagePulseWhole = Actions.sequence(fiveImagePulse, Actions.sequence(fiveImagePulse, Actions.delay(2), Actions.fadeOut(0.35f), Actions.removeActor(onlyFiveImgActor), Actions.alpha(0)));
				onlyFiveImgActor.addAction(fiveImagePulseWhole);
					
				stage.addActor(onlyFiveImgActor);
			}
			
			stage.addActor(prizeImgActor);
		}
		
		// Rolls 3 and 4 get the dialog click after 0.15 s; rolls 0, 1, 2 and 5 get the prize sound
		// at once.
		if(randomPrize != 3 && randomPrize != 4){
			if(slotModel.soundEnabled){
				if(prizeSelectedSound != null){
					prizeSelectedSound.play(0.8f);
				}
			}
		}else{
			Action openDialog = new Action(){
				@Override
				public boolean act(float delta) {
					if(slotModel.soundEnabled){
						if(dialogClickSound != null){
							dialogClickSound.play(0.5f);
						}
					}
					return true;
				}
			};
			
			stage.addAction(Actions.sequence(Actions.delay(0.15f), openDialog));
		}
	}
	
	/**
	 * The prize choice group counts as showing when getParent() returns non-null.
	 */
	private boolean isDialogOnStage(){
		if(prizeChoiceGroup.getParent() != null){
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
		// Keeps the buttons disabled while the intro is up; onTick() turns them back on.
		setButtonsLocked(false);
		
		// The holder starts hidden, at 0.1x and transparent, so the delayed popup animates from
		// nothing.
		scratchDialogHolder.setVisible(false);
		scratchDialogHolder.setScale(0.1f);
		scratchDialogHolder.setColor(scratchDialogHolder.getColor().r, scratchDialogHolder.getColor().r, scratchDialogHolder.getColor().r, 0);
		((PrizeDialog)scratchDialog).resetGlowScale();
		
		// Grows to 1.15x in 0.21 s, settles to 1x in 0.1 s and fades in over 0.15 s.
		ParallelAction popup = Actions.parallel(Actions.sequence(Actions.scaleTo(1.15f, 1.15f, 0.21f), Actions.scaleTo(1f, 1f, 0.1f)), Actions.fadeIn(0.15f, Interpolation.exp10In));
		((PrizeDialog)scratchDialog).highlightWin();
		((PrizeDialog)scratchDialog).getGlow().setScale(0.25f);
		
		// Drops any hide animation from an earlier onTick() that could otherwise remove the holder
		// mid-show.
		scratchDialogHolder.clearActions();
		
		SequenceAction actionShow = Actions.sequence(Actions.delay(delay), Actions.visible(true), popup);
		
		stage.addActor(scratchDialogHolder);
		
		scratchDialogHolder.addAction(actionShow);
		((PrizeDialog)scratchDialog).enableInput();
	}

	@Override
	public void onClick( InputEvent event, float x, float y,int pointer,int button, MenuScreen screen)	{
		
		// Only the share backdrop counts, and only 1000 ms after its start time, so the tap that
		// opened it is not taken as a dismissal.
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
				levelUpSound.play(0.45f);
			}
		}
	}
	
	/**
	 * A click for each reel as it stops.
	 */
	@Override
	public void onReelStopped(int reel) {   
		if(slotModel.soundEnabled)
			clickSound.play(0.38f);
	}
	
	/**
	 * Chest-style win banner using the cropped right part of the mega-win art.
	 */
	public void showBigWinChest(float delay){

		// Pops to 1x after delay, holds 1.2 s and fades out; the mask and shine below leave after
		// a fixed 4.25 s and the shine waits a fixed 1.2 s, whatever delay is.
		megaWinHolder.setScale(1.82f);
		ParallelAction pulseMegaWin = Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f, Interpolation.exp10));
		SequenceAction fadeMegaWin = Actions.sequence(Actions.delay(1.2f),Actions.fadeOut(0.35f), Actions.removeActor(megaWinHolder), Actions.alpha(0));
		
		SequenceAction actionMegaWin = Actions.sequence(Actions.delay(delay),pulseMegaWin, fadeMegaWin);
		megaWinHolder.addAction(actionMegaWin);
		
		SequenceAction actionMegaWinMask = Actions.sequence(Actions.delay(4.25f),Actions.removeActor());
		SequenceAction actionMegaWinMaskEffect = Actions.sequence(Actions.delay(4.25f), Actions.removeActor());
		megaWinRightEffect.addAction(actionMegaWinMaskEffect);
		megaWinRightImage.addAction(actionMegaWinMask);
		
		stage.addActor(megaWinRightImage);
		stage.addActor(megaWinHolder);
		
		megaWinRightEffect.restart();
		megaWinRightEffect.setDelay(1.2f);
		stage.addActor(megaWinRightEffect);
	}
	
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {return false;}
	
	@Override
	public void pinchStop() {}
	
	/**
	 * Loops the sound while the meter counts up; when the count finishes, the sound and its id go
	 * to soundStopMeter for 0.30 s and the listener removes itself, so it fires once per win.
	 */
	public void playSoundAfterReels(final Sound sound, final CreditMeter meter){
		if(slotModel.soundEnabled){
			pendingSoundId = sound.loop(0.3f);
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
						// With sound off by then, every instance of the sound is simply stopped.
						sound.stop();
					}
				}
			}
		});
	}
	
	public void onPreferenceChanged(String key)
	{
		Log2.log("CHANGED IN GDX", "CHANGED IN GDX");
		Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
		// Music turns on or off from the new value; exceptions from play or stop are swallowed.
		// Both keys reload the model's preferences.
		if(key.equals("musicEnabled"))
		{
			boolean isMusicEnabled = prefs.getBoolean("musicEnabled", false);
			
			if(isMusicEnabled)
			{
				try
				{
					if(backgroundMusicPlayer != null)
					{
						backgroundMusicPlayer.play();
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
						backgroundMusicPlayer.stop();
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
			prefs.getBoolean("soundEnabled", false);
			slotModel.loadPrefs();
		}
	}
	
	/**
	 * Schedules one libGDX Timer task that plays the sound at volume 0.35 after a random delay in
	 * [minDelay, maxDelay).
	 */
	public void playSoundDelayed(final Sound sound, float minDelay, float maxDelay)
	{
		Timer.schedule(new Timer.Task() { 
			@Override
			public void run() { 
				sound.play(0.35f);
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
	public boolean touchDown(float x, float y, int pointer, int button) {
		Log2.log("down", "down: " + x + ", " + y);
		return false;
	}

	/**
	 * Restarts the level-up particles and queues the reused instance in effectPool for drawing in
	 * render().
	 */
	public void playLevelUpEffect() 
	{
		levelUpActor.reset();
		levelUpActor.play();
		effectPool.add(levelUpAnimation);
	}

	//Hide winboard
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Screen y grows downward, so while the board is locked, pans on the lower half of the
		// screen are ignored.
		if(winBoard.isLocked() && y > Gdx.graphics.getHeight()/2f)
			return false;
	
		// Snapping is off while dragging and turned back on in panStop().
		winBoard.setSnapEnabled(false);
		
		if(deltaY > 0f)
			winBoard.slideDown();
		
		if(deltaY < 0f)
			winBoard.slideUp();
		
		Log2.log("pan", "pan: " + y + ": " + deltaX);
		// The alpha step is the drag over three quarters of the screen height; on a 1000 px screen
		// a 75 px drag changes it by 0.1.
		winBoard.changeAlpha(deltaY / (Gdx.graphics.getHeight() * 0.75f));
		
		// Pulling the board 30 percent open removes the tab hint and stores showTab false so it
		// stays gone.
		if(tabPanel != null && winBoard.getOpenAmount() >= .3f){
			tabPanel.remove();
			tabPanel = null;
			
			Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
			prefs.putBoolean("showTab", false);
			prefs.flush();
		}
		
		return false;
	}
	//end winboard
	
	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		winBoard.setSnapEnabled(true);
		return false;
	}
	
	/**
	 * Stops all nine sound effects and the music; nothing is disposed.
	 */
	public void stopAllSounds()
	{
		disposeSounds(backgroundMusic, spinSound, clickSound, coinWinSound, coinJingleSound, levelUpSound2, levelUpSound, prizeSelectedSound, dialogClickSound);
		
		if(backgroundMusicPlayer != null)
		{
			backgroundMusicPlayer.stop();	
		}
	}
	
	@Override
	public boolean zoom(float x, float y) {return false;}
	
	/**
	 * Stops every playing instance of each non-null sound.
	 */
	public void disposeSounds(Sound... sounds)
	{
		for(int i=0; i<sounds.length; i++)
		{
			Sound sound = sounds[i];
			if(sound != null)
			{
				sound.stop();
			}
		}
	}

	@Override
	public void hide() {
		// stop all sounds while hidden
		disposeSounds(spinSound, coinWinSound, coinJingleSound);
		
		// Detaching input keeps this screen from reacting while hidden; show() reattaches the
		// multiplexer.
		Gdx.input.setInputProcessor(null);
		if(platformServices != null)
			platformServices.setGameVisible(false);
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// A tap with the board more than 30 percent open snaps it closed.
		if(winBoard.getOpenAmount() > 0.3f){
			winBoard.setSnapEnabled(true);
			winBoard.slideUp();
		}
		return false;
	}
	
	@Override
	public void resume() {
		// Resets the frame clock and recomputes the countdown from lastBonus, as the constructor
		// does.
		lastFrameTime = System.currentTimeMillis();
		if(platformServices != null)
			platformServices.cancelNotifications();
		
		Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
		
		Date now = Calendar.getInstance().getTime();
		long lastBonusTime = prefs.getLong("lastBonus", 0L);
		
		bonusCountdownMillis = bonusIntervalMillis + lastBonusTime - now.getTime();
		
		long diff = now.getTime() - lastBonusTime;
		if(diff >= bonusIntervalMillis){
			bonusCountdownMillis = 0;
			prefs.putLong("lastBonus", now.getTime());
			prefs.flush();
		}
		
		// A new executor is needed on every resume because pause() shuts the previous one down.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		
		if(saveTask != null){
			saveTask.cancel(false);
		}
		
		// Immediate first run, then every 30 seconds, replacing the task stopped in pause().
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
		
		// The board always comes back closed.
		winBoard.setOpenAmount(0);
		
		try
		{
			// Music follows the stored preference, defaulting to off.
			if(prefs.getBoolean("musicEnabled", false))
			{
				if(backgroundMusicPlayer != null)
				{
					backgroundMusicPlayer.play();
				}
			}
			else
			{
				if(backgroundMusicPlayer != null)
				{
					backgroundMusicPlayer.stop();
				}
			}
		}
		catch(Exception e)
		{
		}
	}
	
	/**
	 * Saves state, stops sounds and the save task, then schedules a notification for the time left
	 * on the bonus countdown.
	 */
	@Override
	public void pause() {
		slotModel.savePrefs();
		
		Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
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
			
			int installVersion = prefs.getInteger("firstInstalledVersion", -1);
			boolean notificationsEnabled;
			// Same version rule as in render(). Version 7 and later default notifications on; older or
			// unknown installs default off.
			if(installVersion >= 7)
				notificationsEnabled = prefs.getBoolean("notificationsEnabled", true);
			else
				notificationsEnabled = prefs.getBoolean("notificationsEnabled", false);
			
			// The notification fires after the remaining countdown.
			if(notificationsEnabled)
				platformServices.scheduleNotification(bonusCountdownMillis);
		}
	}

	@Override
	public void show() {
		// Re-enables the spin buttons whenever the screen is shown.
		setButtonsLocked(true);
		if(inputMultiplexer != null)
			Gdx.input.setInputProcessor(inputMultiplexer);
		if(platformServices != null)
			platformServices.setGameVisible(true);
	}

	@Override
	public void resize(int width, int height)
	{
		// Restores the 1280x750 world on every resize.
		worldViewport.setWorldSize(designWidth, designHeight + hudHeight);
    	worldViewport.update(width,height);
		// Centers the camera at (640, 345), where 345 is (720 - 30) / 2.
		worldViewport.getCamera().position.set(designWidth/2,  (designHeight-hudHeight)/2, 0);
		if(platformServices != null)
			platformServices.showBanner();
	}

	@Override
	public void dispose() {}
	
	/**
	 * Called by the intro dialog's timer. It hides the dialog, re-enables the buttons, and starts
	 * a minigame only when the pending pick or the last bonus symbol is 4.
	 */
	@Override
	public void onTick(float delay) {
		// Swells to 1.1x, shrinks to 0.1x and fades, then leaves the stage.
		ParallelAction shrink = Actions.parallel(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.2f), Actions.scaleTo(0.1f, 0.1f, 0.25f)), Actions.fadeOut(0.24f, Interpolation.exp10In));
		SequenceAction hide = Actions.sequence(Actions.delay(delay), shrink, Actions.removeActor());
		scratchDialogHolder.addAction(hide);
		setButtonsLocked(true);
		if(spinResolver.getBonus().getPendingPick() == 4 || spinResolver.getBonus().getLastSymbol() == 4){
			Log2.message("Minigame Starting...");
			// never start the same minigame twice in a row
			int game;
			// Draws again until the game differs from the last one played. rollSide must be
			// able to return some other value, or this loop never ends. Values other than 0 and 1
			// start nothing.
			for(game = spinResolver.getBonus().rollSide(); game == slotModel.getLastMinigame(); game = spinResolver.getBonus().rollSide()){}
			// In the minigame case, clearActions drops the hide animation just added and the
			// holder is reset and removed at once.
			scratchDialogHolder.clearActions();
			scratchDialogHolder.setScale(0.1f);
			scratchDialogHolder.setColor(scratchDialogHolder.getColor().r, scratchDialogHolder.getColor().g, scratchDialogHolder.getColor().b, 0);
			scratchDialogHolder.remove();
			// 0 starts the first minigame and 1 the second; the stored value is what the next draw
			// must avoid.
			if(game != 0){
				if(game == 1){
					Log2.message("game 1");
					gameHost.setScreen(gameHost.secondMinigame);
					slotModel.setLastMinigame(1);
				}
			}else{
				Log2.message("game 0");
				gameHost.setScreen(gameHost.firstMinigame);
				slotModel.setLastMinigame(0);
			}
		}
	}
	
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		Log2.log("fling","fling");
		return false;
	}
	
	/**
	 * Periodic bonus dialog with three chests; picking any chest closes it and rolls a prize in
	 * showScratchPrize().
	 */
	public void showPrizeDialog()
	{
		// Any previous dialog fades out first so only one stays touchable.
		if(prizeDialogGroup != null && prizeDim != null){
			hidePrizeDialog();
		}
		if(slotModel.soundEnabled){
			if(levelUpSound2 != null){
				levelUpSound2.play(0.5f);
			}
		}
		Actor dialogImage = new Image(Assets.atlas.findRegion("dialog_minigame/prizedialog"));
		dialogImage.setPosition(290, 170);
		dialogImage.setOrigin(dialogImage.getWidth()/2, dialogImage.getHeight()/2);
		
		Button leftButton = new Button(new TextureRegionDrawable(Assets.atlas.findRegion("symbol7")));
		leftSymbolPopup = leftButton;
		// Chests are drawn 1.4 times their art size.
		leftButton.setSize(leftButton.getWidth()*1.4f, leftSymbolPopup.getHeight()*1.4f);
		leftSymbolPopup.setOrigin(leftSymbolPopup.getWidth()/2, leftSymbolPopup.getHeight()/2);
		leftSymbolPopup.setPosition(379, 270);
		// All three cycles last 1.5 s: left 0.25 + 0.25 + 1, center 0.15 + 0.5 + 0.85, right 0.3 +
		// 0.5 + 0.7, so their 0.15 s stagger holds.
		leftSymbolPopup.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.25f), Actions.moveBy(0, -20, 0.25f), Actions.delay(1))));
		leftSymbolPopup.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hidePrizeDialog();
				showScratchPrize();
			}
		});
		
		Button centerButton = new Button(new TextureRegionDrawable(Assets.atlas.findRegion("symbol7")));
		centerSymbolPopup = centerButton;
		centerButton.setSize(centerButton.getWidth()*1.4f, centerSymbolPopup.getHeight()*1.4f);
		centerSymbolPopup.setOrigin(centerSymbolPopup.getWidth()/2, centerSymbolPopup.getHeight()/2);
		centerSymbolPopup.setPosition(543, 270);
		centerSymbolPopup.addAction(Actions.forever(Actions.sequence(Actions.delay(0.15f), Actions.moveBy(0, 20, 0.25f), Actions.moveBy(0, -20, 0.25f), Actions.delay(0.85f))));
		centerSymbolPopup.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hidePrizeDialog();
				showScratchPrize();
			}
		});
		
		Button rightButton = new Button(new TextureRegionDrawable(Assets.atlas.findRegion("symbol7")));
		rightSymbolPopup = rightButton;
		rightButton.setSize(rightButton.getWidth()*1.4f, rightSymbolPopup.getHeight()*1.4f);
		rightSymbolPopup.setOrigin(rightSymbolPopup.getWidth()/2, rightSymbolPopup.getHeight()/2);
		rightSymbolPopup.setPosition(708, 270);
		rightSymbolPopup.addAction(Actions.forever(Actions.sequence(Actions.delay(0.3f), Actions.moveBy(0, 20, 0.25f), Actions.moveBy(0, -20, 0.25f), Actions.delay(0.7f))));
		rightSymbolPopup.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hidePrizeDialog();
				showScratchPrize();
			}
		});
		
		prizeDialogGroup = new Group();
		prizeDialogGroup.addActor(dialogImage);
		prizeDialogGroup.addActor(leftSymbolPopup);
		prizeDialogGroup.addActor(centerSymbolPopup);
		prizeDialogGroup.addActor(rightSymbolPopup);
		prizeDialogGroup.setTouchable(Touchable.childrenOnly);
		
		prizeDim = new MenuScreen();
		prizeDim.setOpacity(1);
		prizeDim.getColor().a = 0;
		stage.addActor(prizeDim);
		stage.addActor(prizeDialogGroup);
		prizeDim.addAction(Actions.alpha(1, 0.5f));
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// The stencil buffer is cleared to 0 along with the color buffer every frame.
		Gdx.gl20.glClearStencil(0);
		// clear the color and stencil buffers
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_STENCIL_BUFFER_BIT);
		
		// The countdown falls by real elapsed time; a 16 ms frame takes 16 ms off.
		bonusCountdownMillis -= System.currentTimeMillis() - lastFrameTime;
		lastFrameTime = System.currentTimeMillis();
		if(bonusCountdownMillis <= 0){
			Preferences prefs = Gdx.app.getPreferences(PREFS_NAME);
			// The assignment stores the preference, then tests it. On the first expiry it reads
			// true, the stored flag becomes false and the dialog is skipped; later expiries read
			// false and show it.
			if(firstBootClaimed = prefs.getBoolean("firstBootPrizeClaim", true)){
				prefs.putBoolean("firstBootPrizeClaim", false);
			}
			if(!firstBootClaimed){
				Log2.log("woninrender", "Won in render");
				showPrizeDialog();
			}
			// The countdown restarts at the full interval, lastBonus is stamped, and the
			// notification is rescheduled for it.
			bonusCountdownMillis = bonusIntervalMillis;
			prefs.putLong("lastBonus", Calendar.getInstance().getTime().getTime());
			prefs.flush();
			if(platformServices != null){
				platformServices.cancelNotifications();
				boolean notificationsEnabled;
				if(prefs.getInteger("firstInstalledVersion", -1) >= 7)
					notificationsEnabled = prefs.getBoolean("notificationsEnabled", true);
				else
					notificationsEnabled = prefs.getBoolean("notificationsEnabled", false);
				if(notificationsEnabled)
					platformServices.scheduleNotification(bonusCountdownMillis);
			}
		}
		
		// Example: 7,384,000 ms gives 2 hours, 123 - 120 = 3 minutes and 7384 - 7380 = 4 seconds,
		// shown as 02:03:04.
		if(bonusLabel.isVisible()){
			TimeUnit unit = TimeUnit.MILLISECONDS;
			bonusTimerText = String.format("%02d:%02d:%02d",
				unit.toHours(bonusCountdownMillis),
				unit.toMinutes(bonusCountdownMillis) - TimeUnit.HOURS.toMinutes(unit.toHours(bonusCountdownMillis)),
				unit.toSeconds(bonusCountdownMillis) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(bonusCountdownMillis)));
			bonusLabel.setText("Next Bonus in: " + bonusTimerText);
		}
		
		if(winBoard.getOpenAmount() > 0){
			bonusLabel.setVisible(true);
			// Alpha is the open amount to the 10th power, capped at 1: about 0.001 half open and
			// 0.35 at 0.9, so the label appears only near fully open.
			bonusLabel.setColor(1, 1, 1, (float)Math.min(Math.pow(winBoard.getOpenAmount(), 10.0), 1.0));
		}else{
			bonusLabel.setColor(1, 1, 1, 0);
			bonusLabel.setVisible(false);
		}
		
		// Actions run before updateFrame() reads the spin state, and the particles are drawn after
		// the stage so they show over all actors.
		stage.act(Gdx.graphics.getDeltaTime());
		updateFrame();
		stage.draw();
		stage.getBatch().begin();
		// Walking backwards keeps removeIndex from skipping the next entry.
		for(int i = effectPool.size - 1; i >= 0; i--){
			ParticleEffectPool.PooledEffect effect = (ParticleEffectPool.PooledEffect) effectPool.get(i);
			effect.draw(stage.getBatch(), Gdx.graphics.getDeltaTime());
			if(effect.isComplete()){
				effect.free();
				effectPool.removeIndex(i);
			}
		}
		fountainLeft.draw(stage.getBatch(), Gdx.graphics.getDeltaTime());
		fountainRight.draw(stage.getBatch(), Gdx.graphics.getDeltaTime());
		fountainCenter.draw(stage.getBatch(), Gdx.graphics.getDeltaTime());
		stage.getBatch().end();
	}
	
	public PlayerState getSlotModel(){
		if(slotModel != null){
			return slotModel;
		}
		return null;
	}
	
	@Override
	public boolean longPress(float x, float y) {return false;}
	
	/**
	 * Saves the current bonus type and spin count, sets the last symbol to 4 so onTick() starts a
	 * minigame, and opens the intro with prize 4 after 1.5 s.
	 */
	private void handOverToMinigame(){
		//store the current bonus so it can be restored after the minigame
		spinResolver.getBonus().savedType = spinResolver.getBonus().lastSymbol;
		spinResolver.getBonus().savedSpins = spinResolver.getBonus().spinsLeft;
		spinResolver.getBonus().lastSymbol = 4;
		showMinigameIntro(1.5f, 4);
	}
	
	/**
	 * Restores the bonus saved by handOverToMinigame(), with a maximum 5 above the saved spins;
	 * for 3 saved spins it calls activate(type, 3, 8).
	 */
	public void restoreMinigamePrize(){
		int savedSpins = spinResolver.getBonus().savedSpins;
		int maxSpins = savedSpins + 5;
		// With nothing saved there is nothing to restore.
		if(savedSpins < 1){
			return;
		}
		Log2.message("minigame finished, restoring prize: " + spinResolver.getBonus().savedType + " for #spins: " + spinResolver.getBonus().savedSpins);
		spinResolver.getBonus().lastSymbol = spinResolver.getBonus().savedType;
		spinResolver.getBonus().spinsLeft = spinResolver.getBonus().savedSpins;
		spinResolver.getBonus().activate(spinResolver.getBonus().savedType, savedSpins, maxSpins);
		// Clearing the saved count makes a second call do nothing.
		spinResolver.getBonus().savedSpins = 0;
	}
	
	public void unlockShareAchievement(){
		if(platformServices != null){
			platformServices.unlock("ACHIEVEMENT_ID_PLACEHOLDER");
			// The share reward itself is paid in updateFrame() on the next frame.
			slotModel.bonusEnabled = true;
		}
	}
	
	/**
	 * The video ad has been watched: gives the prize chosen in the prize choice dialog.
	 */
	public void onVideoAdWatched(){
		// Values other than 1, 2 and 3 grant nothing.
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
		// Reset so a repeated callback cannot grant the prize twice.
		minigameChoice = -1;
	}
}
