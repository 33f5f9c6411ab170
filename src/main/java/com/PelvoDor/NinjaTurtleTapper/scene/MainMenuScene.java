/*
 * Builds the game's main menu as one eagerly created scene. The constructor takes the engine,
 * context, fonts and texture regions from ResourcesManager, then places an animated hen, four
 * hopping chicks, shadowed title text and a set of touchable buttons. Each button is an anonymous
 * sprite whose onAreaTouched acts only on finger-down: it toggles sound, opens the leaderboard,
 * shows the instructions scene, closes the game or starts a new GameScene. INSTANCE is built
 * during class initialization, so ResourcesManager must already hold its engine, context, fonts
 * and regions before anything first refers to MainMenuScene. The ManagedScene lifecycle hooks do
 * nothing here.
 */
package com.PelvoDor.NinjaTurtleTapper.scene;

import android.content.Context;
import android.content.res.Resources;

import com.PelvoDor.NinjaTurtleTapper.MainActivity;
import com.PelvoDor.NinjaTurtleTapper.R;
import com.PelvoDor.NinjaTurtleTapper.managers.LeaderboardsManager;
import com.PelvoDor.NinjaTurtleTapper.managers.ResourcesManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SceneManager;
import com.PelvoDor.NinjaTurtleTapper.managers.SharedPreferencesManager;
import com.PelvoDor.NinjaTurtleTapper.sprites.FacebookSpriteButton;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class MainMenuScene extends ManagedScene
{
    /**
     * Created when the class initializes, so the whole constructor runs on the first reference to
     * MainMenuScene.
     */
    private static MainMenuScene INSTANCE = new MainMenuScene();

    /**
     * Used as the centre point for the titles and the Play button: x = 240 - width / 2 centres an
     * item on x = 240.
     */
    private static final float CAMERA_WIDTH_MEDIUM = 240;
    private static final float CAMERA_HEIGHT_MEDIUM = 360;

    private ResourcesManager mResourcesManager;
    private Engine mEngine;
    private Context mContext;
    private SceneManager mSceneManager;

    private Text mTitleText;
    private Text mTitleTextShadow;
    private Text mSubtitleText;
    private Text mSubtitleTextShadow;
    private Sprite mPlaySprite;
    private AnimatedSprite mHenAnimatedSprite;
    private Sprite mExitSprite;
    private Sprite mHelpSprite;
    private Sprite mCupSprite;
    private TiledSprite mSoundSprite;
    private FacebookSpriteButton mFacebookSpriteButton;



    public MainMenuScene( )
    {
        super( );
        this.setBackground( new Background( Color.WHITE) );

        // The touch handlers below reach these singletons through the stored references.
        mResourcesManager = ResourcesManager.getInstance( );
        mSceneManager = SceneManager.getInstance( );
        mEngine = mResourcesManager.getEngine( );
        mContext = mResourcesManager.getContext( );

        VertexBufferObjectManager vertexBufferObjectManager = mEngine.getVertexBufferObjectManager( );

        Resources resources = mContext.getResources( );

        Font fontBig = mResourcesManager.getBigFont( );
        Font fontBigShadow = mResourcesManager.getBigFontShadow( );

        Font fontSmall = mResourcesManager.getSmallFont( );
        Font fontSmallShadow = mResourcesManager.getSmallFontShadow( );

        String title = resources.getString( R.string.title );
        String titleL2 = resources.getString( R.string.titleL2 );
        String subtitle = resources.getString( R.string.subtitle );


        // ****************** Hen Sprite Animated **************
        ITiledTextureRegion henTR = mResourcesManager.getHenTextureRegion( );
        mHenAnimatedSprite = new AnimatedSprite( 15, 310, henTR, vertexBufferObjectManager );
        attachChild(mHenAnimatedSprite);
        // The two arrays are paired, so frame i is shown for duration i milliseconds. The hen
        // rests on frame 0 for 5, 1, 10 and 4 seconds and switches to frame 1 for 500 to 600 ms
        // between them. One loop therefore lasts 22,300 ms, and the switches come at uneven
        // intervals.
        long[] pAnimationDuration = new long[]{5000, 600, 1000, 600, 10000, 500, 4000, 600};
        int[] pAnimationFrames = new int[]{0, 1, 0, 1, 0, 1, 0, 1};
        mHenAnimatedSprite.animate( pAnimationDuration, pAnimationFrames, true);

        // ****************** Chicks Sprite **************
        Sprite chick = newChick( 300, 400);
        // The hop range comes from this chick's starting y, so it moves between y 400 and y 390.
        chick.setScale( 0.8f );
        chick.registerEntityModifier( getJumpModifier( chick.getY( ) ) );
        attachChild( chick );

        chick = newChick( 400, 400);
        chick.setScale( 0.8f );
        chick.registerEntityModifier( getJumpModifier( chick.getY() ) );
        attachChild( chick );

        chick = newChick( 350, 400 );
        chick.setScale( 0.7f );
        chick.registerEntityModifier( getJumpModifier( chick.getY() ) );
        attachChild( chick );

        // The fourth chick keeps its default scale and sits lower, at y 440.
        chick = newChick( 325, 440 );
        chick.registerEntityModifier( getJumpModifier( chick.getY() ) );
        attachChild( chick );

        // ****************** Setting Facebook Sprite *******************
        mFacebookSpriteButton = new FacebookSpriteButton( 0, 550, 100, 100 );
        this.attachChild( mFacebookSpriteButton );
        this.registerTouchArea( mFacebookSpriteButton );


        // ****************** Sound Sprite *******************
        ITiledTextureRegion soundTR = mResourcesManager.getSoundTextureRegion( );
        // Tile 0's width right-aligns the sprite against the camera edge. The y value puts the
        // sprite's bottom edge level with the Facebook button's bottom edge.
        float soundX = ResourcesManager.CAMERA_WIDTH - soundTR.getWidth( 0);
        mSoundSprite = new TiledSprite( soundX, mFacebookSpriteButton.getY() + mFacebookSpriteButton.getHeight() - soundTR.getHeight() , soundTR, vertexBufferObjectManager ) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
                if (pTouchEvent.isActionDown( )) {
                    // Tile 0 means sound on and tile 1 means off. Each finger-down flips the tile
                    // and passes the new state to ResourcesManager. Move and up events pass
                    // through without toggling.
                    if (this.getCurrentTileIndex( ) == 0) {
                        this.setCurrentTileIndex( 1 );
                        mResourcesManager.setSoundActivate( false );
                    } else {
                        this.setCurrentTileIndex( 0 );
                        mResourcesManager.setSoundActivate( true );
                    }
                }
                return super.onAreaTouched(pTouchEvent, pX, pY);
            }
        };
        this.attachChild( mSoundSprite );
        this.registerTouchArea( mSoundSprite );
        // The starting tile comes from the stored preference, so the icon matches the saved
        // setting when the scene is built.
        if (!SharedPreferencesManager.getInstance( ).getSoundActivate( ) ){
            mSoundSprite.setCurrentTileIndex( 1 );
        }

        // ****************** Game Center/Cup Sprite *******************
        ITextureRegion gameCenterTR = mResourcesManager.getCupTextureRegion( );
        // Cup, help and exit are laid out from right to left. Each sits to the left of the
        // previous one with a 20-unit gap and shares the sound sprite's y.
        mCupSprite = new Sprite( mSoundSprite.getX() - gameCenterTR.getWidth(  ) - 20, mSoundSprite.getY(), gameCenterTR, mResourcesManager.getEngine().getVertexBufferObjectManager() ) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
                if (pTouchEvent.isActionDown( )){
                    // The leaderboard ID is read from string resources on every tap. Sound 0 is
                    // played by the cup, help and exit buttons, but not by Play or the sound
                    // toggle.
                    LeaderboardsManager.getInstance().showLeaderboard( mResourcesManager.getResources( ).getString( R.string.leaderboard_id ) );
                    mResourcesManager.play( 0 );
                }
                return super.onAreaTouched(pTouchEvent, pX, pY);
            }
        };
        this.attachChild( mCupSprite );
        this.registerTouchArea( mCupSprite );

        // ****************** Help Sprite *******************
        ITextureRegion helpTR = mResourcesManager.getHelpTextureRegion( );
        mHelpSprite = new Sprite( mCupSprite.getX() - helpTR.getWidth( ) - 20, mSoundSprite.getY(), helpTR, mResourcesManager.getEngine().getVertexBufferObjectManager() ) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
                if (pTouchEvent.isActionDown( )) {
                    mResourcesManager.play( 0 );
                    // The instructions scene is a shared singleton, while Play builds a new
                    // GameScene on each tap.
                    mSceneManager.showScene( InstructionsScene.getInstance( ) );
                }
                return super.onAreaTouched(pTouchEvent, pX, pY);
            }
        };
        this.attachChild( mHelpSprite );
        this.registerTouchArea( mHelpSprite );

        // ****************** Exit Sprite *******************
        ITextureRegion exitTR = mResourcesManager.getExitTextureRegion( );
        mExitSprite = new Sprite( mHelpSprite.getX() - exitTR.getWidth( ) - 20, mSoundSprite.getY(), exitTR, mResourcesManager.getEngine().getVertexBufferObjectManager() ) {
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
                if (pTouchEvent.isActionDown( )) {
                    mResourcesManager.play( 0 );
                    MainActivity.app.closeGame( );
                }
                return super.onAreaTouched(pTouchEvent, pX, pY);
            }
        };
        this.attachChild( mExitSprite );
        this.registerTouchArea( mExitSprite );


        // The title is drawn twice. The shadow version is offset 4 units right and down and
        // attached first, so the main text draws over it.
        mTitleText = new Text( 0, 0, fontBig, title, vertexBufferObjectManager );
        mTitleTextShadow = new Text( 0, 0, fontBigShadow, title, vertexBufferObjectManager );

        mTitleText.setScaleX( 1.1f );
        mTitleTextShadow.setScaleX( 1.1f );

        // This centres the text on x = 240 from its width. For example, a 300-wide title gives
        // xPos = 240 - 150 = 90.
        float xPos = CAMERA_WIDTH_MEDIUM - ( mTitleText.getWidth() / 2 );
        mTitleText.setPosition( xPos, -10 );
        mTitleTextShadow.setPosition( xPos + 4, -10 + 4 );

        this.attachChild( mTitleTextShadow );
        this.attachChild( mTitleText );

        // The fields are reused for the second title line, so after construction they refer only
        // to this line. The first line's Text objects stay attached as children.
        mTitleText = new Text( 0, 0, fontBig, titleL2, vertexBufferObjectManager );
        mTitleTextShadow = new Text( 0, 0, fontBigShadow, titleL2, vertexBufferObjectManager );

        mTitleText.setScaleX( 1.2f );
        mTitleTextShadow.setScaleX( 1.2f );

        xPos = CAMERA_WIDTH_MEDIUM - ( mTitleText.getWidth() / 2 );
        // The second line is centred and then moved 80 units right. Its shadow uses a 3-unit x
        // offset instead of 4.
        mTitleText.setPosition( xPos + 80, 60 );
        mTitleTextShadow.setPosition( xPos + 83, 60 + 4 );

        this.attachChild( mTitleTextShadow );
        this.attachChild( mTitleText );


        mSubtitleText = new Text( 0, 0, fontSmall, subtitle, vertexBufferObjectManager );
        mSubtitleTextShadow = new Text( 0, 0, fontSmallShadow, subtitle, vertexBufferObjectManager );

        xPos = CAMERA_WIDTH_MEDIUM - ( mSubtitleText.getWidth() / 2 );
        mSubtitleText.setPosition( xPos, 120 );
        // The subtitle shadow is offset 3 units right and 4 units down.
        mSubtitleTextShadow.setPosition( xPos + 3, 120 + 4 );

        this.attachChild( mSubtitleTextShadow );
        this.attachChild( mSubtitleText );



        ITextureRegion playTR = mResourcesManager.getPlayTextureRegion( );
        mPlaySprite = new Sprite( 0, 0, playTR, vertexBufferObjectManager ) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()){
                    // Each finger-down creates a new GameScene instead of reusing one.
                    mSceneManager.showScene(new GameScene( ));
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        // This centres the Play button on the point (240, 360). For example, a 120 by 80 texture
        // lands at (180, 320).
        xPos = CAMERA_WIDTH_MEDIUM - ( mPlaySprite.getWidth() / 2 );
        float yPos = CAMERA_HEIGHT_MEDIUM - ( mPlaySprite.getHeight() / 2 );
        mPlaySprite.setPosition( xPos, yPos );
        this.attachChild( mPlaySprite );
        this.registerTouchArea( mPlaySprite );

    }

    public static MainMenuScene getInstance( ) {
        return INSTANCE;
    }

    @Override
    public String getTypeScene() {
        return MAIN_MENU_SCENE;
    }

    /**
     * Lets code outside the scene reach the Facebook button.
     */
    public FacebookSpriteButton getFacebookSpriteButton() {
        return mFacebookSpriteButton;
    }

    /**
     * Every entity is built in the constructor, so the four lifecycle hooks have no work to do.
     */
    @Override
    public void onLoadManagedScene() {

    }

    @Override
    public void onShowManagedScene() {

    }

    @Override
    public void onUnloadManagedScene() {

    }

    @Override
    public void onHideManagedScene() {

    }

    private Sprite newChick(int pX, int pY)
    {
        // Each chick uses tile 1 of the tiled region returned by getEggChickEggTextureRegion.
        return new Sprite( pX, pY, mResourcesManager.getEggChickEggTextureRegion( ).getTextureRegion( 1 ), mResourcesManager.getEngine( ).getVertexBufferObjectManager( ) );
    }

    private IEntityModifier getJumpModifier(float initY)
    {
        // Loops forever: rise 10 units in 0.25 s with ease-out, fall back to initY in 0.25 s with
        // ease-in, then pause. Math.random() runs once when the modifier is built, so each chick
        // keeps its own fixed pause of 0 to 2 s, and the chicks hop out of step.
        return new LoopEntityModifier( new SequenceEntityModifier( new MoveYModifier( 0.25f, initY, initY - 10, EaseExponentialOut.getInstance( ) ), new MoveYModifier( 0.25f, initY - 10, initY, EaseExponentialIn.getInstance( ) ), new DelayModifier( ( float )Math.random() * 2 ) ) );
    }
}
