/*
 * Global registry of static references to the game, stage, asset manager, UI actors, game data,
 * purchase and platform services, and device details, so any class can reach them without passing
 * them around. Each field holds at most one shared instance, and being public and mutable, any
 * class can also replace it. Object fields hold null until other code assigns them, so reading one
 * too early fails when it is dereferenced; the three strings start with non-null defaults instead.
 */
package sk.garnorio.games.mergepoker.utils;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.Stage;

import sk.garnorio.games.mergepoker.actors.BadgeContainer;
import sk.garnorio.games.mergepoker.actors.BoostersLine;
import sk.garnorio.games.mergepoker.actors.ButtonDeal;
import sk.garnorio.games.mergepoker.actors.DialogsGroup;
import sk.garnorio.games.mergepoker.actors.Experience;
import sk.garnorio.games.mergepoker.actors.Footer;
import sk.garnorio.games.mergepoker.actors.FpsIndicatorAdvanced;
import sk.garnorio.games.mergepoker.actors.GoldMeter;
import sk.garnorio.games.mergepoker.actors.Grid;
import sk.garnorio.games.mergepoker.actors.MovingBonus;
import sk.garnorio.games.mergepoker.actors.MovingCoins;
import sk.garnorio.games.mergepoker.actors.MovingGold;
import sk.garnorio.games.mergepoker.actors.MovingStar;
import sk.garnorio.games.mergepoker.actors.ProcessingBox;
import sk.garnorio.games.mergepoker.actors.SelectBetCities;
import sk.garnorio.games.mergepoker.actors.SettingsLine;
import sk.garnorio.games.mergepoker.actors.ToastManager;
import sk.garnorio.games.mergepoker.actors.Top;
import sk.garnorio.games.mergepoker.actors.TouchesVisualizer;
import sk.garnorio.games.mergepoker.actors.WinInfoAmount;
import sk.garnorio.games.mergepoker.actors.WindowManager;
import sk.garnorio.games.mergepoker.data.Deck;
import sk.garnorio.games.mergepoker.data.SelectedCards;
import sk.garnorio.games.mergepoker.data.Stats;
import sk.garnorio.games.mergepoker.data.WinChecker;
import sk.garnorio.games.mergepoker.firebase.FirebaseHandlerInterface;
import sk.garnorio.games.mergepoker.listeners.SelectCardsListener;
import sk.garnorio.games.mergepoker.purchase.PurchaseHelper;
import sk.garnorio.games.mergepoker.purchase.PurchaseManagerInitialiser;

public class Ref {

    public static Game game;
    public static Stage stage;

    /**
     * TexUtils.init reads the texture atlas through this, so it must be assigned and have the
     * atlas loaded before that call.
     */
    public static AssetManager assetManager;
    public static WindowManager windowManager;
    public static ProcessingBox processingBox;
    public static FpsIndicatorAdvanced fps;
    public static SettingsLine settingsLine;
    public static ToastManager toastManager;
    public static BoostersLine boostersLine;
    public static ButtonDeal buttonDeal;
    public static Footer footer;
    public static Grid grid;
    public static Deck deck;
    public static Stats stats;
    public static Top top;
    public static TouchesVisualizer touchesVisualizer;
    public static WinInfoAmount winInfoAmount;
    public static SelectedCards selectedCards;
    public static WinChecker winChecker;
    /**
     * Same type as winChecker but a separate field, so the two can hold independent instances.
     */
    public static WinChecker winCheckerTutorial;

    public static Experience experience;
    public static BadgeContainer badge;
    public static GoldMeter goldMeter;
    public static SelectBetCities selectBetCities;

    public static MovingCoins movingCoins;
    public static MovingStar movingStar;
    public static MovingGold movingGold;
    public static MovingBonus movingBonus;

    public static SelectCardsListener selectCardsListener;
    public static DialogsGroup dialogsGroup;


    /**
     * Typed as interfaces, so behaviour comes from whichever implementation is assigned;
     * NetworkUtils reports connectivity and WebLinksUtils opens the store page, privacy policy and
     * terms.
     */
    public static WebLinksUtils webLinksUtils;
    public static NetworkUtils networkUtils;

    public static PurchaseManager purchaseManager;
    public static PurchaseManagerInitialiser purchaseManagerInitialiser;
    public static PurchaseHelper purchaseHelper;

    public static FirebaseHandlerInterface firebase;

    /**
     * Defaults of "-" and "unknown" mean code reading these before they are assigned gets a string
     * rather than null.
     */
    public static String pseudoUserId = "-";
    public static String phoneManufacturer = "unknown";
    public static String phoneModel = "unknown";

}
