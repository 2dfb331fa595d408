package com.mirator.dinocolor;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.mirator.screens.HomeScreen;

/**
 * Root game object, created once per application. It builds the shared fonts, styles, textures and
 * music in create and hands itself to screens, which read these public fields.
 */
public class DinoColorGame extends Game implements ApplicationListener {
    // Texture used to draw home screen background and other ui stuffs
    public Texture homeBackground, logoTexture, bigFireTexture, bigFireOutTexture, smallFireTexture, bigStarTexture, smallStarTexture, whiteLineTexture;
    // Background drawables
    public Drawable secondBackground, scoreBackground, popupBackground;
    // Drawing of logo image
    public Image logoImage;
    // Skin used for dialogs
    public Skin skin;
    // Home screen, disposed together with the game
    private HomeScreen homeScreen;
    // Music played during the game
    Music music;
    // Button styles used in respected scenes
    public ImageTextButton.ImageTextButtonStyle blueButtonStyle, transparentButtonStyle, gameOverButtonStyle;
    // Colored button styles
    public ImageTextButton.ImageTextButtonStyle pinkColorStyle, blueColorStyle, orangeColorStyle, redColorStyle, greenColorStyle, violetColorStyle, yellowColorStyle;
    // Drawing styles of sound and social media buttons.
    public ImageButton.ImageButtonStyle soundButtonStyle, twitterButtonStyle;
    public TextButton.TextButtonStyle facebookButtonStyle, smallTextButtonStyle, mediumTextButtonStyle, largeTextButtonStyle, compactTextButtonStyle;
    public Label.LabelStyle labelStyle;
    // Default used font styles
    public BitmapFont titleFont, buttonFont, scoreFont, hugeFont, labelFont;
    // If it is set on, game music is played
    public boolean soundOn = true;
    // BoardCallback is used to navigate over screens
    public BoardCallback screenNavigator;
    public static boolean scorePublished = false;

    // Set screenNavigator
    public DinoColorGame(BoardCallback screenNavigator) {
        // The navigator is called inside create, so it must be non-null before the application
        // starts.
        this.screenNavigator = screenNavigator;
    }

    // Play music if sound is on
    public void resumeMusic() {
        // music is assigned in create, so calling this before create has run fails on a null
        // music.
        if (soundOn) {
            music.play();
        }
    }

    // Pause music
    public void pauseMusic() {
        // Unlike resumeMusic, this ignores soundOn. It also needs create to have run.
        music.pause();
    }

    private static FreeTypeFontGenerator.FreeTypeFontParameter fontSize(int size) {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        return parameter;
    }

    // Called once when the application is created
    @Override
    public void create() {
        // Initially load grid images
        GridAtlases.loadGrids();
        // Set skin for dialog's used in the game
        skin = new Skin(Gdx.files.internal("skins/dialogSkin.json"), new TextureAtlas(Gdx.files.internal("skins/dialogSkin.pack")));
        // Notify the navigator with screen index 0
        screenNavigator.setScreenState(0);

        // BUTTON UI ITEMS
        // mostly Select and Hover state is differed
        // Blue Button
        TextureRegionDrawable blueButtonSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/blue_button/btn_blue.png")));
        // screenNavigator.setScreenState(0) has already run before any font, style, texture or
        // music below exists, so that callback cannot rely on them. Each drawable here wraps its own
        // Texture, which is reachable only through the drawable's region.
        TextureRegionDrawable blueButtonHover = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/blue_button/btn_blue_hover.png")));
        // Transparent Button
        TextureRegionDrawable transparentButtonSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/transparent_button/btn_transparent.png")));
        TextureRegionDrawable transparentButtonHover = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/transparent_button/btn_transparent_hover.png")));
        // Facebook Button
        TextureRegionDrawable buttonFacebookPressed = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/social_buttons/btn_facebook.png")));
        // Colored Button Textures
        TextureRegionDrawable buttonPinkColorSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/get_color_pink.png")));
        TextureRegionDrawable buttonBlueColorSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/get_color_blue.png")));
        TextureRegionDrawable buttonOrangeColorSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/get_color_orange.png")));
        TextureRegionDrawable buttonRedColorSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/get_color_red.png")));
        TextureRegionDrawable buttonGreenColorSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/get_color_green.png")));
        TextureRegionDrawable buttonVioletColorSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/get_color_violete.png")));
        TextureRegionDrawable buttonYellowColorSelect = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/get_color_yellow.png")));
        // Sound On/Off Button Texture
        TextureRegionDrawable buttonSoundOn = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/sound_button/btn_sound.png")));
        TextureRegionDrawable buttonSoundOff = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/sound_button/btn_sound_off.png")));
        // Game over sign
        TextureRegionDrawable buttonGameover = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/dino_buttons/gameover_sign.png")));
        // Twitter Button
        TextureRegionDrawable buttonTwitterPressed = new TextureRegionDrawable(new TextureRegion( new Texture("buttons/social_buttons/btn_twitter.png")));

        // Instancing different font sizes
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/my_font.ttf"));
        titleFont = generator.
                generateFont(fontSize(40));
        // Every font comes from the one generator over the same file, released once they are made;
        // only the pixel size differs: title 40, button 37, score 78, huge 131, label 45.
        buttonFont = generator.
                generateFont(fontSize(37));
        scoreFont = generator.
                generateFont(fontSize(78));
        hugeFont = generator.
                generateFont(fontSize(131));
        labelFont = generator.
                generateFont(fontSize(45));
        generator.dispose();

        // Set up usable styles of respected elements

        // UP, DOWN, CHECKED - And Applied font are in the same order for each style
        blueButtonStyle = new ImageTextButton.ImageTextButtonStyle(blueButtonSelect, blueButtonHover, blueButtonHover, titleFont);
        // Down and checked share the hover image, so a pressed button and a checked one look the
        // same.
        transparentButtonStyle = new ImageTextButton.ImageTextButtonStyle(transparentButtonSelect, transparentButtonHover, transparentButtonHover, buttonFont);
        // One image for all three states, so pressing gives no visual change.
        gameOverButtonStyle = new ImageTextButton.ImageTextButtonStyle(buttonGameover, buttonGameover, buttonGameover, titleFont);

        // The image shows sound off when unchecked and sound on when checked
        soundButtonStyle = new ImageButton.ImageButtonStyle(null, null, null, buttonSoundOff, null, buttonSoundOn);
        // The twitter image is used for up, down and checked backgrounds and for imageUp and
        // imageChecked. With no imageDown, the up image stays shown while pressed.
        twitterButtonStyle = new ImageButton.ImageButtonStyle(null, null, buttonTwitterPressed, buttonTwitterPressed, null, buttonTwitterPressed);

        // Different font sizes used over the game
        smallTextButtonStyle = new TextButton.TextButtonStyle(null, null, null, buttonFont);
        // These text-only styles have no background drawable. They differ only in font size: small
        // 37, medium 78, large 131 and compact 45 pixels.
        mediumTextButtonStyle = new TextButton.TextButtonStyle(null, null, null, scoreFont);
        largeTextButtonStyle = new TextButton.TextButtonStyle(null, null, null, hugeFont);
        compactTextButtonStyle = new TextButton.TextButtonStyle(null, null, null, labelFont);
        labelStyle = new Label.LabelStyle();
        // Only the font is set; the other LabelStyle fields keep their defaults.
        labelStyle.font = labelFont;

        // UP, DOWN, CHECKED - And Applied font are in the same order for each style
        facebookButtonStyle = new TextButton.TextButtonStyle(buttonFacebookPressed, buttonFacebookPressed, buttonFacebookPressed, buttonFont);
        // Each color button uses one image for up, down and checked, so pressing or checking it
        // does not change its look.
        pinkColorStyle = new ImageTextButton.ImageTextButtonStyle(buttonPinkColorSelect, buttonPinkColorSelect, buttonPinkColorSelect, titleFont);
        blueColorStyle = new ImageTextButton.ImageTextButtonStyle(buttonBlueColorSelect, buttonBlueColorSelect, buttonBlueColorSelect, titleFont);
        orangeColorStyle = new ImageTextButton.ImageTextButtonStyle(buttonOrangeColorSelect, buttonOrangeColorSelect, buttonOrangeColorSelect, titleFont);
        redColorStyle = new ImageTextButton.ImageTextButtonStyle(buttonRedColorSelect, buttonRedColorSelect, buttonRedColorSelect, titleFont);
        greenColorStyle = new ImageTextButton.ImageTextButtonStyle(buttonGreenColorSelect, buttonGreenColorSelect, buttonGreenColorSelect, titleFont);
        violetColorStyle = new ImageTextButton.ImageTextButtonStyle(buttonVioletColorSelect, buttonVioletColorSelect, buttonVioletColorSelect, titleFont);
        yellowColorStyle = new ImageTextButton.ImageTextButtonStyle(buttonYellowColorSelect, buttonYellowColorSelect, buttonYellowColorSelect, titleFont);

        // Backgrounds

        // Main background
        homeBackground = new Texture(Gdx.files.internal("backgrounds/home_bg.png"));
        // Linear filtering in both directions smooths the image when it is scaled to the screen
        // size.
        homeBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // These three backgrounds keep the texture's default filter, unlike the linear-filtered
        // textures around them.
        popupBackground = new TextureRegionDrawable(new TextureRegion( new Texture("backgrounds/popup_background.png")));
        // Second background
        secondBackground = new TextureRegionDrawable(new TextureRegion( new Texture("backgrounds/second_bg.jpg")));
        // Score background
        scoreBackground = new TextureRegionDrawable(new TextureRegion( new Texture("backgrounds/score_bg.png")));

        // Logo texture of the game
        logoTexture = new Texture(Gdx.files.internal("items/logo_dino_color.png"));
        // All item textures get linear filtering so they stay smooth when scaled.
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bigFireTexture = new Texture(Gdx.files.internal("items/big_fire.png"));
        bigFireTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bigFireOutTexture = new Texture(Gdx.files.internal("items/big_fire_out.png"));
        bigFireOutTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        smallFireTexture = new Texture(Gdx.files.internal("items/small_fire.png"));
        smallFireTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bigStarTexture = new Texture(Gdx.files.internal("items/big_star.png"));
        bigStarTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        smallStarTexture = new Texture(Gdx.files.internal("items/small_star.png"));
        smallStarTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        whiteLineTexture = new Texture(Gdx.files.internal("items/white_line.png"));
        whiteLineTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Set up logo image
        logoImage = new Image(logoTexture);

        // Set up preferences
        Preferences prefs = Gdx.app.getPreferences("DinoColorPreferences");
        // Read the stored sound setting
        soundOn = prefs.getBoolean("soundOn", true);
        // Load music stored in assets/sounds/music.mp3, set up music for looping
        music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.mp3"));
        // Looping is set before any playback. create never starts the music itself; resumeMusic
        // does, and only when soundOn is true. soundOn is read just above from preferences and
        // falls back to true when the key has never been saved.
        music.setLooping(true);
        // Initially navigate to HomeScreen
        homeScreen = new HomeScreen(this);
        // Built last, so every shared field above is already assigned when the screen receives
        // this game. Kept in a field so dispose can release it.
        setScreen(homeScreen);
    }

    // Application's code that is executed when the application is permanently disposed. Dispose all elements loaded previously
    @Override
    public void dispose() {
        // Releases only the grid atlases, home screen, music and skin. Needs create to have run,
        // otherwise these fields are null.
        GridAtlases.disposeGrids();
        homeScreen.dispose();
        music.dispose();
        skin.dispose();
    }
}
